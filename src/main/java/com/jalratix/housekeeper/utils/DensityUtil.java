package com.jalratix.housekeeper.utils;

import android.content.Context;

/**
 * Converts between dp and pixels with the screen density of the given context.
 */
public class DensityUtil {

    /**
     * dp to pixels, rounded to the nearest pixel, e.g. 20dp on a density of 3 gives 60.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds instead of truncating, e.g. 20dp at density 2.625 is
        // 52.5, which gives 53.
        return (int) (dpValue * scale + 0.5f);
    }
}
