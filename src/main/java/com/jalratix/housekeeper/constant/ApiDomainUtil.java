package com.jalratix.housekeeper.constant;

/**
 * The app's address settings (see BaseApiDomainUtil), reached through getApiDomainUtil().
 */
public class ApiDomainUtil extends BaseApiDomainUtil {

    /**
     * The one shared instance, created when the class loads.
     */
    private static final ApiDomainUtil API_DOMAIN_UTIL = new ApiDomainUtil();

    public static ApiDomainUtil getApiDomainUtil() {
        return API_DOMAIN_UTIL;
    }
}
