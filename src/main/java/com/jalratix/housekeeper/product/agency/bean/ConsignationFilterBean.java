package com.jalratix.housekeeper.product.agency.bean;

import java.io.Serializable;

/**
 * Filter state of the consignation record list, handed between the list and the filter screen as
 * a Serializable extra. Every field starts as "" so a fresh bean shows blank fields and can be
 * compared without null checks.
 */
public class ConsignationFilterBean implements Serializable {
    /**
     * Names are shown, ids are sent; each pair is set together.
     */
    private String estateName = "";
    private String estateKeyId = "";
    private String buildingName = "";
    private String buildingId = "";
    /**
     * houseNum and the two dates stand alone, with no id beside them.
     */
    private String houseNum = "";
    private String beginDate = "";
    private String endDate = "";
    /**
     * Department and person are separate pairs; setting one leaves the other as it was.
     */
    private String departmentName = "";
    private String departmentId = "";
    /**
     * person is the shown name and personId its id, though not suffixed Name.
     */
    private String person = "";
    private String personId = "";

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        // Stores null as given, which breaks the empty-string start; pass "" to blank a field. The
        // same holds for every setter here.
        this.estateName = estateName;
    }

    public String getEstateKeyId() {
        return estateKeyId;
    }

    public void setEstateKeyId(String estateKeyId) {
        this.estateKeyId = estateKeyId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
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

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
