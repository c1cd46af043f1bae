/*
 * Push-to-talk button that records microphone audio to a file while it is held. A press starts a
 * MediaRecorder, a level-polling thread and a one-second timer thread, and shows a dialog whose
 * image tracks the input level; release finishes, cancel discards, and the timer finishes the
 * recording after timeOut seconds. Recordings shorter than one second are deleted on finish. The
 * recorder, threads and dialog are shared fields, and stopRecording tolerates repeated calls, as
 * it gets from both finish paths and the dialog's dismiss listener.
 */
package com.jalratix.housekeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.File;
import java.io.IOException;

public class RecordButton extends Button {
    /**
     * Minimum length in milliseconds a recording must reach in finishRecord to be kept.
     */
    private static final int MIN_INTERVAL_TIME = 1000;

    private RecordListener recordListener;

    public RecordListener getRecordListener() {
        return recordListener;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    private MediaRecorder recorder;
    /**
     * Output path; while null the button ignores every touch, so setSavePath must be called before
     * use even when the listener supplies names.
     */
    private String mFileName = null;
    private ObtainDecibelThread thread;
    private TimerThread timerThread;

    private Handler volumeHandler;
    /**
     * Mic images for the four volume bands, indexed by the message what value 0 to 3 that
     * ObtainDecibelThread sends.
     */
    private static int[] res = new int[]{R.drawable.ic_record_mic_2, R.drawable.ic_record_mic_3, R.drawable.ic_record_mic_4, R.drawable.ic_record_mic_5};
    /**
     * Static, so the ImageView of the most recently opened indicator is the one every instance's
     * volume handler updates.
     */
    private static ImageView view;

    private Dialog recordIndicator;

    private long startTime;

    private Handler handler = new Handler();

    /**
     * 录音最大超时时间，单位为秒
     **/
    private int timeOut = 10;
    /**
     * Cleared when the timer has already finished the recording, so the following ACTION_UP or
     * ACTION_CANCEL is swallowed once instead of finishing a second time; that event sets it back
     * to true.
     */
    private boolean isRecored = true;

    public void setSavePath(String path) {
        mFileName = path;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        volumeHandler = new ShowVolumeHandler();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN also keeps the rest of the gesture from reaching this
        // view.
        if (null == mFileName) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                setBackgroundResource(R.drawable.ic_record_button_pressed);
                if (recordListener != null) {
                    // Each recording takes its path from the listener when one is set.
                    mFileName = recordListener.onGetFileName();
                }
                try {
                    initDialogAndStartRecord();
                } catch (Exception e) {
                    e.printStackTrace();
                    recordListener.onError();

                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!isRecored) {
                    isRecored = true;
                    return false;
                }
                setBackgroundResource(R.drawable.ic_record_button);
                try {
                    finishRecord();
                } catch (Exception e) {
                    e.printStackTrace();
                    recordListener.onError();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (!isRecored) {
                    isRecored = true;
                    return false;
                }
                cancelRecord();
                break;
            }
            default:
                WLog.p("default");
                break;
        }
        return true;
    }

    /**
     * On start failure no dialog is made, so a later finishRecord dismisses a null
     * recordIndicator; cancelRecord skips it.
     */
    private void initDialogAndStartRecord() {
        if (!startRecording()) {
            if (recordListener != null) {
                recordListener.onError();
            }
            return;
        }
        // Taken only after the recorder has started; finishRecord measures the recording's length
        // against it.
        startTime = System.currentTimeMillis();
        recordIndicator = new Dialog(getContext(), R.style.like_toast_dialog_style);
        view = new ImageView(getContext());
        view.setImageResource(R.drawable.ic_record_mic_2);
        recordIndicator.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Any dismissal of the indicator stops the recorder and both threads.
        recordIndicator.setOnDismissListener(onDismiss);
        recordIndicator.getWindow().getAttributes().gravity = Gravity.CENTER;
        if (recordIndicator instanceof Dialog)
        {
            Dialog dialog = recordIndicator;
            VdsAgent.showDialog(dialog);
        }
        else{
            recordIndicator.show();
        }
    }

