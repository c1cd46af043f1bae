/*
 * Maps the JSON key "Result" to a LoginResult, which pairs a session string with a DomainUser; the
 * getter returns that object unchanged.
 */
package com.jalratix.housekeeper.main.bean;

import com.google.gson.annotations.SerializedName;

public class DomainUserBean extends HkBean {

    @SerializedName("Result")
    private LoginResult loginResult;


    public LoginResult getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }
}
