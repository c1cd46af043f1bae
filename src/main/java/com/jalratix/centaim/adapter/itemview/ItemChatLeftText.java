/*
 * Received text row: after the text is set, it shows the other user's avatar and the received
 * time, and reports the message's target id when the avatar is tapped.
 */
package com.jalratix.centaim.adapter.itemview;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centaim.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.rong.imlib.RongIMClient;

public class ItemChatLeftText extends AbsChatText {
    public ItemChatLeftText(View itemView, Context context, RongIMClient.UserInfo userInfo, RongIMClient.UserInfo currentUserInfo, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(itemView, context, userInfo, currentUserInfo, drawableRequestBuilder);
    }

    @Override
    public void load(boolean showTime, RongIMClient.Message message) {
        super.load(showTime, message);
        setPhoto(userInfo);
        // The received time, not the sent time, drives the time header for incoming rows.
        setTime(message.getReceivedTime());
        // A fresh listener is set on each bind so a recycled row reports its current message's
        // target id.
        itemView.findViewById(R.id.cimg_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                chatItemClcik.headerClick(message.getTargetId());
            }
        });
    }
}
