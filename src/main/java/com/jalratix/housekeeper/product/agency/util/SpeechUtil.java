/*
 * Wraps the iFlytek dictation SDK: it builds a SpeechRecognizer and a RecognizerDialog, configures
 * the session and stitches partial results into one text. startListen applies the parameters and
 * shows the dialog, and the caller's dialog listener feeds each RecognizerResult to paseResult.
 * Dismissing the dialog clears the collected pieces for the next session, and destory releases the
 * recognizer when the owner is finished.
 */
package com.jalratix.housekeeper.product.agency.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechUtil {

    private RecognizerDialogListener recognizerDialogListener;
    private SpeechRecognizer mIat;
    private RecognizerDialog mIatDialog;
    private String mEngineType = "cloud";
    /**
     * 存储按照sn的固定顺序 key：顺序号 value：结果
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    /**
     * timeStop and timeOut are milliseconds held as strings and passed to VAD_EOS and VAD_BOS in
     * setParam; change them before startListen for them to take effect.
     */
    private String timeStop = "1000";
    private String timeOut = "4000";
    private boolean havSymbol = false;

    public boolean isHavSymbol() {
        return havSymbol;
    }

    public void setHavSymbol(boolean havSymbol) {
        this.havSymbol = havSymbol;
    }

    public SpeechUtil(Context context, RecognizerDialogListener recognizerDialogListener) {
        this.recognizerDialogListener = recognizerDialogListener;
        // Both SDK objects report initialisation to mInitListener, which only logs a code other
        // than success.
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
        mIatDialog = new RecognizerDialog(context, mInitListener);
    }

    public String getTimeStop() {
        return timeStop;
    }

    public void setTimeStop(String timeStop) {
        this.timeStop = timeStop;
    }

    public String getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(String timeOut) {
        this.timeOut = timeOut;
    }

    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                ALog.p("SpeechRecognizer init() code = " + code);
            }
        }
    };

    private void setParam() {
        // lag is fixed at "mandarin", so the else branch always sets zh_cn with the mandarin
        // accent.
        String lag = "mandarin";
        // Setting PARAMS to null clears earlier parameters, so each session uses only the values
        // set below.
        mIat.setParameter(SpeechConstant.PARAMS, null);

        //设置引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        //设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        //设置语言区域
        if (lag.equals("en_us")) {
            mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
        } else {
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            mIat.setParameter(SpeechConstant.ACCENT, lag);
        }
        //设置语音前段点
        mIat.setParameter(SpeechConstant.VAD_BOS, timeOut);
        //设置语音后端点
        mIat.setParameter(SpeechConstant.VAD_EOS, timeStop);
        //设置标点符号，0（无标点），1（有标点）
        if (havSymbol) {
            mIat.setParameter(SpeechConstant.ASR_PTT, "1");
        } else {
            mIat.setParameter(SpeechConstant.ASR_PTT, "0");
        }
        // 设置音频保存格式为wav
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // 设置听写音频保存路径
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
        //设置听写结果是否结果动态修正，为“1”则在听写过程中动态递增地返回结果，否则只在听写结束之后返回最终结果
        mIat.setParameter(SpeechConstant.ASR_DWA, "0");

    }

    /**
     * 开启会话
     */
    public void startListen() {
        setParam();
        // A new dismiss listener is set on each start and replaces the previous one.
        mIatDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clearCacheWord();
            }
        });
        mIatDialog.setListener(recognizerDialogListener);
        mIatDialog.show();
    }

    public String paseResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString returns "" when sn is missing; on a parse error sn stays null and the text
            // is stored under the null key, which LinkedHashMap allows.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A repeated sn replaces its text in place and keeps its position.
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // Iterates in insertion order; for example, "hello" under sn 1 and then " world" under sn
        // 2 return "hello world" on the second call, so each call returns the full text so far.
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }


        return resultBuffer.toString();
    }

    public void clearCacheWord() {
        mIatResults.clear();
    }

    public void destory() {
        // cancel stops any running session before destroy releases the recognizer, which cannot be
        // used afterwards.
        mIat.cancel();
        mIat.destroy();
    }
}
