/*
 * One approval record: the approving person and time as strings, an Integer status and a
 * RealSurveysContent string. It implements Serializable, so its fields must stay serializable
 * types; all four here are String or Integer.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.io.Serializable;

/**
 * 请求状态 请求流程详情 返回的审批记录
 */

public class ApprovingRecordBean implements Serializable {

    private String approvingPerson;
    private String approvingTime;
    //审批状态：0-待审批；1-审批通过；2-审批不通过
    private Integer Status;
    private String RealSurveysContent;

    public String getRealSurveysContent() {
        return RealSurveysContent;
    }

    public void setRealSurveysContent(String realSurveysContent) {
        RealSurveysContent = realSurveysContent;
    }

    /**
     * Integer rather than int, so a record without a status yields null here, not 0, which keeps
     * it apart from the pending value 0.
     */
    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public String getApprovingPerson() {
        return approvingPerson;
    }

    public void setApprovingPerson(String approvingPerson) {
        this.approvingPerson = approvingPerson;
    }

    public String getApprovingTime() {
        return approvingTime;
    }

    public void setApprovingTime(String approvingTime) {
        this.approvingTime = approvingTime;
    }
}
