package com.jalratix.housekeeper.product.agency.dascom.api;

/**
 * Request header of the number-service envelope, sent under the key "header"; it names the staff
 * member the request is made for.
 */
public class DASHeaderParam {

    /**
     * This is set once by the constructor and is never read back here.
     */
    private String userNo;

    public DASHeaderParam(String userNo) {
        this.userNo = userNo;
    }
}
