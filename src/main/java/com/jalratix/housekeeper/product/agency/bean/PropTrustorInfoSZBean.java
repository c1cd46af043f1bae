/*
 * Carries the same owner-information data as PropTrustorInfoBean, without its switch field and
 * today-browsed flag, and with an extra TelephoneExchange string and owner entries typed as
 * TrustorSZModel. It holds data only: plain fields, each with a getter and setter, and no logic.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

/**
 * 物业跟进——物业详情——业主信息实体类（深圳增加方法）
 * 
 */
public class PropTrustorInfoSZBean extends AgencyBean {
    /**
     * No field has an annotation, so with a name-based mapper such as Gson's default each one
     * binds to the key spelled exactly like it; renaming a field silently drops its value.
     */
    private boolean CanBrowse;
    private String NoCallMessage;
    /**
     * The three counters are Integer, so they read null rather than zero when not supplied.
     */
    private Integer UsedBrowseCount;
    private Integer RemainingBrowseCount;
    private Integer TotalBrowseCount;
    private String TelephoneExchange;
    private String VirtualCall;     // 房源通虚拟通话开始时间
    private String CallLimit;   // 房源通通话截至时间
    /**
     * Null when the input has no such list, so callers need a null check before iterating it.
     */
    private List<TrustorSZModel> Trustors;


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

    public String getTelephoneExchange() {
        return TelephoneExchange;
    }

    public void setTelephoneExchange(String telephoneExchange) {
        TelephoneExchange = telephoneExchange;
    }

    public List<TrustorSZModel> getTrustors() {
        return Trustors;
    }

    public void setTrustors(List<TrustorSZModel> trustors) {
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
}
