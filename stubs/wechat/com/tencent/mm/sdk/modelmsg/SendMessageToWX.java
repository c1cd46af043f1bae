/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package): the request that shares a message
 * to a WeChat chat or to the moments timeline.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {

        /** Share into a chat chosen in WeChat. */
        public static final int WXSceneSession = 0;
        /** Share to the moments timeline. */
        public static final int WXSceneTimeline = 1;

        /** What is shared. */
        public WXMediaMessage message;
        /** Where it goes: {@link #WXSceneSession} or {@link #WXSceneTimeline}. */
        public int scene;
    }
}
