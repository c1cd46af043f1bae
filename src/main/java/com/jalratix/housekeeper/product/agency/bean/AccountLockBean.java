/*
 * Carries one boolean Result on top of whatever HkBean holds; it reads false until setResult is
 * called.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.jalratix.housekeeper.main.bean.HkBean;

public class AccountLockBean extends HkBean {
    private boolean Result;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean result) {
        Result = result;
    }
}
