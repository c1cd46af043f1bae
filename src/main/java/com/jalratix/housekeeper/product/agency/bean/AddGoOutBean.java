/*
 * Holds the same RunTime, Flag and ErrorMsg trio as AgencyBean but does not extend it, so it
 * cannot be passed where an AgencyBean is expected.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class AddGoOutBean {

    protected String RunTime;
    protected boolean Flag;
    protected String ErrorMsg;

    public String getRunTime() {
        return RunTime;
    }

    public void setRunTime(String runTime) {
        RunTime = runTime;
    }

    public boolean getFlag() {
        return Flag;
    }

    public void setFlag(boolean flag) {
        Flag = flag;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }
}
