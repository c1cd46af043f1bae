/*
 * Holds two strings, AndroidParam and AndroidUrl; each getter returns exactly what its setter
 * stored, and both read null until set.
 */
package com.jalratix.housekeeper.main.bean;

public class AndroidApp {
    private String AndroidParam;
    private String AndroidUrl;

    public String getAndroidParam() {
        return AndroidParam;
    }

    public void setAndroidParam(String androidParam) {
        AndroidParam = androidParam;
    }

    public String getAndroidUrl() {
        return AndroidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        AndroidUrl = androidUrl;
    }
}
