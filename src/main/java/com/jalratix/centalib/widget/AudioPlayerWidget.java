/*
 * A compound view that plays audio from a URL, with a play/pause button, a seek bar and two time
 * labels. Tapping the button calls start(). On the first tap it creates and prepares a
 * MediaPlayer; later taps pause or resume it. The shown position is not read from the player. A
 * background ticker posts a UI update every 100 ms that adds 100 to mProgress while runing is
 * true, and pausing, completion or destroy clear that flag to end it. Dragging the seek bar sets
 * lockSeekBar so the ticker leaves the thumb alone, and releasing it seeks the player.
 */
package com.jalratix.centalib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.jalratix.centalib.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.IOException;

public class AudioPlayerWidget extends RelativeLayout {

    private Context context;
    private AppCompatTextView tv_audio_progress;
    private AppCompatTextView tv_audio_length;
    private SeekBar asb_audio;
    private ImageView aimg_start;
    private LinearLayout ll_start;

    private MediaPlayer mediaPlayer;
    /**
     * -1 means the attribute was absent. The button background is only changed when resumeDrawable
     * is not -1.
     */
    private int resumeDrawable = -1;
    private int pauseDrawable = -1;
    /**
     * Duration in milliseconds, also used as the seek bar max, so seek bar units are milliseconds.
     */
    private int mMax;
    /**
     * Position in ms counted by the ticker, shared between the UI thread and the ticker thread. It
     * is set on seek and reset to 0 on prepare and completion.
     */
    private int mProgress;
    /**
     * True while the user drags the thumb, so ticks skip their update and the label follows the
     * finger.
     */
    private boolean lockSeekBar = false;

    /**
     * Run progress sign 是否运行进度
     */
    private boolean runing = true;

    /**
     * 播放地址
     */
    private String url = "";

    public AudioPlayerWidget(Context context) {
        super(context);
        this.context = context;
        initView();
        appdEvents();
    }

