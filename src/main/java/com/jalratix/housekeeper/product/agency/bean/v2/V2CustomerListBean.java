/*
 * Wraps a list of V2CustomerList rows together with a record count and recycle-count text, on top
 * of AgencyBean. RecordCount is a field of its own, so it need not match Inquirys.size().
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.List;

/**
 * 查询数据服务
 */
public class V2CustomerListBean extends AgencyBean
{
    /**
     * 客户列表
     */
    private List<V2CustomerList> Inquirys;
    /**
     * 记录数量
     */
    private int RecordCount;
    /**
     * 回收数量
     */
    private String DropCustomerPullCount;

    /**
     * Returns the stored list or null; no empty list is substituted.
     */
    public List<V2CustomerList> getInquirys() {
        return Inquirys;
    }

    public void setInquirys(List<V2CustomerList> inquirys) {
        Inquirys = inquirys;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public String getDropCustomerPullCount() {
        return DropCustomerPullCount;
    }

    public void setDropCustomerPullCount(String dropCustomerPullCount) {
        DropCustomerPullCount = dropCustomerPullCount;
    }
}
