/*
 * Fetches survey photos for one record whose key is fixed at construction. The path depends on
 * ApiReplaceUtil.shouldReplaceUrl, and the reply is parsed as ProspectingPhotoDetailBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.ProspectingPhotoDetailBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.Map;

/**
 * 勘察图片
 */

public class ProspectingPhotoDetailApi extends AgencyApi {

    /**
     * There is no setter, so one instance always requests the same key.
     */
    private String keyId;

    public ProspectingPhotoDetailApi(Context context, ResponseListener listener, String keyId) {
        super(context, listener);
        this.keyId = keyId;
    }

    @Override
    public String getPath() {
        // When this is true, "property/byrealid-real-survey-photos" is used; otherwise the
        // WebApiProperty path is used.
        if(ApiReplaceUtil.shouldReplaceUrl(mContext)){
            return "property/byrealid-real-survey-photos";
        }
        return "WebApiProperty/get_Photos_ByRealId";
    }

    @Override
    public Object getParams() {
        // KeyId is added on top of whatever getBaseField returns, replacing any KeyId entry
        // already in that map.
        Map<String, Object> map = getBaseField();
        map.put("KeyId", keyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return ProspectingPhotoDetailBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
