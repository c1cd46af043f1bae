/*
 * Deletes every row of three LitePal tables (condition settings, property prompts and saved search
 * models) while leaving the tables in place. PropCondition is also emptied by
 * LoginUtil.cleanUserData.
 */
package com.jalratix.housekeeper.product.agency.util;

import android.content.Context;

import com.jalratix.housekeeper.sqlitemodel.PropCondition;
import com.jalratix.housekeeper.sqlitemodel.PropPrompt;
import com.jalratix.housekeeper.sqlitemodel.SearchModel;

import org.litepal.crud.DataSupport;

public class ClearDataBaseUtil {
    public static void clearDB(Context context) {
        //参数设置
        DataSupport.deleteAll(PropCondition.class);
        //属性提示
        DataSupport.deleteAll(PropPrompt.class);
        //搜索Model
        DataSupport.deleteAll(SearchModel.class);
    }
}
