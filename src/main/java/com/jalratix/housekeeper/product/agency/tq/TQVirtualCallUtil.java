/*
 * Places a phone call through a virtual-number service. call() completes the caller's request
 * object with fixed options, a token and the per-person type, wraps it in TQVirtualCallApi with
 * this object as listener, and queues it on Volley. When the reply arrives, response() dials the
 * returned number if the reply's flag is set, and otherwise shows the reply's error message. A
 * transport failure shows a fixed alert. The request is tried once with an 80-second timeout.
 */
package com.jalratix.housekeeper.product.agency.tq;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.custom.RequestApi;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.tq.api.TQVirtualCallApi;
import com.jalratix.housekeeper.product.agency.tq.reqdo.TQVirtualCallDo;
import com.jalratix.housekeeper.product.agency.tq.reqdo.param.TQVirtualCallOption;
import com.jalratix.housekeeper.product.agency.tq.respdo.TQVirtualCallRespDo;
import com.jalratix.housekeeper.product.agency.util.ALog;

public class TQVirtualCallUtil implements ResponseListener {
    private Context context;
    private RequestQueue mRequestQueue;
    /*总重连次数*/
    private int reTryCount = 0;
    /*超时时间(单位：ms)*/
    private int timeOut = 80000;

    public TQVirtualCallUtil(Context context){
        this.context = context;
        mRequestQueue = MyVolley.getRequestQueue();
    }

    /**
     * Replies of any other type are ignored. Dialing depends on the flag inherited from the base
     * bean and on the Number field of TQVirtualCallRespDo.
     */
    @Override
    public void response(Object obj) {
        if (obj instanceof TQVirtualCallRespDo){
            TQVirtualCallRespDo responseCallData = (TQVirtualCallRespDo)obj;
            if(responseCallData.getFlag()){
                callPhone(responseCallData.getNumber());
            }else{
                ALog.alert(context, responseCallData.getErrorMsg());
            }
        }
    }

    @Override
    public void responseError(VolleyError error) {
        ALog.alert(context, "访问虚拟号服务商接口失败");
    }

    /**
     * Mutates the argument itself, so any Option, Token or Type the caller had set is overwritten
     * before sending.
     */
    public void call(TQVirtualCallDo aTQVirtualCallDo){
        TQVirtualCallDo thisTQVirtualCallDo = aTQVirtualCallDo;
        thisTQVirtualCallDo.setOption(new TQVirtualCallOption()
                .setDuration(0)
                .setRelease(true)
                .setReuse(true)
        );
        thisTQVirtualCallDo.setToken(ApiDomainUtil.getApiDomainUtil().getTQToken());
        thisTQVirtualCallDo.setType(TQVirtualCallType.PER_PERSON);
        TQVirtualCallApi tqVirtualCallApi = new TQVirtualCallApi(context,this,thisTQVirtualCallDo);
        aRequest(tqVirtualCallApi);
    }

    /**
     * ACTION_CALL dials at once without showing the dialer screen, and Android requires the
     * CALL_PHONE permission for it.
     */
    private void callPhone(String number){
        Intent intent = new Intent(
                Intent.ACTION_CALL,
                Uri.parse("tel:" + number));
        context.startActivity(intent);
    }

    private void aRequest(RequestApi aRequestApi){
        RequestApi thisRequestApi = aRequestApi;
        GsonRequest aRequest = new GsonRequest(thisRequestApi);
        // With 0 retries and a backoff of 1.0, Volley makes a single attempt that times out after
        // timeOut ms, which is 80 s.
        aRequest.setRetryPolicy(new DefaultRetryPolicy(timeOut,
                reTryCount, 1.0f));
        mRequestQueue.add(aRequest);
    }
}
