package com.jalratix.housekeeper.product.agency.bean;

/**
 * One house row of a meet-see record: time, see type, and the house (key id and name) if one is
 * chosen.
 */
public class MeetSeeHouseBean {
    private String time;
    private String typeName;
    /**
     * Both stay null until a house is chosen; set or clear them together so a name never shows
     * beside another id.
     */
    private String houseKeyId;
    private String houseName;

    public String getTime() {
        return time;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getHouseKeyId() {
        return houseKeyId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setHouseKeyId(String houseKeyId) {
        this.houseKeyId = houseKeyId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }
}
