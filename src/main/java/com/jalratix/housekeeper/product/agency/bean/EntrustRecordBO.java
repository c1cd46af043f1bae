/*
 * Wraps one AddEntrustBO in Value together with Flag, ErrorMsg and RunTime. The class sets none of
 * them itself, so Flag starts false and the other three start null.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class EntrustRecordBO {

    private AddEntrustBO Value;
    private boolean Flag;
    private String ErrorMsg;
    private String RunTime;

    public AddEntrustBO getValue() {
        return Value;
    }

    public void setValue(AddEntrustBO Value) {
        this.Value = Value;
    }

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
}
