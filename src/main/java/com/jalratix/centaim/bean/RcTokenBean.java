package com.jalratix.centaim.bean;

/**
 * Reply of the Rong Cloud server's getToken call; the token lets the app connect to the IM.
 */
public class RcTokenBean {

    /**
     * Gson fills this from the "token" key, so the field name must stay.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
