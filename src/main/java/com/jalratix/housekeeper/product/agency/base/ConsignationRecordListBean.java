/*
 * Response bean that extends AgencyBean, so it carries the flag and error fields read by
 * checkResponseData, and adds a list of ConsignationRecordBean entries under the name
 * PropertyRegisterTrusts.
 */
package com.jalratix.housekeeper.product.agency.base;

import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.ConsignationRecordBean;

import java.util.List;

public class ConsignationRecordListBean extends AgencyBean {

    List<ConsignationRecordBean> PropertyRegisterTrusts;

    public List<ConsignationRecordBean> getPropertyRegisterTrusts() {
        return PropertyRegisterTrusts;
    }

    public void setPropertyRegisterTrusts(List<ConsignationRecordBean> propertyRegisterTrusts) {
        PropertyRegisterTrusts = propertyRegisterTrusts;
    }
}
