/*
 * Shows the chat conversation list in a vertical RecyclerView, with an image placeholder when
 * there are no conversations. initView binds the views, creates the adapter over the fragment's
 * own conversationList and wires the item callbacks. A tap opens ChatActivity for that
 * conversation's target id. A long press asks for confirmation, then removes the private
 * conversation and its messages through the RC client before dropping the row. load replaces the
 * list contents from outside and switches between list and placeholder; it needs initView to have
 * run first, because it uses the views and the adapter.
 */
package com.jalratix.centaim.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centaim.ChatActivity;
import com.jalratix.centaim.CustomRongIM;
import com.jalratix.centaim.R;
import com.jalratix.centaim.adapter.ConversationAdapter;
import com.jalratix.centaim.interfaces.OnRecyclerViewItemClickListener;
import com.jalratix.centalib.base.BaseFragment;
import com.jalratix.centalib.provider.GlideProvider;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends BaseFragment {

    //会诊聊天列表
    private RecyclerView rv_conversation;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private ConversationAdapter adapter;
    /**
     * One list instance is used by the adapter and by both click handlers, and the positions the
     * callbacks receive index into it.
     */
    private List<RongIMClient.Conversation> conversationList = new ArrayList<>();
    private ImageView img_default_list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    protected void initView() {
        rv_conversation = (RecyclerView) view.findViewById(R.id.rv_conversation);
        img_default_list = (ImageView) view.findViewById(R.id.img_default_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_conversation.setLayoutManager(layoutManager);
        // The cast expects the RecyclerView to still have its default animator. Change animations
        // are turned on for item updates.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) rv_conversation.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(true);
        // GlideProvider builds the image request builder from this fragment, and the builder is
        // handed to the adapter.
        drawableRequestBuilder = GlideProvider.init(this);
        adapter = new ConversationAdapter(getActivity(), conversationList, drawableRequestBuilder);
        adapter.setItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The target id is the only extra passed to ChatActivity, under TARGET_ID, the
                // same key RcNotification uses.
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("TARGET_ID", conversationList.get(position).getTargetId()));
            }

            @Override
            public void onItemLongClcik(final int position) {
                new AlertDialog.Builder(getActivity())
                        .setMessage("删除该聊天记录？")

                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {


                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                // The GrowingIO click hook runs first, before any deletion
                                // happens.
                                VdsAgent.onClick(this, dialog, which);
                                //删除该会话
                                CustomRongIM.getClient().removeConversation(RongIMClient.ConversationType.PRIVATE, conversationList.get(position).getTargetId());
                                //删除聊天记录
                                CustomRongIM.getClient().clearMessages(RongIMClient.ConversationType.PRIVATE, conversationList.get(position).getTargetId());
                                //更新列表
                                conversationList.remove(position);
                                // The row is dropped from the local list only after both client
                                // calls are issued. notifyItemRemoved animates just that row
                                // instead of rebinding the whole list.
                                adapter.notifyItemRemoved(position);
                            }

                        })
                        .setNegativeButton("取消", null)

                        .create()//创建窗口
                        .show();//展示窗口
            }
        });
        rv_conversation.setAdapter(adapter);
    }

    public void load(List<RongIMClient.Conversation> temp) {
        // A null argument leaves the current list and visibility as they are. An empty list hides
        // the RecyclerView and shows the placeholder image.
        if (temp == null)
            return;
        // The same list object is cleared and refilled rather than replaced, so the instance
        // handed to the adapter in initView is the one that changes.
        conversationList.clear();
        conversationList.addAll(temp);
        if (conversationList.size() > 0) {
            rv_conversation.setVisibility(View.VISIBLE);
            img_default_list.setVisibility(View.GONE);
        } else {
            rv_conversation.setVisibility(View.GONE);
            img_default_list.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }


}
