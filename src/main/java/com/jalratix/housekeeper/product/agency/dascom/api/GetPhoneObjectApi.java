package com.jalratix.housekeeper.product.agency.dascom.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.dascom.bean.GetPhoneNumberObjectBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

/**
 * 获取员工隐私号码对象: the staff member's number record; callers only read the result code.
 * Sent like GetPhoneApi, to the object path.
 */
public class GetPhoneObjectApi extends GetPhoneApi {

    public GetPhoneObjectApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    /**
     * This makes the same three-way choice as GetPhoneApi, using the object endpoints. The method,
     * headers and params are inherited, so again only the header is sent.
     */
    @Override
    public String getPath() {
        if (isAplusPath()) {
            if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
                return "get-virtual-phone-object";
            } else {
                return "dascom_get_number_object";
            }
        } else {
            return "GetMsisdnObject.do";
        }
    }

    @Override
    public Class<?> getBean() {
        return GetPhoneNumberObjectBean.class;
    }
}
