/*
 * Package-private view holder that looks up the name TextView of a birthday row once, so binding
 * code can set it directly.
 */
package com.jalratix.housekeeper.product.agency.adapter.v1;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

class V1CustomerBirthdayVH extends RecyclerView.ViewHolder {
    /**
     * 姓名
     */
    public TextView  name;

    public V1CustomerBirthdayVH(View view) {
        super(view);
        name = (TextView) view.findViewById(R.id.item_birthday_name);
    }


}
