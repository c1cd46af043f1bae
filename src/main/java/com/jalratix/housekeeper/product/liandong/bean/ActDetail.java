/*
 * Detail record that extends Act with prizes, content, an online flag, a nested ActData counter
 * block, two image lists and a share URL. Gson fills the inherited Act fields from the same
 * object.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import java.util.List;

public class ActDetail extends Act {
    private String IconUrl;
    /**
     * ActCcommission has this spelling in the field, getter and setter alike. Because Gson matches
     * the field name, changing the spelling changes which response key is read.
     */
    private String ActCcommission;
    private String CashPrizes;
    private String OtherPrizes;
    private String ActContent;
    private boolean IsOnline;
    /**
     * The field shares its name with its type. In expressions such as getActData's return, the
     * simple name resolves to this field, because Java prefers a variable over a type.
     */
    private ActData ActData;
    private List<ActImg> ActImgs;
    private List<EstImg> EstImgs;
    private String ShareUrl;

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getActCcommission() {
        return ActCcommission;
    }

    public void setActCcommission(String actCcommission) {
        ActCcommission = actCcommission;
    }

    public String getCashPrizes() {
        return CashPrizes;
    }

    public void setCashPrizes(String cashPrizes) {
        CashPrizes = cashPrizes;
    }

    public String getOtherPrizes() {
        return OtherPrizes;
    }

    public void setOtherPrizes(String otherPrizes) {
        OtherPrizes = otherPrizes;
    }

    public String getActContent() {
        return ActContent;
    }

    public void setActContent(String actContent) {
        ActContent = actContent;
    }

    public boolean isOnline() {
        return IsOnline;
    }

    public void setIsOnline(boolean isOnline) {
        IsOnline = isOnline;
    }

    public ActData getActData() {
        return ActData;
    }

    public void setActData(ActData actData) {
        ActData = actData;
    }

    public List<ActImg> getActImgs() {
        return ActImgs;
    }

    public void setActImgs(List<ActImg> actImgs) {
        ActImgs = actImgs;
    }

    public List<EstImg> getEstImgs() {
        return EstImgs;
    }

    public void setEstImgs(List<EstImg> estImgs) {
        EstImgs = estImgs;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }
}
