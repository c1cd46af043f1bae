/*
 * Sent text row: after the text is set, it shows the current user's own avatar and the sent time.
 * It then sets the sending spinner and the failure warning from the message's sent status. No
 * avatar click listener is installed for these rows.
 */
package com.jalratix.centaim.adapter.itemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centaim.R;

import io.rong.imlib.RongIMClient;

public class ItemChatRightText  extends AbsChatText{
    public ItemChatRightText(View itemView, Context context, RongIMClient.UserInfo userInfo, RongIMClient.UserInfo currentUserInfo, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(itemView, context, userInfo, currentUserInfo, drawableRequestBuilder);
    }

    @Override
    public void load(boolean showTime, RongIMClient.Message message) {
        super.load(showTime, message);
        // currentUserInfo is the local user, matching the outgoing side.
        setPhoto(currentUserInfo);
        // Outgoing rows show the sent time, while received rows use the received time.
        setTime(message.getSentTime());
        // The layout for sent text rows must provide pb_sending and img_warning, found again on
        // each bind.
        ProgressBar pb_sending= (ProgressBar) itemView.findViewById(R.id.pb_sending);
        ImageView img_warning= (ImageView) itemView.findViewById(R.id.img_warning);
        // Sending shows a spinner and failed shows a warning. Any other status hides both, so a
        // recycled row never keeps a previous indicator.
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
