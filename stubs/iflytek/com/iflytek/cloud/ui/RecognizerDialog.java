/*
 * Stand-in for iFlytek MSC (cloud speech SDK): the dialog shown while listening. No audio is
 * recorded and no cloud service is reached; results handed to deliverResult reach the listener
 * unchanged.
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

public class RecognizerDialog extends Dialog {

    private RecognizerDialogListener listener;

    /** Makes the dialog; the listener is told that the set-up succeeded. */
    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        setContentView(new ProgressBar(context));
        initListener.onInit(ErrorCode.SUCCESS);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Hands a piece of the result to the listener as it is; after the last piece the dialog
     * closes, as listening is over.
     */
    public void deliverResult(RecognizerResult result, boolean isLast) {
        if (listener != null) {
            listener.onResult(result, isLast);
        }
        if (isLast) {
            dismiss();
        }
    }
}
