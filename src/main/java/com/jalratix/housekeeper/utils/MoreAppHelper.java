/*
 * Persists two lists of AppConfigRelation as Gson JSON strings through SprfUtil under HOME_LIST
 * and ALL_LIST, and reads them back as ArrayLists. Reads return a new empty list when nothing is
 * stored; the home list read also strips any entry titled "更多".
 */
package com.jalratix.housekeeper.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.sqlitemodel.AppConfigRelation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;

public class MoreAppHelper {

    /**
     * 保存主页上面的应用
     * @param context
     * @param homeList
     */
    public static void saveHomeApp(Context context,ArrayList<AppConfigRelation> homeList){
        SprfUtil.setString(context,"HOME_LIST","");
        String s = new Gson().toJson(homeList);
        SprfUtil.setString(context,"HOME_LIST",s);
    }

    /**
     * 获取主页上面保存的应用
     * @param context
     * @return
     */
    public static ArrayList<AppConfigRelation> getHomeApp(Context context){
        String homeList = SprfUtil.getString(context, "HOME_LIST", "");

        if (TextUtils.isEmpty(homeList)){
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the ArrayList<AppConfigRelation> element type at
        // runtime, so Gson builds AppConfigRelation objects instead of generic maps.
        ArrayList<AppConfigRelation> homeModels = new Gson().fromJson(homeList,new TypeToken<ArrayList<AppConfigRelation>>(){}.getType());
        // 去掉“更多”入口
        Iterator<AppConfigRelation> iterator = homeModels.iterator();
        while (iterator.hasNext()){
            if (iterator.next().getTitle().equals("更多")){
                // Removal goes through the iterator, since removing from the list inside this loop
                // would throw ConcurrentModificationException.
                iterator.remove();
            }
        }
        return homeModels;
    }

    /**
     * 保存所有应用模块
     * @param context
     * @param homeList
     */
    public static void saveAllApp(Context context,ArrayList<AppConfigRelation> homeList){
        String s = new Gson().toJson(homeList);
        // This writes the JSON once with no blank write first; either way the stored value is the
        // full replacement list.
        SprfUtil.setString(context,"ALL_LIST",s);
    }

    /**
     * 获取所有应用模块
     * @param context
     * @return
     */
    public static ArrayList<AppConfigRelation> getAllApp(Context context){
        String homeList = SprfUtil.getString(context, "ALL_LIST", "");

        if (TextUtils.isEmpty(homeList)){
            return new ArrayList<>();
        }
        ArrayList<AppConfigRelation> homeModels = new Gson().fromJson(homeList,new TypeToken<ArrayList<AppConfigRelation>>(){}.getType());
        return homeModels;
    }
}
