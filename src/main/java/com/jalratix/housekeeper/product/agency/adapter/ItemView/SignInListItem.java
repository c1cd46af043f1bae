/*
 * Renders one sign-in row from a SignModel, showing the employee name, check-in time, department
 * and address, for adapters using ItemView. getView inflates the layout only when no recycled view
 * is passed in, looks up the four text views through the library ViewHolder helper, and writes the
 * model's fields.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.agency.bean.SignModel;

public class SignInListItem implements ItemView {
    private SignModel signModel;
    /**
     * Holds -1 until setPosition stores a value.
     */
    private int position = -1;
    /**
     * These public fields point at the views of the row that getView bound last, so they change
     * whenever a different recycled view is passed in.
     */
    public TextView tv_sign_name;
    public TextView tv_sign_time;
    public TextView tv_sign_group;
    public TextView tv_sign_address;

    public SignInListItem(SignModel signModel) {
        this.signModel = signModel;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign, null);
        }
        tv_sign_time = ViewHolder.get(convertView, R.id.tv_sign_time);
        tv_sign_name = ViewHolder.get(convertView, R.id.tv_sign_name);
        tv_sign_group = ViewHolder.get(convertView, R.id.tv_sign_group);
        tv_sign_address = ViewHolder.get(convertView, R.id.tv_sign_address);
        tv_sign_name.setText(signModel.getEmployeeName());
        tv_sign_time.setText(signModel.getCheckInTime());
        tv_sign_group.setText(signModel.getEmployeeDeptName());
        tv_sign_address.setText(signModel.getCheckInAddress());
        return convertView;
    }
}
