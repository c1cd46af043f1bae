/*
 * Shows a RecyclerView list of visit records, one row per AllTakeSeeBean with its time, user name
 * and department. The list starts null and is counted as empty until setList stores one; addList
 * appends to the stored list, so it needs a prior setList. Each row's three text views are looked
 * up once in the view holder and refilled on every bind.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.AllTakeSeeBean;
import com.jalratix.housekeeper.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class PropertyTakeSeeCountAdapter extends RecyclerView.Adapter<PropertyTakeSeeCountAdapter.PropertyTakeSeeCountViewHolder> {
    private Context mContext;
    private List<AllTakeSeeBean> mList;

    public PropertyTakeSeeCountAdapter(Context context) {
        mContext = context;
    }

    @Override
    public PropertyTakeSeeCountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_property_take_see_count, parent, false);

        return new PropertyTakeSeeCountViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PropertyTakeSeeCountViewHolder holder, int position) {
        // The time goes through DateUtil.getTime before display, while the name and department are
        // shown as given.
        AllTakeSeeBean model = mList.get(position);
        holder.mTakeSeeeDate.setText(DateUtil.getTime(model.getTakeSeeTime()));
        holder.mTakeSeeePeople.setText(model.getUserName());
        holder.mTakeSeeeDepartMent.setText(model.getDepartmentName());
    }

    @Override
    public int getItemCount() {
        // The list is null until setList runs, so an adapter built only from a context reports
        // zero rows.
        return mList == null ? 0 : mList.size();
    }

    public void setList(ArrayList<AllTakeSeeBean> propFollows) {
        mList = propFollows;
    }

    /**
     * Appends into whatever list setList stored, so the caller's own list grows too; neither
     * setList nor addList notifies the RecyclerView.
     */
    public void addList(List<AllTakeSeeBean> propFollows) {
        mList.addAll(propFollows);
    }


    public class PropertyTakeSeeCountViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTakeSeeeDate;
        private final TextView mTakeSeeePeople;
        private final TextView mTakeSeeeDepartMent;


        /**
         * The lookups run once per inflated row, so binding only has to set text.
         */
        public PropertyTakeSeeCountViewHolder(View itemView) {
            super(itemView);
            mTakeSeeeDate = (TextView) itemView.findViewById(R.id.take_see_date);
            mTakeSeeePeople = (TextView) itemView.findViewById(R.id.take_see_people);
            mTakeSeeeDepartMent = (TextView) itemView.findViewById(R.id.take_see_department);
        }
    }
}
