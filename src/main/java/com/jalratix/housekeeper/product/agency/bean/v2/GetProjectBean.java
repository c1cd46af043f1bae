/*
 * Carries a project-list response made of a flag, an error message, a run-time string, a record
 * count and a list of ProjectItems. isFlag and getFlag both return the same field. RecordCount is
 * not tied to the list's size; each holds whatever was set.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

import java.util.List;

public class GetProjectBean {

    private boolean Flag;
    private String ErrorMsg;
    private String RunTime;
    private int RecordCount;
    /**
     * Null until setProjectItems runs, and the getter returns the stored list reference.
     */
    private List<ProjectItems> ProjectItems;

    public boolean isFlag() {
        return Flag;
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

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setProjectItems(List<ProjectItems> ProjectItems) {
        this.ProjectItems = ProjectItems;
    }

    public List<ProjectItems> getProjectItems() {
        return ProjectItems;
    }

    public void setFlag(boolean Flag) {
        this.Flag = Flag;
    }

    public boolean getFlag() {
        return Flag;
    }
}
