/*
 * Serializable holder for two int values, classify and size, each 0 until set.
 */
package com.jalratix.housekeeper.product.ads.api;

import java.io.Serializable;

public class ClassifyAndSize implements Serializable {
    private int classify;
    private int size;

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
