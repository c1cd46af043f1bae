/*
 * Builds a news-list row with a single picture. After inflating or reusing item_infolist_one, it
 * fills the estate header, title, time-and-source line, body and like count through AbsInfoItem
 * methods. It then loads the first imgList entry into img_info and makes that image open the image
 * browser at index 0. Share and like handlers are attached last. The row needs at least one image
 * URL, since imgList.get(0) is read unconditionally.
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
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.Info;
import com.jalratix.housekeeper.widget.RoundAngleImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Description：楼盘资讯，资讯列表，单图样式
 */

public class InfoItemOne extends AbsInfoItem {

    public InfoItemOne(Context context, Info info, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(context, info, drawableRequestBuilder);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // A reused row keeps the previous item's picture and listener, so both are replaced below
        // on every bind.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_infolist_one, parent, false);

        LinearLayout topLay = ViewHolder.get(convertView, R.id.topLay);
        RoundAngleImageView estLogo = ViewHolder.get(convertView, R.id.estLogo);
        AppCompatTextView atv_title = ViewHolder.get(convertView, R.id.atv_title);
        AppCompatTextView atv_timeAndFrom = ViewHolder.get(convertView, R.id.atv_timeAndFrom);
        AppCompatTextView atv_content = ViewHolder.get(convertView, R.id.atv_content);
        FrameLayout fl_share = ViewHolder.get(convertView, R.id.fl_share);
        LinearLayout ll_zan = ViewHolder.get(convertView, R.id.ll_zan);
        AppCompatTextView atv_zan = ViewHolder.get(convertView, R.id.atv_zan);
        ImageView img_info = ViewHolder.get(convertView, R.id.img_info);

        setEstOnclick(topLay);
        setEstIcon(estLogo);
        setTextView(atv_title, info.getInfoTitle());
        setTimeAndFrom(atv_timeAndFrom);
        setContent(atv_content);
        setZanNum(atv_zan);
        // Appends the h=200 query to the first URL, so "a.jpg" is requested as "a.jpg?h=200", and
        // passes ic_estlist_deficon for both drawable arguments.
        GlideProvider.loadWithWifi(drawableRequestBuilder, img_info,
                imgList.get(0)+"?h=200",
                R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);

        // setOnClickListener replaces any earlier listener on this view; index 0 is the only entry
        // this row shows.
        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(0);
            }
        });

        clickShare(fl_share);
        clickZan(ll_zan, atv_zan);

        return convertView;
    }
}
