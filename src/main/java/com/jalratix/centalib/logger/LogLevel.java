/*
 * Two logging levels: full output or none.
 */
package com.jalratix.centalib.logger;

public enum LogLevel {
    FULL,
    NONE
}
