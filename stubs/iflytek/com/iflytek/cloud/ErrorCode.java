/*
 * Stand-in for iFlytek MSC (cloud speech SDK): result codes.
 */
package com.iflytek.cloud;

public class ErrorCode {

    /** The call succeeded. */
    public static final int SUCCESS = 0;

    private ErrorCode() {
    }
}
