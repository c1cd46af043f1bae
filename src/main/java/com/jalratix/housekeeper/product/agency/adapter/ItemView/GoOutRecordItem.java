/*
 * Fills one go-out record row from a GoOutBean: employee name and department, start time and
 * address, finish time and address, and remark. It also wires the info icon to report this item's
 * position. The position is fixed at construction, so the callback reports the index the item was
 * created with, not the row's current position.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.agency.adapter.GoOutRecordAdapter;
import com.jalratix.housekeeper.product.agency.bean.GoOutBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GoOutRecordItem implements ItemView {

    private GoOutBean mGoOutBean;
    private int mPosition;
    private GoOutRecordAdapter.ItemClickListener mItemClickListener;

    public GoOutRecordItem(GoOutBean goOutBean, int position, GoOutRecordAdapter.ItemClickListener itemClickListener) {
        mGoOutBean = goOutBean;
        mPosition = position;
        mItemClickListener = itemClickListener;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with the parent but attachToRoot false, so the layout's params are resolved
            // against the parent while the view is not added to it here.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_go_out_record, parent, false);
        }

        AppCompatTextView atvName = ViewHolder.get(convertView, R.id.atv_name);
        AppCompatTextView atvTime = ViewHolder.get(convertView, R.id.atv_time);
        AppCompatTextView atvLocation = ViewHolder.get(convertView, R.id.atv_location);
        AppCompatTextView atvFinishTime = ViewHolder.get(convertView, R.id.atv_finish_time);
        AppCompatTextView atvFinishLocation = ViewHolder.get(convertView, R.id.atv_finish_location);
        AppCompatTextView atvRemark = ViewHolder.get(convertView, R.id.atv_remark);
        ImageView imgInfo = ViewHolder.get(convertView, R.id.img_info);
        ViewHolder.get(convertView, R.id.item_content);

        atvName.setText(mGoOutBean.getEmployeeName() + " " + mGoOutBean.getEmployeeDeptName());
        // Swaps the T separator for a space and drops the last three characters. The replace keeps
        // the length, so a value shaped like yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd HH:mm. A null
        // start time throws here.
        atvTime.setText(mGoOutBean.getGoOutTime().replace("T", " ").substring(0, mGoOutBean.getGoOutTime().length()- 3));
        atvLocation.setText(mGoOutBean.getGoOutAddress());
        // Trims the finish time the same way as the start time, but a null finish time shows an
        // empty string.
        atvFinishTime.setText(mGoOutBean.getFinishTime() == null ? "" : mGoOutBean.getFinishTime().replace("T", " ").substring(0, mGoOutBean.getFinishTime().length() - 3));
        atvFinishLocation.setText(mGoOutBean.getFinishAddress());
        atvRemark.setText(mGoOutBean.getRemark());

        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener, tapping the icon does nothing.
                if (mItemClickListener != null) {
                    mItemClickListener.imgClick(mPosition);
                }
            }
        });

        return convertView;
    }
}