    public AudioPlayerWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // initView must run before initAttribute, which sets the button background, and before
        // appdEvents, which attaches listeners to the views it finds.
        initView();
        initAttribute(context, attributeSet);
        appdEvents();
    }

    public AudioPlayerWidget(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
        initAttribute(context, attributeSet);
        appdEvents();
    }

    /**
     * Called with no arguments when start() catches an exception while creating, preparing or
     * toggling the player.
     */
    private OnError onError;

    public OnError getOnErrorListener() {
        return onError;
    }

    public void setOnErrorListener(OnError onError) {
        this.onError = onError;
    }

    protected void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.audioplayer_widget, this);
        asb_audio = (SeekBar) findViewById(R.id.asb_audio);
        // Stays disabled until the duration is known in onPrepared.
        asb_audio.setEnabled(false); //默认进度控件不可拉动状态
        tv_audio_progress = (AppCompatTextView) findViewById(R.id.tv_audio_progress);
        tv_audio_length = (AppCompatTextView) findViewById(R.id.tv_audio_length);
        ll_start = (LinearLayout) findViewById(R.id.ll_start);
        aimg_start = (ImageView) findViewById(R.id.aimg_start);
    }

    protected void initAttribute(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.AudioPlayerWidget);
        pauseDrawable = typedArray.getResourceId(
                R.styleable.AudioPlayerWidget_pauseDrawable, -1);

        resumeDrawable =typedArray.getResourceId(R.styleable.AudioPlayerWidget_resumeDrawable, -1);
        //默认显示开始
        if (resumeDrawable != -1) {
            aimg_start.setBackgroundResource(resumeDrawable);
        }
    }

    protected void appdEvents() {
        ll_start.setOnClickListener(
                new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // start() catches every Exception itself, so this catch only satisfies its
                        // declared IOException.
                        try {
                            start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );

        //进度监听
        asb_audio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String timeStr = intConvert2Second(mProgress);
                tv_audio_progress.setText(timeStr);
                // During a drag the label shows the dragged position instead of mProgress,
                // previewing the seek target.
                if (fromUser) {
                    tv_audio_progress.setText(intConvert2Second(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                lockSeekBar = true; //锁定
            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                lockSeekBar = false;
                // If the player is paused, only mProgress changes here. A later resume in start()
                // seeks to the seek bar's position.
                mProgress = seekBar.getProgress(); //记录进度
                if (mediaPlayer.isPlaying()) {
                    fromDurationPlay(seekBar.getProgress());
                    //需要重新启动通知
                    if (!runing) {
                        runing = true; //重新运行
                        // Clearing thread lets startProgress create a new ticker when the old loop
                        // has ended.
                        thread = null;
                        startProgress();
                    }
                }
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * this method need add try catch.
     * @throws IOException
     */
    private void start() throws IOException {
        try {
            if (TextUtils.isEmpty(url)) {return;}
            if (mediaPlayer == null) {
                Log.d("播放地址", url);
                // The pause icon shows while the source loads. The catch below restores the resume
                // icon on failure.
                if (resumeDrawable != -1) { aimg_start.setBackgroundResource(pauseDrawable); }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(url);
                // prepare() is synchronous, so it blocks the calling thread, which is the UI
                // thread when reached from a click, until the source is ready.
                mediaPlayer.prepare();

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The player is kept after completion, so the next tap takes the resume
                        // branch and restarts from seek bar progress 0.
                        asb_audio.setProgress(0);
                        mProgress = 0;
                        lockSeekBar = false;
                        runing = false;
                        tv_audio_progress.setText(intConvert2Second(0));
                        if (resumeDrawable != -1) { aimg_start.setBackgroundResource(resumeDrawable); }
                    }
                });

                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mediaPlayer) {
                        Log.d("声音文件", "移动完毕");
                    }
                });

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // When the player reports it is prepared, seeking is enabled, the seek bar
                        // max and length label are set from the duration, and playback and the
                        // ticker start from 0.
                        asb_audio.setEnabled(true);
                        mMax = mp.getDuration();
                        asb_audio.setMax(mMax);
                        Log.d("声音文件", "文件长度：" + mMax);
                        mp.start();
                        tv_audio_length.setText(intConvert2Second(mMax));
                        mProgress = 0;
                        setProgress();
                        //开始新的进度
                        startProgress();
                    }
                });
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                //暂停取消注销
                runing = false;
                //当前播放时，按镇显示播放按钮
                if (resumeDrawable != -1) { aimg_start.setBackgroundResource(resumeDrawable); }
            } else {
                mediaPlayer.start(); //从已有的进度开始播放
                thread = null; //需要重新激活通知
                runing = true;
                //重新开始音频播放
                fromDurationPlay(asb_audio.getProgress());
                //需要重新激活通知
                startProgress();
                //当前播放时，按钮显示停止按钮
                if (resumeDrawable != -1) { aimg_start.setBackgroundResource(pauseDrawable); }
            }
        } catch (Exception ex) {
            // Dropping the player means the next tap starts over by creating a new one.
            if (resumeDrawable != -1) { aimg_start.setBackgroundResource(resumeDrawable); }
            mediaPlayer.reset();
            mediaPlayer = null;
            if (onError != null) {
                onError.onErrorListener();
            }
        }
    }

    /**
     * 从指定播放位置开始播放
     *
     * @param progress
     */
    private void fromDurationPlay(int progress) {
        // Setting mProgress first makes the next tick count up from the new position.
        mProgress = progress;
        mediaPlayer.seekTo(progress);
        mediaPlayer.start();
        tv_audio_progress.setText(intConvert2Second(progress));
    }

    /**
     * 格式化时间
     *
     * @param mil
     *            毫秒数
     * @return 格式化后的时间，如 20:21 代表 20分21秒
     */
    private String intConvert2Second(int mil) {
        // Formats the value as total minutes and seconds, so 125000 ms gives "02:05". Lengths of
        // an hour or more keep counting minutes.
        String hms = String.format("%02d:%02d", mil / 60000, (mil / 1000) % 60);
        return hms;
    }

    /**
     * 再使用音频后要释放它，需要再合适的时候执行
     */
    public void destroy() {
        // Stops the ticker and releases the player. A later start() would create a new one.
        runing = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void pause() {
        // Only acts while playing, so calling it when paused or before the first tap does nothing.
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // This sets resumeDrawable with the -1 check used elsewhere.
            if (resumeDrawable != -1) { aimg_start.setBackgroundResource(resumeDrawable); }
            runing = false;
        }
    }

    /**
     * 定时获取进度
     */
    private Thread thread;

    /**
     * 设置播放的实时进度
     */
    private void startProgress() {
        // A new thread is created only when thread is null. Each tick adds 100 ms, so ten ticks
        // move the label from 00:00 to 00:01.
        if (thread == null) {
            thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    while (runing) {
                        //切回主线程更新进度
                        post(new Runnable() {
                            @Override
                            public void run() {
                                //判断当前进度是否移动和初始值
                                if (mMax >= mProgress && !lockSeekBar) {
                                    //当前进度
                                    String timeStr = intConvert2Second(mProgress);
                                    tv_audio_progress.setText(timeStr);
                                    asb_audio.setProgress(mProgress);
                                    mProgress += 100;
                                }
                            }
                        });

                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // The thread field still points at this finished thread afterwards, so callers
                    // must clear it before startProgress can start another.
                    runing = false; //运行中断
                }
            });
            thread.start();
        }
    }

    /**
     * 设置进度
     */
    private void setProgress() {
        // Shows mProgress without advancing it. After prepare this displays 00:00.
        String timeStr = intConvert2Second(mProgress);
        tv_audio_progress.setText(timeStr);
        asb_audio.setProgress(mProgress);
    }

    public interface OnError {

        void onErrorListener();
    }
}
