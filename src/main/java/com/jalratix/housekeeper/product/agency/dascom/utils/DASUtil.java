/*
 * Base for provider calls: it holds the caller's context and the shared Volley queue. mRequest
 * wraps a RequestApi in a GsonRequest whose retry policy reads this object's timeOut and
 * reTryCount fields each time Volley asks for them.
 */
package com.jalratix.housekeeper.product.agency.dascom.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.custom.RequestApi;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;

public abstract class DASUtil {
    protected Context mContext;
    protected RequestQueue mRequestQueue;

    public DASUtil(Context mContext) {
        this.mContext = mContext;
        mRequestQueue = MyVolley.getRequestQueue();
    }

    public int getReTryCount() {
        return reTryCount;
    }

    public void setReTryCount(int reTryCount) {
        this.reTryCount = reTryCount;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * Default 0 means the first failure is passed on to the listener and the request is not
     * retried.
     */
    public int reTryCount = 0;
    /**
     * Per-attempt timeout in milliseconds: 80 * 1000 = 80000 ms.
     */
    public int timeOut = 80 * 1000;


    protected void mRequest(RequestApi requestApi) {
        GsonRequest request = new GsonRequest(requestApi);
        request.setRetryPolicy(new RetryPolicy() {
            // Counts retries for this single request; each mRequest call gets its own counter.
            private int mAttempts = 0;

            @Override
            public int getCurrentTimeout() {
                // The field is read live, so changing timeOut after queueing also affects requests
                // still pending.
                return timeOut;
            }

            @Override
            public int getCurrentRetryCount() {
                return reTryCount;
            }

            @Override
            public void retry(VolleyError volleyError) throws VolleyError {
                mAttempts++;
                // With reTryCount = 2, the first and second failures retry and the third rethrows,
                // giving three attempts in total.
                if (mAttempts > reTryCount) {
                    throw volleyError;
                }
            }
        });
        mRequestQueue.add(request);
    }
}
