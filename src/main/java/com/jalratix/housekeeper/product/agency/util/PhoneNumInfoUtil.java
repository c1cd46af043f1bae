/*
 * Sends the phone numbers of a channel call result to the server in one request through
 * PhoneNumInfoUtilApi and hands the raw response to the caller's callback. The request goes out
 * through DASUtil's mRequest with this object as listener, so a reply reaches showPhoneInfo; a
 * failed request calls nothing.
 */
package com.jalratix.housekeeper.product.agency.util;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.api.PhoneNumInfoUtilApi;
import com.jalratix.housekeeper.product.agency.bean.ChannelCallBean;
import com.jalratix.housekeeper.product.agency.bean.ChannelCallResult;
import com.jalratix.housekeeper.product.agency.dascom.utils.DASUtil;

import java.util.List;

public class PhoneNumInfoUtil extends DASUtil implements ResponseListener {

    private PhoneInfocCallback phoneInfocCallback;
    public PhoneNumInfoUtil(Context mContext, PhoneInfocCallback phoneInfocCallback) {
        super(mContext);
        this.phoneInfocCallback = phoneInfocCallback;
    }

    public void getPhoneInfo(ChannelCallBean channelCallBean) {
        List<ChannelCallResult> list = channelCallBean.getResult();
        StringBuffer phoneNums = new StringBuffer();
        // getResult must not return null. For example, 12 results send only the first 10 numbers
        // joined by 9 commas, 3 results give "a,b,c", and an empty list sends an empty string.
        int size = list.size();
        /**保证只请求前10条*/
        if (size > 10) {
            size = 10;
        }
        for (int i = 0; i < size; i++) {
            ChannelCallResult callResult = list.get(i);
            phoneNums.append(callResult.getPhone());
            // Commas go only between numbers, never after the last one.
            if(i < size-1){
                phoneNums.append(",");
            }

        }

        PhoneNumInfoUtilApi api = new PhoneNumInfoUtilApi(mContext, this);
        api.setPhoneNum(phoneNums.toString());
        mRequest(api);
    }

    @Override
    public void response(Object response) {
        // The response is passed on unparsed, so the callback has to cast it itself.
        phoneInfocCallback.showPhoneInfo(response);
    }

    @Override
    public void responseError(VolleyError volleyError) {

    }
    public interface PhoneInfocCallback{
        public void showPhoneInfo(Object obj);
    }
}
