/*
 * Stand-in for iFlytek MSC (cloud speech SDK): names of the recogniser's parameters.
 */
package com.iflytek.cloud;

public class SpeechConstant {

    /** Setting this to null clears all parameters. */
    public static final String PARAMS = "params";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String RESULT_TYPE = "result_type";
    public static final String LANGUAGE = "language";
    public static final String ACCENT = "accent";
    /** Milliseconds of silence before speech after which listening stops. */
    public static final String VAD_BOS = "vad_bos";
    /** Milliseconds of silence after speech after which listening stops. */
    public static final String VAD_EOS = "vad_eos";
    /** "1" for punctuation in results, "0" for none. */
    public static final String ASR_PTT = "asr_ptt";
    /** "1" for results revised while listening, otherwise results only at the end. */
    public static final String ASR_DWA = "asr_dwa";
    public static final String AUDIO_FORMAT = "audio_format";
    public static final String ASR_AUDIO_PATH = "asr_audio_path";

    private SpeechConstant() {
    }
}
