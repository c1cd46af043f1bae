/*
 * Pairs a price position string with an optional title.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class PriceBean {
    private String pricePosition;
    private String title;

    /**
     * This constructor leaves title null. There is no no-argument constructor, so every instance
     * needs at least a position.
     */
    public PriceBean(String pricePosition){
        this.pricePosition = pricePosition;
    }
    public String getPricePosition() {
        return pricePosition;
    }

    public void setPricePosition(String pricePosition) {
        this.pricePosition = pricePosition;
    }

    /**
     * Takes the title first and the position second. The one-argument form takes the position
     * alone.
     */
    public PriceBean(String title, String pricePosition){
        this.title = title;
        this.pricePosition = pricePosition;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
