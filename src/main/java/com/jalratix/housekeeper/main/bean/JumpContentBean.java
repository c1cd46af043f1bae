/*
 * Holds one HttpUrl string; unlike JumpContent, it has no Function code and extends nothing.
 */
package com.jalratix.housekeeper.main.bean;

public class JumpContentBean {
    private String HttpUrl;

    public String getHttpUrl() {
        return HttpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        HttpUrl = httpUrl;
    }
}
