/*
 * Groups a login's Session string with its DomainUser record. Both setters store the given values
 * and both getters return them, so each reads null until set.
 */
package com.jalratix.housekeeper.main.bean;

import com.jalratix.housekeeper.sqlitemodel.DomainUser;

public class LoginResult {

    private String Session;
    private DomainUser DomainUser;


    public String getSession() {
        return Session;
    }

    public void setSession(String Session) {
        this.Session = Session;
    }

    public DomainUser getDomainUser() {
        return DomainUser;
    }

    public void setDomainUser(DomainUser DomainUser) {
        this.DomainUser = DomainUser;
    }

}
