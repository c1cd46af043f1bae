/*
 * Stand-in for Tencent X5 (TBS SDK): the chrome client of an X5 web view. The app overrides none
 * of its callbacks; setting one gives the platform view a plain chrome client.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {
}
