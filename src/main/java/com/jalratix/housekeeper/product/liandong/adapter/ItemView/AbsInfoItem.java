/*
 * Base for an ItemView that shows one estate information post (Info). The constructor stores the
 * post and copies its image URLs into imgList, and subclasses call the protected helpers to fill
 * views and wire clicks. Text helpers read info when they are called, and click helpers read it
 * when the tap happens. Taps open the estate detail screen, open the share screen with a ShareBean
 * built from the post, open the image browser with imgList, or send a zan through a new
 * ZanProvider.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.base.ImgBrowseActivity;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.main.activity.ShareActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.product.liandong.activity.NewEstDetailActivity;
import com.jalratix.housekeeper.product.liandong.bean.Info;
import com.jalratix.housekeeper.product.liandong.bean.InfoData;
import com.jalratix.housekeeper.product.liandong.bean.InfoImg;
import com.jalratix.housekeeper.product.liandong.provider.ZanProvider;
import com.jalratix.housekeeper.utils.DateUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsInfoItem implements ItemView {

    protected Context context;
    protected DrawableRequestBuilder<String> drawableRequestBuilder;
    /**
     * Image URLs of the post, in getInfoImgList order. The list is built once, in the constructor,
     * for gotoImgBrowse.
     */
    protected ArrayList<String> imgList;
    protected Info info;

    public AbsInfoItem(Context context, Info info, DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.imgList = new ArrayList<>();
        this.context = context;
        this.info = info;
        this.drawableRequestBuilder = drawableRequestBuilder;
        // info itself must not be null. A null image list leaves imgList empty.
        List<InfoImg> infoImgList = info.getInfoImgList();
        if (infoImgList != null){
            for (InfoImg infoImg : infoImgList) {
                imgList.add(infoImg.getImgUrl());
            }
        }
    }

    protected void setEstOnclick(LinearLayout ll_est){
        ll_est.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Sends the post's estate id to NewEstDetailActivity under the ID_EST key.
                context.startActivity(new Intent(context,NewEstDetailActivity.class).putExtra("ID_EST",info.getEstId()));
            }
        });
    }
    protected void setEstIcon(ImageView iv_est){
        // Adds the w=80 query to the icon URL, and the default estate icon covers both loading and
        // failure.
        GlideProvider.loadWithWifi(drawableRequestBuilder,iv_est,info.getIconUrl() + "?w=80",R.drawable.ic_estlist_deficon,R.drawable.ic_estlist_deficon);

    }
    protected void setContent(AppCompatTextView atv_content){
        // Appending a null content to a StringBuilder gives the text null. Content longer than 147
        // characters keeps its length, but its last three characters are replaced by ..., so 200
        // characters in gives 200 characters out ending in .... Content of 147 characters or fewer
        // is shown as it is.
        StringBuilder sb = new StringBuilder();
        sb.append(info.getInfoContent());
        if (sb.length()>147){
            atv_content.setText(sb.toString().replaceAll(".{3}$", "..."));
        }else {
            atv_content.setText(sb.toString());
        }
    }
    /**
     * Null content and empty content both set the view to an empty string.
     */
    protected void setTextView(AppCompatTextView textView, String content) {
        if (TextUtils.isEmpty(content)) {
            textView.setText("");
        } else {
            textView.setText(content);
        }
    }

    protected void setTimeAndFrom(AppCompatTextView atv_time_from){
        // Builds HTML with the gap time from DateUtil in colour #FF9D32, followed by 来自 and the
        // estate name. Html.fromHtml turns the whole string, estate name included, into styled
        // text.
        StringBuilder sb = new StringBuilder(50);
        sb.append("<font color='#FF9D32'>");
        sb.append(DateUtil.getGapTime(Long.valueOf(info.getModDate())));
        sb.append("</font> 来自");
        sb.append(info.getEstName());
        atv_time_from.setText(Html.fromHtml(sb.toString()));
    }

    protected void setImage(ImageView imageView, String url) {
        // Unlike setEstIcon, this loads directly through the builder rather than through
        // GlideProvider.loadWithWifi. It adds the w=100 query and uses the default estate icon for
        // both placeholder and error.
        drawableRequestBuilder
                .placeholder(R.drawable.ic_estlist_deficon)
                .error(R.drawable.ic_estlist_deficon)
                .load(url + "?w=100")
                .into(imageView);
    }
    protected void setZanNum(AppCompatTextView atv_zan){
        InfoData infoData = info.getInfoData();
        // getInfoData must not return null here. A positive attitudes count shows the number, and
        // any other count shows the 赞 label.
        if (infoData.getAttitudesCnt() > 0) {
            setTextView(atv_zan, String.valueOf(infoData.getAttitudesCnt()));
        } else {
            setTextView(atv_zan,"赞");
        }
    }
    protected void clickShare(FrameLayout fl_share){
        fl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The share text is 【estate name】 followed by the title, and it is used for both
                // the general content and the WeChat content, with the title alone as the WeChat
                // title. The image is the first post image when one exists, and otherwise the
                // estate icon.
                ShareBean shareBean = new ShareBean();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("【")
                        .append(info.getEstName())
                        .append("】")
                        .append(info.getInfoTitle());
                shareBean.setContent(stringBuilder.toString());
                shareBean.setContent_weixin(stringBuilder.toString());
                shareBean.setTitle_weixin(info.getInfoTitle());
                if (info.getInfoImgList() != null && info.getInfoImgList().size() != 0) {
                    shareBean.setImgUrl(info.getInfoImgList().get(0)
                            .getImgUrl());
                } else {
                    shareBean.setImgUrl(info.getIconUrl());
                }
                shareBean.setPageUrl(info.getShareUrl());
                context.startActivity(new Intent(context, ShareActivity.class).putExtra("SHARE_PARAM", shareBean));


            }
        });
    }
    protected void clickZan(LinearLayout linearLayout, final  AppCompatTextView atv_zan){
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Each tap sends the info id through a new ZanProvider that is given the zan text
                // view.
                new ZanProvider(context,atv_zan).zanInfo(info.getInfoId());
            }
        });
    }

    /**
     * position indexes into imgList, which is built in the constructor, and picks the image the
     * browser opens on.
     */
    protected void gotoImgBrowse(int position) {
        Intent intent = new Intent(context, ImgBrowseActivity.class);
        intent.putExtra("ImgBrowseActivity.POSITION",position);
        intent.putStringArrayListExtra("ImgBrowseActivity.IMG_LIST", imgList);
        context.startActivity(intent);

    }
}
