/*
 * Builds a staff member's photo URL from a staff number through ApiDomainUtil, using the
 * application context.
 */
package com.jalratix.housekeeper.utils;

import com.jalratix.housekeeper.applicaion.PktApplication;
import com.jalratix.housekeeper.constant.ApiDomainUtil;

public final class StaffImgUtil {

    public static String ensure(String staffNo) {
        return ApiDomainUtil.getApiDomainUtil().getStaffPhotoUrl(PktApplication.getContext(), staffNo);
    }
}
