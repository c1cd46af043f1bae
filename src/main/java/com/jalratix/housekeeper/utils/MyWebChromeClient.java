package com.jalratix.housekeeper.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Lets the pages of a WebView pick files (&lt;input type="file"&gt;): the choice is made in another
 * app started from the activity, whose onActivityResult must hand the result on to
 * {@link #onActivityResult(int, int, Intent)}.
 */
public class MyWebChromeClient extends WebChromeClient {

    /**
     * Request code of the file picker started for a page.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 0x5c1;

    private Activity activity;

    /**
     * Waits for the file the page asked for; null while no choice is open.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public MyWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // A page asking again before the last choice came back gets the last one cancelled.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        // Kept until onActivityResult. The page waits on it, so it must be answered exactly once,
        // with null meaning nothing was picked.
        this.filePathCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        if (acceptTypes != null && acceptTypes.length > 0 && acceptTypes[0].length() > 0) {
            intent.setType(acceptTypes[0]);
        } else {
            intent.setType("*/*");
        }
        activity.startActivityForResult(Intent.createChooser(intent, null), FILE_CHOOSER_REQUEST_CODE);
        // Returning true tells the WebView that this client will answer filePathCallback.
        return true;
    }

    /**
     * Hands the picked file to the page, or tells it nothing was picked. Results of other requests
     * are left alone.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null) {
            return;
        }
        // parseResult gives null for a cancelled pick, which the page takes as no file.
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        // Cleared so a later result for the same request code is not delivered twice.
        filePathCallback = null;
    }
}
