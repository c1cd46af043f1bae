/*
 * Private-customer presenter that validates a landline entry. It returns an error message string
 * from resources, or null when the input passes.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import android.text.TextUtils;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPrivateCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;

public class PrivateCustomerWHPresenter extends AbsPrivateCustomerPresenter {
    public PrivateCustomerWHPresenter(IPrivateCustomerView selfView) {
        super(selfView);
    }

    @Override
    public String checkPhone(boolean has_no_areacode, String areaCode, String customerTel, String extension) {
        // An area code or extension without a host number is rejected first, before any format
        // checks on the number itself.
        if (!TextUtils.isEmpty(areaCode) && TextUtils.isEmpty(customerTel)) {
            return selfView.getContext().getString(R.string.input_plane_host_number);
        }
        if (!TextUtils.isEmpty(extension) && TextUtils.isEmpty(customerTel)) {
            return selfView.getContext().getString(R.string.input_plane_host_number);
        }
        if (!TextUtils.isEmpty(customerTel)) {
            // The zero check comes first, so "0123456" fails here even though it is long enough.
            if (customerTel.startsWith("0")) {
                return selfView.getContext().getString(R.string.no_zero_start_phone);
            }
            // A four-character host number such as "1234" fails here; "12345" passes.
            if (customerTel.length() < 5) {
                return selfView.getContext().getString(R.string.minimum_five_input);
            }

        }
        // Null is also returned when all three fields are empty.
        return null;

    }
}
