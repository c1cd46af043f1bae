package com.jalratix.housekeeper.main.bean;

/**
 * Push extras of an official message: the common receiver fields plus the id of the message,
 * which the detail screen reads back as an int.
 */
public class OfficialMassageBean extends ReceiverBean {
    private int infoId;

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }
}
