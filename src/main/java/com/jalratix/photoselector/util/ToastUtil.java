/*
 * Shows short toasts through one shared Toast built from the application context, so each later
 * call replaces its text and shows it again via VdsAgent.showToast.
 */
package com.jalratix.photoselector.util;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class ToastUtil {
    private static Toast toast;
    public static void showToast(Context mContext, String content){
        if(toast == null){
            toast =Toast.makeText(mContext.getApplicationContext(), content, Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        } else {
            toast .setText(content);
            VdsAgent.showToast(toast);
        }
    }
}
