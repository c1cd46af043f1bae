/*
 * Sent image row: after the picture is loaded, it shows the current user's own avatar and the sent
 * time. It then switches the sending spinner and the failure warning by the message's sent status.
 * Unlike received rows, it sets no avatar click listener.
 */
package com.jalratix.centaim.adapter.itemview;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centaim.R;

import io.rong.imlib.RongIMClient;

public class ItemChatRightImg extends AbsChatImg{
    public ItemChatRightImg(View itemView, Context context, RongIMClient.UserInfo userInfo, RongIMClient.UserInfo currentUserInfo, DrawableRequestBuilder<String> drawableRequestBuilder,  DrawableRequestBuilder<Uri> uriBuilder) {
        super(itemView, context, userInfo, currentUserInfo, drawableRequestBuilder,uriBuilder);
    }

    @Override
    public void load(boolean showTime, RongIMClient.Message message) {
        super.load(showTime, message);
        // Outgoing rows show the local user's own avatar.
        setPhoto(currentUserInfo);
        // Sent time is used because the local user sent this message.
        setTime(message.getSentTime());
        // Both views are looked up on every bind, so the layout must contain pb_sending and
        // img_warning.
        ProgressBar pb_sending= (ProgressBar) itemView.findViewById(R.id.pb_sending);
        ImageView img_warning= (ImageView) itemView.findViewById(R.id.img_warning);
        // Statuses other than SENDING and FAILED hide both indicators, so a recycled row shows
        // none left over.
        if(message.getSentStatus()== RongIMClient.SentStatus.SENDING){
            pb_sending.setVisibility(View.VISIBLE);
            img_warning.setVisibility(View.GONE);
        }
        else if(message.getSentStatus()== RongIMClient.SentStatus.FAILED){
            pb_sending.setVisibility(View.GONE);
            img_warning.setVisibility(View.VISIBLE);
        }
        else {
            pb_sending.setVisibility(View.GONE);
            img_warning.setVisibility(View.GONE);
        }
    }
}
