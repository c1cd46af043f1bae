/*
 * Shows one estate news item. initView takes the item id from the launching Intent, passes it to
 * an InfoDetailApi and sends the request. When an InfoDetailBean arrives, response fills the
 * title, content, time-and-source line, image grid and like count. The fetched InfoDetail is kept
 * in a field that onClick reads for sharing and for opening the estate page, so those two actions
 * do nothing until the response has set it. Liking needs only the id from the Intent, so it works
 * before any response.
 */
package com.jalratix.housekeeper.product.liandong.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.activity.ShareActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.product.liandong.api.InfoDetailApi;
import com.jalratix.housekeeper.product.liandong.bean.InfoData;
import com.jalratix.housekeeper.product.liandong.bean.InfoDetail;
import com.jalratix.housekeeper.product.liandong.bean.InfoDetailBean;
import com.jalratix.housekeeper.product.liandong.bean.InfoImg;
import com.jalratix.housekeeper.product.liandong.layout.AbsImgBrand;
import com.jalratix.housekeeper.product.liandong.layout.ImgFour;
import com.jalratix.housekeeper.product.liandong.layout.ImgNine;
import com.jalratix.housekeeper.product.liandong.layout.ImgOne;
import com.jalratix.housekeeper.product.liandong.provider.ZanProvider;
import com.jalratix.housekeeper.utils.DateUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：楼盘消息详情
 */
