/*
 * Holds a single ImgUrl string with no checks; null until set.
 */
package com.jalratix.housekeeper.product.liandong.bean;

public class ReplyImg {
    private String ImgUrl;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
