/*
 * Wraps a list of PublicEstateModel rows in an AgencyBean. The getter returns the stored list
 * itself, which stays null until set.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class PublicEstateRespBean extends AgencyBean {
    private List<PublicEstateModel> PublicEstates;

    public List<PublicEstateModel> getPublicEstates() {
        return PublicEstates;
    }

    public void setPublicEstates(List<PublicEstateModel> publicEstates) {
        PublicEstates = publicEstates;
    }
}
