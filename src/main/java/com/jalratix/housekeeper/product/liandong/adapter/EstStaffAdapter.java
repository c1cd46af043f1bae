/*
 * Binds a list of EstStaff records to rows of item_est_staff_list, showing each staff member's
 * photo, name, bracketed title and department. getView inflates a row only when no recycled view
 * is supplied. It then fills all four child views on every call, so a recycled row never keeps
 * stale data. Photos load through the shared Glide request builder, from the address that
 * StaffImgUtil.ensure builds out of the staff number.
 */
package com.jalratix.housekeeper.product.liandong.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.EstStaff;
import com.jalratix.housekeeper.utils.StaffImgUtil;

import java.util.List;

public class EstStaffAdapter extends BaseAdapter {
    private List<EstStaff> list;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private Context context;

    public EstStaffAdapter(Context context, List<EstStaff> list, DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.context = context;
        this.list = list;
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public EstStaff getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a null convertView triggers inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_est_staff_list, parent, false);
        }
        final ImageView img_staff_photo = (ImageView) ViewHolder.get(convertView, R.id.img_staff_photo);
        final AppCompatTextView atv_staff_name = (AppCompatTextView) ViewHolder.get(convertView, R.id.atv_staff_name);
        final AppCompatTextView atv_staff_info = (AppCompatTextView) ViewHolder.get(convertView, R.id.atv_staff_info);
        final AppCompatTextView atv_other = (AppCompatTextView) ViewHolder.get(convertView, R.id.atv_other);

        EstStaff estStaff = getItem(position);
        // The same staff drawable serves as the placeholder while loading and as the fallback when
        // loading fails.
        drawableRequestBuilder
                .placeholder(R.drawable.ic_staff_photo)
                .error(R.drawable.ic_staff_photo)
                .load(StaffImgUtil.ensure(estStaff.getStaffNo()))
                .into(img_staff_photo);
        atv_staff_name.setText(estStaff.getCnName());
        String title = estStaff.getTitle();
        // An empty or null title clears the text, because a recycled row would otherwise show the
        // previous person's title. A title such as "Manager" becomes "(Manager)".
        if (TextUtils.isEmpty(title)){
            atv_staff_info.setText("");
        }else{
            atv_staff_info.setText("(" + title + ")");
        }

        atv_other.setText(estStaff.getDepartment());
        return convertView;
    }


}
