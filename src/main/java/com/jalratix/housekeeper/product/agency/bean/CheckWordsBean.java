package com.jalratix.housekeeper.product.agency.bean;

/**
 * Title and description of a property, as returned by the share page's getPropertyComment().
 */
public class CheckWordsBean {
    /**
     * No setters; both fields stay null unless filled when parsed.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
