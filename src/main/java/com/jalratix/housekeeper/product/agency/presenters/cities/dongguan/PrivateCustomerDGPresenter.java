/*
 * Replaces the private-customer phone check with a single rule: a non-empty number that begins
 * with 0 is rejected.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import android.text.TextUtils;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPrivateCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;

public class PrivateCustomerDGPresenter extends AbsPrivateCustomerPresenter{

    public PrivateCustomerDGPresenter(IPrivateCustomerView selfView) {
        super(selfView);
    }

    //东莞 号码不能以0 开头
    @Override
    public String checkPhone(boolean has_no_areacode, String areaCode, String customerTel, String extension) {
        // Returns the no_zero_start_phone string as the error, or null when valid. The area code,
        // extension and no-area-code flag are ignored. For example, "0123" gives the error, while
        // "123", "" or null give null.
        if (!TextUtils.isEmpty(customerTel)) {
            if (customerTel.startsWith("0")) {
                return selfView.getContext().getString(R.string.no_zero_start_phone);
            }
        }
        return null;
    }

}
