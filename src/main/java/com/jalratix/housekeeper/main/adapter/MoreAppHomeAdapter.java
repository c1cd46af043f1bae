/*
 * Shows only the icons of configured apps in a RecyclerView, limited to the first seven entries of
 * the list. Rows here have no title and no click handling.
 */
package com.jalratix.housekeeper.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.sqlitemodel.AppConfigRelation;

import java.util.List;

public class MoreAppHomeAdapter extends RecyclerView.Adapter<MoreAppHomeAdapter.MoreAppHomeViewHolder> {
    private Context mContext;
    private List<AppConfigRelation> mList;


    public MoreAppHomeAdapter(Context context, List<AppConfigRelation> homeList) {
        mContext = context;
        // The list is kept exactly as passed and nothing in this adapter replaces it.
        mList = homeList;
    }

    @Override
    public MoreAppHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_more_app, parent, false);
        return new MoreAppHomeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MoreAppHomeViewHolder holder, int position) {
        HomeCategorHelper.setImageResource(holder.mHomeCategorImage,mList.get(position).getIconUrl());

    }
    @Override
    public int getItemCount() {
        // at most 7 entries are shown
        return mList==null?0:(mList.size()<=7?mList.size():7);
    }

    /**
     * ButterKnife.bind fills mHomeCategorImage, so the field cannot be private.
     */
    public class MoreAppHomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_categor_image)
        ImageView mHomeCategorImage;

        public MoreAppHomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
