/*
 * Stand-in for iFlytek MSC (cloud speech SDK): the speech recogniser. It keeps its parameters;
 * no audio is recorded and no cloud service is reached, so no session runs.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    /** Makes a recogniser; the listener is told that the set-up succeeded. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        // Never null here, unlike the SDK, which gives null before SpeechUtility is created.
        SpeechRecognizer recognizer = new SpeechRecognizer();
        listener.onInit(ErrorCode.SUCCESS);
        return recognizer;
    }

    /** Sets one parameter; SpeechConstant.PARAMS with null clears them all. */
    public void setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
    }

    /** Stops the running session; none runs in the stand-in. */
    public void cancel() {
    }

    /** Releases the recogniser. */
    public void destroy() {
        parameters.clear();
    }
}
