/*
 * Holds a set of filter choices as strings: a date range, a time range, name/id pairs for a
 * department, a person, a checking person and that person's department, a building and a building
 * block, plus a realFrom value. It implements Serializable and has only String fields, so default
 * Java serialization can write and read it whole. No setter validates or links values, and every
 * field is null until set.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.io.Serializable;

public class ReviewProspectingFilterBean implements Serializable{
    /**
     * Nothing checks that beginDate comes before endDate; any two strings, including reversed or
     * empty ones, are stored as given.
     */
    private String beginDate;
    private String endDate;
    /**
     * Each display name is paired with an Id field, but the setters are independent. After calling
     * setProspectingDepart alone, prospectingDepartId still holds the earlier id, so set both
     * together.
     */
    private String prospectingDepart;
    private String prospectingDepartId;
    private String prospectingPerson;
    private String prospectingPersonId;
    private String checkPersonName;
    private String checkPersonId;
    private String buildingName;
    private String buildingKeyId;
    private String buildingBlock;
    private String buildingBlockId;

    private String checkPersonDepart;

    private String checkPersonDepartId;

    /**
     * timeStart and timeEnd form a second range, kept apart from beginDate and endDate. Nothing
     * here relates or orders the two ranges.
     */
    private String timeStart;
    private String timeEnd;

    /**
     * realFrom is stored and returned as is; this class defines no set of allowed values for it.
     */
    private String realFrom;


    public String getRealFrom() {
        return realFrom;
    }

    public void setRealFrom(String realFrom) {
        this.realFrom = realFrom;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getCheckPersonDepart() {
        return checkPersonDepart;
    }

    public void setCheckPersonDepart(String checkPersonDepart) {
        this.checkPersonDepart = checkPersonDepart;
    }

    public String getCheckPersonDepartId() {
        return checkPersonDepartId;
    }

    public void setCheckPersonDepartId(String checkPersonDepartId) {
        this.checkPersonDepartId = checkPersonDepartId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingKeyId() {
        return buildingKeyId;
    }

    public void setBuildingKeyId(String buildingKeyId) {
        this.buildingKeyId = buildingKeyId;
    }

    public String getBuildingBlock() {
        return buildingBlock;
    }

    public void setBuildingBlock(String buildingBlock) {
        this.buildingBlock = buildingBlock;
    }

    public String getBuildingBlockId() {
        return buildingBlockId;
    }

    public void setBuildingBlockId(String buildingBlockId) {
        this.buildingBlockId = buildingBlockId;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getProspectingDepart() {
        return prospectingDepart;
    }

    public void setProspectingDepart(String prospectingDepart) {
        this.prospectingDepart = prospectingDepart;
    }

    public String getProspectingDepartId() {
        return prospectingDepartId;
    }

    public void setProspectingDepartId(String prospectingDepartId) {
        this.prospectingDepartId = prospectingDepartId;
    }

    public String getProspectingPerson() {
        return prospectingPerson;
    }

    public void setProspectingPerson(String prospectingPerson) {
        this.prospectingPerson = prospectingPerson;
    }

    public String getProspectingPersonId() {
        return prospectingPersonId;
    }

    public void setProspectingPersonId(String prospectingPersonId) {
        this.prospectingPersonId = prospectingPersonId;
    }

    public String getCheckPersonName() {
        return checkPersonName;
    }

    public void setCheckPersonName(String checkPersonName) {
        this.checkPersonName = checkPersonName;
    }

    public String getCheckPersonId() {
        return checkPersonId;
    }

    public void setCheckPersonId(String checkPersonId) {
        this.checkPersonId = checkPersonId;
    }
}
