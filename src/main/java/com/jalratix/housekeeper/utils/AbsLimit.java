/*
 * Base for per-day limit helpers: subclasses store ids tagged with today's yyyyMMdd string and use
 * that same string to count, look up and purge records.
 */
package com.jalratix.housekeeper.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AbsLimit {
    public boolean distinct;

    public AbsLimit() {
        distinct = true;
    }

    protected String getTodayString(){
        // A fresh SimpleDateFormat per call avoids sharing that non-thread-safe class; the
        // eight-digit local-date text changes at midnight, which is what lets clearNotToday drop
        // earlier rows.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String today = dateFormat.format(new Date());
        return  today;
    }

    /**
     * @param id 要保存的信息id
     * @return 保存成功返回true
     */
    public abstract boolean save(String id);

    /**
     * 查询今天保存了多少条记录
     * @return
     */
    public abstract int getValidDataLength();

    /**
     * 清除非今天的数据
     * @return
     */
    public abstract int clearNotToday();

    /**
     * 查询今天保存的记录中是否存在当前id
     * @param id 查询的房源keyid
     * @return
     */
    public abstract boolean isExist(String id);
}
