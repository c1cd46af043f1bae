/*
 * Validates landline input for the private-customer screen, returning an error message or null
 * when the input passes.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import android.text.TextUtils;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPrivateCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;

public class PrivateCustomerZJPresenter extends AbsPrivateCustomerPresenter{
    public PrivateCustomerZJPresenter(IPrivateCustomerView selfView) {
        super(selfView);
    }

    @Override
    public String checkPhone(boolean has_no_areacode, String areaCode, String customerTel, String extension) {
        // Checks run only when has_no_areacode is false; otherwise null comes back at once.
        if (!has_no_areacode) {
            // Fails when any of the three fields is filled but area code or number is empty; for
            // example, only an extension gives the message below.
            if (((!TextUtils.isEmpty(areaCode) || !TextUtils.isEmpty(customerTel)) || !TextUtils.isEmpty(extension))
                    && (TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(customerTel))) {
                return "区号或座机号不能为空";
            } else if (customerTel.startsWith("0")) {
                return selfView.getContext().getString(R.string.no_zero_start_phone);
            }
        }
        return null;
    }
}
