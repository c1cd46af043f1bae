package com.jalratix.housekeeper.constant;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.applicaion.PktApplication;

/**
 * Address of the SSO service (face login and face collection).
 */
public final class SSOApiUtil {

    /**
     * Base URL of the SSO api, set per build in the sso_api_url string.
     */
    public static String getApiDomainUtil() {
        // Read from the resources on each call, so each build's value applies without code
        // changes.
        return PktApplication.getContext().getString(R.string.sso_api_url);
    }
}
