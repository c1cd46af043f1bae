/*
 * Stand-in for GrowingIO (analytics SDK): the static hooks its build plugin wrote into the app.
 * Nothing is tracked or sent. Where a hook stands in place of the app's own call (showing a
 * toast, dialog or popup, setting a web chrome client) it makes that call; the tracking hooks
 * record nothing.
 */
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Toast;

import com.baidu.location.BDLocation;

public class VdsAgent {

    private VdsAgent() {
    }

    // ---- calls that stand where the app's own calls stood ----

    /** Shows the toast. */
    public static void showToast(Toast toast) {
        toast.show();
    }

    /** Shows the dialog. */
    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    /** Shows the popup at the given place in the window of the parent view. */
    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /** Shows the popup below the anchor view. */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    /** Shows the popup below the anchor view, moved by the given offsets. */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    /** Sets the chrome client on a platform web view. */
    public static void setWebChromeClient(android.webkit.WebView webView,
                                          android.webkit.WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    /** Sets the chrome client on an X5 web view. */
    public static void setWebChromeClient(com.tencent.smtt.sdk.WebView webView,
                                          com.tencent.smtt.sdk.WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    /** The result of an instrumented click handler, handed back unchanged. */
    public static Boolean handleClickResult(Boolean result) {
        return result;
    }

    // ---- tracking hooks: nothing is recorded ----

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onItemSelected(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onOptionsItemSelected(Object owner, MenuItem item) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton buttonView, boolean isChecked) {
    }

    public static void onStopTrackingTouch(Object listener, SeekBar seekBar) {
    }

    public static void onReceiveLocation(Object listener, BDLocation location) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }
}
