/*
 * Holds one int, Function, behind a getter and setter; when unset, it reads as 0.
 */
package com.jalratix.housekeeper.main.bean;

public class Function {

    private int Function;

    public int getFunction() {
        return Function;
    }

    public void setFunction(int Function) {
        this.Function = Function;
    }
}
