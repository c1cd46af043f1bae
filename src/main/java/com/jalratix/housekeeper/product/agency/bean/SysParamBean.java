/*
 * Gson response carrying system parameters, two update-time strings and a NeedUpdate flag that
 * stays false when its key is absent.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SysParamBean extends AgencyBean {
    private String SysParamNewUpdTime;
    /**
     * This is a separate key from SysParamNewUpdTime. Gson fills each field only from its own key,
     * so callers must read whichever one the response actually contains.
     */
    private String SysParamNewUpdateTime;
    private boolean NeedUpdate;
    /**
     * Parsing accepts either SysParam or SystemParam, while output always uses SysParam. If both
     * keys appear in one object, the one Gson reads last wins.
     */
    @SerializedName(alternate = "SystemParam", value = "SysParam")
    private List<SysParamModel> SysParam;

    public String getSysParamNewUpdTime() {
        return SysParamNewUpdTime;
    }

    public void setSysParamNewUpdTime(String sysParamNewUpdTime) {
        SysParamNewUpdTime = sysParamNewUpdTime;
    }

    public String getSysParamNewUpdateTime() {
        return SysParamNewUpdateTime;
    }

    public void setSysParamNewUpdateTime(String sysParamNewUpdateTime) {
        SysParamNewUpdateTime = sysParamNewUpdateTime;
    }

    public boolean isNeedUpdate() {
        return NeedUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        NeedUpdate = needUpdate;
    }

    public List<SysParamModel> getSysParam() {
        return SysParam;
    }

    public void setSysParam(List<SysParamModel> sysParam) {
        SysParam = sysParam;
    }


}
