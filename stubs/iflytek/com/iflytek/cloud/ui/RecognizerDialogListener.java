/*
 * Stand-in for iFlytek MSC (cloud speech SDK): receives what the recognition dialog hears.
 */
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {

    /** One piece of the result; isLast is true for the final piece. */
    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);
}
