/*
 * Resolves the provider's base URL for a context by delegating to the shared ApiDomainUtil
 * instance.
 */
package com.jalratix.housekeeper.product.agency.dascom.constant;

import android.content.Context;

import com.jalratix.housekeeper.constant.ApiDomainUtil;

public class DASUrls {

    public static String getDASUrls(Context context){
        return ApiDomainUtil.getApiDomainUtil().getDascomUrl(context);
    }

}
