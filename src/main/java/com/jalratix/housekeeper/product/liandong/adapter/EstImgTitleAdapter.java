/*
 * Renders a RecyclerView of text titles. The title at the selected index is drawn in a highlight
 * color and every other title in white. Each title except the last has a divider after it. Clicks
 * go through the optional OnRecyclerViewItemCallBack. The adapter never moves the selection
 * itself, so the caller must call setSelected and then refresh the list.
 */
package com.jalratix.housekeeper.product.liandong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class EstImgTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> list;
    /**
     * Index of the highlighted title. It starts at 0, so the first title is highlighted until
     * setSelected is called.
     */
    private int mSelected = 0;

    public EstImgTitleAdapter(List<String> list) {
        this.list = list;
    }

    private OnRecyclerViewItemCallBack mOnRecyclerViewItemCallBack;

    public void setOnRecyclerViewItemCallBack(OnRecyclerViewItemCallBack onRecyclerViewItemCallBack) {
        mOnRecyclerViewItemCallBack = onRecyclerViewItemCallBack;
    }

    /**
     * This only stores the index; nothing is redrawn until the caller notifies the adapter.
     */
    public void setSelected(int selected) {
        this.mSelected = selected;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The listener captures the position from this bind, so it reports the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mOnRecyclerViewItemCallBack != null) {
                    mOnRecyclerViewItemCallBack.onItemClick(holder.itemView, position);
                }

            }
        });

        EstImgViewHolder viewHolder = (EstImgViewHolder) holder;
        viewHolder.title.setText(list.get(position));
        if (mSelected == position) {
            viewHolder.title.setTextColor(0xFFFC4507);
        } else {
            viewHolder.title.setTextColor(0xFFFFFFFF);
        }

        // For example, with 3 titles, position 2 gives 2 + 1 == 3, so its divider is hidden.
        // INVISIBLE keeps the divider's space in the layout.
        if (position + 1 == list.size()) {
            viewHolder.line.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public EstImgViewHolder onCreateViewHolder(ViewGroup viewGroup, int poistion) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_imgtitle, viewGroup, false);
        EstImgViewHolder holder = new EstImgViewHolder(view);
        return holder;
    }

    public class EstImgViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View line;

        public EstImgViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            line = itemView.findViewById(R.id.line);
        }
    }

    public interface OnRecyclerViewItemCallBack {
        void onItemClick(View view, int position);
    }
}
