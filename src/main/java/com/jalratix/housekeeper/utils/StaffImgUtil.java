package com.jalratix.housekeeper.utils;

public final class StaffImgUtil {

    public static String ensure(String staffNo) {
        return "http://203.0.113.10:8089/web/image/" + staffNo + ".jpg";
    }
}
