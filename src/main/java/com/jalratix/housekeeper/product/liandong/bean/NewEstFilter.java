/*
 * Serializable set of filter choices for rooms, average price, area and the onlyCash flag, kept as
 * independent fields with plain accessors. Each price and area bound is held three ways: as an
 * int, as a String value and as a short int. The setters never keep these three in step. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming fields stops older serialized copies from being read back.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import java.io.Serializable;

public class NewEstFilter implements Serializable {

    /**
     * room and roomValue are separate ints; setting one does not change the other.
     */
    private int room, roomValue;//房
    private int minPirce;
    private String minPirceValue;//均价最小价
    private int minP;//均价最小价
    private int maxPrice;
    private String maxPriceValue;//均价最大价
    private int maxP;//均价最大价
    private int minArea;
    private String minAreaValue;//面积最小价
    private int minA;//面积最小价
    private int maxArea;
    private String maxAreaValue;//面积最大价
    private int maxA;//面积最大价
    private boolean onlyCash;// 只看可优惠楼盘

    public NewEstFilter() {
    }

    /**
     * Seeds only room, minPirce, maxPrice, minArea and maxArea with init; roomValue, the short
     * ints and the String values stay at 0 or null. For example, new NewEstFilter(-1) gives
     * getRoom() == -1 but getRoomValue() == 0 and getMinPirceValue() == null.
     */
    public NewEstFilter(int init) {
        this.room = init;
        this.minPirce = init;
        this.maxPrice = init;
        this.minArea = init;
        this.maxArea = init;
        // Repeats the default of false, so the no-argument and int constructors agree on this
        // flag.
        this.onlyCash = false;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public int getRoomValue() {
        return roomValue;
    }

    public void setRoomValue(int roomValue) {
        this.roomValue = roomValue;
    }

    public int getMinPirce() {
        return minPirce;
    }

    public void setMinPirce(int minPirce) {
        this.minPirce = minPirce;
    }

    public String getMinPirceValue() {
        return minPirceValue;
    }

    public void setMinPirceValue(String minPirceValue) {
        this.minPirceValue = minPirceValue;
    }

    public int getMinP() {
        return minP;
    }

    public void setMinP(int minP) {
        this.minP = minP;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMaxPriceValue() {
        return maxPriceValue;
    }

    public void setMaxPriceValue(String maxPriceValue) {
        this.maxPriceValue = maxPriceValue;
    }

    public int getMaxP() {
        return maxP;
    }

    public void setMaxP(int maxP) {
        this.maxP = maxP;
    }

    public int getMinArea() {
        return minArea;
    }

    public void setMinArea(int minArea) {
        this.minArea = minArea;
    }

    public String getMinAreaValue() {
        return minAreaValue;
    }

    public void setMinAreaValue(String minAreaValue) {
        this.minAreaValue = minAreaValue;
    }

    public int getMinA() {
        return minA;
    }

    public void setMinA(int minA) {
        this.minA = minA;
    }

    public int getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(int maxArea) {
        this.maxArea = maxArea;
    }

    public String getMaxAreaValue() {
        return maxAreaValue;
    }

    public void setMaxAreaValue(String maxAreaValue) {
        this.maxAreaValue = maxAreaValue;
    }

    public int getMaxA() {
        return maxA;
    }

    public void setMaxA(int maxA) {
        this.maxA = maxA;
    }

    public boolean isOnlyCash() {
        return onlyCash;
    }

    public void setOnlyCash(boolean onlyCash) {
        this.onlyCash = onlyCash;
    }
}
