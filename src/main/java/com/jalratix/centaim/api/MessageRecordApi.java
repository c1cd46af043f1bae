/*
 * Builds a POST request that records one chat message. Callers fill six fields through the
 * setters, then getParams packs them into the body map together with the stored city code and a
 * fixed app name. The base URL comes from ApiDomainUtil and the path is fixed. No extra headers
 * and no result class are supplied. Fields are read only when getParams runs, so the setters must
 * be called before that.
 */
package com.jalratix.centaim.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.BaseApi;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.constant.ApiDomainUtil;

import java.util.HashMap;
import java.util.Map;

public class MessageRecordApi extends BaseApi {

    /**
     * Target and TargetValue start as empty strings, but the four fields below start as null, so
     * any of those left unset goes into the map as null.
     */
    private String target = "";
    private String targetValue = "";
    private String rcSender;
    private String rcReceiver;
    private String msgType;
    private String msgContent;

    public MessageRecordApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);

    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public void setRcSender(String rcSender) {
        this.rcSender = rcSender;
    }

    public void setRcReceiver(String rcReceiver) {
        this.rcReceiver = rcReceiver;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public String getBaseUrl() {
        return ApiDomainUtil.getApiDomainUtil().getMessageRecordUrl(mContext);
    }

    @Override
    public String getPath() {
        return "MessageRecordRequest";
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        // The city code is read from shared preferences under CITY_CODE on every call and falls
        // back to an empty string when it is missing.
        params.put("CityCode", SprfUtil.getString(mContext, "CITY_CODE", ""));
        params.put("AppName", "APP");
        //消息类型
        params.put("Target", target);
        //该消息针对的记录id
        params.put("TargetValue", targetValue);
        //消息发送方的userid
        params.put("RcSender", rcSender);
        //消息接收方的userId
        params.put("RcReceiver", rcReceiver);
        params.put("MsgType", msgType);
        params.put("MsgContent", msgContent);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return null;
    }
}
