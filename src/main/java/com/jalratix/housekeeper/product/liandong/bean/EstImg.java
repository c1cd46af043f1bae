/*
 * Holds a single image URL string, with plain accessors.
 */
package com.jalratix.housekeeper.product.liandong.bean;

public class EstImg {

    private String ImgUrl;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
