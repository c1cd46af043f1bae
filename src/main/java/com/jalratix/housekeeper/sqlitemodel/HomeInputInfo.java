/*
 * Plain mutable holder of thirteen values with no behavior: every field is private and reached
 * only through a matching getter and setter pair, and nothing here persists, parses or validates
 * them. Unlike the other model classes in this package it does not extend DataSupport, so LitePal
 * does not manage it as a table.
 */
package com.jalratix.housekeeper.sqlitemodel;

public class HomeInputInfo{
    private String Description;
    /**
     * RelationId, ConfigId and DispIndex are primitive ints, so an instance that was never given
     * them reports 0 rather than null.
     */
    private int RelationId;
    /**
     * EndDate and UpdateTime are kept as raw strings; no date format is enforced or parsed here,
     * so callers must agree on the text layout.
     */
    private String EndDate;
    /**
     * JumpType and JumpContent are typed Object, so their runtime type is whatever the code that
     * fills them supplies; readers must check or cast before use.
     */
    private Object JumpType;
    private String ShowLocation;
    private Object JumpContent;
    private String CompanyCode;
    private String UpdateTime;
    private String IconUrl;
    private int ConfigId;
    private String IconFrame;
    private String Title;
    private int DispIndex;
    public String getDescription() {
        return Description;
    }
    public void setDescription(String Description) {
        this.Description = Description;
    }
    public int getRelationId() {
        return RelationId;
    }
    public void setRelationId(int RelationId) {
        this.RelationId = RelationId;
    }
    public String getEndDate() {
        return EndDate;
    }
    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }
    public Object getJumpType() {
        return JumpType;
    }
    public void setJumpType(Object JumpType) {
        this.JumpType = JumpType;
    }
    public String getShowLocation() {
        return ShowLocation;
    }
    public void setShowLocation(String ShowLocation) {
        this.ShowLocation = ShowLocation;
    }
    public Object getJumpContent() {
        return JumpContent;
    }
    public void setJumpContent(Object JumpContent) {
        this.JumpContent = JumpContent;
    }
    public String getCompanyCode() {
        return CompanyCode;
    }
    public void setCompanyCode(String CompanyCode) {
        this.CompanyCode = CompanyCode;
    }
    public String getUpdateTime() {
        return UpdateTime;
    }
    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }
    public String getIconUrl() {
        return IconUrl;
    }
    public void setIconUrl(String IconUrl) {
        this.IconUrl = IconUrl;
    }
    public int getConfigId() {
        return ConfigId;
    }
    public void setConfigId(int ConfigId) {
        this.ConfigId = ConfigId;
    }
    public String getIconFrame() {
        return IconFrame;
    }
    public void setIconFrame(String IconFrame) {
        this.IconFrame = IconFrame;
    }
    public String getTitle() {
        return Title;
    }
    public void setTitle(String Title) {
        this.Title = Title;
    }
    public int getDispIndex() {
        return DispIndex;
    }
    public void setDispIndex(int DispIndex) {
        this.DispIndex = DispIndex;
    }
}
