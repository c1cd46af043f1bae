/*
 * Binds a reply-comment list row; all of its behaviour comes from AbsReplyItem, which gets the
 * item view, context, Glide builder and staff-click callback unchanged.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.housekeeper.product.liandong.provider.NewEstStaffProvider;

/**
 * Description：帖子点评Item，列表
 */

public class ReplyItemList extends AbsReplyItem {

    public ReplyItemList(View itemView, Context context, DrawableRequestBuilder<String> drawableRequestBuilder, NewEstStaffProvider.OnStaffClick mStaffClick) {
        super(itemView, context, drawableRequestBuilder, mStaffClick);
    }
}
