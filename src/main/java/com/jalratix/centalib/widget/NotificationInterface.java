/*
 * Declares gone, dismiss and isShow for implementers; it defines no behavior.
 */
package com.jalratix.centalib.widget;

public interface NotificationInterface {
    void gone();
    boolean isShow();
    void dismiss();
}
