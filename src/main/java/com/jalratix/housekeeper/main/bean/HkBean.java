package com.jalratix.housekeeper.main.bean;

/**
 * Common envelope of the house-keeper platform replies: RCode 200 means success and RMessage
 * carries the server's text. Each subclass adds its own Result field, so none is declared here
 * (Gson refuses two fields with the same JSON name).
 */
public class HkBean {
    private int RCode;
    private String RMessage;

    public int getRCode() {
        return RCode;
    }

    public void setRCode(int RCode) {
        this.RCode = RCode;
    }

    public String getRMessage() {
        return RMessage;
    }

    public void setRMessage(String RMessage) {
        this.RMessage = RMessage;
    }
}
