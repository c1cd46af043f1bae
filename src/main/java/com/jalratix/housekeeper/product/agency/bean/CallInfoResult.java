/*
 * Describes one call tied to a channel inquiry: its id, source, notes, start time, duration,
 * status and recording location.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class CallInfoResult {
    /**
     * A primitive int, so a missing id reads as 0 and cannot be told apart from a real 0.
     */
    private int CallId;//电话标识
    private String ChannelInquirySource;//来源平台
    private String OtherNetComment;//查询事项
    private String StartTime;//开始时间
    /**
     * The duration is text, not a number, so totals or sorting need parsing first.
     */
    private String CallerTimespan;//通话时长
    /**
     * Unlike CallId this is a boxed Integer, so an absent status stays null. It must be checked
     * before unboxing it or switching on it, because either throws NullPointerException on null.
     */
    private Integer CalledStatus;//电话状态
    private String RecordingUrl;//录音路径

    public int getCallId() {
        return CallId;
    }

    public void setCallId(int callId) {
        CallId = callId;
    }

    public String getChannelInquirySource() {
        return ChannelInquirySource;
    }

    public void setChannelInquirySource(String channelInquirySource) {
        ChannelInquirySource = channelInquirySource;
    }

    public String getOtherNetComment() {
        return OtherNetComment;
    }

    public void setOtherNetComment(String otherNetComment) {
        OtherNetComment = otherNetComment;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getCallerTimespan() {
        return CallerTimespan;
    }

    public void setCallerTimespan(String callerTimespan) {
        CallerTimespan = callerTimespan;
    }

    public Integer getCalledStatus() {
        return CalledStatus;
    }

    public void setCalledStatus(Integer calledStatus) {
        CalledStatus = calledStatus;
    }

    public String getRecordingUrl() {
        return RecordingUrl;
    }

    public void setRecordingUrl(String recordingUrl) {
        RecordingUrl = recordingUrl;
    }
}
