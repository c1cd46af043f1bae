/*
 * Holds one entry of three strings: a person, a type and an effective date. Each accessor passes
 * its value through unchanged.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class OnlyTrustModel {
    private String OnlyTrustPerson;
    private String OnlyTrustType;
    /**
     * The date is not parsed here, so it keeps whatever format the source supplied.
     */
    private String EffectiveDate;

    public String getOnlyTrustPerson() {
        return OnlyTrustPerson;
    }

    public void setOnlyTrustPerson(String onlyTrustPerson) {
        OnlyTrustPerson = onlyTrustPerson;
    }

    public String getOnlyTrustType() {
        return OnlyTrustType;
    }

    public void setOnlyTrustType(String onlyTrustType) {
        OnlyTrustType = onlyTrustType;
    }

    public String getEffectiveDate() {
        return EffectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        EffectiveDate = effectiveDate;
    }
}