    private DialogInterface.OnDismissListener onDismiss = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            stopRecording();
        }
    };

    /**
     * Ends a recording outside a touch gesture; the file is kept if it reached the minimum length,
     * then the idle background is restored.
     */
    public void forceCancelRecord() {
        finishRecord();
        setBackgroundResource(R.drawable.ic_record_button);
    }

    /**
     * 录音成功结束
     */
    private void finishRecord() {
        stopRecording();
        recordIndicator.dismiss();
        // Example: released at 600 ms, 600 is under 1000, so the file is deleted and
        // onFinishRecord is not called; the listener gets onStartRecord instead.
        if (System.currentTimeMillis() - startTime < MIN_INTERVAL_TIME) {
            if (recordListener != null) {
                recordListener.onStartRecord();
            }
            File file = new File(mFileName);
            file.delete();
            return;
        }
        if (recordListener != null) {
            recordListener.onFinishRecord();
        }
    }

    /**
     * 取消录音
     */
    private void cancelRecord() {
        stopRecording();
        if (recordIndicator != null) {
            recordIndicator.dismiss();
        }
        if (recordListener != null) {
            recordListener.onCancelRecord();
        }
        // A cancelled recording's file is deleted whatever its length.
        File file = new File(mFileName);
        file.delete();
    }

    /**
     * 开始录音
     */
    private boolean startRecording() {
        recorder = new MediaRecorder();
        // MediaRecorder needs source, then output format, then encoder, then output file before
        // prepare; AMR narrowband is used for both format and encoder.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(mFileName);

        try {
            // Both threads start only after start succeeds; any exception returns false before
            // they exist.
            recorder.prepare();
            recorder.start();
            thread = new ObtainDecibelThread();
            thread.start();
            timerThread = new TimerThread();
            timerThread.start();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 停止录音
     */
    private void stopRecording() {
        if (null != thread) {
            // Each thread is told to stop and its reference dropped, so a second call finds
            // nothing left to stop.
            thread.exit();
            thread = null;
        }
        if (timerThread != null) {
            timerThread.exit();
            timerThread = null;
        }
        // recorder.stop throws when no valid audio was captured; recorder is still released and
        // nulled.
        if (null != recorder) {
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
                recordListener.onError();
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }

    /**
     * 用于显示音量的handler，根据发送的不同的消息切换录音时显示的图片
     */
    static class ShowVolumeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // msg.what must be 0 to 3 to index res, and view must already be set by
            // initDialogAndStartRecord.
            view.setImageResource(res[msg.what]);
        }
    }

    /**
     * 获取音量大小的线程
     */
    private class ObtainDecibelThread extends Thread {

        private volatile boolean running = true;

        public void exit() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (recorder == null || !running) {
                    break;
                }
                // Peak amplitude since the previous call; 0 means nothing new to show, so no
                // message is sent.
                int x = recorder.getMaxAmplitude();
                if (x != 0) {
                    // Converts amplitude to decibels as 10 times log10(x): x = 1000 gives 30,
                    // which falls in band 1 and shows the second image in res.
                    int f = (int) (10 * Math.log(x) / Math.log(10));
                    if (f < 26) {
                        volumeHandler.sendEmptyMessage(0);
                    } else if (f < 32) {
                        volumeHandler.sendEmptyMessage(1);
                    } else if (f < 38) {
                        volumeHandler.sendEmptyMessage(2);
                    } else {
                        volumeHandler.sendEmptyMessage(3);
                    }
                }
            }
        }

    }

    private class TimerThread extends Thread {
        private volatile boolean running = true;
        private int secondCount = 0;

        public void exit() {
            running = false;
            secondCount = 0;
        }

        public int getSecondCount() {
            return secondCount;
        }

        public void setSecondCount(int secondCount) {
            this.secondCount = secondCount;
        }

        @Override
        public void run() {
            super.run();
            while (running) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!running) {
                    break;
                }
                secondCount += 1;
                // With the default timeOut of 10, the tenth tick posts the timeout to the
                // handler's thread, where forceCancelRecord runs and its stopRecording ends this
                // thread.
                if (secondCount >= timeOut) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Set before forcing the finish so the still-pending lift of the
                            // finger is ignored.
                            isRecored = false;
                            forceCancelRecord();
                            Log.d("[录音停止]", "" + secondCount);
                        }
                    });
                }
            }
        }
    }

    public interface RecordListener {
        void onStartRecord();

        void onFinishRecord();

        void onCancelRecord();

        String onGetFileName();

        void onError();
    }

}
