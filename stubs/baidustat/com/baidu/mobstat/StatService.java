/*
 * Stand-in for Baidu Mobile Statistics (com.baidu.mobstat.StatService): analytics are not
 * collected, so events are dropped.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    /**
     * Records nothing.
     */
    public static void onEvent(Context context, String eventId, String label) {
    }
}
