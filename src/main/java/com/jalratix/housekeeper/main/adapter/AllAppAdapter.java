/*
 * Shows a list of AppConfigRelation entries as tiles with a title and an icon, and lets the user
 * reorder them by long-press drag. The adapter holds the caller's channelList by reference, so
 * adds, removes and drag swaps change the caller's list in place. The second list, mHoneList, is
 * only read to decide per tile whether the remove icon is shown. Dragging works only after
 * setItemDragEnable attaches the ItemTouchHelper to the RecyclerView given to the constructor.
 * Clicks on a tile go to the registered RecyclerViewItemOnClickListener with the entry and its
 * index.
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
import com.jalratix.housekeeper.sqlitemodel.AppConfigRelation;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;

public class AllAppAdapter extends RecyclerView.Adapter {
    private Context context;
    private RecyclerViewItemOnClickListener itemOnClickListener;
    private ArrayList<AppConfigRelation> channelList;
    /**
     * Entries whose titles match an entry here have their remove icon hidden. It is never modified
     * by this adapter.
     */
    private ArrayList<AppConfigRelation> mHoneList;
    /**
     * Used only by setItemDragEnable to attach the drag helper.
     */
    private RecyclerView recyclerView;


    public AllAppAdapter(Context context, ArrayList<AppConfigRelation> channelList,ArrayList<AppConfigRelation> channelList1,RecyclerView recyclerView) {
        this.context = context;
        this.channelList = channelList;
        mHoneList = channelList1;
        this.recyclerView = recyclerView;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_label_selected, parent, false);
        itemView.setOnClickListener(clickListener);
        return new ChannelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChannelViewHolder ViewHolder = (ChannelViewHolder) holder;

        // The tag stores the bound position, so it goes stale when items shift without a rebind.
        // removeCahnnel rebinds the tail for this reason.
        ViewHolder.mRemoveLayout.setTag(ViewHolder.getLayoutPosition());

        AppConfigRelation entity = channelList.get(position);
        ViewHolder.tvName.setText(entity.getTitle());

        // The match is by title text, not by object identity.
        boolean isContains = isContains(entity);
        if (isContains) {
            ViewHolder.ivRemove.setVisibility(View.GONE);
        } else {
            ViewHolder.ivRemove.setVisibility(View.VISIBLE);
        }
        // Passes the entry's icon URL to HomeCategorHelper to fill the tile image.
        HomeCategorHelper.setImageResource(((ChannelViewHolder)holder).mImage,entity.getIconUrl());

    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }

    private static class ChannelViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivRemove;
        private FrameLayout mRemoveLayout;
        private ImageView mImage;
        public ChannelViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivRemove = (ImageView) itemView.findViewById(R.id.iv_remove);
            mRemoveLayout = (FrameLayout) itemView.findViewById(R.id.layout_remove);
            mImage = (ImageView) itemView.findViewById(R.id.home_categor_image);
        }
    }

    /**
     * 增加一项
     *
     * @param entity
     */
    public void addChannel(AppConfigRelation entity) {
        // Appending at index size() is the same as appending to the end. The full data-set notify
        // rebinds every tile.
        channelList.add(channelList.size(), entity);

        notifyDataSetChanged();
    }

    /**
     * 减少一项
     *
     * @param position
     */
    public void removeCahnnel(int position) {
        channelList.remove(position);

        // Animates only the removal; the next call refreshes the positions stored in the later
        // tiles.
        notifyItemRemoved(position);
        // Rebinds every tile after the removed one so their tags match the new indexes. For
        // example, removing index 1 from 5 items leaves 4, so the range is 1..3 (3 items).
        notifyItemRangeChanged(position, channelList.size() - position);
    }


    public void setOnItemClickListener(RecyclerViewItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;

    }


    /**
     * Drives drag-to-reorder; it has no effect until setItemDragEnable attaches it.
     */
    private ItemTouchHelper.Callback itemTouchCallBack = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drag is allowed in all four directions, for grid layouts. A swipe flag of 0 disables
            // swiping, so onSwiped is never called.
            final int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlag = 0;
            return makeMovementFlags(dragFlag, swipeFlag);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

            // Adapter positions reflect the list order after earlier moves in the same drag.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();


            // Bubbles the dragged entry one step at a time so the entries in between shift by one.
            // For example, moving 1 to 3 swaps (1,2) then (2,3), and the old items 2 and 3 end up
            // at 1 and 2.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(channelList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(channelList, i, i - 1);
                }
            }

            notifyItemMoved(fromPosition, toPosition);

            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }


        @Override
        public boolean isLongPressDragEnabled() {//是否开启自动拖拽
            return true;
        }

    };
    /**
     * Each call creates and attaches a new ItemTouchHelper, so it should be called once per
     * RecyclerView.
     */
    public void setItemDragEnable(){
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(itemTouchCallBack);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            // VdsAgent.onClick is the GrowingIO analytics hook and runs before the app's own
            // handling.
            VdsAgent.onClick(this, v);
            // With no listener registered, clicks are ignored.
            if (null != itemOnClickListener) {
                // Reads the position from the clicked view's tag, which must hold an Integer, and
                // uses it to index channelList.
                int index = (int) v.getTag();
                itemOnClickListener.onItemClick(v, channelList.get(index), index);
            }
        }
    };
    private boolean isContains(AppConfigRelation entity) {
        ArrayList<AppConfigRelation> channelList = mHoneList;
        int size = channelList.size();
        for (int i = 0; i < size; i++) {
            // Calls equals on the title of the mHoneList entry, so those titles must not be null.
            if (channelList.get(i).getTitle().equals(entity.getTitle())) {
                return true;
            }
        }
        return false;
    }
}
