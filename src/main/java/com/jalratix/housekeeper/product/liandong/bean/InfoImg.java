/*
 * Holds one image for an information item: its URL and modification time, both kept as unparsed
 * strings that stay null when unset.
 */
package com.jalratix.housekeeper.product.liandong.bean;

public class InfoImg {
    private String ImgUrl;
    private String ModDate;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getModDate() {
        return ModDate;
    }

    public void setModDate(String modDate) {
        ModDate = modDate;
    }
}
