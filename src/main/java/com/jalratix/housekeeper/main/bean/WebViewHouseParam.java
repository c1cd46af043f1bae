package com.jalratix.housekeeper.main.bean;

/**
 * Answer to the web page's "getNumber" action; Gson turns it into the object passed to the page's
 * receiveNumber function: the signature, the time in seconds it was made with, and the staff
 * number.
 */
public class WebViewHouseParam {
    private String sn;
    private String num;
    private String so;

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSo(String so) {
        this.so = so;
    }
}
