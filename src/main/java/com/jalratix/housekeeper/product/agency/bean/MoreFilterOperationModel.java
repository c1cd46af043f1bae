/*
 * Carries two key-id strings and a property key id, with plain accessors.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class MoreFilterOperationModel {

    /**
     * KeyIds and keyids are separate fields that differ only in case. Setting one leaves the other
     * untouched, and each has its own getter.
     */
    private String KeyIds;
    private String keyids;
    private String propertyKeyId;

    public String getKeyIds() {
        return KeyIds;
    }

    public void setKeyIds(String KeyIds) {
        this.KeyIds = KeyIds;
    }

    public String getKeyids() {
        return keyids;
    }

    public void setKeyids(String keyids) {
        this.keyids = keyids;
    }

    public String getPropertyKeyId() {
        return propertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        this.propertyKeyId = propertyKeyId;
    }
}
