/*
 * Metadata for one uploaded reply image, with a getter and setter per field and no logic.
 */
package com.jalratix.housekeeper.product.liandong.bean;

public class ReplyUpload {
    /**
     * An int here, while NewEstImg holds ImgId as a String.
     */
    private int ImgId;
    private String ReplyId;
    private String ImgName;
    private String ImgTitle;
    private String ImgUrl;
    /**
     * A long, so sizes past the int range fit; nothing in this class fixes the unit.
     */
    private long ContentLength;
    /**
     * Also a long, unlike the String ModDate in NewEstImg; an unset value reads as 0.
     */
    private long ModDate;

    public int getImgId() {
        return ImgId;
    }

    public void setImgId(int imgId) {
        ImgId = imgId;
    }

    public String getReplyId() {
        return ReplyId;
    }

    public void setReplyId(String replyId) {
        ReplyId = replyId;
    }

    public String getImgName() {
        return ImgName;
    }

    public void setImgName(String imgName) {
        ImgName = imgName;
    }

    public String getImgTitle() {
        return ImgTitle;
    }

    public void setImgTitle(String imgTitle) {
        ImgTitle = imgTitle;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public long getContentLength() {
        return ContentLength;
    }

    public void setContentLength(long contentLength) {
        ContentLength = contentLength;
    }

    public long getModDate() {
        return ModDate;
    }

    public void setModDate(long modDate) {
        ModDate = modDate;
    }
}
