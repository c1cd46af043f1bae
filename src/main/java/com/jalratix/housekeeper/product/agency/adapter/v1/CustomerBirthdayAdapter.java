/*
 * Adapts a list of CustomerList entries to a swipeable RecyclerView of customer birthdays. Its
 * overrides of SwipeAdapter1 supply the birthday_list_item layout, create and cast
 * V1CustomerBirthdayVH holders, and bind a row by writing the customer's name.
 */
package com.jalratix.housekeeper.product.agency.adapter.v1;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.main.adapter.SwipeAdapter1;
import com.jalratix.housekeeper.product.agency.bean.CustomerList;

/**
 * 客户生日列表adapter
 */
public class CustomerBirthdayAdapter extends SwipeAdapter1<CustomerList, V1CustomerBirthdayVH> {

    public CustomerBirthdayAdapter(Context context, SwipeItemCallback<CustomerList> swipetItemCallback) {
        super(context,swipetItemCallback);
    }

    @Override
    protected V1CustomerBirthdayVH createUserViewHolder(View itemView) {
        return new V1CustomerBirthdayVH(itemView);
    }
    /**
     * Reads the entry at the same position from the inherited mList; only the customer name is
     * shown.
     */
    @Override
    public void bindUserViewHolder(V1CustomerBirthdayVH holder, int position) {
        CustomerList bean = mList.get(position);
        holder.name.setText(bean.getCustomerName());
    }

    @Override
    protected int userLayoutResId() {
        return R.layout.birthday_list_item;
    }

    @Override
    protected V1CustomerBirthdayVH castVH(RecyclerView.ViewHolder holder) {
        // Unchecked cast: any holder passed here must be a V1CustomerBirthdayVH, or a
        // ClassCastException is thrown.
        return (V1CustomerBirthdayVH) holder;
    }


}
