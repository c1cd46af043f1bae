/*
 * Asks whether an estate is followed. Building the object immediately queues a FollowEstEnableApi
 * request on the queue from MyVolley, with itself as the listener. The answer arrives later
 * through RequestResult.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.product.liandong.bean.EstListBean;

public class FollowEstEnable implements ResponseListener {

    private RequestQueue mQueue;
    private RequestResult requestResult;

    public FollowEstEnable(Context context, String estId, RequestResult requestResult) {
        this.requestResult = requestResult;

        mQueue = MyVolley.getRequestQueue();
        mQueue.add(new GsonRequest(new FollowEstEnableApi(context, this, estId)));
    }

    @Override
    public void response(Object response) {
        // Only an EstListBean reply triggers a callback; any other response type is ignored and
        // produces no result.
        if (response instanceof EstListBean) {
            EstListBean estListBeer = (EstListBean) response;
            // Followed means a total count above zero, so an RAllCnt of 1 gives true and 0 gives
            // false.
            if (estListBeer.getPage().getRAllCnt() > 0) {
                requestResult.result(true);
            } else {
                requestResult.result(false);
            }
        }
    }

    @Override
    public void responseError(VolleyError error) {

    }

    public interface RequestResult {
        void result(boolean b);
    }
}
