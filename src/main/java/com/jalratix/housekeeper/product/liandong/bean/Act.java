/*
 * Holds one record as plain strings: ids, title, estate name, tags and validity bounds. ActDetail
 * extends this class, so these fields are also filled when a detail response is parsed.
 */
package com.jalratix.housekeeper.product.liandong.bean;

/**
 * 活动
 */
public class Act {
    private String ActId;
    private String EstId;
    private String ActTitle;
    /**
     * ValidBegin and ValidEnd stay unparsed strings and nothing here compares them, so an end
     * earlier than the start is stored as given.
     */
    private String ValidBegin;
    private String ValidEnd;
    private String EstName;
    /**
     * ActTags is a single string, not a list; any splitting is left to callers.
     */
    private String ActTags;

    public String getActId() {
        return ActId;
    }

    public void setActId(String actId) {
        ActId = actId;
    }

    public String getEstId() {
        return EstId;
    }

    public void setEstId(String estId) {
        EstId = estId;
    }

    public String getActTitle() {
        return ActTitle;
    }

    public void setActTitle(String actTitle) {
        ActTitle = actTitle;
    }

    public String getValidBegin() {
        return ValidBegin;
    }

    public void setValidBegin(String validBegin) {
        ValidBegin = validBegin;
    }

    public String getValidEnd() {
        return ValidEnd;
    }

    public void setValidEnd(String validEnd) {
        ValidEnd = validEnd;
    }

    public String getEstName() {
        return EstName;
    }

    public void setEstName(String estName) {
        EstName = estName;
    }

    public String getActTags() {
        return ActTags;
    }

    public void setActTags(String actTags) {
        ActTags = actTags;
    }
}
