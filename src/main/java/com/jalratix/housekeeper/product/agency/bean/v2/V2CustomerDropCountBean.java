/*
 * Carries a recycle-count result: RecordCount as an int and DropCustomerPullCount as ready-made
 * display text, added to whatever AgencyBean holds; the two are set independently.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

/**
 * 统计回收数量服务 返回结果
 */
public class V2CustomerDropCountBean extends AgencyBean
{

    /**
     * 记录数量
     */
    private int RecordCount;
    /**
     * 回收字段信息，如：本年共回收20个
     */
    private String DropCustomerPullCount;

    /**
     * Reads 0 when never set.
     */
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
