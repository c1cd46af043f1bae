/*
 * Holds one process-wide Volley request queue.
 */
package com.jalratix.centalib.request;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MyVolley {
    private static RequestQueue REQUEST_QUEUE;


    /**
     * Must run before getRequestQueue; calling it again replaces the queue.
     */
    public static void init(Context context) {
        REQUEST_QUEUE = Volley.newRequestQueue(context);
    }

    public static RequestQueue getRequestQueue() {
        if (REQUEST_QUEUE != null) {
            return REQUEST_QUEUE;
        } else {
            // Reached only while init has not yet been called.
            throw new IllegalArgumentException("RequestQueue not initialized");
        }
    }
}
