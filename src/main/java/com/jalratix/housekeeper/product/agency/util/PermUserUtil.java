/*
 * Keeps the signed-in user's identity and permission rows in static fields backed by LitePal
 * tables, and keeps the token and a property-number limit in shared preferences. Readers call
 * checkPermUserInfo first, which loads the first stored row into each field that is still null.
 * Writers replace the field and the table together, so both hold the same single row. saveUserInfo
 * writes the token, identity and permissions in that order, and deleteUserInfo clears all of them
 * plus the saved staff number.
 */
package com.jalratix.housekeeper.product.agency.util;

import android.content.Context;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.product.agency.bean.PermUserInfo;
import com.jalratix.housekeeper.product.agency.constant.SharePreferenceKeys;
import com.jalratix.housekeeper.sqlitemodel.AgencyPermUserInfo;
import com.jalratix.housekeeper.sqlitemodel.AgencyPermisstion;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import org.litepal.crud.DataSupport;

public class PermUserUtil {
    private static Identify identify;
    private static AgencyPermisstion permission;

    /**
     * Only null fields are loaded, so once a row is cached, database changes made outside the
     * updateUser methods are not seen; while a table is empty the query runs again on every call.
     */
    public static void checkPermUserInfo() {
        if (permission == null)
            permission = DataSupport.findFirst(AgencyPermisstion.class);
        if (identify == null)
            identify = DataSupport.findFirst(Identify.class);
    }

    public static Identify getIdentify(){
        checkPermUserInfo();
        return identify;
    }
    public static AgencyPermisstion getAgencyPermisstion(){
        checkPermUserInfo();
        return permission;
    }


    /**
     * 获取用户权限
     */
    public static boolean hasRight(String RightName) {
        // Returns false when no permission row is stored or it has no rights, so a signed-out user
        // holds no right.
        checkPermUserInfo();
        if (null == permission) return false;
        if (null == permission.getRights()) return false;
        return permission.getRights().contains(RightName);
    }

    /**
     * 获取用户菜单
     * Mark.HouseAdd
     */
    public static boolean hasMenuPermisstion(String Permisstion) {
        // Same lookup as hasRight, but against the menu permissions.
        checkPermUserInfo();
        if (null == permission) return false;
        if (null == permission.getMenuPermisstion()) return false;
        return permission.getMenuPermisstion().contains(Permisstion);
    }

    public static void updateUserPermission(Context context, AgencyPermisstion permission) {
        if (null != permission) {
            //setting propNo Limit
            if (permission.getOperatorValPermisstion() != null) {
                permission.getOperatorValPermisstion().get("Property.SearchPropertyNo.Other");
                // Whenever the operator-value permissions are present the stored limit becomes 30;
                // a null permission resets it to 0, and a null map leaves the previous limit in
                // place.
                int limitNO = Integer.parseInt("30");
                setPropNOLimit(context, limitNO);
            }
        } else {
            setPropNOLimit(context, 0);
        }

        // The cache is set before the table is rewritten; deleteAll followed by save leaves at
        // most one row, which is the row findFirst reads back.
        PermUserUtil.permission = permission;
        DataSupport.deleteAll(AgencyPermisstion.class);
        if (permission != null)
            permission.save();
    }

    public static void updateUserIdentify(Identify identify) {
        // Same single-row replace as updateUserPermission; passing null empties both the cache and
        // the table.
        PermUserUtil.identify = identify;
        DataSupport.deleteAll(Identify.class);
        if (identify != null)
            identify.save();
    }


    /**
     * 获取用户Token
     */
    public static String getToken(Context context) {
        // Returns null if no token was ever written, and the empty string after deleteUserInfo.
        return SprfUtil.getString(context, SharePreferenceKeys.USER_TOKEN, null);
    }

    /**
     * 设置用户Token
     */
    public static void setToken(Context context, String token) {
        SprfUtil.setString(context,  SharePreferenceKeys.USER_TOKEN, token);
    }

    public static int getPropNOLimit(Context context) {
        // Defaults to 0 when no limit has been written.
        return SprfUtil.getInt(context, "propNOLimit", 0);
    }


    public static void setPropNOLimit(Context context, int propNOLimit) {
        SprfUtil.setInt(context, "propNOLimit", propNOLimit);
    }

    public static void saveUserInfo(Context context, PermUserInfo userInfo) {
        // userInfo must not be null; its token goes to preferences and its identity and
        // permissions replace the stored rows.
        PermUserUtil.setToken(context, userInfo.getAccountInfo());
        PermUserUtil.updateUserIdentify(userInfo.getIdentify());
        PermUserUtil.updateUserPermission(context, userInfo.getPermisstions());
    }

    public static void deleteUserInfo(Context context) {
        // The token is set to empty rather than removed, so getToken returns "" afterwards.
        PermUserUtil.setToken(context, "");
        PermUserUtil.updateUserIdentify(null);
        PermUserUtil.updateUserPermission(context, null);
        DataSupport.deleteAll(AgencyPermUserInfo.class);
        //清除上次登录的工号
        SprfUtil.setString(context,"STAFF_NO","");
    }
    //是否有权限判断
    public static boolean isHavePerm(){
        // No stored permission row counts as having no permission. Throws if either field is
        // null; otherwise only an empty string counts as having no permission.
        if (PermUserUtil.getAgencyPermisstion() == null) return false;
        if (!PermUserUtil.getAgencyPermisstion().getMenuPermisstion().equals("") || !PermUserUtil.getAgencyPermisstion().getRights().equals("")){
            return true;
        } else {
            return false;
        }
    }
}
