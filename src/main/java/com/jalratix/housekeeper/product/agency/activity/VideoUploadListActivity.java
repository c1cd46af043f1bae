/*
 * Shows the list of videos being uploaded by VideoUploadService and keeps it in step with the
 * service through broadcasts. initView builds the list and registers a receiver; appendEvents gets
 * the service singleton, starting the service if it is not running, and wires row taps to pause or
 * resume, open the property detail, or delete after confirmation. Each broadcast carries the
 * service's whole "Videos" list plus a position. The receiver swaps that list into mVideos and the
 * adapter, then notifies only the affected row. The receiver stays registered from initView until
 * onDestroy.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.adapter.VideoUploadAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.Video;
import com.jalratix.housekeeper.product.agency.service.VideoUploadService;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoUploadListActivity extends AgencyActivity {
    public static final String ACTION_UPLOAD_PROGRESS = "ACTION_UPLOAD_PROGRESS";
    public static final String ACTION_UPOLOAD_SUCCESS = "ACTION_UPOLOAD_SUCCESS";
    public static final String ACTION_UPLOAD_FAIL = "ACTION_UPLOAD_FAIL";
    public static final String ACTION_UPLOAD_START = "ACTION_UPLOAD_START";
    public static final String ACTION_UPOLOAD_DELETE = "ACTION_UPOLOAD_DELETE";
    public static final String ACTION_UPOLOAD_NET_CHANGE = "ACTION_UPOLOAD_NET_CHANGE";
    public static final String ACTION_UPOLOAD_TEANSFORM_FAIL = "ACTION_UPOLOAD_TEANSFORM_FAIL";
    private AppCompatTextView mAtvUploadCount;
    private RecyclerView mRvUpload;
    private VideoUploadAdapter mVideoUploadAdapter;
    /**
     * Starts empty and stays empty when the service is not running yet; later replaced by whole
     * lists from the service or from broadcasts, never edited in place.
     */
    private List<Video> mVideos = new ArrayList<>();
    private VideoUploadService mVideoUploadService;
    private VideoUploadReceiver mVideoUploadReceiver;
    private DrawableRequestBuilder<File> mDrawableRequestBuilder;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_video_upload_list;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("传输列表", true);
        mRvUpload = (RecyclerView) findViewById(R.id.rv_upload);
        mAtvUploadCount = (AppCompatTextView) findViewById(R.id.atv_upload_count);
        // The custom manager swallows IndexOutOfBoundsException during layout, so a mismatch
        // between swapped-in data and row notifications does not crash the screen.
        mRvUpload.setLayoutManager(new WrapContentLinearLayoutManager(VideoUploadListActivity.this, LinearLayoutManager.VERTICAL, false));
        mRvUpload.setHasFixedSize(true);
        mVideoUploadReceiver = new VideoUploadReceiver();
        // Only these four actions reach the receiver; the start, net-change and transform-fail
        // constants are not added to the filter.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPLOAD_PROGRESS);
        filter.addAction(ACTION_UPOLOAD_SUCCESS);
        filter.addAction(ACTION_UPOLOAD_DELETE);
        filter.addAction(ACTION_UPLOAD_FAIL);
        registerReceiver(mVideoUploadReceiver, filter);
        // One Glide builder is shared with the adapter so every row loads its file thumbnail with
        // the same fit-center and cross-fade settings.
        mDrawableRequestBuilder = Glide.with(this).fromFile().fitCenter().crossFade();
    }

    @Override
    protected void appendEvents() {
        // getInstance returns null until the service exists; in that case it is started here,
        // mVideos stays empty and the timer below is not started.
        mVideoUploadService = VideoUploadService.getInstance();
        if (mVideoUploadService == null) {
            Intent intent = new Intent(this, VideoUploadService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startService(intent);
        } else {
            mVideos = mVideoUploadService.getVideos();
            saveData();
        }
        // The label is shown only when there is something pending; with 3 videos it reads the
        // format text with (3).
        if (mVideos.size() > 0) {
            mAtvUploadCount.setVisibility(View.VISIBLE);
            mAtvUploadCount.setText(String.format(Locale.CHINA, "正在上传(%d)", mVideos.size()));
        }
        mVideoUploadAdapter = new VideoUploadAdapter(this, mVideos, mDrawableRequestBuilder, new SwipeItemCallback<Video>() {
            @Override
            public void callback(View view, final int position, final Video video) {
                // The singleton is fetched again because it may have been null in appendEvents and
                // the service may have started since then.
                if (mVideoUploadService == null) {
                    mVideoUploadService = VideoUploadService.getInstance();
                }
                final Intent intent;
                switch (view.getId()) {
                    case R.id.progressBar:
                        // Status 1 or 3 pauses and status 2 resumes; any other status changes
                        // nothing but still redraws the row.
                        switch (video.getStatus()) {
                            case 1:
                                mVideoUploadService.pauseUpload(position);
                                break;
                            case 2:
                                mVideoUploadService.resumeUpload(position);
                                break;
                            case 3:
                                mVideoUploadService.pauseUpload(position);
                                break;
                        }
                        // The adapter gets a fresh list from the service and only this row's
                        // progress is redrawn; mVideos is replaced only by the next broadcast.
                        mVideoUploadAdapter.setData(mVideoUploadService.getVideos());
                        mVideoUploadAdapter.notifyProgress(position);
                        break;
                    case R.id.atv_title:
                        if (CityCodeUtil.isLoadNewView(VideoUploadListActivity.this)) {
                            intent = new Intent(VideoUploadListActivity.this, V1PropDetailActivity.class);
                            intent.putExtra("TAG_PROPERTY_KEYID", video.getKeyID());
                        } else {
                            intent = new Intent(VideoUploadListActivity.this, V1PropDetailActivity.class);
                            intent.putExtra("TAG_PROPERTY_KEYID", video.getKeyID());
                        }
                        startActivity(intent);
                        break;
                    default:
                        new AlertDialog.Builder(VideoUploadListActivity.this).setMessage("是否停止上传并删除该视频？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // A broadcast may have shrunk mVideos while the dialog was open;
                                // with 2 videos, a dialog for position 1 and one completed upload,
                                // the size becomes 1, 1 < 1 fails and the toast is shown instead
                                // of deleting.
                                if (position < mVideos.size()) {
                                    mVideoUploadService.deleteItem(video);
                                } else {
                                    toast("您选择删除的视频已上传完成！");
                                }
                            }
                        }).show();
                        break;
                }
            }
        });
        mRvUpload.setAdapter(mVideoUploadAdapter);
        // When the service had to be started above, this is skipped because the reference is still
        // null.
        if (mVideoUploadService != null) {
            mVideoUploadService.startTimer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView; both run once per activity instance.
        unregisterReceiver(mVideoUploadReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Turns service broadcasts into adapter updates and count label changes on the main thread,
     * using the list sent with each broadcast as the new data.
     */
    class VideoUploadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle extras = intent.getExtras();
            // Both the action and the extras are required, because the list and the position come
            // from the extras.
            if (action == null || extras == null) {
                return;
            }
            ArrayList<Video> videos = extras.getParcelableArrayList("Videos");
            int position = extras.getInt("position");
            // A position equal to the list size is allowed: after the last of 3 items is removed,
            // the list has 2 items and the position is 2, which removal notifications still need.
            if (videos == null || position < 0 || position > videos.size()) {
                return;
            }
            mVideos = videos;
            mVideoUploadAdapter.setData(videos);
            if (action.equals(ACTION_UPLOAD_PROGRESS)) {
                System.out.println("数量" + mVideos.size());
                mVideoUploadAdapter.notifyProgress(position);
                // The bounds check is needed because the position may equal the size, as allowed
                // above.
                if (position < mVideos.size() && mVideos.get(position).getProgress() == 1) {
                    saveData();
                }
            } else if (action.equals(ACTION_UPOLOAD_SUCCESS)) {
                setItems( position, mVideos);
                // On success the label counts one fewer than the list holds; a list of 3 shows
                // (2), and a list of 1 hides the label.
                mAtvUploadCount.setVisibility(mVideos.size() > 1 ? View.VISIBLE : View.GONE);
                mAtvUploadCount.setText(String.format(Locale.CHINA, "正在上传(%d)", mVideos.size() - 1));
                saveData();
            } else if (action.equals(ACTION_UPLOAD_FAIL)) {
                mVideoUploadAdapter.notifyProgress(position);
                saveData();
            } else if (action.equals(ACTION_UPOLOAD_DELETE)) {
               setItems(position, mVideos);
                // On delete the label counts the full remaining list and hides when it is empty.
                mAtvUploadCount.setVisibility(mVideos.size() > 0 ? View.VISIBLE : View.GONE);
                mAtvUploadCount.setText(String.format(Locale.CHINA, "正在上传(%d)", mVideos.size()));
                saveData();
            }
        }
    }

    private void saveData() {

    }


    /**
     * Removes row index, then rebinds every row after it so their positions are correct; with 4
     * items left and index 1 the changed range is rows 1 to 3, and with index 4 no range is sent.
     */
    public void setItems(int index, List<Video> sets) {
        mVideoUploadAdapter.notifyItemRemoved(index);
        if (index != sets.size()) { // 如果移除的是最后一个，忽略
            mVideoUploadAdapter.notifyItemRangeChanged(index, sets.size() - index);
        }
    }

    /**
     * Linear layout manager that catches IndexOutOfBoundsException in onLayoutChildren, prints it,
     * and ends that layout pass instead of letting it crash the activity.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
