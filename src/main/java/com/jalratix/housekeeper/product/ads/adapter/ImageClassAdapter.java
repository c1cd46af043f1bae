/*
 * Shows a list of strings as title rows, with one selected index drawn in orange and the rest in
 * white. The divider under the last row is hidden. A tap on a row is passed to the registered
 * callback with the row's position. setSelected only stores the index, so the caller must notify
 * the adapter before the new highlight appears.
 */
package com.jalratix.housekeeper.product.ads.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class ImageClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> list;

    public ImageClassAdapter(List<String> list) {
        this.list = list;
    }

    private OnRecyclerViewItemCallBack mOnRecyclerViewItemCallBack;

    /**
     * Starts at 0, so the first row is highlighted until setSelected is called with another index.
     */
    private int mSelected = 0;

    public void setSelected(int selected) {
        mSelected = selected;
    }

    public void setOnRecyclerViewItemCallBack(OnRecyclerViewItemCallBack onRecyclerViewItemCallBack) {
        this.mOnRecyclerViewItemCallBack = onRecyclerViewItemCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imgtitle, parent, false);

        ImageClassViewHolder holder = new ImageClassViewHolder(view);

        return holder ;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // A new listener is set on every bind, so the callback gets the position from this row's
        // most recent bind. Nothing happens when no callback is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnRecyclerViewItemCallBack != null) {
                    mOnRecyclerViewItemCallBack.onItemClick(holder.itemView,position);
                }
            }
        });

        // The cast holds because onCreateViewHolder is the only place holders are created, and it
        // always builds an ImageClassViewHolder.
        ImageClassViewHolder viewHolder = (ImageClassViewHolder) holder;

        viewHolder.title.setText(list.get(position));

        // Both branches set a colour because recycled views keep the colour from their last bind.
        if (mSelected == position){
            viewHolder.title.setTextColor(0xFFF68604);
        } else {
            viewHolder.title.setTextColor(0xFFffffff);
        }

        // The last row is position size − 1; with three titles, position 2 hides its line.
        // INVISIBLE keeps the line's space, so the row height matches the others.
        if (position + 1 == list.size()){
            viewHolder.line.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnRecyclerViewItemCallBack {
        void onItemClick(View view, int position);
    }

    public class ImageClassViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public View line;

        public ImageClassViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            line = itemView.findViewById(R.id.line);

        }
    }
}
