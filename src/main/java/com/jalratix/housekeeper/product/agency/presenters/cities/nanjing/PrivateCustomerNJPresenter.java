/*
 * Nanjing private-customer presenter that checks a landline entry and returns an error message, or
 * null when the entry passes.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import android.text.TextUtils;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPrivateCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;

public class PrivateCustomerNJPresenter extends AbsPrivateCustomerPresenter {
    public PrivateCustomerNJPresenter(IPrivateCustomerView selfView) {
        super(selfView);
    }

    @Override
    public String checkPhone(boolean has_no_areacode, String areaCode, String customerTel, String extension) {
        // With has_no_areacode true, no check runs and null comes back.
        if (!has_no_areacode) {
            // Once any of the three fields is filled, both area code and number are required; an
            // extension alone returns the empty-field error.
            if (!TextUtils.isEmpty(areaCode) || !TextUtils.isEmpty(customerTel) || !TextUtils.isEmpty(extension)) {
                if (TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(customerTel)) {
                    return "区号或座机号不能为空";
                }
            }
            // A number such as 0123 is rejected with the no_zero_start_phone string; with all
            // three fields empty, an empty number does not start with 0, so null is returned.
            if (customerTel.startsWith("0")) {
                return selfView.getContext().getString(R.string.no_zero_start_phone);
            }
        }
        return null;
    }
}
