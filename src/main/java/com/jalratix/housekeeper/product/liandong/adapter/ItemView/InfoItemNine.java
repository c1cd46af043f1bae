/*
 * Builds a news-list row with a grid of up to nine pictures, showing only as many as imgList
 * holds. The header, title, time-and-source line, body and like count are filled through
 * AbsInfoItem methods, as in the other news rows. A loop over slots 0 to 8 then calls loadImg for
 * each image view, which hides slots past the end of imgList and loads the rest. Every slot gets a
 * click listener that opens the image browser at its own index, and share and like handlers are
 * attached last.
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
 * Description：楼盘资讯，项目资讯列表，九图样式     有几张图就显示几张图
 */

public class InfoItemNine extends AbsInfoItem {

    /**
     * Passes the context, news item and shared Glide request builder to the base class for later
     * binds.
     */
    public InfoItemNine(Context context, Info info, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(context, info, drawableRequestBuilder);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // A reused row may carry visibility settings from an item with a different picture count,
        // which is why loadImg sets visibility both ways for every slot.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_infolist_nine, parent, false);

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
        ImageView img_five = ViewHolder.get(convertView, R.id.img_five);
        ImageView img_six = ViewHolder.get(convertView, R.id.img_six);
        ImageView img_seven = ViewHolder.get(convertView, R.id.img_seven);
        ImageView img_eight = ViewHolder.get(convertView, R.id.img_eight);
        ImageView img_nine = ViewHolder.get(convertView, R.id.img_nine);

        setEstOnclick(topLay);
        setEstIcon(estLogo);
        setTextView(atv_title, info.getInfoTitle());
        setTimeAndFrom(atv_timeAndFrom);
        setContent(atv_content);
        setZanNum(atv_zan);

        // The size is read once, so every slot is compared with the same count. With 3 URLs, slots
        // 0 to 2 load entries 0 to 2 and slots 3 to 8 are hidden. With 12 URLs, only entries 0 to
        // 8 are shown.
        int imgSize = imgList.size();
        // The switch ties loop index i to the i-th view, so slot i always shows entry i of
        // imgList; i stays within 0 to 8, so the default branch is never taken.
        for (int i = 0; i < 9; i++) {
            switch (i) {
                case 0:
                    loadImg(img_one, imgSize, i);
                    break;
                case 1:
                    loadImg(img_two, imgSize, i);
                    break;
                case 2:
                    loadImg(img_three, imgSize, i);
                    break;
                case 3:
                    loadImg(img_four, imgSize, i);
                    break;
                case 4:
                    loadImg(img_five, imgSize, i);
                    break;
                case 5:
                    loadImg(img_six, imgSize, i);
                    break;
                case 6:
                    loadImg(img_seven, imgSize, i);
                    break;
                case 7:
                    loadImg(img_eight, imgSize, i);
                    break;
                case 8:
                    loadImg(img_nine, imgSize, i);
                    break;
                default:
                    break;
            }
        }

        // Listeners go on all nine views, hidden ones included. A view set to GONE takes no space
        // and gets no taps, so only the pictures actually shown can open the browser, each at the
        // index loadImg used for it.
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
        img_five.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(4);
            }
        });
        img_six.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(5);
            }
        });
        img_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(6);
            }
        });
        img_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(7);
            }
        });
        img_nine.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(8);
            }
        });

        // Share and like are wired after the like count is filled; clickZan gets the same atv_zan
        // that setZanNum wrote.
        clickShare(fl_share);
        clickZan(ll_zan, atv_zan);

        return convertView;
    }

    /**
     * 加载图片
     * @param imageView
     * @param size
     * @param index
     */
    private void loadImg(ImageView imageView, int size, int index) {
        // Equal counts as out of range, because the last entry sits at size minus one. With size
        // 4, index 4 and every higher index hide their view.
        if (index >= size) {
            imageView.setVisibility(View.GONE);
        } else {
            // Visibility is set back to VISIBLE explicitly because a recycled row may have hidden
            // this slot for an earlier item with fewer pictures; without it the image would load
            // into a view that stays gone.
            imageView.setVisibility(View.VISIBLE);
            setImage(imageView, imgList.get(index));
        }
    }
}
