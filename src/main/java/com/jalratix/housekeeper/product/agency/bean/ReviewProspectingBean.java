/*
 * Wraps a list of ReviewProspectingListModel in a field named Result, which is null until set and
 * is returned without copying.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class ReviewProspectingBean extends AgencyBean {
    private List<ReviewProspectingListModel> Result;

    public List<ReviewProspectingListModel> getResult() {
        return Result;
    }

    public void setResult(List<ReviewProspectingListModel> result) {
        Result = result;
    }


}
