/*
 * Wraps one string, HttpUrl, whose getter returns exactly what the setter last stored, or null.
 */
package com.jalratix.housekeeper.main.bean;

public class HttpUrl {

    private String HttpUrl;

    public String getHttpUrl() {
        return HttpUrl;
    }

    public void setHttpUrl(String HttpUrl) {
        this.HttpUrl = HttpUrl;
    }
}
