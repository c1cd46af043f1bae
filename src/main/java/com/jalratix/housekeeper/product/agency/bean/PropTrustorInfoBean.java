/*
 * Holds the owner-information part of a property detail response: a browse-permission flag, a
 * no-call message, three browse counters, two call-window texts, a list of owner entries and a
 * today-browsed flag, plus whatever AgencyBean adds. Every member is a plain field with a getter
 * and setter, so nothing is computed, checked or kept in step here. Under Gson's default naming
 * each field binds to the input key spelled exactly like the field, except mAuthorized, which the
 * annotation ties to IsTodayBrowse.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 物业跟进——物业详情——业主信息实体类
 *
 */
public class PropTrustorInfoBean extends AgencyBean {
    /**
     * Integer rather than int, like the three counters below, so each stays null when its key is
     * absent while the boolean fields fall back to false; unboxing a null one into an int throws a
     * NullPointerException.
     */
    private Integer FictitiousNumberSwitch;
    private boolean CanBrowse;
    private String NoCallMessage;
    private Integer UsedBrowseCount;
    private Integer RemainingBrowseCount;
    private Integer TotalBrowseCount;
    private String VirtualCall;     // 房源通虚拟通话开始时间
    private String CallLimit;   // 房源通通话截至时间
    private List<TrustorModel> Trustors;

    /**
     * The annotation fixes the key, so renaming the Java field is harmless, but changing the
     * annotation string breaks the binding and the flag then always reads false.
     */
    @SerializedName("IsTodayBrowse")
    private boolean mAuthorized;    // 今日是否已浏览 true：已浏览 false：未浏览


    public Integer getFictitiousNumberSwitch() {
        return FictitiousNumberSwitch;
    }

    public void setFictitiousNumberSwitch(Integer fictitiousNumberSwitch) {
        FictitiousNumberSwitch = fictitiousNumberSwitch;
    }

    public boolean isCanBrowse() {
        return CanBrowse;
    }

    public void setCanBrowse(boolean canBrowse) {
        CanBrowse = canBrowse;
    }

    public String getNoCallMessage() {
        return NoCallMessage;
    }

    public void setNoCallMessage(String noCallMessage) {
        NoCallMessage = noCallMessage;
    }

    public Integer getUsedBrowseCount() {
        return UsedBrowseCount;
    }

    public void setUsedBrowseCount(Integer usedBrowseCount) {
        UsedBrowseCount = usedBrowseCount;
    }

    public Integer getRemainingBrowseCount() {
        return RemainingBrowseCount;
    }

    public void setRemainingBrowseCount(Integer remainingBrowseCount) {
        RemainingBrowseCount = remainingBrowseCount;
    }

    public Integer getTotalBrowseCount() {
        return TotalBrowseCount;
    }

    public void setTotalBrowseCount(Integer totalBrowseCount) {
        TotalBrowseCount = totalBrowseCount;
    }

    public List<TrustorModel> getTrustors() {
        return Trustors;
    }

    public void setTrustors(List<TrustorModel> trustors) {
        Trustors = trustors;
    }

    public String getVirtualCall() {
        return VirtualCall;
    }

    public void setVirtualCall(String virtualCall) {
        VirtualCall = virtualCall;
    }

    public String getCallLimit() {
        return CallLimit;
    }

    public void setCallLimit(String callLimit) {
        CallLimit = callLimit;
    }

    /**
     * Exposes the IsTodayBrowse value under another name, so searching the code for the input key
     * will not find this accessor.
     */
    public boolean isAuthorized() {
        return mAuthorized;
    }

    public void setAuthorized(boolean authorized) {
        mAuthorized = authorized;
    }
}
