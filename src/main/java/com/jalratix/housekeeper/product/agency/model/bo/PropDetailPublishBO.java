package com.jalratix.housekeeper.product.agency.model.bo;

/**
 * Limits a property must meet to be published from its detail page: sale price (万元), rent
 * price (元) and area (㎡), bounds inclusive.
 */
public class PropDetailPublishBO {
    /**
     * The units differ. Sale bounds are in 万元, so 300 means 3,000,000 元, while rent bounds are in
     * 元.
     */
    private int minSalePrice;
    private int maxSalePrice;
    private int minRentPrice;
    private int maxRentPrice;
    /**
     * All six are 0 until set. With the bounds inclusive, an unset maximum lets only 0 or less
     * through.
     */
    private int minArea;
    private int maxArea;

    public int getMinSalePrice() {
        return minSalePrice;
    }

    public void setMinSalePrice(int minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public int getMaxSalePrice() {
        return maxSalePrice;
    }

    public void setMaxSalePrice(int maxSalePrice) {
        this.maxSalePrice = maxSalePrice;
    }

    public int getMinRentPrice() {
        return minRentPrice;
    }

    public void setMinRentPrice(int minRentPrice) {
        this.minRentPrice = minRentPrice;
    }

    public int getMaxRentPrice() {
        return maxRentPrice;
    }

    public void setMaxRentPrice(int maxRentPrice) {
        this.maxRentPrice = maxRentPrice;
    }

    public int getMinArea() {
        return minArea;
    }

    public void setMinArea(int minArea) {
        this.minArea = minArea;
    }

    public int getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(int maxArea) {
        this.maxArea = maxArea;
    }
}
