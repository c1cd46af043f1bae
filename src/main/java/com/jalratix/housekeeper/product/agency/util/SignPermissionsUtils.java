/*
 * Decides attendance clock-in access from the stored identity's role code and the rights in
 * PermUserUtil. It writes the granted search scope to the "GRANTSCOPE" preference as "0", "4", "3"
 * or "1". Both checks need a stored identity row, because getIdentify's result is dereferenced.
 */
package com.jalratix.housekeeper.product.agency.util;

import android.content.Context;

import com.jalratix.centalib.util.SprfUtil;

public class SignPermissionsUtils {

    public static boolean isOpen(Context context){
        // Role code 34 is always open; every other role reads the "CLOCK_IN_SWITCH" preference,
        // which defaults to false.
        Integer RoleCode = Integer.valueOf(PermUserUtil.getIdentify().getRoleCode());
        if (RoleCode==34){
            return true;
        }

        return SprfUtil.getBoolean(context,"CLOCK_IN_SWITCH",false);
    }

    /**
     * 查询考勤权限
     */
    public static boolean hasRight(Context context){
        Integer RoleCode = Integer.valueOf(PermUserUtil.getIdentify().getRoleCode());
        // For roles 30 and 36 the scope comes from setGrantscope, and only the None right denies
        // access.
        if (RoleCode==30
                || RoleCode==36){
            setGrantscope(context);
            return !PermUserUtil.hasRight("Attendance.Clock.Search-None");
        }

        // For other roles, the first right held in the order None, MySelf, MyDepartment, All sets
        // both the scope and the result, so a user with MySelf and All gets "4"; with none of them
        // the scope is left unchanged and the answer is false.
        if (PermUserUtil.hasRight("Attendance.Clock.Search-None")) {
            SprfUtil.setString(context,"GRANTSCOPE","0");
            return false;
        }

        if (PermUserUtil.hasRight("Attendance.Clock.Search-MySelf")) {
            SprfUtil.setString(context,"GRANTSCOPE","4");
            return true;
        }

        if (PermUserUtil.hasRight("Attendance.Clock.Search-MyDepartment")) {
            SprfUtil.setString(context,"GRANTSCOPE","3");
            return true;
        }
        if (PermUserUtil.hasRight("Attendance.Clock.Search-All")) {
            SprfUtil.setString(context,"GRANTSCOPE","1");
            return true;
        }
        return false;
    }



    /**
     * Each held right writes in turn, so the last one wins: MySelf and All together leave "1".
     * Nothing is written if none is held.
     */
    public static void setGrantscope(Context context){
        if (PermUserUtil.hasRight("Attendance.Clock.Search-None")) {
            SprfUtil.setString(context,"GRANTSCOPE","0");
        }

        if (PermUserUtil.hasRight("Attendance.Clock.Search-MySelf")) {
            SprfUtil.setString(context,"GRANTSCOPE","4");
        }

        if (PermUserUtil.hasRight("Attendance.Clock.Search-MyDepartment")) {
            SprfUtil.setString(context,"GRANTSCOPE","3");
        }
        if (PermUserUtil.hasRight("Attendance.Clock.Search-All")) {
            SprfUtil.setString(context,"GRANTSCOPE","1");
        }
    }
}
