/*
 * Shows a list of RongIM chat messages in a RecyclerView using four row kinds: sent or received,
 * crossed with image or other. getItemViewType picks the kind from the message direction and
 * object name. onCreateViewHolder inflates the matching layout and item holder for that kind.
 * onBindViewHolder records where each message id was bound, hands the holder the click listener,
 * and calls load with the message and its show-time flag. The message list and the flag list are
 * the caller's own objects, not copies, and are read index by index, so they must stay the same
 * length and in the same order.
 */
package com.jalratix.centaim.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centaim.R;
import com.jalratix.centaim.adapter.itemview.ItemChatLeftImg;
import com.jalratix.centaim.adapter.itemview.ItemChatLeftText;
import com.jalratix.centaim.adapter.itemview.ItemChatRightImg;
import com.jalratix.centaim.adapter.itemview.ItemChatRightText;
import com.jalratix.centalib.util.WLog;

import io.rong.imlib.RongIMClient;

import java.util.List;

public class ChatAdapter  extends RecyclerView.Adapter{
    /**
     * View type codes returned by getItemViewType and switched on in both create and bind; the
     * four values must stay distinct.
     */
    private final static  int LEFT_TEXT=0X00;
    private final static  int LEFT_IMG=0X01;
    private final static  int RIGHT_TEXT=0X02;
    private final static  int RIGHTT_IMG=0X03;
    private Context context;
    private RongIMClient.UserInfo userInfo;
    private RongIMClient.UserInfo currentUserInfo;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private DrawableRequestBuilder<Uri> uriBuilder;
    private ChatItemClcik chatItemClcik;
    /**
     * Maps message id to the adapter position it was last bound at; it fills only as rows are
     * bound and entries are never removed here.
     */
    private SparseArray<Integer> poSparseArray=new SparseArray<>();
    private List<RongIMClient.Message> list;
    /**
     * Parallel to list: entry i says whether row i shows its time header, so it needs at least as
     * many entries as list.
     */
    private  List<Boolean> timeEnableList;
    public ChatAdapter(Context context, RongIMClient.UserInfo userInfo, RongIMClient.UserInfo currentUserInfo, DrawableRequestBuilder<String> drawableRequestBuilder, DrawableRequestBuilder<Uri> uriBuilder, List<RongIMClient.Message> list, List<Boolean> timeEnableList) {
        this.context = context;
        this.userInfo = userInfo;
        this.currentUserInfo = currentUserInfo;
        this.drawableRequestBuilder = drawableRequestBuilder;
        this.uriBuilder = uriBuilder;
        this.list = list;
        this.timeEnableList = timeEnableList;
    }

    /**
     * Holders receive the listener at bind time, so rows already bound keep the old listener until
     * they are rebound.
     */
    public void setChatItemClcik(ChatItemClcik chatItemClcik) {
        this.chatItemClcik = chatItemClcik;
    }

    /**
     * Returns the live map, not a copy, so callers see later binds.
     */
    public SparseArray<Integer> getPoSparseArray() {
        return poSparseArray;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the object name "RC:ImgMsg" makes an image row; every other object name falls to a
        // text row. For example, a received image message gives LEFT_IMG, and a sent message of
        // any other kind gives RIGHT_TEXT.
        RongIMClient.Message message=list.get(position);
        String objectName=message.getObjectName();
        if(message.getMessageDirection()== RongIMClient.MessageDirection.SEND){
            if("RC:ImgMsg".equals(objectName)){
                return RIGHTT_IMG;
            }else{
                return RIGHT_TEXT;
            }
        }else{
            if("RC:ImgMsg".equals(objectName)){
                return LEFT_IMG;
            }else{
                return LEFT_TEXT;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        // Switch order does not matter because each branch breaks; default catches RIGHT_TEXT and
        // any other value.
        switch (viewType){
            case RIGHTT_IMG:
                View rightImg= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right_img,parent,false);
                viewHolder=new ItemChatRightImg(rightImg,context,userInfo,currentUserInfo,drawableRequestBuilder,uriBuilder);
                break;
            default:
                View rightText= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right_text,parent,false);
                viewHolder=new ItemChatRightText(rightText,context,userInfo,currentUserInfo,drawableRequestBuilder);
                break;
            case LEFT_IMG:
                View leftImg= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left_img,parent,false);
                viewHolder=new ItemChatLeftImg(leftImg,context,userInfo,currentUserInfo,drawableRequestBuilder,uriBuilder);
                break;
            case LEFT_TEXT:
                View leftText= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left_text,parent,false);
                viewHolder=new ItemChatLeftText(leftText,context,userInfo,currentUserInfo,drawableRequestBuilder);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the same message, so the casts below match the holder built
        // in onCreateViewHolder as long as the list has not changed in between.
        int viewType = getItemViewType(position);
        RongIMClient.Message message=list.get(position);
        // A message bound again at a new position overwrites its old entry.
        poSparseArray.put(message.getMessageId(),position);
        WLog.p("message  "+message.getMessageId()+" message.getSentStatus: "+message.getSentStatus());
        switch (viewType){
            case RIGHTT_IMG:
                ItemChatRightImg itemChatRightImg= (ItemChatRightImg) holder;
                itemChatRightImg.setChatItemClcik(chatItemClcik);
                itemChatRightImg.load(timeEnableList.get(position),message);
                break;
            // RIGHT_TEXT lands here.
            default:
                ItemChatRightText itemChatRightText= (ItemChatRightText) holder;
                itemChatRightText.setChatItemClcik(chatItemClcik);
                itemChatRightText.load(timeEnableList.get(position),message);
                break;
            case LEFT_IMG:
                ItemChatLeftImg itemChatLeftImg= (ItemChatLeftImg) holder;
                itemChatLeftImg.setChatItemClcik(chatItemClcik);
                itemChatLeftImg.load(timeEnableList.get(position),message);
                break;
            case LEFT_TEXT:
                ItemChatLeftText itemChatLeftText= (ItemChatLeftText) holder;
                itemChatLeftText.setChatItemClcik(chatItemClcik);
                itemChatLeftText.load(timeEnableList.get(position),message);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * imgClick receives the image's remote URI as a string; headerClick receives the message's
     * target id.
     */
    public interface ChatItemClcik{
        void imgClick(String path);
        void headerClick(String targetId);
    }
}
