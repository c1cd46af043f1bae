/*
 * Adds one ReturnMessage string to AgencyBean, so the outcome arrives as text that callers must
 * compare themselves.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class PriMessageSendBean extends AgencyBean {

    /**
     * ReturnMessage : Failure
     */

    private String ReturnMessage;

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }
}
