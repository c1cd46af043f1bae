package com.jalratix.housekeeper.product.ads.constant;

import com.jalratix.housekeeper.product.agency.util.PermUserUtil;

/**
 * Staff number the advert requests are made for: that of the signed-in user.
 */
public class ADSStaffNo {

    public static String getStaffNo() {
        return PermUserUtil.getIdentify().getUserNo();
    }
}
