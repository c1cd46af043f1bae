/*
 * Request data for a virtual call. It names who is calling (one number, a list of numbers, and
 * platform, employee and department info) and who is called (a number plus the keys in
 * TQCalledInfo). It also carries call options and a payload string. The setters here return void,
 * unlike the chaining setters of the param classes.
 */
package com.jalratix.housekeeper.product.agency.tq.reqdo;

import com.jalratix.housekeeper.product.agency.tq.reqdo.param.TQCalledInfo;
import com.jalratix.housekeeper.product.agency.tq.reqdo.param.TQCallerInfo;
import com.jalratix.housekeeper.product.agency.tq.reqdo.param.TQVirtualCallOption;

import java.util.List;

public class TQVirtualCallDo {
    /**
     * TQVirtualCallUtil.call fills in Token and Type from the API domain settings and
     * TQVirtualCallType, replacing any values the caller set.
     */
    private String Token;
    private int Type;
    /**
     * Both a single caller number and a list of numbers are carried, and nothing in this class
     * ties the two together.
     */
    private String CallerNo;
    private List<String> CallerNos;
    private TQCallerInfo CallerInfo;
    private String CalledNo;
    private TQCalledInfo CalledInfo;
    /**
     * Also overwritten by call(), which sets Duration 0 with Release and Reuse on.
     */
    private TQVirtualCallOption Option;
    private String Payload;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getCallerNo() {
        return CallerNo;
    }

    public void setCallerNo(String callerNo) {
        this.CallerNo = callerNo;
    }

    public List<String> getCallerNos() {
        return CallerNos;
    }

    public void setCallerNos(List<String> callerNos) {
        CallerNos = callerNos;
    }

    public TQCallerInfo getCallerInfo() {
        return CallerInfo;
    }

    public void setCallerInfo(TQCallerInfo aTQCallerInfo) {
        CallerInfo = aTQCallerInfo;
    }

    public String getCalledNo() {
        return CalledNo;
    }

    public void setCalledNo(String aCalledNo) {
        CalledNo = aCalledNo;
    }

    public TQCalledInfo getCalledInfo() {
        return CalledInfo;
    }

    public void setCalledInfo(TQCalledInfo aTQCalledInfo) {
        CalledInfo = aTQCalledInfo;
    }

    public TQVirtualCallOption getOption() {
        return Option;
    }

    public void setOption(TQVirtualCallOption aTQVirtualCallOption) {
        Option = aTQVirtualCallOption;
    }

    public String getPayload() {
        return Payload;
    }

    public void setPayload(String aPayload) {
        Payload = aPayload;
    }
}
