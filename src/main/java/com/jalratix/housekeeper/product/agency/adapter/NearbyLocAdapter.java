/*
 * Shows Baidu map POI results in a RecyclerView, one row per PoiInfo with its name, address and a
 * flag icon. A tap on a row is passed to a SwipeItemCallback with the view, the position and the
 * item.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.NearbyLocVH;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class NearbyLocAdapter extends RecyclerView.Adapter<NearbyLocVH> {

    private final List<PoiInfo> list;
    private final SwipeItemCallback<PoiInfo> mSwipeItemCallback;

    public NearbyLocAdapter(List<PoiInfo> list,SwipeItemCallback<PoiInfo> swipeItemCallback){
        this.list = list;
        mSwipeItemCallback = swipeItemCallback;
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView.Adapter, whose default returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @Override
    public NearbyLocVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loc,parent,false);
        return new NearbyLocVH(view);
    }

    @Override
    public void onBindViewHolder(NearbyLocVH holder, final int position) {
        final PoiInfo poiInfo = list.get(position);
        holder.mAtvAddress.setText(poiInfo.name);
        holder.mAtvLoc.setText(poiInfo.address);
        // The red flag marks items whose location is null. Items that have coordinates get the
        // default flag.
        holder.mImgFlag.setImageResource(poiInfo.location == null ? R.drawable.ic_select_loc_flag_red:R.drawable.ic_select_loc_flag_default);

        // The position and item handed to the callback are the ones captured when this row was
        // bound.
        holder.mRlLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                mSwipeItemCallback.callback(view,position,poiInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
