/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package): a request WeChat sends to the app.
 * The share service stand-in never sends one.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
