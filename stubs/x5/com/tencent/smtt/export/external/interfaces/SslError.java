/*
 * Stand-in for Tencent X5 (TBS SDK): a certificate error reported to the client. The app reads
 * nothing from it.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
