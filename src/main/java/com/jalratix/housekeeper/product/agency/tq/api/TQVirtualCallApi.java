/*
 * Describes the virtual-call HTTP request for the agency request layer. It is a POST whose
 * parameters are the supplied TQVirtualCallDo, whose reply type is TQVirtualCallRespDo, and whose
 * path depends on the current city.
 */
package com.jalratix.housekeeper.product.agency.tq.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.api.AgencyApi;
import com.jalratix.housekeeper.product.agency.tq.reqdo.TQVirtualCallDo;
import com.jalratix.housekeeper.product.agency.tq.respdo.TQVirtualCallRespDo;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class TQVirtualCallApi extends AgencyApi {
    private TQVirtualCallDo tqVirtualCallDo;

    public TQVirtualCallApi(Context context, ResponseListener mResponseListener, TQVirtualCallDo aDo) {
        super(context, mResponseListener);
        this.tqVirtualCallDo = aDo;
    }

    @Override
    public String getPath() {
        // Cities accepted by ApiReplaceUtil.shouldReplaceUrl use the external path, and all others
        // use the WebApiProperty path.
        if(ApiReplaceUtil.shouldReplaceUrl(mContext)){
            return "external/virtual-call";
        }else{
            return "WebApiProperty/virtual_call";
        }
    }

    @Override
    public Object getParams() {
        return tqVirtualCallDo;
    }

    @Override
    public Class<?> getBean() {
        // TQVirtualCallUtil.response acts only on objects of this class.
        return TQVirtualCallRespDo.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
