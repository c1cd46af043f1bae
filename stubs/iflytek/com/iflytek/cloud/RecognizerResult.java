/*
 * Stand-in for iFlytek MSC (cloud speech SDK): one piece of a recognition result, the JSON text as
 * the service gave it.
 */
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    /** A result holding the given JSON text unchanged. */
    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
