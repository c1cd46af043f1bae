/*
 * Shows the keys of a string key-value list as plain text rows. The list is set after
 * construction, and the adapter counts zero items until then.
 */
package com.jalratix.housekeeper.product.agency.adapter.v1;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;

import java.util.List;

public class V2HomeElectricTagListAdapter extends RecyclerView.Adapter<V2HomeElectricTagListAdapter.DVH> {

    private List<StringKeyValueBean> mList;
    private Context mContext;

    public V2HomeElectricTagListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws all rows.
     */
    public void setList(List<StringKeyValueBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same reference last passed to setList, or null if none was set.
     */
    public List<StringKeyValueBean> getList() {
        return mList;
    }

    @Override
    public DVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.v2_item_multi_select_default, parent, false);
        return new DVH(inflate);
    }

    @Override
    public void onBindViewHolder(DVH holder, int position) {
        holder.mTextView.setText(mList.get(position).getKey());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class DVH extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public DVH(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
