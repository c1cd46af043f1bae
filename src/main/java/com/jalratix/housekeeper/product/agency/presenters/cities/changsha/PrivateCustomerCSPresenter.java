/*
 * Changsha check of a private customer's contact landline, returning an error message or null when
 * the input passes.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import android.text.TextUtils;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPrivateCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;

public class PrivateCustomerCSPresenter extends AbsPrivateCustomerPresenter {
   public PrivateCustomerCSPresenter(IPrivateCustomerView selfView){
       super(selfView);
   }

    @Override
    public String checkPhone(boolean no_areacode, String areaCode, String phone, String castNo) {
        //联系人出电话
        //  (有任一输入) && (区号或座机为空)
        if (!no_areacode) {
            // It is an error when any of area code, phone or extension is filled but area code or
            // phone is blank; for example, only an extension entered fails here, while all three
            // empty skips this branch.
            if ((!TextUtils.isEmpty(areaCode) || !TextUtils.isEmpty(phone) || !TextUtils.isEmpty(castNo))
                    && (TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(phone))) {
                return "区号或座机号不能为空";
            } else if (phone.startsWith("0")) {
                // Once both parts are present, a landline number starting with 0 is rejected with
                // the message from a string resource.
                return selfView.getContext().getString(R.string.no_zero_start_phone);
            }
        }
        // When no_areacode is true no check runs, so null is returned whatever the fields hold.
        return null;
    }
}
