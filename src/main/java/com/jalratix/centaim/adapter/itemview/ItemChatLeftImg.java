/*
 * Received image row: after the picture is loaded, it shows the other user's avatar and the
 * received time, and reports the message's target id when the avatar is tapped.
 */
package com.jalratix.centaim.adapter.itemview;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centaim.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.rong.imlib.RongIMClient;

public class ItemChatLeftImg extends AbsChatImg {
    public ItemChatLeftImg(View itemView, Context context, RongIMClient.UserInfo userInfo, RongIMClient.UserInfo currentUserInfo, DrawableRequestBuilder<String> drawableRequestBuilder,  DrawableRequestBuilder<Uri> uriBuilder) {
        super(itemView, context, userInfo, currentUserInfo, drawableRequestBuilder,uriBuilder);
    }

    @Override
    public void load(boolean showTime, RongIMClient.Message message) {
        super.load(showTime, message);
        // Received rows use userInfo, the other party; sent rows use currentUserInfo.
        setPhoto(userInfo);
        // Incoming rows show received time, while outgoing rows show sent time.
        setTime(message.getReceivedTime());
        // The listener is replaced on every bind, so it reports the target id of the message bound
        // last.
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
