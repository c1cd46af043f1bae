/*
 * Shows a property's detail fields as key–value rows in a RecyclerView, putting each bean's key
 * and value into the two text views of a ProperDetailViewHolder.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.ProperDetailViewHolder;
import com.jalratix.housekeeper.product.agency.bean.PropertyDetailInfoBean;

import java.util.ArrayList;

public class ProperDetailAdapter extends RecyclerView.Adapter<ProperDetailViewHolder> {
    private Context mContext;
    private ArrayList<PropertyDetailInfoBean>mList;
    public ProperDetailAdapter(Context context) {
        mContext = context;
    }
    /**
     * Only swaps the reference and does not notify, so the caller must call a notify method for
     * the RecyclerView to redraw.
     */
    public void setList(ArrayList<PropertyDetailInfoBean> list) {
        mList = list;
    }
    @Override
    public ProperDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_house_detail_tem, parent, false);
        return new ProperDetailViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ProperDetailViewHolder holder, int position) {
        PropertyDetailInfoBean bean = mList.get(position);
        holder.mItemKey.setText(bean.getKey());
        holder.mItemValue.setText(bean.getValue());
    }

    @Override
    public int getItemCount() {
        // Before setList is called the list is null and the count is 0, so onBindViewHolder never
        // runs against a null list.
        return mList == null?0:mList.size();
    }

}
