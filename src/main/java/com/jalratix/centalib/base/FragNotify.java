/*
 * Names the kinds of update a caller passes to BaseFragment.notify: data or status.
 */
package com.jalratix.centalib.base;

public enum  FragNotify {
    DATA,STATUS
}
