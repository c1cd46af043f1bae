/*
 * Stand-in for Tencent X5 (TBS SDK): the extra controls of an X5 web view.
 */
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebViewExtension {

    /** Lets the user zoom the page. */
    void setForceEnableZoom(boolean enable);
}
