/*
 * Base holder for text rows: after storing the row state, it puts the text of a TextMessage,
 * passed through RcEmoji.ensure, into atv_content.
 */
package com.jalratix.centaim.adapter.itemview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centaim.R;
import com.jalratix.centaim.util.RcEmoji;

import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

public abstract class AbsChatText extends AbsChatItem {
    public AbsChatText(View itemView, Context context, RongIMClient.UserInfo userInfo, RongIMClient.UserInfo currentUserInfo, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(itemView, context, userInfo, currentUserInfo, drawableRequestBuilder);
    }

    @Override
    public void load(boolean showTime, RongIMClient.Message message) {
        super.load(showTime, message);
        AppCompatTextView atv_content= (AppCompatTextView) itemView.findViewById(R.id.atv_content);
        RongIMClient.MessageContent messageContent=message.getContent();
        // Every non-image message becomes a text row, so content that is not a TextMessage reaches
        // here and leaves the previous text on a recycled row.
        if(messageContent instanceof TextMessage){
            TextMessage textMessage= (TextMessage) messageContent;
            atv_content.setText(RcEmoji.ensure(textMessage.getContent()));
        }
    }
}
