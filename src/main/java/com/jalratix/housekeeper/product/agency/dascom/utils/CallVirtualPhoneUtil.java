/*
 * Asks the virtual-number provider for a number and then places a phone call with it. call()
 * builds a header from the stored Identify row's user number and a body carrying the called
 * number, property and phone ids, department and employee ids, then queues it through
 * DASUtil.mRequest. The reply arrives in response(): a "0000" result code starts an ACTION_CALL
 * intent, and any other code shows the provider's diagnostic in an alert. Separately, static
 * members keep one AgencyAppConfig that is cached in memory, stored in LitePal and refreshable
 * from a URL.
 */
package com.jalratix.housekeeper.product.agency.dascom.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.android.volley.toolbox.StringRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.product.agency.bean.AgencyAppConfig;
import com.jalratix.housekeeper.product.agency.dascom.api.DASHeaderParam;
import com.jalratix.housekeeper.product.agency.dascom.api.ReceiveBodyParam;
import com.jalratix.housekeeper.product.agency.dascom.api.ReceiveNumberApi;
import com.jalratix.housekeeper.product.agency.dascom.bean.ReceiveNumberBean;
import com.jalratix.housekeeper.product.agency.util.ALog;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.google.gson.Gson;

import org.litepal.crud.DataSupport;

import static com.jalratix.housekeeper.product.agency.dascom.constant.DASConstant.RESPONSE_SUC;

/**
 * Acts as the listener for its own request, so the object that sends call() also receives the
 * reply and performs the dial.
 */
public class CallVirtualPhoneUtil extends DASUtil implements ResponseListener {
    public static final Integer CALL_VIRTUAL = 1;
    /**
     * The field starts as "" and the constructor overwrites it; null is the only value that makes
     * response() dial the number returned by the provider.
     */
    private String dialNumber = "";

    public CallVirtualPhoneUtil(Context mContext, String dialNumber) {
        super(mContext);
        this.dialNumber = dialNumber;
    }

    public void call(String callNumber, String propertyID, String phoneID, String propertyNo) {
        // Reads the first stored Identify row; its user number goes into the request header.
        Identify identify = DataSupport.findFirst(Identify.class);
        String userNo = identify.getUserNo();
        DASHeaderParam header = new DASHeaderParam(userNo);
        ReceiveBodyParam body = new ReceiveBodyParam();
        body.setCalledNumber(callNumber);
        body.setPropertyID(propertyID);
        body.setPhoneID(phoneID);
        // Department and employee ids come from PermUserUtil's identify, not from the row read
        // above.
        body.setDeptID(PermUserUtil.getIdentify().getDepartId());
        body.setEmpID(PermUserUtil.getIdentify().getUId());
        // The property number is sent only when it is non-null and non-empty; otherwise the body
        // keeps whatever default it has.
        if (!StringUtil.isNullOrEmpty(propertyNo)) {
            body.setPropertyNo(propertyNo);
        }
        ReceiveNumberApi receiveNumberApi = new ReceiveNumberApi(mContext, this);
        receiveNumberApi.setHeader(header);
        receiveNumberApi.setBody(body);
        // Only queues the request; the call is placed later, in response(), once the provider
        // answers.
        mRequest(receiveNumberApi);
    }

    /**
     * ACTION_CALL dials straight away without a dialer screen; for example, a number of 123 gives
     * the URI "tel:123".
     */
    private void callPhone(String dialNumber) {
        Intent phoneIntent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + dialNumber));
        mContext.startActivity(phoneIntent);
    }

    /**
     * Replies of any type other than ReceiveNumberBean are ignored without a message.
     */
    @Override
    public void response(Object obj) {
        if (obj instanceof ReceiveNumberBean) {
            ReceiveNumberBean receiveNumberBean = (ReceiveNumberBean) obj;
            if (receiveNumberBean.getHeader().getResultCode().equals(RESPONSE_SUC)) {
                // A non-null dialNumber, even an empty one, takes priority over the ssmnNumber
                // returned in the body.
                if (dialNumber != null) {
                    callPhone(dialNumber);
                } else {
                    callPhone(receiveNumberBean.getBody().getSsmnNumber());
                }
            } else {
                // Any result code other than RESPONSE_SUC ends here, and no call is made.
                ALog.alert(mContext, "虚拟号服务商的反馈提示：" + receiveNumberBean.getHeader().getDiagnostic());
            }


        }
    }

    @Override
    public void responseError(VolleyError volleyError) {
        ALog.alert(mContext, "访问虚拟号服务商接口失败");
    }

    /**
     * Process-wide cache shared by both getVirtualConfig overloads and setVirtualConfig.
     */
    private static AgencyAppConfig virtualConfig;

    /**
     * Loads from LitePal only on the first call; after that it returns the cached object, even if
     * the stored row changes. The context argument is not used.
     */
    public static AgencyAppConfig getVirtualConfig(Context context) {
        if (virtualConfig == null) {
            virtualConfig = DataSupport.findFirst(AgencyAppConfig.class);
        }
        return virtualConfig;
    }

    /**
     * Deletes every stored AgencyAppConfig row before saving the new one, so at most one row
     * remains. The cache is updated after that row is saved.
     */
    public static void setVirtualConfig(AgencyAppConfig virtualConfig) {
        DataSupport.deleteAll(AgencyAppConfig.class);
        virtualConfig.save();
        CallVirtualPhoneUtil.virtualConfig = virtualConfig;
    }
    /**
     * Fetches JSON from the URL on the shared Volley queue and, on success, persists it through
     * setVirtualConfig. Parse exceptions are only printed, and network errors reach an empty
     * listener, so the old config stays in place.
     */
    public static void getVirtualConfig(Context context,String url){
        RequestQueue mRequestQueue = MyVolley.getRequestQueue();
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    AgencyAppConfig agencyConstant = (new Gson().fromJson(s, AgencyAppConfig.class));
                    setVirtualConfig(agencyConstant);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        mRequestQueue.add(request);
    }

}
