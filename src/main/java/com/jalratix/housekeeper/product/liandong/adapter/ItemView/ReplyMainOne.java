/*
 * Fills a reply post that has a single image. After the base class binds the reply, only the first
 * imgList entry is loaded into one image view. Tapping that view opens the image browser at index
 * 0.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.EstReply;
import com.jalratix.housekeeper.product.liandong.provider.NewEstStaffProvider;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 新联动，话机项目列表主界面，一张图片样式
 */

public class ReplyMainOne extends AbsReplyMain {

    public ReplyMainOne(View v, Context context, DrawableRequestBuilder<String> requestBuilder, NewEstStaffProvider.OnStaffClick onStaffClick) {
        super(v, context, requestBuilder, onStaffClick);
    }

    @Override
    public void loadData(EstReply reply) {
        super.loadData(reply);
        ImageView img_reply_img = ViewHolder.get(itemView, R.id.img_reply_img);

        // The fixed query suffix ?h=200 is appended to the URL, and the same default icon is
        // passed for both drawable arguments. imgList must hold at least one entry, since index 0
        // is read directly.
        GlideProvider.loadWithWifi(drawableRequestBuilder, img_reply_img, imgList.get(0) + "?h=200", R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);

        img_reply_img.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(0);
            }
        });
    }
}
