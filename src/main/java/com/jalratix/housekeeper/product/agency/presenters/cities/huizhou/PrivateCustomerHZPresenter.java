/*
 * Validates the parts of a customer's fixed-line phone number. It returns an error message taken
 * from string resources, or null when the input passes.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import android.text.TextUtils;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPrivateCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;

public class PrivateCustomerHZPresenter extends AbsPrivateCustomerPresenter {
    public PrivateCustomerHZPresenter(IPrivateCustomerView selfView) {
        super(selfView);
    }

    @Override
    public String checkPhone(boolean has_no_areacode, String areaCode, String customerTel, String extension) {
        // An area code or an extension without the main number gives the same prompt to enter the
        // host number.
        if (!TextUtils.isEmpty(areaCode) && TextUtils.isEmpty(customerTel)) {
            return selfView.getContext().getString(R.string.input_plane_host_number);
        }
        if (!TextUtils.isEmpty(extension) && TextUtils.isEmpty(customerTel)) {
            return selfView.getContext().getString(R.string.input_plane_host_number);
        }
        // The checks stop at the first failure, and the leading-zero check comes before the length
        // check. For example, "012" reports the zero rule, while "1234" reports the five-digit
        // minimum.
        if (!TextUtils.isEmpty(customerTel)) {
            if (customerTel.startsWith("0")) {
                return selfView.getContext().getString(R.string.no_zero_start_phone);
            }
            if (customerTel.length() < 5) {
                return selfView.getContext().getString(R.string.minimum_five_input);
            }
        }
        return null;
    }
}
