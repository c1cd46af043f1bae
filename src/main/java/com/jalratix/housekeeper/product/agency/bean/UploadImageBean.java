/*
 * Upload response that adds only RealKeyId, a String that stays null if the response lacks that
 * key.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * 描述: 上传图片接口返回，返回实时的keyId，因为房源建立时，带参数realKeyId=0, 但是房源建立好时，实时返回了真实的room_keyID，
 * 只有此keyId才是对应的服务器keyId, 才能作为图片删除使用参数
 */
public class UploadImageBean extends AgencyBean {
    private String RealKeyId;

    public String getRealKeyId() {
        return RealKeyId;
    }

    public void setRealKeyId(String realKeyId) {
        RealKeyId = realKeyId;
    }
}
