/*
 * Lists a property's key records, showing the receiver, received time, key count or key number,
 * status and type on each row. The row layout is chosen at inflation by
 * CityCodeUtil.isLoadNewView. For Chongqing or Shenzhen, a location-and-phone row is filled and
 * shown, and tapping the phone number starts a call to it. Chongqing uses the link phone; Shenzhen
 * uses the receiver phone.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.PropKeyModel;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class PropGetKeysAdapter extends BaseAdapter {
    /**
     * The empty-list initializer is always replaced by the constructor argument; a null argument
     * makes getCount throw.
     */
    private List<PropKeyModel> propKeys = new ArrayList<>();
    private Context context;
    public PropGetKeysAdapter(Context context, List<PropKeyModel> propKeys){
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
            // The layout is decided only when a row is inflated; recycled rows are reused with
            // whatever layout they were inflated with.
            if(CityCodeUtil.isLoadNewView(context))
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prop_key, null);
            else
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v1_item_prop_key, null);
        }

        AppCompatTextView atv_employee_name = ViewHolder.get(convertView, R.id.atv_employee_name);
        AppCompatTextView atv_datetime = ViewHolder.get(convertView, R.id.atv_datetime);
        AppCompatTextView atv_count = ViewHolder.get(convertView, R.id.atv_count);
        AppCompatTextView atv_status = ViewHolder.get(convertView, R.id.atv_status);
        AppCompatTextView atv_expert = ViewHolder.get(convertView, R.id.atv_expert);
        AppCompatTextView atv_position = ViewHolder.get(convertView, R.id.atv_position);
        AppCompatTextView atv_phone = ViewHolder.get(convertView, R.id.atv_phone);
        LinearLayout ll_position_phone = ViewHolder.get(convertView, R.id.ll_position_phone);

        atv_employee_name.setText(getItem(position).getReceiver());
        atv_datetime.setText(getItem(position).getReceivedTime());
        // Shenzhen shows the key number text. Other cities show the key count through
        // String.valueOf, because passing a bare int to setText would be taken as a string
        // resource id.
        atv_count.setText(CityCodeUtil.isShenZhen(context)? getItem(position).getPropertyKeyNo() : String.valueOf(getItem(position).getKeyCount()));
        atv_status.setText(getItem(position).getPropKeyStatus());
        atv_expert.setText(getItem(position).getType());

        // The location row is never hidden for other cities; the phone text and call listener are
        // cleared when the phone is empty.
        if(CityCodeUtil.isChongQing(context)) {
            ll_position_phone.setVisibility(View.VISIBLE);
            atv_position.setText(getItem(position).getKeyLocation());
            if (!TextUtils.isEmpty(getItem(position).getLinkPhone())) {
                atv_phone.setText(getItem(position).getLinkPhone());
                // A new listener is set on each bind and replaces the one the recycled row had. It
                // reads the phone through getItem(position) when tapped, not when bound.
                atv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the analytics agent before the call intent is sent.
                        VdsAgent.onClick(this, v);
                        // ACTION_CALL dials the tel: URI right away with no dialer confirmation,
                        // and Android requires the CALL_PHONE permission for it.
                        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getItem(position).getLinkPhone())));
                    }
                });
            } else {
                atv_phone.setText("");
                atv_phone.setOnClickListener(null);
            }
        }
        // A separate if rather than else-if: if both city checks were true, the Shenzhen values
        // would overwrite the Chongqing ones.
        if(CityCodeUtil.isShenZhen(context)) {
            ll_position_phone.setVisibility(View.VISIBLE);
            atv_position.setText(getItem(position).getKeyLocation());
            if (!TextUtils.isEmpty(getItem(position).getReceiverPhone())) {
                atv_phone.setText(getItem(position).getReceiverPhone());
                atv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getItem(position).getReceiverPhone())));
                    }
                });
            } else {
                atv_phone.setText("");
                atv_phone.setOnClickListener(null);
            }
        }
        return convertView;
    }
}
