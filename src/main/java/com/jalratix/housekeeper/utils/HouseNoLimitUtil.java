/*
 * Same daily-limit scheme as CallPhoneLimitUtil but over HouseNoLimit rows: each save stores an id
 * with today's yyyyMMdd string, and lookups, counts and purges all filter on that string.
 */
package com.jalratix.housekeeper.utils;

import com.jalratix.housekeeper.sqlitemodel.HouseNoLimit;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Description:按日记录房源的限制
 */
public class HouseNoLimitUtil extends AbsLimit {
    /**
     * @param id 要保存的信息id
     * @return 保存成功返回true
     */
    public boolean save(String id) {
        HouseNoLimit houseNoLimit = new HouseNoLimit();
        houseNoLimit.setDate(getTodayString());
        houseNoLimit.setHouseKeyId(id);
        houseNoLimit.save();
        return true;
    }

    public int clearNotToday() {
        int count = DataSupport.deleteAll(HouseNoLimit.class, "date !=?",getTodayString());
        return count;
    }


    /**
     * 查询今天保存的数据中是否有当前keyId
     */
    public boolean isExist(String id){
        String date = getTodayString();
        // Matches only rows carrying both today's date and this id, so an id saved yesterday
        // returns false until saved again.
        List<HouseNoLimit> result = DataSupport.where("date=? and houseKeyId=?", date , id).find(HouseNoLimit.class);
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
        // Loads every row for today and returns the list size; repeated saves of one id each add
        // to the count.
        List<HouseNoLimit> result = DataSupport.where("date=?", date).find(HouseNoLimit.class);
        int count = result.size();
        return count;
    }
}
