/*
 * Stand-in for iFlytek MSC (cloud speech SDK): an error of a recognition session.
 */
package com.iflytek.cloud;

/**
 * Holds no error code, unlike the SDK's, which gives one through getErrorCode().
 */
public class SpeechError extends Exception {
}
