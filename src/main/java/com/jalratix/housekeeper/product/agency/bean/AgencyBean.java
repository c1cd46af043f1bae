/*
 * Common status trio shared by subclasses: AddCustomerBean, AddEntrustBean and AllTakeSeeBO extend
 * it to inherit RunTime, Flag and ErrorMsg.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class AgencyBean {
    protected String RunTime;
    /**
     * Protected, so subclasses read it directly; it starts false until setFlag is called.
     */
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
