/*
 * Wraps a list of InquiryFollows with a mobile-request flag that starts true.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class AddMeetSeeModel {
    private boolean IsMobileRequest = true;
    private List<InquiryFollows> InquiryFollows;

    public List<InquiryFollows> getInquiryFollows() {
        return InquiryFollows;
    }

    public void setInquiryFollows(List<InquiryFollows> inquiryFollows) {
        // The bare name InquiryFollows resolves to the field, not the type of the same name, so
        // this assigns the list.
        InquiryFollows = inquiryFollows;
    }

    public boolean isMobileRequest() {
        return IsMobileRequest;
    }

    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }
}
