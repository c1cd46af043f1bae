/*
 * Sends three provider requests, GetPhoneApi, GetPhoneObjectApi and ChangePhoneApi, to the
 * listener given at construction. Each builds a DASHeaderParam from the first stored Identify
 * row's user number and queues it through DASUtil.mRequest, which applies that base class's
 * timeout and retry settings. Replies and network errors go to the listener, not to this class.
 */
package com.jalratix.housekeeper.product.agency.dascom.utils;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.dascom.api.ChangeBodyParam;
import com.jalratix.housekeeper.product.agency.dascom.api.ChangePhoneApi;
import com.jalratix.housekeeper.product.agency.dascom.api.DASHeaderParam;
import com.jalratix.housekeeper.product.agency.dascom.api.GetPhoneApi;
import com.jalratix.housekeeper.product.agency.dascom.api.GetPhoneObjectApi;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import org.litepal.crud.DataSupport;

public class PhoneNumberUtil extends DASUtil {
    /**
     * The listener receives the parsed reply or the VolleyError of every request this object
     * sends.
     */
    public PhoneNumberUtil(Context mContext, ResponseListener responseListener) {
        super(mContext);
        this.responseListener = responseListener;
    }

    private ResponseListener responseListener;


    /**
     * If no Identify row exists, no request is sent and the listener receives no callback at all.
     */
    public void getPhoneNumber() {
        Identify identify = DataSupport.findFirst(Identify.class);

        if (identify != null) {
            String userNo = identify.getUserNo();
            // Only a header is set; this request carries no body.
            GetPhoneApi getPhoneNumberApi = new GetPhoneApi(mContext, responseListener);
            getPhoneNumberApi.setHeader(new DASHeaderParam(userNo));
            mRequest(getPhoneNumberApi);
        }
    }

    /**
     * Same flow as getPhoneNumber but with GetPhoneObjectApi; it also gives no callback when no
     * Identify row exists.
     */
    public void getPhoneNumberObject() {
        Identify identify = DataSupport.findFirst(Identify.class);

        if (identify != null) {
            String userNo = identify.getUserNo();
            GetPhoneObjectApi getPhoneNumberApi = new GetPhoneObjectApi(mContext, responseListener);
            getPhoneNumberApi.setHeader(new DASHeaderParam(userNo));
            mRequest(getPhoneNumberApi);
        }
    }

    /**
     * The new number is wrapped in a ChangeBodyParam next to the user's header.
     */
    public void changePhoneNumber(String phoneNumber) {
        // Nothing is sent when no Identify row exists; the listener is told of the failure.
        Identify identify = DataSupport.findFirst(Identify.class);
        if (identify != null) {
            String userNo = identify.getUserNo();
            ChangePhoneApi changePhoneNumberApi = new ChangePhoneApi(mContext, responseListener);
            changePhoneNumberApi.setHeaderParam(new DASHeaderParam(userNo));
            changePhoneNumberApi.setChangeBodyParam(new ChangeBodyParam(phoneNumber));
            mRequest(changePhoneNumberApi);
        } else {
            // The error carries no network response, so listeners must not rely on one being
            // present.
            responseListener.responseError(new VolleyError());
        }
    }

}
