/*
 * Holds the share content (title, description, URL and image) that a web page supplies. It has no
 * constructor arguments and no setters, so values can only arrive through reflection, such as JSON
 * parsing. The field names must therefore match the keys the page sends.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * Share content handed over by a web page's getAplusShare().
 */
public class WebShareReqDo {
    private String shareTitle;
    private String shareDescription;
    private String shareUrl;
    private String shareImg;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareImg() {
        return shareImg;
    }
}
