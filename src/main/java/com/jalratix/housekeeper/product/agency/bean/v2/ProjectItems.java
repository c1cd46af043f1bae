/*
 * Pairs an agreement ID with an ad name for one entry of GetProjectBean's list. Both stay null
 * until set.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

public class ProjectItems {

    private String AgreementId;
    private String AdName;

    public void setAgreementId(String AgreementId) {
        this.AgreementId = AgreementId;
    }

    public String getAgreementId() {
        return AgreementId;
    }

    public void setAdName(String AdName) {
        this.AdName = AdName;
    }

    public String getAdName() {
        return AdName;
    }
}
