/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package): makes the handle on the share
 * service. No WeChat app is reached: a request sent is only recorded on the handle; the answer to a
 * share comes in the intent that starts the app's entry activity (see BaseResp.EXTRA_ERR_CODE).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    /**
     * The context and checkSignature are ignored here; the real SDK uses the context to reach
     * WeChat.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(appId);
    }

    private static class WXApi implements IWXAPI {

        private String appId;

        /** The requests handed to this handle, oldest first. */
        private final List<BaseReq> sentReqs = new ArrayList<>();

        WXApi(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (!intent.hasExtra(BaseResp.EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResp resp = new BaseResp();
            resp.errCode = intent.getIntExtra(BaseResp.EXTRA_ERR_CODE, 0);
            handler.onResp(resp);
            return true;
        }

        /**
         * Records the request and takes it; there is no WeChat app to pass it on to.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            sentReqs.add(req);
            return true;
        }
    }
}
