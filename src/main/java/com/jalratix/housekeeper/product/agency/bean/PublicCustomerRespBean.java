/*
 * Wraps the public-customer list response: the AgencyBean base fields plus a list of
 * PublicCustomerModel entries, which is null when the input has no such key.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class PublicCustomerRespBean extends AgencyBean {
    private List<PublicCustomerModel> PublicCustomers;

    public List<PublicCustomerModel> getPublicCustomers() {
        return PublicCustomers;
    }

    public void setPublicCustomers(List<PublicCustomerModel> publicCustomers) {
        PublicCustomers = publicCustomers;
    }
}
