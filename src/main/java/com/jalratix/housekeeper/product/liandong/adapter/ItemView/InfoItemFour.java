/*
 * Builds a news-list row that shows four pictures. After inflating or reusing item_infolist_four,
 * it fills the estate header, title, time-and-source line, body and like count through AbsInfoItem
 * methods that read the Info given at construction. It then loads imgList entries 0 to 3 into the
 * four image views and makes each image open the image browser at its own index. Share and like
 * handlers are attached last. The row needs imgList to hold at least four entries, because each
 * get is unconditional.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.Info;
import com.jalratix.housekeeper.widget.RoundAngleImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Description：楼盘资讯，资讯列表，四图样式
 */

public class InfoItemFour extends AbsInfoItem {

    /**
     * Passes the context, news item and shared Glide request builder to the base class for later
     * binds.
     */
    public InfoItemFour(Context context, Info info, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(context, info, drawableRequestBuilder);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // Because a reused row keeps the previous item's content, all four images and their
        // listeners are set again on every call.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_infolist_four, parent, false);

        LinearLayout topLay = ViewHolder.get(convertView, R.id.topLay);
        RoundAngleImageView estLogo = ViewHolder.get(convertView, R.id.estLogo);
        AppCompatTextView atv_title = ViewHolder.get(convertView, R.id.atv_title);
        AppCompatTextView atv_timeAndFrom = ViewHolder.get(convertView, R.id.atv_timeAndFrom);
        AppCompatTextView atv_content = ViewHolder.get(convertView, R.id.atv_content);
        FrameLayout fl_share = ViewHolder.get(convertView, R.id.fl_share);
        LinearLayout ll_zan = ViewHolder.get(convertView, R.id.ll_zan);
        AppCompatTextView atv_zan = ViewHolder.get(convertView, R.id.atv_zan);
        ImageView img_one = ViewHolder.get(convertView, R.id.img_one);
        ImageView img_two = ViewHolder.get(convertView, R.id.img_two);
        ImageView img_three = ViewHolder.get(convertView, R.id.img_three);
        ImageView img_four = ViewHolder.get(convertView, R.id.img_four);

        setEstOnclick(topLay);
        setEstIcon(estLogo);
        setTextView(atv_title, info.getInfoTitle());
        setTimeAndFrom(atv_timeAndFrom);
        setContent(atv_content);
        setZanNum(atv_zan);
        // Slots map one to one onto list positions, img_one to entry 0 through img_four to entry
        // 3. Entries past index 3 are not shown, so with six URLs, entries 4 and 5 stay hidden
        // from this row.
        setImage(img_one, imgList.get(0));
        setImage(img_two, imgList.get(1));
        setImage(img_three, imgList.get(2));
        setImage(img_four, imgList.get(3));

        // Each listener passes a fixed index equal to the entry loaded into the same view above,
        // so tapping img_three opens the browser at entry 2.
        img_one.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(0);
            }
        });
        img_two.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(1);
            }
        });
        img_three.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(2);
            }
        });
        img_four.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(3);
            }
        });

        // clickZan receives atv_zan, the view setZanNum filled, so the like handler works on the
        // displayed count.
        clickShare(fl_share);
        clickZan(ll_zan, atv_zan);

        return convertView;
    }
}
