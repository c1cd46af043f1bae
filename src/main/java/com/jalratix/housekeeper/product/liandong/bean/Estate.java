/*
 * Holds the summary of one estate: id, icon, status, contract status, name, cash prizes,
 * commission, type, nested EstData and District objects, modification time, a recommend flag and
 * the doubles lpt_x and lpt_y. EstDetail extends it with the detail fields. Being Serializable, a
 * whole instance can be written with Java serialization.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field changes it for copies serialized earlier. Serialization also succeeds only if
 * the EstData and District objects held are themselves serializable.
 */
public class Estate implements Serializable{
    private String EstId;
    private String IconUrl;
    private String Status;
    private String ContractStatus;
    private String EstName;
    private String CashPrizes;
    private String Commission;
    private String UnitCommission;
    private String EstType;

    private EstData EstData;
    private String ModDate;

    private District District;
    /**
     * Primitive boolean, so an unset value reads false.
     */
    private boolean Recommend;

    public String getEstId() {
        return EstId;
    }

    public void setEstId(String estId) {
        EstId = estId;
    }

    //楼盘图标
    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getContractStatus() {
        return ContractStatus;
    }

    public void setContractStatus(String contractStatus) {
        ContractStatus = contractStatus;
    }

    public String getEstName() {
        return EstName;
    }

    public void setEstName(String estName) {
        EstName = estName;
    }

    public String getCashPrizes() {
        return CashPrizes;
    }

    public void setCashPrizes(String cashPrizes) {
        CashPrizes = cashPrizes;
    }

    public String getCommission() {
        return Commission;
    }

    public void setCommission(String commission) {
        Commission = commission;
    }

    public String getUnitCommission() {
        return UnitCommission;
    }

    public void setUnitCommission(String unitCommission) {
        UnitCommission = unitCommission;
    }

    /**
     * The fully qualified type names the EstData class, distinct from the field of the same name.
     */
    public com.jalratix.housekeeper.product.liandong.bean.EstData getEstData() {
        return EstData;
    }

    public void setEstData(com.jalratix.housekeeper.product.liandong.bean.EstData estData) {
        EstData = estData;
    }

    public String getModDate() {
        return ModDate;
    }

    public void setModDate(String modDate) {
        ModDate = modDate;
    }

    public District getDistrict() {
        return District;
    }

    public void setDistrict(District district) {
        District = district;
    }

    public String getEstType() {
        return EstType;
    }

    public void setEstType(String estType) {
        EstType = estType;
    }

    public double getLpt_x() {
        return lpt_x;
    }

    public void setLpt_x(double lpt_x) {
        this.lpt_x = lpt_x;
    }

    public double getLpt_y() {
        return lpt_y;
    }

    public void setLpt_y(double lpt_y) {
        this.lpt_y = lpt_y;
    }

    public boolean isRecommend() {
        return Recommend;
    }

    public void setRecommend(boolean recommend) {
        Recommend = recommend;
    }

    /**
     * Primitive doubles, so both read 0.0 when unset.
     */
    private double lpt_x;
    private double lpt_y;

}
