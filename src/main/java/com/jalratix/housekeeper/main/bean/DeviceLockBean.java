/*
 * Adds an int Result to whatever HkBean carries; when never set, Result reads as 0.
 */
package com.jalratix.housekeeper.main.bean;

public class DeviceLockBean extends HkBean {
    private int Result;

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }
}
