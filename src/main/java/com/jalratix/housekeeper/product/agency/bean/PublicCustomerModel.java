/*
 * Summarises one customer in a public-customer list: key, name, trade type, districts, target
 * estate and room type, all as Strings with plain accessors. PublicCustomerRespBean holds a list
 * of these entries.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class PublicCustomerModel {
    /**
     * Each field starts null and stays null when its value is absent from the input.
     */
    private String KeyId;
    private String CustomerName;
    private String InquiryTradeType;
    private String Districts;
    private String TargetEstateName;
    private String RoomType;
    /**
     * The accessors follow a different order from the fields; that does not affect name-based
     * binding.
     */
    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getInquiryTradeType() {
        return InquiryTradeType;
    }

    public void setInquiryTradeType(String inquiryTradeType) {
        InquiryTradeType = inquiryTradeType;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getDistricts() {
        return Districts;
    }

    public void setDistricts(String districts) {
        Districts = districts;
    }

    public String getTargetEstateName() {
        return TargetEstateName;
    }

    public void setTargetEstateName(String targetEstateName) {
        TargetEstateName = targetEstateName;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }
}
