/*
 * Per-day record of ids backed by LitePal CallPhoneLimit rows: save inserts a row stamped with
 * today's date, isExist and getValidDataLength query only today's rows, and clearNotToday deletes
 * the rest.
 */
package com.jalratix.housekeeper.utils;

import com.jalratix.housekeeper.sqlitemodel.CallPhoneLimit;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Description:拨打电话的限制
 */
public class CallPhoneLimitUtil extends AbsLimit {

    /**
     * @return 保存成功返回true
     */
    public boolean save(String id) {
        // No duplicate check happens here, so saving the same id twice in one day adds two rows
        // and getValidDataLength counts both.
        CallPhoneLimit callPhoneLimit = new CallPhoneLimit();
        callPhoneLimit.setDate(getTodayString());
        callPhoneLimit.setHouseKeyId(id);
        callPhoneLimit.save();
        return true;
    }

    public int clearNotToday() {
        // deleteAll returns the number of rows removed, for example 3 when three rows carry an
        // earlier day string.
        int count = DataSupport.deleteAll(CallPhoneLimit.class, "date !=?",getTodayString());
        return count;
    }


    /**
     * 查询今天保存的数据中是否有当前keyId
     */
    public boolean isExist(String id){
        String date = getTodayString();
        List<CallPhoneLimit> result = DataSupport.where("date=? and houseKeyId=?", date , id).find(CallPhoneLimit.class);
        if (result.size()>0){
            return true;
        }
        return false;
    }


    /**
     * 查询今天保存了多少条记录
     * @return  有效记录的条数
     */
    public int getValidDataLength(){
        String date = getTodayString();
        List<CallPhoneLimit> result = DataSupport.where("date=?", date).find(CallPhoneLimit.class);
        int count = result.size();
        return count;
    }
}
