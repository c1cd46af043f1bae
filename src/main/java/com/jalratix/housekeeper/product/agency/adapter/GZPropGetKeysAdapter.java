/*
 * Lists property key records, one row each showing the receiver, the receive time, the type, the
 * department, the receiver's phone and the key number. Tapping the phone number starts a call
 * through the context given at construction. getItem is declared to return PropKeyModel, so
 * getView and the click handler read fields without casting.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.PropKeyModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class GZPropGetKeysAdapter extends BaseAdapter {

    private Context context;
    /**
     * Replaced by the constructor's list, which must be non-null because getCount calls size on
     * it.
     */
    private List<PropKeyModel> propKeys = new ArrayList<>();

    public GZPropGetKeysAdapter(Context context, List<PropKeyModel> propKeys) {
        this.propKeys = propKeys;
        this.context = context;
    }

    @Override
    public int getCount() {
        return propKeys.size();
    }

    @Override
    public PropKeyModel getItem(int position) {
        return propKeys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prop_key_gz, null);
        }

        AppCompatTextView atv_employee_name = (AppCompatTextView) ViewHolder.get(convertView, R.id.atv_employee_name);
        AppCompatTextView atv_datetime = (AppCompatTextView) ViewHolder.get(convertView, R.id.atv_datetime);
        AppCompatTextView atv_expert = (AppCompatTextView) ViewHolder.get(convertView, R.id.atv_expert);
        AppCompatTextView atv_dept_loc = (AppCompatTextView) ViewHolder.get(convertView, R.id.atv_dept_loc);
        AppCompatTextView atv_phone_num = (AppCompatTextView) ViewHolder.get(convertView, R.id.atv_phone_num);
        AppCompatTextView atv_key_num = (AppCompatTextView) ViewHolder.get(convertView, R.id.atv_key_num);

        atv_employee_name.setText(getItem(position).getReceiver());
        atv_datetime.setText(getItem(position).getReceivedTime());
        atv_expert.setText(getItem(position).getType()); //businessType
        atv_dept_loc.setText(getItem(position).getDepartmentName()); //地点（部门名称）
        atv_phone_num.setText(getItem(position).getReceiverPhone());
        atv_key_num.setText(getItem(position).getPropertyKeyNo());

        // A new listener is set on every bind and captures this position, so a recycled row calls
        // the number it now shows. The number is read again through getItem at tap time, so it
        // comes from the list as it is at that moment.
        atv_phone_num.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // ACTION_CALL dials directly and needs the call-phone permission; the stored
                // context is used to start it.
                context.startActivity(new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + getItem(position).getReceiverPhone())));
            }
        });

        return convertView;
    }
}
