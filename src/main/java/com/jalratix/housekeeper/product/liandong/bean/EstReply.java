/*
 * Holds one reply record tied to an estate by EstId. It carries the reply's type, text, author
 * staff number, reply and agree counts, score and modification time. It also holds attached
 * images, the nested author EstStaff and the name being replied to. The accessors only store and
 * return values, so ReplyStaff and ReplyImages are null whenever the source lacks them.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import java.util.List;

public class EstReply {

    private String ReplyId;
    private String EstId;
    private String EstName;

    /**
     * ReplyType, ReplyCount, ReplyAgreeCount and Score are primitives, so each reads 0 when
     * absent, and a type code of 0 looks the same as a missing type.
     */
    private int ReplyType;
    private String ReplyContent;

    private String StaffNo;
    private int ReplyCount;

    private int ReplyAgreeCount;
    private int Score;

    /**
     * A long here, unlike the string ModDate in Estate and Info, so the JSON must give a number. A
     * quoted numeric string is accepted, but non-numeric text makes Gson decoding fail.
     */
    private long ModDate;
    private List<ReplyImg> ReplyImages;

    /**
     * StaffNo and ReplyStaff are set independently, and nothing here keeps StaffNo equal to
     * ReplyStaff.getStaffNo().
     */
    private EstStaff ReplyStaff;

    private String ReplyToStaffName;

    public String getReplyId() {
        return ReplyId;
    }

    public void setReplyId(String replyId) {
        ReplyId = replyId;
    }

    public String getEstId() {
        return EstId;
    }

    public void setEstId(String estId) {
        EstId = estId;
    }

    public String getEstName() {
        return EstName;
    }

    public void setEstName(String estName) {
        EstName = estName;
    }

    public int getReplyType() {
        return ReplyType;
    }

    public void setReplyType(int replyType) {
        ReplyType = replyType;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }

    public int getReplyCount() {
        return ReplyCount;
    }

    public void setReplyCount(int replyCount) {
        ReplyCount = replyCount;
    }

    public int getReplyAgreeCount() {
        return ReplyAgreeCount;
    }

    public void setReplyAgreeCount(int replyAgreeCount) {
        ReplyAgreeCount = replyAgreeCount;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public long getModDate() {
        return ModDate;
    }

    public void setModDate(long modDate) {
        ModDate = modDate;
    }

    public List<ReplyImg> getReplyImages() {
        return ReplyImages;
    }

    public void setReplyImages(List<ReplyImg> replyImages) {
        ReplyImages = replyImages;
    }

    public EstStaff getReplyStaff() {
        return ReplyStaff;
    }

    public void setReplyStaff(EstStaff replyStaff) {
        ReplyStaff = replyStaff;
    }

    public boolean isOnline() {
        return IsOnline;
    }

    public void setIsOnline(boolean isOnline) {
        IsOnline = isOnline;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    private String CityCode;

    private boolean IsOnline;

    public String getReplyToStaffName() {
        return ReplyToStaffName;
    }

    public void setReplyToStaffName(String replyToStaffName) {
        ReplyToStaffName = replyToStaffName;
    }
}
