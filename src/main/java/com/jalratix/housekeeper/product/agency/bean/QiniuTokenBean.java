/*
 * Adds one Token string to AgencyBean; it is null until set and getToken returns it unchanged.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class QiniuTokenBean extends AgencyBean {
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
