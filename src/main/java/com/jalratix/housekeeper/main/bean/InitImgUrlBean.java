/*
 * Adds a single String Result to HkBean; it is returned as stored, so it may be null.
 */
package com.jalratix.housekeeper.main.bean;

public class InitImgUrlBean extends HkBean {
    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
}
