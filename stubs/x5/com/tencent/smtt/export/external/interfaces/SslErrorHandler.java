/*
 * Stand-in for Tencent X5 (TBS SDK): the answer to a certificate error, handed on to the
 * platform view's handler.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    /** Stops loading the page that had the certificate error. */
    void cancel();
}
