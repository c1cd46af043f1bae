package com.jalratix.centaim.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centaim.CustomRongIM;
import com.jalratix.centaim.R;
import com.jalratix.centaim.interfaces.OnRecyclerViewItemClickListener;
import com.jalratix.centaim.util.ImDateUtil;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.widget.BadgeView;
import com.jalratix.centalib.widget.CircleImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * Lists conversations with name, avatar, last-message preview, time and an unread badge. It
 * forwards clicks to an optional listener set through setItemClickListener.
 */
public class ConversationAdapter extends RecyclerView.Adapter implements OnRecyclerViewItemClickListener{
    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener;
    private List<RongIMClient.Conversation> conversationList;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private RongIMClient rongIMClient;

    public ConversationAdapter(Context context, List<RongIMClient.Conversation> conversationList, DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.context = context;
        this.conversationList = conversationList;
        this.drawableRequestBuilder = drawableRequestBuilder;
        rongIMClient= CustomRongIM.getClient();
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_conversation, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder vh = (ViewHolder) viewHolder;
        // The listeners capture the position at bind time, so they report stale positions if items
        // move without a rebind.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onItemClick(view, position);
            }
        });
        vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no ordinary click follows it.
                onItemLongClcik(position);
                return true;
            }
        });
        RongIMClient.Conversation conversation = conversationList.get(position);
        RongIMClient.MessageContent messageContent = conversation.getLatestMessage();
        // Any latest message that is not a TextMessage, null included, is previewed as an image
        // placeholder.
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            vh.atv_content.setText(textMessage.getContent());
        } else {
            vh.atv_content.setText("[图片]");
        }
        // The name is cleared first so a recycled row does not show the previous user until the
        // async lookup answers. The callback may land after the row was recycled for another
        // conversation, and on error the name stays blank.
        vh.atv_name.setText("");
        rongIMClient.getUserInfo(conversation.getTargetId(), new RongIMClient.GetUserInfoCallback() {
            @Override
            public void onSuccess(RongIMClient.UserInfo userInfo) {
                vh.atv_name.setText(userInfo.getName());
                GlideProvider.loadWithWifi(drawableRequestBuilder, vh.cimg_start_photo, userInfo.getPortraitUri(), R.drawable.ic_staff_photo, R.drawable.ic_staff_photo);
            }

            @Override
            public void onError(ErrorCode errorCode) {

            }
        });
        vh.atv_time.setText(ImDateUtil.getEnableTime(conversation.getReceivedTime()));
        // A new BadgeView is attached to fl_count on every bind.
        BadgeView badgeView=new BadgeView(context);
        badgeView.setTargetView(vh.fl_count);
        int count=conversation.getUnreadMessageCount();
        // Counts above 9 get 9 as setBackground's first argument and smaller counts get 20, with
        // the same colour either way.
        if(count>9){
            badgeView.setBackground(9,Color.parseColor("#fc4507"));
        }else{
            badgeView.setBackground(20,Color.parseColor("#fc4507"));
        }
        badgeView.setBadgeCount(count);
        // With no unread messages, the container is emptied, which also removes the badge just
        // added.
        if(count==0)
          vh.fl_count.removeAllViews();
    }

    @Override
    public int getItemCount() {
        return conversationList.size();
    }


    @Override
    public void onItemClick(View view, int position) {
        // Clicks are dropped silently when no listener is set.
        if (itemClickListener!=null)
            itemClickListener.onItemClick(view,position);
    }

    @Override
    public void onItemLongClcik(int position) {
        if (itemClickListener!=null)
            itemClickListener.onItemLongClcik(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout fl_count;
        public CircleImageView cimg_start_photo;
        public AppCompatTextView atv_name;
        public AppCompatTextView atv_content;
        public AppCompatTextView atv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            fl_count=(FrameLayout) itemView.findViewById(R.id.fl_count);
            cimg_start_photo = (CircleImageView) itemView.findViewById(R.id.cimg_start_photo);
            atv_name = (AppCompatTextView) itemView.findViewById(R.id.atv_name);
            atv_content = (AppCompatTextView) itemView.findViewById(R.id.atv_content);
            atv_time = (AppCompatTextView) itemView.findViewById(R.id.atv_time);
        }


    }
}
