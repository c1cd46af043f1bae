package com.jalratix.housekeeper.product.agency.api;

/**
 * Text to be checked by CheckWordsLegalityApi; only the title is sent.
 */
public class CheckWordsLegalityModel {
    /**
     * The field name, capitalised, is the key the title goes under.
     */
    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
