/*
 * Response bean that adds a keyList of KeyListBean to whatever AgencyBean carries, and the list is
 * null until set.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.ArrayList;

public class KeyBoxListBO extends AgencyBean {

    public ArrayList<KeyListBean> getKeyList() {
        return keyList;
    }

    public void setKeyList(ArrayList<KeyListBean> keyList) {
        this.keyList = keyList;
    }

    private ArrayList<KeyListBean> keyList;
}
