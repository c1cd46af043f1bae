/*
 * Gson response for a set of system messages. RecordCount reads as 0 when its key is absent, and
 * Informations is null rather than empty when its key is missing.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class SysMessageBean extends AgencyBean {
    private int RecordCount;
    private List<InformationModel> Informations;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public List<InformationModel> getInformations() {
        return Informations;
    }

    public void setInformations(List<InformationModel> informations) {
        Informations = informations;
    }
}
