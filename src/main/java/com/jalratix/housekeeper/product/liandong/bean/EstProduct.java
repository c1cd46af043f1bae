/*
 * Describes one product record linked to an estate by EstId and EstName, with its area, type,
 * parking, room counts, profile, fitment and images. Every value is held as a string, counts
 * included, and passed through the getters and setters unchanged. Only the image list is renamed,
 * reading the "ProductImgs" key into list. Unset fields stay null.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EstProduct {

    private String ProductId;
    private String EstName;
    private String EstId;

    private String ProductName;
    private String Area;

    private String ProductType;
    private String Park;

    /**
     * The room, hall, balcony and toilet counts are strings, so a value such as "3" must be parsed
     * before any summing. A missing or non-numeric value then makes Integer.parseInt throw.
     */
    private String RoomsCnt;
    private String HallCnt;

    private String BalconyCnt;
    private String ToiletCnt;

    private String Profile;
    /**
     * IsOnlie is a string here, not the boolean used by Estate and Info, so callers compare its
     * text rather than test it as true or false.
     */
    private String IsOnlie;

    private String Fitment;
    /**
     * Gson fills list from the "ProductImgs" key; removing this annotation would make it look for
     * a key named list and leave the field null.
     */
    @SerializedName("ProductImgs")
    private List<ProductImg> list;


    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getEstName() {
        return EstName;
    }

    public void setEstName(String estName) {
        EstName = estName;
    }

    public String getEstId() {
        return EstId;
    }

    public void setEstId(String estId) {
        EstId = estId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getPark() {
        return Park;
    }

    public void setPark(String park) {
        Park = park;
    }

    public String getRoomsCnt() {
        return RoomsCnt;
    }

    public void setRoomsCnt(String roomsCnt) {
        RoomsCnt = roomsCnt;
    }

    public String getHallCnt() {
        return HallCnt;
    }

    public void setHallCnt(String hallCnt) {
        HallCnt = hallCnt;
    }

    public String getToiletCnt() {
        return ToiletCnt;
    }

    public void setToiletCnt(String toiletCnt) {
        ToiletCnt = toiletCnt;
    }

    public String getBalconyCnt() {
        return BalconyCnt;
    }

    public void setBalconyCnt(String balconyCnt) {
        BalconyCnt = balconyCnt;
    }

    public String getProfile() {
        return Profile;
    }

    public void setProfile(String profile) {
        Profile = profile;
    }

    public String getIsOnlie() {
        return IsOnlie;
    }

    public void setIsOnlie(String isOnlie) {
        IsOnlie = isOnlie;
    }

    public String getFitment() {
        return Fitment;
    }

    public void setFitment(String fitment) {
        Fitment = fitment;
    }

    public List<ProductImg> getList() {
        return list;
    }

    public void setList(List<ProductImg> list) {
        this.list = list;
    }
}
