/*
 * Holds the latest follow-up on a record as four strings: who, when, what type and what content.
 * Values go in and out unchanged, and the date stays text, so any parsing or formatting is left to
 * callers.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

public class NewestFollowModel {


    private String	FollowPerson;
    
    private String	FollowDate;
    private String	FollowType;
    private String	FollowContent;
    

	public void setFollowPerson(String FollowPerson) {
		this.FollowPerson = FollowPerson;
	}

	public String getFollowPerson() {
		return FollowPerson;
	}

	public void setFollowType(String FollowType) {
		this.FollowType = FollowType;
	}

	public String getFollowType() {
		return FollowType;
	}

	
	/**
	 * @return the followDate
	 */
	public String getFollowDate() {
		return FollowDate;
	}

	
	/**
	 * @param followDate the followDate to set
	 */
	public void setFollowDate(String followDate) {
		FollowDate = followDate;
	}


	public void setFollowContent(String FollowContent) {
		this.FollowContent = FollowContent;
	}

	public String getFollowContent() {
		return FollowContent;
	}
}
