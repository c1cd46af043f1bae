/*
 * Holds one information item tied to an estate by EstId and EstName. It carries a title, type,
 * content, online flag, modification time, nested InfoData counters, share link and image list.
 * The accessors store and return values unchanged, and InfoDetail extends this class without
 * adding fields.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Info {

    private String EstName;
    private String IconUrl;
    private String EstId;
    private String InfoId;

    private String InfoTitle;
    private String InfoType;
    private String InfoContent;

    /**
     * Gson binds this field directly, so the isOnline and setIsOnline accessor names do not change
     * decoding; unset, it reads false.
     */
    private boolean IsOnline;
    private String ModDate;
    private InfoData InfoData;
    private String ShareUrl;

    public String getInfoId() {
        return InfoId;
    }

    public void setInfoId(String infoId) {
        InfoId = infoId;
    }

    public String getEstName() {
        return EstName;
    }

    public void setEstName(String estName) {
        EstName = estName;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getEstId() {
        return EstId;
    }

    public void setEstId(String estId) {
        EstId = estId;
    }

    public String getInfoTitle() {
        return InfoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        InfoTitle = infoTitle;
    }

    public String getInfoType() {
        return InfoType;
    }

    public void setInfoType(String infoType) {
        InfoType = infoType;
    }

    public String getInfoContent() {
        return InfoContent;
    }

    public void setInfoContent(String infoContent) {
        InfoContent = infoContent;
    }

    public boolean isOnline() {
        return IsOnline;
    }

    public void setIsOnline(boolean isOnline) {
        IsOnline = isOnline;
    }

    public String getModDate() {
        return ModDate;
    }

    public void setModDate(String modDate) {
        ModDate = modDate;
    }

    /**
     * The fully qualified type names the InfoData class, since the field is also called InfoData.
     */
    public com.jalratix.housekeeper.product.liandong.bean.InfoData getInfoData() {
        return InfoData;
    }

    public void setInfoData(com.jalratix.housekeeper.product.liandong.bean.InfoData infoData) {
        InfoData = infoData;
    }

    public List<InfoImg> getInfoImgList() {
        return infoImgList;
    }

    public void setInfoImgList(List<InfoImg> infoImgList) {
        this.infoImgList = infoImgList;
    }

    /**
     * Gson reads the "InfoImgs" key into infoImgList; without the annotation it would look for a
     * key named infoImgList and leave the list null.
     */
    @SerializedName("InfoImgs")
    private List<InfoImg> infoImgList;

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }
}
