/*
 * Fills a popup list with a customer's contacts, one row per contact showing name, mobile and
 * landline. Tapping the mobile or landline text starts a phone call to that number when it is
 * neither empty nor the "--" placeholder. The tapped view is then passed to the optional GetData
 * callback. Rows cache their three text views in an inner holder stored as the row view's tag.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.CustomerDetailContacts;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 客源联系人弹出框
 */

public class CustomerDialogAdapter extends BaseAdapter {

    private List<CustomerDetailContacts> customerDetailContacts;
    /**
     * May be null; both click handlers check it before calling.
     */
    private GetData getData;

    public CustomerDialogAdapter(List<CustomerDetailContacts> customerDetailContacts, GetData getData) {
        this.customerDetailContacts = customerDetailContacts;
        this.getData = getData;
    }

    @Override
    public int getCount() {
        return customerDetailContacts.size();
    }

    @Override
    public Object getItem(int i) {
        return customerDetailContacts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * holder用于缓存findViewById
     */
    class ViewHolder {
        /**
         * These three views are found once for each inflated row, so a recycled row skips
         * findViewById.
         */
        private TextView name;
        private TextView mobile;
        private TextView tell;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row builds its holder and attaches it with setTag, while a recycled row reads it
        // back. The cast only works because every row this adapter inflates carries this tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_array, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.mobile = (TextView) convertView.findViewById(R.id.mobile);
            viewHolder.tell = (TextView) convertView.findViewById(R.id.tell);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(customerDetailContacts.get(position).getContactName());
        viewHolder.mobile.setText(customerDetailContacts.get(position).getMobile());
        viewHolder.tell.setText(customerDetailContacts.get(position).getTel());
        // Listeners are replaced on every bind and capture the current position, so a recycled row
        // dials the contact it now shows, not the one it showed before.
        viewHolder.mobile.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO tracking agent before the click is handled.
                VdsAgent.onClick(this, view);
                // A mobile of "--" or an empty mobile starts no call but still reaches the
                // callback below. ACTION_CALL dials at once instead of opening the dialer, which
                // needs the call-phone permission.
                if (!TextUtils.isEmpty(customerDetailContacts.get(position).getMobile())
                        && !"--".equals(customerDetailContacts.get(position).getMobile())) {
                    Intent mobileIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customerDetailContacts.get(position).getMobile()));
                    parent.getContext().startActivity(mobileIntent);
                }

                // Runs whether or not a call was started, so the host is told about every tap on
                // the number.
                if (getData != null) {
                    getData.onListener(view);
                }
            }
        });
        viewHolder.tell.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Uses the same empty and "--" rule as the mobile handler, applied to the
                // landline.
                if (!TextUtils.isEmpty(customerDetailContacts.get(position).getTel())
                        && !"--".equals(customerDetailContacts.get(position).getTel())) {
                    Intent tellIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customerDetailContacts.get(position).getTel()));
                    parent.getContext().startActivity(tellIntent);
                }

                if (getData != null) {
                    getData.onListener(view);
                }
            }
        });

        return convertView;
    }


    /**
     * Lets the host learn which number view was tapped; it is called after any call has been
     * started.
     */
    public interface GetData {
        void onListener(View view);
    }
}
