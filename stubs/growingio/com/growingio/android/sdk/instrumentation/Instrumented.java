/*
 * Stand-in for GrowingIO (analytics SDK): the marker its build plugin puts on methods whose
 * calls it has routed through VdsAgent. It marks only; nothing reads it.
 */
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an instrumented method or class.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface Instrumented {
}
