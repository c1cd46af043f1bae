/*
 * Extends AgencyBean with a single ProjectReports record, which stays null until setProjectReports
 * is called.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

public class ProjectReportsBean extends AgencyBean {

    private ProjectReports ProjectReports;

    public ProjectReports getProjectReports() {
        return ProjectReports;
    }

    public void setProjectReports(ProjectReports ProjectReports) {
        this.ProjectReports = ProjectReports;
    }
}
