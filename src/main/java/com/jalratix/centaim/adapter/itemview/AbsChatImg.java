/*
 * Base holder for image rows. After storing the row state, it takes the remote URI of an
 * ImageMessage, loads it into img_pic through GlideProvider.loadWithWifi with the default chat
 * picture, and wires a tap on the picture to report that URI to the adapter's listener.
 */
package com.jalratix.centaim.adapter.itemview;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centaim.R;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.WLog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.rong.imlib.RongIMClient;
import io.rong.message.ImageMessage;

public class AbsChatImg extends AbsChatItem {
    protected  DrawableRequestBuilder<Uri> uriBuilder;
    /**
     * Set only when the content is an ImageMessage; otherwise a recycled holder keeps the path
     * from its previous bind.
     */
    protected String path;
    public AbsChatImg(View itemView, Context context, RongIMClient.UserInfo userInfo, RongIMClient.UserInfo currentUserInfo, DrawableRequestBuilder<String> drawableRequestBuilder, DrawableRequestBuilder<Uri> uriBuilder) {
        super(itemView, context, userInfo, currentUserInfo, drawableRequestBuilder);
        this.uriBuilder = uriBuilder;
    }
    @Override
    public void load(boolean showTime, RongIMClient.Message message) {
        super.load(showTime, message);
        ImageView img_pic= (ImageView) itemView.findViewById(R.id.img_pic);
        RongIMClient.MessageContent messageContent=message.getContent();
        if(messageContent instanceof ImageMessage){
            ImageMessage imageMessage= (ImageMessage) messageContent;
            path=imageMessage.getRemoteUri().toString();
            loadUriImg(imageMessage.getRemoteUri(),img_pic);
        }
        // The listener reads the path field when tapped, so it reports the latest bound image.
        img_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                WLog.p("path "+path);
                // Called without a null check, so the adapter must have been given a listener
                // before any tap.
                chatItemClcik.imgClick(path);
            }
        });
    }

    private void loadUriImg(Uri thumUri, ImageView imageView) {
        GlideProvider.loadWithWifi(uriBuilder,imageView,thumUri,R.drawable.ic_chat_default_picture,R.drawable.ic_chat_default_picture);
    }
}
