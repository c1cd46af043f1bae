/*
 * Identifies the called party by two key ids, trustor and property. The setters return this, so
 * the object can be built in one chained expression.
 */
package com.jalratix.housekeeper.product.agency.tq.reqdo.param;

public class TQCalledInfo {
    private String TrustorKeyId;
    private String PropertyKeyId;

    public String getTrustorKeyId() {
        return TrustorKeyId;
    }

    public TQCalledInfo setTrustorKeyId(String trustorKeyId) {
        TrustorKeyId = trustorKeyId;
        return this;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public TQCalledInfo setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
        return this;
    }
}
