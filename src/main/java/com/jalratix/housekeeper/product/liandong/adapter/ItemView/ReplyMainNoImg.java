/*
 * Binds a reply post with no images and relies entirely on the base class. It adds no views or
 * listeners, so any change in AbsReplyMain changes this row too.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.housekeeper.product.liandong.provider.NewEstStaffProvider;

/**
 * 新联动，话机项目列表主界面，无图帖子
 */

public class ReplyMainNoImg extends AbsReplyMain {

    public ReplyMainNoImg(View v, Context context, DrawableRequestBuilder<String> requestBuilder, NewEstStaffProvider.OnStaffClick onStaffClick) {
        super(v,context,requestBuilder,onStaffClick);
    }

}
