/*
 * Shows every call record for one channel inquiry and plays their recordings on one shared
 * MediaPlayer. initView reads the KeyId extra and sends the request. response refills the
 * mCallInfos list that the adapter shows, and shows the empty-state text when no records come
 * back. A row tap goes to play, which pauses or resumes the current row or starts a download
 * through RecordingDownUtil. The download's finish callback moves to the main thread and plays the
 * file only if its serial is still the latest, and the adapter's play and pause indices follow the
 * player's state throughout.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.CallInfoAdapter;
import com.jalratix.housekeeper.product.agency.api.CallInfoApi;
import com.jalratix.housekeeper.product.agency.api.CallInfoParamsModel;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.CallInfoBean;
import com.jalratix.housekeeper.product.agency.bean.CallInfoResult;
import com.jalratix.housekeeper.product.agency.util.RecordingDownUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 通话详情：一个渠道来电号码的全部通话记录，点击有录音的记录可收听（再点暂停/继续）。
 * Started from the channel call and channel customer lists with the number (PhoneNum) and the
 * channel inquiry key (KeyId).
 */
public class CallInfoActivity extends AgencyActivity implements RecordingDownUtil.RecordingDownListenner {

    private ListView mLvCallInfo;
    private TextView mTvNoData;
    private CallInfoAdapter mCallInfoAdapter;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<CallInfoResult> mCallInfos = new ArrayList<>();

    private String mKeyId;
    /**
     * One player for the whole screen, reused for every recording and released only in onDestroy.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    private RecordingDownUtil mRecordingDownUtil;
    /**
     * Row whose recording is being downloaded; it starts playing once the file is there.
     */
    private int mLoadingIndex = -1;
    /**
     * Number of the latest download; only that download starts playing.
     */
    private int mDownSerial;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_call_info;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        // The toolbar title is the phone number the calling screen passed.
        setToolbar(getIntent().getStringExtra(ChannelCallActivity.PhoneNum), true);
        mKeyId = getIntent().getStringExtra(ChannelCallActivity.KeyId);

        mLvCallInfo = (ListView) findViewById(R.id.lv_callinfo);
        mTvNoData = (TextView) findViewById(R.id.tv_callinfo_no_data);
        mCallInfoAdapter = new CallInfoAdapter(mCallInfos);
        mLvCallInfo.setAdapter(mCallInfoAdapter);
        // Replaced by a new instance, with its own listener, for each download that play starts.
        mRecordingDownUtil = new RecordingDownUtil(this, this);

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Reset returns the player to idle so finishDownRecording can set a new data
                // source, and clearing both indices removes the play and pause marks from every
                // row.
                mediaPlayer.reset();
                mCallInfoAdapter.setPlayIndex(-1);
                mCallInfoAdapter.setPauseIndex(-1);
                mCallInfoAdapter.notifyDataSetChanged();
            }
        });

        request();
    }

    @Override
    protected void appendEvents() {
        mLvCallInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                play(position);
            }
        });
    }

    private void request() {
        CallInfoParamsModel model = new CallInfoParamsModel();
        model.setKeyId(mKeyId);
        model.setIsMobileRequest(true);
        CallInfoApi callInfoApi = new CallInfoApi(this, this);
        callInfoApi.setCallInfoParamsModel(model);
        loadingDialog();
        aRequest(callInfoApi);
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        // Only a CallInfoBean that passes checkResponseData replaces the rows; any other response
        // leaves the current list on screen.
        if (obj instanceof CallInfoBean && checkResponseData(obj)) {
            mCallInfos.clear();
            // A null result counts as no records, which empties the list and shows the no-data
            // text.
            if (((CallInfoBean) obj).getResult() != null) {
                mCallInfos.addAll(((CallInfoBean) obj).getResult());
            }
            mCallInfoAdapter.notifyDataSetChanged();
            mTvNoData.setVisibility(mCallInfos.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Tapping the playing row pauses it, tapping the paused row resumes it, and tapping another row
     * with a recording downloads that recording and plays it. An empty url or the text "null"
     * means the call has no recording.
     */
    private void play(int position) {
        String url = mCallInfos.get(position).getRecordingUrl();
        // The check ignores case, so "NULL" or "Null" also counts as no recording.
        if (url == null || url.equals("") || url.toLowerCase().equals("null")) {
            toast("该通话没有录音");
            return;
        }
        // Pausing keeps the player prepared, so tapping the paused row calls start and goes on
        // from the same point.
        if (position == mCallInfoAdapter.getPlayIndex()) {
            mMediaPlayer.pause();
            mCallInfoAdapter.setPlayIndex(-1);
            mCallInfoAdapter.setPauseIndex(position);
        } else if (position == mCallInfoAdapter.getPauseIndex()) {
            mMediaPlayer.start();
            mCallInfoAdapter.setPauseIndex(-1);
            mCallInfoAdapter.setPlayIndex(position);
        } else {
            // stop is called only while playing; reset then brings the player back to idle from
            // whatever state it was in.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mCallInfoAdapter.setPlayIndex(-1);
            mCallInfoAdapter.setPauseIndex(-1);
            // Kept so finishDownRecording knows which row to mark as playing once the file is
            // ready.
            mLoadingIndex = position;
            // Each download takes the next serial. For example, tapping row 2 (serial 1) and then
            // row 5 (serial 2) before the first file arrives makes the first callback compare 1
            // with 2 and drop out, so only row 5 plays.
            final int downSerial = ++mDownSerial;
            // A separate listener per download carries this download's serial, which the shared
            // listener methods have no way to pass.
            mRecordingDownUtil = new RecordingDownUtil(this, new RecordingDownUtil.RecordingDownListenner() {
                @Override
                public void beginDownRecording() {
                    CallInfoActivity.this.beginDownRecording();
                }

                @Override
                public void finishDownRecording(File recordingFile) {
                    CallInfoActivity.this.finishDownRecording(recordingFile, downSerial);
                }
            });
            mRecordingDownUtil.downRecording(url);
        }
        // Runs after every branch, including the download branch, where both marks were just
        // cleared.
        mCallInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void beginDownRecording() {
        toast("正在加载录音");
    }

    /**
     * Called on the download thread; playing starts on the main thread.
     */
    @Override
    public void finishDownRecording(final File recordingFile) {
        // This path passes the serial as it stands when it is called, so it plays unless a newer
        // download starts before the runnable runs.
        finishDownRecording(recordingFile, mDownSerial);
    }

    private void finishDownRecording(final File recordingFile, final int downSerial) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The player is released once the screen is gone; a newer download replaces this one.
                if (isFinishing() || downSerial != mDownSerial) {
                    return;
                }
                try {
                    // Reset first, so setDataSource is allowed whether the player was paused,
                    // finished or idle.
                    mMediaPlayer.reset();
                    mMediaPlayer.setDataSource(recordingFile.getAbsolutePath());
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                    // The row is marked only after start has returned; on an IOException no row
                    // shows as playing.
                    mCallInfoAdapter.setPlayIndex(mLoadingIndex);
                } catch (IOException e) {
                    e.printStackTrace();
                    toast("录音播放失败");
                }
                mCallInfoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaPlayer.release();
    }
}
