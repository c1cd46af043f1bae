/*
 * Caches the four text views of one sign-in row for a RecyclerView. The constructor looks up time,
 * name, group and address by id once, and the adapter then sets their text through the public
 * fields.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

public class SignVH extends RecyclerView.ViewHolder {
    public TextView tv_sign_time;
    public TextView tv_sign_name;
    public TextView tv_sign_group;
    public TextView tv_sign_address;

    public SignVH(View itemView) {
        super(itemView);
        tv_sign_time = (TextView) itemView.findViewById(R.id.tv_sign_time);
        tv_sign_name = (TextView) itemView.findViewById(R.id.tv_sign_name);
        tv_sign_group = (TextView) itemView.findViewById(R.id.tv_sign_group);
        tv_sign_address = (TextView) itemView.findViewById(R.id.tv_sign_address);
    }
}
