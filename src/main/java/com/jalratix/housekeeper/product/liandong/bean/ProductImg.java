/*
 * Holds one image URL string, null until setImgUrl is called.
 */
package com.jalratix.housekeeper.product.liandong.bean;

public class ProductImg {
    private String ImgUrl;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
