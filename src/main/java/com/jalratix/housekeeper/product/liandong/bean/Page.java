/*
 * Two int counters, RIndex and RAllCnt, both 0 until set; nothing here checks or relates their
 * values.
 */
package com.jalratix.housekeeper.product.liandong.bean;

public class Page {

    private int RIndex;
    private int RAllCnt;

    public int getRIndex() {
        return RIndex;
    }

    public void setRIndex(int RIndex) {
        this.RIndex = RIndex;
    }

    public int getRAllCnt() {
        return RAllCnt;
    }

    public void setRAllCnt(int RAllCnt) {
        this.RAllCnt = RAllCnt;
    }
}
