/*
 * Lists the call records of one property page by page and plays each call's recording in a single
 * shared MediaPlayer. requestCallRecords stores the page it asks for in pageIndex. response and
 * responseError read that page to append or replace rows, and roll the index back when a later
 * page fails. playAudio pauses or resumes the loaded row, or starts a download through
 * RecordingDownUtil. finishDownRecording then prepares and starts that file. downPosition and
 * current_position link these callbacks; the adapter's play and pause indexes mirror
 * current_position for the row icons.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.media.MediaPlayer;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.CallRecordAdapter;
import com.jalratix.housekeeper.product.agency.api.CallRecordsApi;
import com.jalratix.housekeeper.product.agency.api.CallRecordsModel;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.CallRecordBean;
import com.jalratix.housekeeper.product.agency.bean.CallRecordResultBean;
import com.jalratix.housekeeper.product.agency.util.RecordingDownUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 房源通话记录
 * Lists the calls made about one property (extra "TAG_PROPERTY_KEYID"), a page at a time; a row's
 * recording is downloaded on first tap and then played, paused and resumed with the same button.
 */
public class CallRecordsActivity extends AgencyActivity implements CallRecordAdapter.PlayAudioInterface,
        RecordingDownUtil.RecordingDownListenner, MeListView.OnRefreshCallBack {

    /**
     * Rows asked for per page; a shorter page means there is nothing more to load.
     */
    private static final int PAGE_SIZE = 10;

    private MeListView mlv_call_records;
    private AppCompatTextView atv_null_tip;

    private String keyId;
    private int pageIndex = 1;
    private CallRecordsModel callRecordsModel;
    /**
     * The adapter is given this same list, so clearing or appending here followed by
     * notifyDataSetChanged updates the rows.
     */
    private List<CallRecordResultBean> list = new ArrayList<>();
    private CallRecordAdapter adapter;

    /**
     * One player serves every row; it is reset between recordings and released in onDestroy.
     */
    private MediaPlayer mp = new MediaPlayer();
    private RecordingDownUtil recordingDownUtil;
    /**
     * Row whose recording is being fetched; -1 when no download is running.
     */
    private int downPosition = -1;
    /**
     * Row loaded in the player (playing or paused); -1 when the player is idle.
     */
    private int current_position = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_call_records;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("通话记录", true);
        keyId = getIntent().getStringExtra("TAG_PROPERTY_KEYID");

        mlv_call_records = (MeListView) findViewById(R.id.mlv_call_records);
        atv_null_tip = (AppCompatTextView) findViewById(R.id.atv_null_tip);
        adapter = new CallRecordAdapter(this, list);
        mlv_call_records.setAdapter(adapter);
        // Load-more stays off until a page comes back full.
        mlv_call_records.setCanRefreshMore(false);
        mlv_call_records.setOnRefreshCallBack(this);

        recordingDownUtil = new RecordingDownUtil(this, this);
        // After a recording ends, the player is reset and both indexes are cleared. Tapping that
        // row again downloads it anew, because current_position no longer matches it.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.reset();
                current_position = -1;
                adapter.setPlayIndex(-1);
                adapter.setPauseIndex(-1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void appendEvents() {
        callRecordsModel = new CallRecordsModel();
        callRecordsModel.setPropertyKeyId(keyId);
        callRecordsModel.setPageSize(PAGE_SIZE);
        callRecordsModel.setIsMobileRequest(true);
        // Shows the refresh state for the first load; response and responseError clear it.
        mlv_call_records.setRefresh(true);
        requestCallRecords(1);
    }

    private void requestCallRecords(int page) {
        // The page is stored before sending so the answer can tell a first page from a later one.
        pageIndex = page;
        callRecordsModel.setPageIndex(page);
        CallRecordsApi api = new CallRecordsApi(this, this);
        api.setCallRecordsModel(callRecordsModel);
        aRequest(api);
    }

    @Override
    public void downRefresh() {
        mlv_call_records.setRefresh(true);
        requestCallRecords(1);
    }

    @Override
    public void upRefresh() {
        // A next page is asked for only while load-more is on, which response allows only after a
        // full page.
        requestCallRecords(pageIndex + 1);
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        mlv_call_records.setRefresh(false);
        if (checkResponseData(obj) && obj instanceof CallRecordBean) {
            List<CallRecordResultBean> result = ((CallRecordBean) obj).getResult();
            if (result == null) {
                result = new ArrayList<>();
            }
            // A first page replaces the rows; the player is stopped because its row index would
            // no longer match.
            if (pageIndex == 1) {
                stopPlay();
                list.clear();
            }
            list.addAll(result);
            // A page of 10 rows keeps load-more on; a page of 7 turns it off.
            mlv_call_records.setCanRefreshMore(result.size() >= PAGE_SIZE);
            adapter.notifyDataSetChanged();
            atv_null_tip.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (pageIndex > 1) {
            // The failed page is asked for again on the next scroll to the end.
            pageIndex--;
        }
    }

    @Override
    public void responseError(VolleyError error) {
        // A network error rolls back a later page the same way as an invalid answer, so the next
        // scroll retries it.
        super.responseError(error);
        mlv_call_records.setRefresh(false);
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    /**
     * Tapping the playing row pauses it, tapping the paused row resumes it, and any other row is
     * downloaded and played from the start.
     */
    @Override
    public void playAudio(List<CallRecordResultBean> callRecordResultBeanList, int position) {
        CallRecordResultBean bean = callRecordResultBeanList.get(position);
        // Rows without a recording only show a toast and do not touch the player.
        if (TextUtils.isEmpty(bean.getTape())) {
            toast("该通话没有录音");
            return;
        }
        // While any download runs, every tap is refused, including taps on other rows.
        if (downPosition != -1) {
            toast("录音正在下载，请稍候");
            return;
        }
        if (position == current_position) {
            if (mp.isPlaying()) {
                mp.pause();
                adapter.setPlayIndex(-1);
                adapter.setPauseIndex(position);
            } else {
                mp.start();
                adapter.setPlayIndex(position);
                adapter.setPauseIndex(-1);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // The loaded recording is stopped before the download starts, so at most one row is ever
        // loaded.
        stopPlay();
        downPosition = position;
        // The download URL is used when present; otherwise the tape value itself is fetched.
        String url = TextUtils.isEmpty(bean.getTapDownUrl()) ? bean.getTape() : bean.getTapDownUrl();
        recordingDownUtil.downRecording(url);
    }

    @Override
    public void beginDownRecording() {
        loadingDialog("正在下载录音");
    }

    /**
     * Called on the download thread, so the player is started on the main thread.
     */
    @Override
    public void finishDownRecording(final File recordingFile) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelLoadingDialog();
                // downPosition is cleared before the checks, so later taps work even if this
                // result is dropped. The size check covers a refresh that shrank the list during
                // the download.
                int position = downPosition;
                downPosition = -1;
                if (isFinishing() || position < 0 || position >= list.size()) {
                    return;
                }
                try {
                    // setDataSource needs the player in its idle state, which reset guarantees
                    // whatever it was doing before.
                    mp.reset();
                    mp.setDataSource(recordingFile.getAbsolutePath());
                    mp.prepare();
                    mp.start();
                    current_position = position;
                    adapter.setPlayIndex(position);
                    adapter.setPauseIndex(-1);
                } catch (IOException | IllegalStateException e) {
                    // On a bad file the player is reset and no row is marked as playing.
                    e.printStackTrace();
                    mp.reset();
                    current_position = -1;
                    toast(getString(R.string.error_record));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void stopPlay() {
        // The player is touched only when a row is loaded, but the adapter's marks are always
        // cleared.
        if (current_position != -1) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.reset();
            current_position = -1;
        }
        adapter.setPlayIndex(-1);
        adapter.setPauseIndex(-1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources; it cannot be used after this.
        mp.release();
    }
}
