/*
 * Holds one RongIMClient in a static field so any screen can reach it; getClient returns null
 * until setRongIMClient has been called.
 */
package com.jalratix.centaim;

import io.rong.imlib.RongIMClient;

/**
 * 融云管理类
 * 保持融云的client第一次连接后的管理工具类
 */
public final class CustomRongIM {

    private static RongIMClient client = null;

    private CustomRongIM() {

    }

    public static void setRongIMClient(RongIMClient rongIMClient) {
        client = rongIMClient;
    }

    public static RongIMClient getClient() {

        return client;
    }

}
