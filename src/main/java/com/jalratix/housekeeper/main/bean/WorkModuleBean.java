/*
 * Describes one work module: ids, title, icon and icon frame, description, company code, end date,
 * show location, jump type and content, update time and display index. Every String getter passes
 * its field through StringUtil.nullToEmpty before returning it, while every int getter returns the
 * raw field. The setters store their arguments as given, null included.
 */
package com.jalratix.housekeeper.main.bean;

import com.jalratix.housekeeper.product.agency.util.StringUtil;

public class WorkModuleBean {

    /**
     * RelationId, ConfigId, JumpType and DispIndex are ints, so a missing value reads 0 and cannot
     * be told apart from a real 0.
     */
    private int RelationId;
    private int ConfigId;
    private String Title;
    private String IconUrl;
    private String Description;
    private String CompanyCode;
    private String EndDate;
    private String ShowLocation;
    private int JumpType;
    private String JumpContent;
    private String UpdateTime;
    private int DispIndex;
    private String IconFrame;

    public String getDescription() {
        // The stored field can still be null; only the returned value goes through
        // StringUtil.nullToEmpty, so callers see that helper's result rather than the raw field.
        return StringUtil.nullToEmpty(Description);
    }

    public void setDescription(String description) {
        // Stores the argument without conversion, so passing null leaves the field null; the
        // getter's conversion never writes back to the field.
        Description = description;
    }

    public int getRelationId() {
        return RelationId;
    }

    public void setRelationId(int relationId) {
        RelationId = relationId;
    }

    public String getEndDate() {
        return StringUtil.nullToEmpty(EndDate);
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getJumpType() {
        return JumpType;
    }

    public void setJumpType(int jumpType) {
        JumpType = jumpType;
    }

    public String getShowLocation() {
        return StringUtil.nullToEmpty(ShowLocation);
    }

    public void setShowLocation(String showLocation) {
        ShowLocation = showLocation;
    }

    public String getJumpContent() {
        return StringUtil.nullToEmpty(JumpContent);
    }

    public void setJumpContent(String jumpContent) {
        JumpContent = jumpContent;
    }

    public String getCompanyCode() {
        return StringUtil.nullToEmpty(CompanyCode);
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public String getUpdateTime() {
        return StringUtil.nullToEmpty(UpdateTime);
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getIconUrl() {
        return StringUtil.nullToEmpty(IconUrl);
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public int getConfigId() {
        return ConfigId;
    }

    public void setConfigId(int configId) {
        ConfigId = configId;
    }

    public String getIconFrame() {
        return StringUtil.nullToEmpty(IconFrame);
    }

    public void setIconFrame(String iconFrame) {
        IconFrame = iconFrame;
    }

    public String getTitle() {
        return StringUtil.nullToEmpty(Title);
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getDispIndex() {
        // DispIndex is returned as stored; any ordering by it happens outside this bean.
        return DispIndex;
    }

    public void setDispIndex(int dispIndex) {
        DispIndex = dispIndex;
    }
}
