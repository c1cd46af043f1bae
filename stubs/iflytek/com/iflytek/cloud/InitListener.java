/*
 * Stand-in for iFlytek MSC (cloud speech SDK): told when a recogniser or its dialog is set up.
 */
package com.iflytek.cloud;

public interface InitListener {

    /** code is ErrorCode.SUCCESS when the set-up succeeded. */
    void onInit(int code);
}
