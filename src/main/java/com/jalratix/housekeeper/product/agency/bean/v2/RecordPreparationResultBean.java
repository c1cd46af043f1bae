/*
 * Extends AgencyBean with a list of ProjectReports and a record count. The two are set
 * independently, so RecordCount need not equal the list's size, and the list may be null.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.List;

/**
 * 预备案结果
 */
public class RecordPreparationResultBean extends AgencyBean {

    private int RecordCount;

    private List<ProjectReports> ProjectReports;

    public void setProjectReports(List<ProjectReports> ProjectReports) {
        this.ProjectReports = ProjectReports;
    }

    public List<ProjectReports> getProjectReports() {
        return ProjectReports;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public int getRecordCount() {
        return RecordCount;
    }
}
