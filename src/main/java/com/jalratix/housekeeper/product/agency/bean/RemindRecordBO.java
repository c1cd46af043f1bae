/*
 * Wraps a list of RemindRecordBean held in AlertEvents. The accessors named RemindRecordBeen read
 * and write that same field, which is null until set.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class RemindRecordBO extends AgencyBean {

    private List<RemindRecordBean> AlertEvents;

    public List<RemindRecordBean> getRemindRecordBeen() {
        return AlertEvents;
    }

    public void setRemindRecordBeen(List<RemindRecordBean> remindRecordBeen) {
        AlertEvents = remindRecordBeen;
    }
}
