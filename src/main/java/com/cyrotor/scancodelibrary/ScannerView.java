package com.cyrotor.scancodelibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

/**
 * Scanner screen area: the scan frame with its moving scan line over the camera picture.
 * <p>
 * The camera is a device this view does not drive: it shows no picture and decodes nothing
 * itself. Whatever decodes a code hands the result to {@link #handleDecode(Result, Bitmap)},
 * which parses it and passes it on to the {@link OnScannerCompletionListener}. startScan() reports
 * a missing camera permission to the listener instead of starting.
 */
public class ScannerView extends FrameLayout {

    private final ScanFinderView scanFinderView;
    private OnScannerCompletionListener onScannerCompletionListener;
    /**
     * The scan line moves only when both scanning and frameMeasured are set, whichever of the two
     * comes second.
     */
    private boolean scanning;
    private boolean frameMeasured;
    /**
     * This is only stored; nothing here reads it.
     */
    private boolean lightOn;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        scanFinderView = new ScanFinderView(context, null);
        // The scan line can only move once the frame's size is known after the first layout.
        scanFinderView.setOnViewWH(new ScanFinderView.OnViewWH() {
            @Override
            public void getViewWH(int W, int H) {
                // Set before scanning is checked, so a later startScan() can move the line at
                // once.
                frameMeasured = true;
                if (scanning) {
                    scanFinderView.opeanMove();
                }
            }
        });
        addView(scanFinderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener onScannerCompletionListener) {
        this.onScannerCompletionListener = onScannerCompletionListener;
    }

    /**
     * Starts scanning: the error text is hidden and the scan line moves.
     */
    public void startScan() {
        // Checked on every start. Without the permission, scanning stays false and asking for the
        // permission is left to the listener.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (onScannerCompletionListener != null) {
                onScannerCompletionListener.OnCameraAuthorization(false);
            }
            return;
        }
        scanning = true;
        // true hides the error text, as in closeError().
        scanFinderView.showToast(true);
        // Before the first layout, the size callback starts the line instead.
        if (frameMeasured) {
            scanFinderView.opeanMove();
        }
    }

    /**
     * Stops scanning and the scan line.
     */
    public void stopScan() {
        // Cleared first, so a size callback that arrives later does not restart the line.
        scanning = false;
        scanFinderView.drawViewfinder();
    }

    /**
     * Switches the camera's torch; kept as state only, there being no camera to light.
     */
    public void toggleLight(boolean isOpen) {
        lightOn = isOpen;
    }

    /**
     * True hides the "cannot recognise" text, false shows it.
     */
    public void closeError(boolean isClose) {
        scanFinderView.showToast(isClose);
    }

    /**
     * Takes a decoded code, parses it into its kind (link, text, phone number ...) and passes the
     * raw and the parsed result, with the picture it was read from (may be null), to the listener.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        // Decides the kind of code from the decoded content, such as a URI, phone number or plain
        // text.
        ParsedResult parsedResult = ResultParser.parseResult(rawResult);
        if (onScannerCompletionListener != null) {
            onScannerCompletionListener.OnScannerCompletion(rawResult, parsedResult, barcode);
        }
    }
}
