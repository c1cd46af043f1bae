package com.cyrotor.scancodelibrary;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * Receives a scan result with its raw, parsed and bitmap forms, and reports camera permission
 * status.
 */
public interface OnScannerCompletionListener {
    /**
     * @param rawResult   the raw text just scanned--不懂什么用可以不处理
     * @param parsedResult 都已经转好的结果
     * @param barcode      原始的bitmap--一般不用
     */
    public void OnScannerCompletion(Result rawResult, ParsedResult parsedResult,
                                    Bitmap barcode);
    /**
     * 提示用户授权
     */
    public void OnCameraAuthorization(boolean isAuthorization);
}
