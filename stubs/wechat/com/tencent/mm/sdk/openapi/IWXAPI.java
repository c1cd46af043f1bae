/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package): the app's handle on the WeChat
 * share service.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Registers the app id with the share service. */
    boolean registerApp(String appId);

    /**
     * Hands the answer carried by the intent to the handler. Returns false when the intent
     * carries none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /**
     * Hands a request (e.g. a share) to the share service. Returns false when it was not taken.
     */
    boolean sendReq(BaseReq req);
}
