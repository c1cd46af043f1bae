/*
 * Adds five call entry points and two getters: four calls take plain strings, one takes a
 * TQVirtualCallDo, and both getters return strings that the implementer supplies.
 */
package com.jalratix.housekeeper.product.agency.views;

import com.jalratix.housekeeper.product.agency.tq.reqdo.TQVirtualCallDo;

public interface IPropDetailView extends BaseProxyView{
    void originalCall(String sourcePhone);
    void szVirtualCall(String sourcePhone);
    void hqVirtualCall(String sourcePhone);
    void tqCall(TQVirtualCallDo tqVirtualCallDo);
    void dascomCall(String flag, String keyId, String formId);
    String getDepartPermissions();
    String getPropKeyId();
}
