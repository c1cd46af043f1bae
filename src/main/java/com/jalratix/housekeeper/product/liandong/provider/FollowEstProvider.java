/*
 * Queues add and delete requests for an estate id through the shared Volley queue and reports the
 * outcome to a callback. A BooleanBean response reports its data flag, an error reports false, and
 * a response of any other type produces no callback.
 */
package com.jalratix.housekeeper.product.liandong.provider;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.product.liandong.api.AddFollowEstApi;
import com.jalratix.housekeeper.product.liandong.api.DelFollowEstApi;
import com.jalratix.housekeeper.product.liandong.bean.BooleanBean;

public class FollowEstProvider implements ResponseListener {

    private RequestQueue mQueue;
    private Context mContext;
    private FollowEstResult followEstResult;

    public FollowEstProvider(Context context) {
        mContext = context;
        mQueue = MyVolley.getRequestQueue();
    }

    public void add(String estId, FollowEstResult followEstResult) {
        // Only one callback is held, so a second call before the first answers sends both answers
        // to the newer callback.
        this.followEstResult = followEstResult;
        mQueue.add(new GsonRequest(new AddFollowEstApi(mContext, this, estId)));
    }

    public void delete(String estId, FollowEstResult followEstResult) {
        this.followEstResult = followEstResult;
        mQueue.add(new GsonRequest(new DelFollowEstApi(mContext, this, estId)));
    }

    @Override
    public void response(Object obj) {
        if (obj instanceof BooleanBean) {
            BooleanBean booleanBean = (BooleanBean) obj;
            followEstResult.result(booleanBean.isData());
        }
    }

    @Override
    public void responseError(VolleyError volleyError) {
        // An error is reported exactly like a refused request.
        followEstResult.result(false);
    }

    public interface FollowEstResult {
        void result(boolean result);
    }
}