public class EstInfoDetailActivity extends LdBaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for showing the bottom bar; when the extra is absent the bar stays visible
     * because the default passed to getBooleanExtra is true.
     */
    public static final String SHOW_BOTTOM = "SHOW_BOTTOM";

    private InfoDetailApi infoDetailApi;

    private AppCompatTextView atv_info_title;

    private AppCompatTextView atv_timeAndFrom;

    private AppCompatTextView atv_content;

    private AppCompatTextView atv_zan;

    private FrameLayout fl_img;

    private LinearLayout ll_outofdate;

    private LinearLayout ll_bottom;

    private AppCompatTextView atv_outofdate;

    private LayoutInflater layoutInflater;

    /**
     * Null until response receives an InfoDetailBean; the share and top branches of onClick check
     * it before use.
     */
    private InfoDetail infoDetail;

    private String infoId;

    private DrawableRequestBuilder<String> drawableRequestBuilder;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_est_info_detail;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setDisplayHomeAsUpEnabled(true);
        ll_outofdate = (LinearLayout) findViewById(R.id.ll_outofdate);
        atv_outofdate = (AppCompatTextView) findViewById(R.id.atv_outofdate);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_bottom.setVisibility(getIntent().getBooleanExtra(SHOW_BOTTOM, true) ? View.VISIBLE : View.GONE);
        atv_info_title = (AppCompatTextView) findViewById(R.id.atv_info_title);
        atv_timeAndFrom = (AppCompatTextView) findViewById(R.id.atv_timeAndFrom);
        atv_content = (AppCompatTextView) findViewById(R.id.atv_content);
        fl_img = (FrameLayout) findViewById(R.id.fl_img);
        atv_zan = (AppCompatTextView) findViewById(R.id.atv_zan);
        drawableRequestBuilder = GlideProvider.init(this);
        // Read from the "ID_INFO" extra; the detail request and the like action both use this
        // value.
        infoId = getIntent().getStringExtra("ID_INFO");
        infoDetailApi = new InfoDetailApi(this, this);
        infoDetailApi.setInfoId(infoId);
        // Must run after setInfoId so the request carries the item id; the reply comes back
        // through response.
        request(infoDetailApi);
    }

    @Override
    public void response(Object responseObj) {
        if (responseObj instanceof InfoDetailBean) {
            InfoDetailBean infoDetailBean = (InfoDetailBean) responseObj;
            infoDetail = infoDetailBean.getInfoDetail();
            // An offline item is still rendered in full; the only change is that the expired
            // banner becomes visible.
            if (!infoDetail.isOnline()) {
                ll_outofdate.setVisibility(View.VISIBLE);
                atv_outofdate.setText("消息已过期了～");
            }
            setmToolbarTitle(infoDetail.getEstName());
            atv_info_title.setText(infoDetail.getInfoTitle());
            atv_content.setText(infoDetail.getInfoContent());
            setTimeAndFrom(atv_timeAndFrom);
            showImg();
            InfoData infoData = infoDetail.getInfoData();
            // A count of zero or less shows the fixed like label instead of a number.
            if (infoData.getAttitudesCnt() > 0) {
                atv_zan.setText(String.valueOf(infoData.getAttitudesCnt()));
            } else {
                atv_zan.setText("赞");
            }
        }
    }

    /**
     * 展示图片
     */
    private void showImg() {
        List<InfoImg> infoImgs = infoDetail.getInfoImgList();
        // With a null or empty image list, no grid view is added and fl_img stays empty.
        if (infoImgs != null && infoImgs.size() != 0) {
            layoutInflater = LayoutInflater.from(this);
            ArrayList<String> imgList = new ArrayList<>();
            for (InfoImg infoImg : infoImgs) {
                imgList.add(infoImg.getImgUrl());
            }
            AbsImgBrand imgBrand;
            // The layout depends only on the count: exactly 1 uses ImgOne, exactly 4 uses ImgFour,
            // and any other count, such as 2, 3 or 9, uses ImgNine.
            switch (imgList.size()) {
                case 1:
                    imgBrand = new ImgOne(this, imgList, drawableRequestBuilder);
                    break;
                case 4:
                    imgBrand = new ImgFour(this, imgList, drawableRequestBuilder);
                    break;
                default:
                    imgBrand = new ImgNine(this, imgList, drawableRequestBuilder);
                    break;
            }
            fl_img.addView(imgBrand.getView(layoutInflater));
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Passes the click to the GrowingIO agent before the view id is dispatched.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_share:
                if (infoDetail != null) {
                    ShareBean shareBean = new ShareBean();
                    StringBuilder content = new StringBuilder();
                    // For an estate named A and a title T, the text is 【A】T. The same string is
                    // set as both the general content and the _weixin content.
                    content.append("【").append(infoDetail.getEstName()).append("】").append(infoDetail.getInfoTitle());
                    shareBean.setContent(content.toString());
                    shareBean.setContent_weixin(content.toString());
                    shareBean.setTitle_weixin(infoDetail.getInfoTitle());
                    // Uses the first info image when there is one; otherwise it falls back to the
                    // item's icon URL.
                    if (infoDetail.getInfoImgList() == null || infoDetail.getInfoImgList().size() == 0) {
                        shareBean.setImgUrl(infoDetail.getIconUrl());
                    } else {
                        shareBean.setImgUrl(infoDetail.getInfoImgList().get(0).getImgUrl());
                    }
                    shareBean.setPageUrl(infoDetail.getShareUrl());
                    startActivity(new Intent(this, ShareActivity.class).putExtra("SHARE_PARAM", shareBean));
                }
                break;
            case R.id.ll_zan:
                // A new provider is created on each click and is given atv_zan together with the
                // id from the Intent.
                ZanProvider zanProvider = new ZanProvider(this, atv_zan);
                zanProvider.zanInfo(infoId);
                break;
            case R.id.ll_top:
                // Opens the estate page only when the estate id is non-empty and not "0".
                if (infoDetail != null && !TextUtils.isEmpty(infoDetail.getEstId()) && !"0".equals(infoDetail.getEstId())) {
                    startActivity(new Intent(this, NewEstDetailActivity.class).putExtra("ID_EST", infoDetail.getEstId()));
                }
                break;
        }
    }

    /**
     * XX天前 来自XXX
     *
     * @param textView TextView
     */
    private void setTimeAndFrom(AppCompatTextView textView) {
        StringBuilder builder = new StringBuilder(50);
        // getModDate is parsed with Long.valueOf, so a non-numeric value throws
        // NumberFormatException. The relative time is wrapped in an orange font tag, followed by
        // "来自" and the estate name, and Html.fromHtml then turns that markup into styled text.
        builder.append("<font color='#FF9D32'>").append(DateUtil.getGapTime(Long.valueOf(infoDetail.getModDate()))).append("</font> " + "来自");
        builder.append(infoDetail.getEstName());
        textView.setText(Html.fromHtml(builder.toString()));
    }
}
