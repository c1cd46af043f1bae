/*
 * Holds a single image URL string, filled by Gson as an element of ActDetail's ActImgs list.
 */
package com.jalratix.housekeeper.product.liandong.bean;

/**
 * 活动的图片
 */
public class ActImg {
    private String ImgUrl;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
