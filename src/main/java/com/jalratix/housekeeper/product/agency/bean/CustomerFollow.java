/*
 * Holds one follow-up entry of a customer, with date, type, content and person, and is the element
 * type of CustomerFollowBean's list; Gson fills each field from the JSON key of the same name, and
 * an absent key leaves it null.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * 客源跟进
 */
public class CustomerFollow {

    private String FollowDate;
    private String FollowType;
    private String FollowContent;
    private String FollowPerson;

    public String getFollowPerson() {
        return FollowPerson;
    }

    public void setFollowPerson(String followPerson) {
        FollowPerson = followPerson;
    }

    public String getFollowType() {
        return FollowType;
    }

    public void setFollowType(String followType) {
        FollowType = followType;
    }

    public String getFollowDate() {
        return FollowDate;
    }

    public void setFollowDate(String followDate) {
        FollowDate = followDate;
    }

    public String getFollowContent() {
        return FollowContent;
    }

    public void setFollowContent(String followContent) {
        FollowContent = followContent;
    }
}
