package com.cyrotor.filter.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversion for the filter views.
 */
public final class UIUtil {

    private UIUtil() {
    }

    /**
     * dp to pixels.
     */
    public static int dp(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 15 dp at density 1.5 gives 23.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
