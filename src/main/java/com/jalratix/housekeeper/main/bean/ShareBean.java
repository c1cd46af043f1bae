package com.jalratix.housekeeper.main.bean;

import java.io.Serializable;

/**
 * What a screen hands to the share screen (extra "SHARE_PARAM"): a WeChat title and text, a
 * general text, the picture and the page to open. Serializable because it travels in an Intent.
 */
public class ShareBean implements Serializable {
    private String title_weixin;
    private String content_weixin;
    private String content;
    private String imgUrl;
    private String pageUrl;

    public String getTitle_weixin() {
        return title_weixin;
    }

    public void setTitle_weixin(String title_weixin) {
        this.title_weixin = title_weixin;
    }

    public String getContent_weixin() {
        return content_weixin;
    }

    public void setContent_weixin(String content_weixin) {
        this.content_weixin = content_weixin;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
