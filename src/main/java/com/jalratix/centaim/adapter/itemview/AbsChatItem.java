/*
 * Abstract base ViewHolder shared by all chat rows. It holds both users' info and the Glide
 * builder given at construction. load stores the show-time flag and the message, and subclasses
 * call super.load first so these are set before setTime reads showTime. The helpers find their
 * views by id inside itemView, so every row layout needs cimg_photo and atv_time.
 */
package com.jalratix.centaim.adapter.itemview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centaim.R;
import com.jalratix.centaim.adapter.ChatAdapter;
import com.jalratix.centaim.util.ImDateUtil;
import com.jalratix.centalib.widget.CircleImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.rong.imlib.RongIMClient;

public abstract class AbsChatItem  extends  RecyclerView.ViewHolder{
    protected  DrawableRequestBuilder<String> drawableRequestBuilder;
    protected  RongIMClient.UserInfo currentUserInfo;
    protected RongIMClient.UserInfo userInfo;
    protected Context context;
    /**
     * Read by setTime, so it holds whatever the most recent load passed.
     */
    protected boolean showTime;
    protected ChatAdapter.ChatItemClcik chatItemClcik;
    protected  RongIMClient.Message message;
    public AbsChatItem(View itemView, Context context, RongIMClient.UserInfo userInfo, RongIMClient.UserInfo currentUserInfo, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(itemView);
        this.context = context;
        this.userInfo = userInfo;
        this.currentUserInfo = currentUserInfo;
        this.drawableRequestBuilder = drawableRequestBuilder;
    }
    public  void load(boolean showTime,RongIMClient.Message message){
        this.showTime=showTime;
        this.message=message;
    }
    public void setChatItemClcik(ChatAdapter.ChatItemClcik chatItemClcik) {
        this.chatItemClcik = chatItemClcik;
    }

    protected  void setPhoto(RongIMClient.UserInfo userInfo){
        CircleImageView cimg_photo= (CircleImageView) itemView.findViewById(R.id.cimg_photo);
        // With null user info the avatar view is left as it was, so a recycled row can keep an
        // earlier image.
        if(userInfo!=null)
        drawableRequestBuilder  .placeholder(R.drawable.ic_staff_photo)
                                .error(R.drawable.ic_staff_photo)
                                .load(userInfo.getPortraitUri())
                                .into(cimg_photo);
    }
    protected  void setTime(long curentMessageTime){
        AppCompatTextView atv_time= (AppCompatTextView) itemView.findViewById(R.id.atv_time);
        // When false the time view is GONE, taking no space, rather than just hidden.
        if(showTime) {
            atv_time.setText(ImDateUtil.getEnableTime(curentMessageTime));
            atv_time.setVisibility(View.VISIBLE);
        }else{
            atv_time.setVisibility(View.GONE);
        }
    }
    /**
     * The listener only forwards the click to VdsAgent and triggers no chat action.
     */
    protected void setPhotoClick(final CircleImageView circleImageView){
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
            }
        });
    }
}
