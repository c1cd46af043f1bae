/*
 * Fills a reply post that has four images. After the base class binds the reply, entries 0 to 3 of
 * imgList are drawn into four fixed image views. Each view then opens the image browser at its own
 * index. Unlike the nine-image row, no slot is ever hidden and imgList is indexed directly, so the
 * list must hold at least four entries when this runs.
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
 * 新联动，话机项目列表主界面，四张图样式
 */

public class ReplyMainFour extends AbsReplyMain {

    public ReplyMainFour(View v, Context context, DrawableRequestBuilder<String> requestBuilder, NewEstStaffProvider.OnStaffClick onStaffClick) {

        super(v, context, requestBuilder, onStaffClick);
    }

    @Override
    public void loadData(EstReply reply) {
        // Runs before the image slots are filled, so the base class binds its shared fields for
        // this reply first.
        super.loadData(reply);
        ImageView img_one = ViewHolder.get(itemView, R.id.img_one);
        ImageView img_two = ViewHolder.get(itemView, R.id.img_two);
        ImageView img_three = ViewHolder.get(itemView, R.id.img_three);
        ImageView img_four = ViewHolder.get(itemView, R.id.img_four);

        // Slot n shows imgList entry n; any entries past the fourth are not shown by this row.
        setImage(img_one, imgList.get(0));
        setImage(img_two, imgList.get(1));
        setImage(img_three, imgList.get(2));
        setImage(img_four, imgList.get(3));

        // Listeners are set again on every bind. Each passes its slot's fixed index, so tapping
        // the third image opens the browser at index 2.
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
    }
}
