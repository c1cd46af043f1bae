/*
 * Builds a news-list row without pictures. After inflating or reusing item_infolist_noimg, it
 * fills the estate header, title, time-and-source line, body and like count through AbsInfoItem
 * methods that read the Info given at construction, then attaches the share and like handlers.
 * Nothing here reads imgList, so this row works for items whose picture list is empty.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.Info;
import com.jalratix.housekeeper.widget.RoundAngleImageView;

/**
 * Description：楼盘资讯，资讯列表，无图样式
 */

public class InfoItemNoImg extends AbsInfoItem {

    /**
     * Passes the context, news item and Glide request builder to the base class; this row loads no
     * pictures of its own.
     */
    public InfoItemNoImg(Context context, Info info, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(context, info, drawableRequestBuilder);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // Every fill call runs on each bind, so a recycled row never keeps the previous item's
        // text or like count.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_infolist_noimg, parent, false);

        LinearLayout topLay = ViewHolder.get(convertView, R.id.topLay);
        RoundAngleImageView estLogo = ViewHolder.get(convertView, R.id.estLogo);
        AppCompatTextView atv_title = ViewHolder.get(convertView, R.id.atv_title);
        AppCompatTextView atv_timeAndFrom = ViewHolder.get(convertView, R.id.atv_timeAndFrom);
        AppCompatTextView atv_content = ViewHolder.get(convertView, R.id.atv_content);
        FrameLayout fl_share = ViewHolder.get(convertView, R.id.fl_share);
        LinearLayout ll_zan = ViewHolder.get(convertView, R.id.ll_zan);
        AppCompatTextView atv_zan = ViewHolder.get(convertView, R.id.atv_zan);

        setEstOnclick(topLay);
        setEstIcon(estLogo);
        setTextView(atv_title, info.getInfoTitle());
        setTimeAndFrom(atv_timeAndFrom);
        setContent(atv_content);
        setZanNum(atv_zan);

        // clickZan gets atv_zan, the view setZanNum just filled, so the like handler and the shown
        // count refer to one view.
        clickShare(fl_share);
        clickZan(ll_zan, atv_zan);

        return convertView;
    }
}
