/*
 * Pairs an int Function with a String HttpUrl, the same two fields that the Function and HttpUrl
 * classes each hold alone; both are returned unchanged.
 */
package com.jalratix.housekeeper.main.bean;

public class JumpContent {

    private int Function;
    private String HttpUrl;


    public int getFunction() {
        return Function;
    }

    public void setFunction(int function) {
        Function = function;
    }

    public String getHttpUrl() {
        return HttpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        HttpUrl = httpUrl;
    }
}
