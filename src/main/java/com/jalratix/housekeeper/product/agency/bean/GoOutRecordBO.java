/*
 * Adds to CalendarJourneyRecordBean a list of GoOutBean entries.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

/**
 * 日程外勤查询
 * */
public class GoOutRecordBO extends CalendarJourneyRecordBean {
    /**
     * Package-private and null until set; it is accessed through getGoOutRecords and
     * setGoOutRecords.
     */
    List<GoOutBean> GoOutMessages;
    public List<GoOutBean> getGoOutRecords() {
        return GoOutMessages;
    }

    public void setGoOutRecords(List<GoOutBean> goOutRecords) {
        GoOutMessages = goOutRecords;
    }
}
