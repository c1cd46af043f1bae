/*
 * Bundles a list of TrustorsBean entries with Flag, ErrorMsg and RunTime. It does not extend
 * AgencyBean, so these four fields are all it carries.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class GetTrustorslistBean {

    /**
     * Flag is a primitive and starts false; Trustors is null, not empty, until set.
     */
    private boolean Flag;
    private String ErrorMsg;
    private String RunTime;
    private List<TrustorsBean> Trustors;

    public boolean isFlag() {
        return Flag;
    }

    public void setFlag(boolean Flag) {
        this.Flag = Flag;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public String getRunTime() {
        return RunTime;
    }

    public void setRunTime(String RunTime) {
        this.RunTime = RunTime;
    }

    public List<TrustorsBean> getTrustors() {
        return Trustors;
    }

    public void setTrustors(List<TrustorsBean> Trustors) {
        this.Trustors = Trustors;
    }

}
