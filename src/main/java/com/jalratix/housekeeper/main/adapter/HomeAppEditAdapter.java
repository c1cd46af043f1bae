/*
 * Two RecyclerView adapters for the app grid. HomeAppEditAdapter shows a caller-owned list of app
 * entries plus one trailing placeholder cell, and lets the user reorder entries by long-press
 * drag. Dragging, adding and removing all change that same list in place, so the caller sees the
 * new order through getHomeList. Taps are passed to a listener that is set from outside.
 */
package com.jalratix.housekeeper.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.RecyclerViewItemOnClickListener;
import com.jalratix.housekeeper.main.adapter.vh.HomeViewHolder4;
import com.jalratix.housekeeper.sqlitemodel.AppConfigRelation;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;

public class HomeAppEditAdapter extends RecyclerView.Adapter{

    //Footer类别
    private static final int footer = -1;
    /**
     * Shared with the caller, not copied: addChannel, removeCahnnel and drags change the caller's
     * list directly.
     */
    private ArrayList<AppConfigRelation> channelList;//所有标签列表

    private Context context;
    private RecyclerView recyclerView;
    private RecyclerViewItemOnClickListener itemOnClickListener;
    /**
     * One listener is shared by every entry view. It reads the position from the clicked view's
     * Integer tag, so a view whose tag is not set would fail the cast or unboxing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if(itemOnClickListener != null){
                int position = ((Integer)v.getTag()).intValue();
                itemOnClickListener.onItemClick(v,channelList.get(position),position);
            }
        }
    };

    public  HomeAppEditAdapter(Context context, ArrayList<AppConfigRelation> channelList, RecyclerView mRecyclerView){
        this.context = context;
        this.channelList = channelList;
        this.recyclerView = mRecyclerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The placeholder view gets no click listener, so it never reaches itemOnClickListener.
        if (viewType == footer){
            View view = LayoutInflater.from(context).inflate(R.layout.item_more_app_placeholder,parent,false);
            return new HomeViewHolder4(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_label_unselected, parent, false);
            view.setOnClickListener(clickListener);
            return new HomeAppEditAdapter.ChannelViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof HomeAppEditAdapter.ChannelViewHolder){
            final HomeAppEditAdapter.ChannelViewHolder viewHolder=(HomeAppEditAdapter.ChannelViewHolder) holder;
            viewHolder.mRemoveLayout.setTag(viewHolder.getLayoutPosition());
            AppConfigRelation item =  channelList.get(position);
            viewHolder.tvName.setText(item.getTitle());
            // Entries flagged "new" show the new badge in place of the remove icon, so each cell
            // shows only one of the two.
            if(item.getIconFrame().equals("new")){
                viewHolder.ivNew.setVisibility(View.VISIBLE);
                viewHolder.ivRemove.setVisibility(View.GONE);
            }else {
                viewHolder.ivNew.setVisibility(View.GONE);
                viewHolder.ivRemove.setVisibility(View.VISIBLE);
            }
            HomeCategorHelper.setImageResource(viewHolder.mImage, item.getIconUrl());
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot is counted for the placeholder. For example, 5 entries give a count of 6,
        // and position 5 is the placeholder. A null list gives 0, so getItemViewType is never
        // called with it.
        return channelList == null ? 0 : channelList.size() +1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last entry (index size()) is the placeholder. All other
        // positions use the default type.
        if (position == channelList.size()) {
            return footer;
        }else{
            return super.getItemViewType(position);
        }
    }

    //添加标签和移除标签
    public void addChannel(AppConfigRelation channel){
        // Appends after the last entry, so the placeholder stays last. The full refresh also
        // rebinds every position tag.
        channelList.add(channelList.size(),channel);
        notifyDataSetChanged();
    }

    public ArrayList<AppConfigRelation> getHomeList(){
        return channelList;
    }
    public void removeCahnnel(int position){
        // Removing an entry shifts every later position down by one. The range update rebinds
        // those cells so their position tags match again. For example, with 5 entries, removing
        // index 2 leaves 4 and rebinds positions 2 and 3.
        channelList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,channelList.size()-position);
    }

    //设置监听
    public void setOnItemClickListener(RecyclerViewItemOnClickListener itemOnClickListener){
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * 设置item可拖拽
     */
    public  void setItemDragEnable(){
        // Each call builds and attaches a new helper, so it should be called once per
        // RecyclerView.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallBack);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private ItemTouchHelper.Callback itemTouchCallBack = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drag is allowed in all four directions for grid movement. Swipe flags are 0, so
            // onSwiped is never triggered.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            //得到当拖拽的viewHolder的Position
            int fromPosition = viewHolder.getAdapterPosition();
            //拖拽到的item的Position
            int toPosition = target.getAdapterPosition();
            // The placeholder can still be picked up by long press, but any move to or from it is
            // refused, so it never enters the list.
            if (fromPosition >= channelList.size() || toPosition >= channelList.size()) {
                return false;
            }
            // Adjacent swaps carry the dragged entry step by step while the ones in between shift
            // over by one. For example, moving 1 to 3 swaps (1,2) and then (2,3).
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    try {
                        // Moves to or from the footer at index size() are refused above, so the
                        // swap with i+1 stays in range here.
                        Collections.swap(channelList, i, i + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(channelList, i, i - 1);
                }
            }
            // Only the two end positions are reported, which matches what the adjacent swaps did
            // to the list.
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }
        //重写是否可拖拽
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }
    };


    /**
     * Looks up the cell's views once when it is inflated, so binding only sets their contents.
     */
    private static class ChannelViewHolder extends RecyclerView.ViewHolder{
        private ImageView ivRemove,mImage,ivNew;
        private TextView tvName;
        private FrameLayout mRemoveLayout;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView)itemView.findViewById(R.id.tv_name);
            ivRemove = (ImageView) itemView.findViewById(R.id.iv_remove);
            mRemoveLayout = (FrameLayout) itemView.findViewById(R.id.layout);
            mImage = (ImageView)itemView.findViewById(R.id.home_categor_image);
            ivNew = (ImageView)itemView.findViewById(R.id.iv_new);
        }
    }
}
