/*
 * Fills a reply post that can carry up to nine images. After the base class binds the reply, each
 * of nine fixed image views either shows the matching imgList entry or is hidden when the list is
 * shorter. Then every view gets a listener that opens the image browser at its index. loadImg
 * makes the show-or-hide choice for each slot. Entries beyond the ninth are never displayed.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.EstReply;
import com.jalratix.housekeeper.product.liandong.provider.NewEstStaffProvider;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 新联动，话机项目列表主界面，九张图样式
 */

public class ReplyMainNine extends AbsReplyMain {

    public ReplyMainNine(View v, Context context, DrawableRequestBuilder<String> requestBuilder, NewEstStaffProvider.OnStaffClick onStaffClick) {

        super(v, context, requestBuilder,onStaffClick);
    }

    @Override
    public void loadData(EstReply reply) {
        super.loadData(reply);
        ImageView img_one = ViewHolder.get(itemView, R.id.img_one);
        ImageView img_two = ViewHolder.get(itemView, R.id.img_two);
        ImageView img_three = ViewHolder.get(itemView, R.id.img_three);
        ImageView img_four = ViewHolder.get(itemView, R.id.img_four);
        ImageView img_five = ViewHolder.get(itemView, R.id.img_five);
        ImageView img_six = ViewHolder.get(itemView, R.id.img_six);
        ImageView img_seven = ViewHolder.get(itemView, R.id.img_seven);
        ImageView img_eight = ViewHolder.get(itemView, R.id.img_eight);
        ImageView img_nine = ViewHolder.get(itemView, R.id.img_nine);

        // The count is read once so every slot compares against the same value. With size 5, slots
        // 0 to 4 are shown and slots 5 to 8 are hidden.
        int size = imgList.size();

        // all nine slots are visited so that slots without an image are hidden
        for (int i = 0; i < 9; i++) {
            // The switch only maps the loop index to its view, so slot i always gets imgList entry
            // i.
            switch (i) {
                case 0:
                    loadImg(img_one, size, i);
                    break;
                case 1:
                    loadImg(img_two, size, i);
                    break;
                case 2:
                    loadImg(img_three, size, i);
                    break;
                case 3:
                    loadImg(img_four, size, i);
                    break;
                case 4:
                    loadImg(img_five, size, i);
                    break;
                case 5:
                    loadImg(img_six, size, i);
                    break;
                case 6:
                    loadImg(img_seven, size, i);
                    break;
                case 7:
                    loadImg(img_eight, size, i);
                    break;
                case 8:
                    loadImg(img_nine, size, i);
                    break;
            }
        }
        // Listeners go on all nine views, hidden ones included. A GONE view takes no taps, so only
        // the slots that are shown can open the browser.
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
                // The last slot opens the browser at index 8, the highest index loadImg can show.
                gotoImgBrowse(8);
            }
        });
    }

    /**
     * Shows slot i with imgList entry i when i is below size. Otherwise it sets the slot to GONE,
     * so the view also takes no layout space.
     */
    private void loadImg(ImageView imageView, int size, int i) {
        // An empty list (size 0) hides all nine slots, and a list of ten or more still shows only
        // the first nine.
        if (i >= size) {
            imageView.setVisibility(View.GONE);
        } else {
            // Setting VISIBLE explicitly matters when this view is bound again: a slot hidden for
            // a post with three images must reappear when the same view is bound to a post with
            // six.
            imageView.setVisibility(View.VISIBLE);
            setImage(imageView, imgList.get(i));
        }
    }
}
