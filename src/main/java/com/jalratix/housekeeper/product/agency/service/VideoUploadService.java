/*
 * Android Service that uploads a queue of videos to Qiniu storage one at a time, registers each
 * finished key with the app's server through a Volley request, and broadcasts every queue change
 * to the UI. Callers reach the running instance through getInstance and drive it with
 * startDownload, pauseUpload, resumeUpload and deleteItem. Three things tie the parts together:
 * each Video's status, the shared mUploadPosition index and the volatile isCancelled flag. They
 * link the Qiniu callbacks, the speed-sampling thread and the server responses. Uploads need the
 * token from the token request, and after each success or deletion the first item that is not
 * paused starts next.
 */
package com.jalratix.housekeeper.product.agency.service;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.format.Formatter;
import android.util.Log;
import android.view.WindowManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.provider.NetWorkProvider;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.applicaion.PktApplication;
import com.jalratix.housekeeper.product.agency.activity.RealProspectingActivity;
import com.jalratix.housekeeper.product.agency.api.QiniuTokenApi;
import com.jalratix.housekeeper.product.agency.api.UploadVideoApi;
import com.jalratix.housekeeper.product.agency.bean.Photos;
import com.jalratix.housekeeper.product.agency.bean.QiniuTokenBean;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.bean.UploadImageBean;
import com.jalratix.housekeeper.product.agency.bean.Video;
import com.jalratix.housekeeper.product.agency.constant.AgencySysParamType;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.photoselector.PhotoSelectorActivity;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class VideoUploadService extends Service implements ResponseListener {
    /**
     * Built once in onCreate with the resume recorder and the fixed upload host; every transfer
     * goes through it.
     */
    private UploadManager mUploadManager;
    /**
     * Qiniu upload token, null until the token request answers. A failed upload with a 401 or an
     * empty token asks for a new one.
     */
    private String token;
    protected RequestQueue mRequestQueue;
    /**
     * Speed-sampling thread for the active upload; replaced on each start and interrupted by
     * stopThreand.
     */
    private Thread mSpeedThread;
    // 是否执行取消动作
    private volatile boolean isCancelled = false;
    /**
     * Host for the alert dialogs, fetched again from the application's current activity before
     * each dialog.
     */
    private Activity mCurrentActivity;
    // 上传的视频
    private List<Video> mVideos = new ArrayList<>();
    // 当前上传的position
    private int mUploadPosition;
    /**
     * Progress in per-mille, sampled one second earlier by the speed thread.
     */
    private int mOldProgress;
    /**
     * Set when the cancelled transfer belongs to a delete, so the failed-completion handler
     * removes the item instead of marking it paused.
     */
    private boolean mIsDelete = false;
    /**
     * Video upload-type parameters; the value of the first item becomes the photo type key sent
     * with each finished video.
     */
    private SysParamModel mSysParamModel;
    // 是否使用4g上传
    private boolean mIsUploadingBy4G;
    // 是否转化失败
    private boolean mIsTransformError = false;
    // 是否需要移除数据
    private boolean mNeedDelete = true;

    /**
     * Reused for every finished video; its fields are overwritten before each request.
     */
    private UploadVideoApi mUploadVideoApi;

    /**
     * Returns the Service created last, or null before onCreate has run; callers use this instead
     * of binding.
     */
    public static VideoUploadService getInstance() {
        return instance;
    }

    private static VideoUploadService instance = null;


    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        mCurrentActivity = PktApplication.getInstance().getCrurrent_activity();
        mRequestQueue = MyVolley.getRequestQueue();

        Log.d("qiniu", "onCreate() executed");
        // 获取token
        getToken();

        // Must hold at least one item, because requestTransformVideo reads the first one.
        mSysParamModel = AgencySysParamUtil.getSysParamByTypeId(this, AgencySysParamType.UPLOAD_VIDEO_TYPE);

        // If the temp-file probe below throws, this stays null and no resume record is kept.
        Recorder recorder = null;
        // 设置断点续传的临时文件存储目录
        String dirPath = "/storage/emulated/0/Download";
        try {
            // A temp file is created only to learn a writable temp directory, which then holds the
            // resume records.
            File f = File.createTempFile("qiniu_xxxx", ".tmp");
            Log.d("qiniu", f.getAbsolutePath().toString());
            dirPath = f.getParent();
            recorder = new FileRecorder(dirPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied to a final local so the key generator can capture it.
        final String dir = dirPath;
        // Names each resume record after the upload key plus the file's reversed absolute path, so
        // the same file under the same key finds its record again.
        KeyGenerator keyGen = new KeyGenerator() {
            @Override
            public String gen(String key, File file) {
                // Example: key abc for /sdcard/v.mp4 gives abc_._4pm.v/dracds/.
                String path = key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                Log.d("qiniu", path);
                // The record is looked up under the URL-safe Base64 of that name. Its lines are
                // only logged, and a missing file only logs the exception.
                File f = new File(dir, UrlSafeBase64.encodeToString(path));
                try {
                    BufferedReader reader = new BufferedReader(new FileReader(f));
                    try {
                        String tempString;
                        int line = 1;
                        while ((tempString = reader.readLine()) != null) {
                            Log.d("qiniu", "line " + line + ": " + tempString);
                            line++;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            reader.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return path;
            }
        };
        // All uploads go to the single host from the qiniu_up_host string resource; the recorder
        // and key generator enable resumed transfers.
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{getString(R.string.qiniu_up_host)}))
                .recorder(recorder, keyGen)
                .build();
        mUploadManager = new UploadManager(config);

        // 监听网络变化
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Connectivity changes reach netWorkReceiver, which may show the 4G prompt.
        registerReceiver(netWorkReceiver, intentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only logs; all work arrives through the public methods on the instance.
        Log.d("qiniu", "onStartCommand() executed");
        return super.onStartCommand(intent, flags, startId);

    }

    /**
     * 获取token
     */
    private void getToken() {
        // Asynchronous: the token is stored later in response, so an upload started earlier runs
        // with the previous token or a null one.
        QiniuTokenApi qiniuTokenApi = new QiniuTokenApi(VideoUploadService.this, VideoUploadService.this);
        mRequestQueue.add(new GsonRequest(qiniuTokenApi));
    }

    /**
     * Called after Qiniu accepts a file. It tells the server about the video under its UUID key in
     * a single try with a 120,000 ms timeout and no retries; the answer is handled in response or
     * responseError.
     */
    private void requestTransformVideo(Video bean) {

        if (mUploadVideoApi == null) {
            mUploadVideoApi = new UploadVideoApi(this, this);
        }
        mUploadVideoApi.setMobileRequest(true);
        mUploadVideoApi.setKeyId(bean.getKeyID());//key_id
        mUploadVideoApi.setRealKeyId(bean.getRealSurveyKeyID());//real_survey_key_id
        Photos photo = new Photos();
        photo.setPhotoTypeKeyId(((SelectItemDto)mSysParamModel.getItems().get(0)).getItemValue());
        // The photo path carries the UUID, which is also the key the file was stored under.
        photo.setPhotoPath(bean.getUUID());//存在本地的UUID
        ArrayList<Photos> photos = new ArrayList<>();
        photos.add(photo);
        mUploadVideoApi.setPhotos(photos);
        //超时两分钟
        mRequestQueue.add(new GsonRequest(mUploadVideoApi).setRetryPolicy(
                new DefaultRetryPolicy(120000, 0, 1f)));
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter the queue itself.
     */
    public List<Video> getVideos() {
        return mVideos;
    }

    /**
     * 开启上传
     */
    public boolean startDownload(Video video) {

        // Queues a video and always returns true. The first video in an empty list is added as is
        // and started at once. Later ones get status 3 (queued) and a fresh UUID, and wait until a
        // success, delete or resume starts them.
        Log.d("qiniu", "startDownload() executed");
        Log.d("qiniu", String.valueOf(mVideos.size()));

        if (mVideos == null || mVideos.size() == 0) {
            mVideos.add(video);
        } else {
            video.setStatus(3);
            //随机生成一个key保存到本地
            video.setUUID(UUID.randomUUID().toString());
            mVideos.add(video);
        }
        Log.d("qiniu", String.valueOf(mVideos.size()));
        // Only a list that just went from empty to one item starts here. Adding to a list holding
        // one paused item gives two items, and nothing starts.
        if (mVideos.size() == 1) {
            upload(0);
        }
        return true;
    }

    /**
     * 暂停上传
     *
     * @param position
     */
    public void pauseUpload(int position) {
        // Out-of-range positions are ignored. With nothing at status 1, a pause starts the chosen
        // item, so the call works as a toggle. On the active item it cancels the transfer, whose
        // failed completion marks it 2, or restarts it after a server registration error.
        if (position < mVideos.size()) {
            if (checkIsUploading()) {
                if (position == mUploadPosition) {
                    if (mIsTransformError) {
                        // 重新上传
                        upload(mUploadPosition);
                    } else {
                        isCancelled = true;
                    }
                } else {
                    // A waiting item is only marked paused, so the restart scans skip it.
                    mVideos.get(position).setStatus(2);
                }
            } else {
                upload(position);
            }
        }
    }


    /**
     * 继续上传
     *
     * @param position
     */
    public void resumeUpload(int position) {
        // Out-of-range positions are ignored. Resuming the active item restarts its upload. While
        // something is active, any other item is queued with status 3; when nothing is active, it
        // starts at once.
        if (position < mVideos.size()) {
            if (checkIsUploading()) {
                if (position == mUploadPosition) {
                    upload(position);
                } else {
                    mVideos.get(position).setStatus(3);
                }
            } else {
                upload(position);
            }
        }
    }

    /**
     * Status 1 marks the item being uploaded, 2 a paused or failed one and 3 one queued to go.
     * This reports whether any item is at 1.
     */
    private boolean checkIsUploading() {
        for (Video video : mVideos) {
            if (video.getStatus() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移除数据
     */
    public void deleteItem(Video video) {
        // Matches by UUID and acts on the first match only; the passed video must already have a
        // UUID, which upload or startDownload assigns.
        for (int i = 0; i < mVideos.size(); i++) {
            if (video.getUUID().equals(mVideos.get(i).getUUID())) {
                // The active item is not removed mid-transfer: it is cancelled with mIsDelete set,
                // and the failed-completion handler removes it and starts the next one.
                if (mVideos.get(i).getStatus() == 1) {
                    mIsDelete = true;
                    isCancelled = true;
                } else {
                    // An idle item is removed at once, and the UI is told its old index.
                    mVideos.remove(i);
                    // If another item is uploading, it is cancelled so the queue restarts from the
                    // front. mNeedDelete false keeps the handler from removing a row at a shifted
                    // position.
                    if (checkIsUploading()) {
                        mIsDelete = true;
                        isCancelled = true;
                        //断点续传，视频为2暂停状态，删除了，会执行到一个已经视频已经删除的位置，导致Index x requested, with a size of x
                        mNeedDelete = false;
                    }
                    sendMsg(i, mVideos, "ACTION_UPOLOAD_DELETE");
                }
                return;
            }
        }
    }

    /**
     * 上传
     */
    private void upload(final int position) {

        // Cleared so that the 4G prompt is asked again for every upload started on mobile data.
        mIsUploadingBy4G = false;
        check4G();
        isCancelled = false;// 如果点击暂停执行失败的操作，这里会将值恢复为false
        // A new attempt clears any earlier server registration error.
        mIsTransformError = false;

        // The shared index read by the speed thread and the server response handlers; it must stay
        // in step with the list while this upload runs.
        mUploadPosition = position;
        mVideos.get(position).setStatus(1);
        sendMsg(position, mVideos, "ACTION_UPLOAD_START");
        // The first video added to an empty list gets its UUID here; the UUID is both the storage
        // key and the match key for deleteItem.
        if (StringUtil.isNullOrEmpty(mVideos.get(position).getUUID()))
        {
            mVideos.get(position).setUUID(UUID.randomUUID().toString());
        }
        // 开启定时器器，获取网速
        startSpeedThread();

        mUploadManager.put(mVideos.get(position).getPath(), mVideos.get(position).getUUID(), token,
                //completionHandler表示上传结果的返回的处理的操作。其中我们只有在statusCode==200返回的正确数据的情况下才执行操作
                new UpCompletionHandler() {
                    //参数key，表示上传时候的文件名，这里我们取的是视频的UUID
                    //参数info，表示返回的信息，我们这里只需要statusCode，如果statusCode返回200，那么就执行成功
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                        // On success only the server registration runs. The item stays at status 1
                        // and leaves the list when response gets a true flag.
                        if (info.isOK()) {
                            requestTransformVideo(mVideos.get(position));
                        } else {
                            // Both failures and cancellations land here; the speed thread is
                            // stopped first.
                            stopThreand();
                            if(mIsDelete){
                                // mNeedDelete is false when deleteItem already removed a different
                                // row, so nothing is removed here.
                                if(mNeedDelete){
                                    mVideos.remove(position);
                                }
                                mNeedDelete = true;// 恢复mNeedDelete状态
                                sendMsg(position, mVideos, "ACTION_UPOLOAD_DELETE");
                                // The next item is the first one not paused, which can be the
                                // cancelled item still at status 1. The scan only runs while this
                                // handler's position is still inside the list.
                                if (mVideos.size() > 0 && position < mVideos.size()) {
                                    for (int i = 0; i < mVideos.size(); i++) {
                                        if (mVideos.get(i).getStatus() != 2) {
                                            upload(i);
                                            mIsDelete = false;
                                            return;
                                        }
                                    }
                                }
                                mIsDelete = false;
                                // With an empty queue the request cleanup in onDestroy runs.
                                if (mVideos.size() == 0) {
                                    onDestroy();
                                }
                            }else {
                                // A 401 or a missing token triggers a new token request; the item
                                // still ends paused and waits for a pause or resume call.
                                if(info.statusCode == 401 || StringUtil.isNullOrEmpty(token)){
                                    getToken();
                                }
                                mVideos.get(position).setStatus(2);
                                sendMsg(position, mVideos, "ACTION_UPLOAD_FAIL");
                                Log.i("qiniu", "暂停" + position);
                            }
                        }
                    }
                }, new UploadOptions(null, null, false,
                //uploadOptions的第五个参数为一个UploadCancellationSignal类的实例，该类有一个isCancelled()方法，上传过程中会不断调用该方法，如果该方法返回 true，则取消本次上传
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) { //第一个参数为要上传的文件对应的key  第二个参数为 进度 （0 ~ 1）
                        // Qiniu reports 0 to 1 and it is stored as per-mille, so 0.4567 becomes
                        // 456.
                        int progress = (int) (percent * 1000);
                        mVideos.get(position).setProgress(progress);
                        // Setting status 1 on each callback keeps the speed thread's loop running
                        // while bytes flow.
                        mVideos.get(position).setStatus(1);
                        Log.d("qiniu", position + "-----------" + progress);
                    }
                }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        // A true value aborts the transfer and sends it down the failed-completion
                        // path.
                        return isCancelled;
                    }
                }));
    }



    private void check4G(){
        // Prompts only on mobile data when no approval is held for this upload. Choosing continue
        // lets it go on, and cancel raises the cancel flag.
        if ("mobile".equals(NetWorkProvider.netWorkType) && !mIsUploadingBy4G && mVideos.size() != 0) {
            mCurrentActivity = PktApplication.getInstance().getCrurrent_activity();
            // While the photo selector is in front, the dialog is attached to the
            // RealProspectingActivity instance instead.
            if(mCurrentActivity instanceof  PhotoSelectorActivity){
                mCurrentActivity = RealProspectingActivity.getInstance();
            }
            // The continue button is the negative one and the cancel button the positive one; only
            // the flags they set matter.
            new AlertDialog.Builder(mCurrentActivity)
                    .setMessage("当前网络为4G，是否继续上传？")
                    .setNegativeButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mIsUploadingBy4G = true;
                        }
                    })
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mIsUploadingBy4G = false;
                            isCancelled = true;
                        }
                    })
                    .show();
        }
    }

    /**
     * 停止后启动定时器
     */
    public void startTimer() {

        // Public restart of the speed sampler; the old thread is interrupted before a new one
        // starts.
        stopThreand();
        startSpeedThread();
    }

    /**
     * 开启定时器
     */
    private void startSpeedThread() {
        // Samples once a second while the active item stays at status 1, then broadcasts a
        // progress update with the speed text.
        mSpeedThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 使用checkIsUploading判断是否在上传，因为点击取消，UploadOptions里的方法还是会执行
                    if (checkIsUploading()) {
                        // Ends when the item leaves status 1, when interrupted during sleep, or
                        // when the list shrinks below mUploadPosition and the index throws.
                        while (mVideos.get(mUploadPosition).getStatus() == 1) {
                            mOldProgress = mVideos.get(mUploadPosition).getProgress();
                            Thread.sleep(1000);
                            // Negative deltas, such as after a restart drops the progress, count
                            // as zero.
                            int currentSize = mVideos.get(mUploadPosition).getProgress() - mOldProgress;
                            // Speed is the per-mille gain times the file size over 1000. A gain of
                            // 50 on a 10,000,000-byte file gives 500,000 bytes, shown with
                            // formatFileSize and a /S suffix.
                            mVideos.get(mUploadPosition).setUploadSpeed(String.format(java.util.Locale.CHINA, "%s/S",
                                    Formatter.formatFileSize(VideoUploadService.this, (long) (currentSize >= 0 ? currentSize : 0) * mVideos.get(mUploadPosition).getSize() / 1000)));
                            sendMsg(mUploadPosition, mVideos, "ACTION_UPLOAD_PROGRESS");
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        mSpeedThread.start();
    }

    /**
     * 停止定时器
     */
    private void stopThreand() {
        // Interrupting wakes the sampler from sleep so it ends; dropping the reference leaves
        // startSpeedThread to make a new one.
        System.out.println("计时器停止");
        if (mSpeedThread != null) {
            mSpeedThread.interrupt();
            mSpeedThread = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels queued Volley requests tagged with this class's name; the Service also calls
        // this directly when its queue empties.
        mRequestQueue.cancelAll(getClass().getName());
        Log.d("qiniu", "onDestroy() executed");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers reach the running Service through getInstance.
        return null;
    }

    /**
     * 发送广播，传递数据
     */
    private void sendMsg(int position, List<Video> videos, String status) {
        // The action is the status string, such as ACTION_UPLOAD_PROGRESS. Each broadcast carries
        // the whole list plus the index it concerns. The list goes as a Serializable extra, so
        // each Video must be serializable.
        Intent intent = new Intent(status);
        if (videos != null) {
            intent.putExtra("Videos", (ArrayList) videos);
        }
        intent.putExtra("position", position);
        sendBroadcast(intent);
    }

    @Override
    public void response(Object obj) {
        // Handles both the token reply and the server registration reply.
        if (obj instanceof QiniuTokenBean) {
            QiniuTokenBean qiniuTokenBean = (QiniuTokenBean)obj;
            token = qiniuTokenBean.getToken();
        } else if (obj instanceof UploadImageBean) {

            // A true flag means registration succeeded. Success is broadcast before removal, so
            // receivers still find the item at mUploadPosition. Then the first item not paused
            // starts, or cleanup runs if none is left.
            if(((UploadImageBean) obj).getFlag()){
                sendMsg(mUploadPosition, mVideos, "ACTION_UPOLOAD_SUCCESS");
                mVideos.remove(mUploadPosition);
                stopThreand();
                //直接用mUploadPosition会报错，因为删除了数据超出了下标（List.size）
                if (mVideos.size() > 0) {
                    for (int i = 0; i < mVideos.size(); i++) {
                        if (mVideos.get(i).getStatus() != 2) {
                            upload(i);
                            return;
                        }
                    }
                }
                if (mVideos.size() == 0) {
                    onDestroy();
                }
            }else {
                // A false flag leaves the item at status 1 with mIsTransformError set. pauseUpload
                // on it, or the dialog's re-upload button, then sends the file again.
                mIsTransformError = true;
                mCurrentActivity = PktApplication.getInstance().getCrurrent_activity();
                AlertDialog.Builder builder = new AlertDialog.Builder(mCurrentActivity);
                builder.setMessage("上传出错");
                builder.setNegativeButton("重新上传", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        upload(mUploadPosition);
                    }
                }).setPositiveButton("取消",null);
                AlertDialog dialog = builder.create();
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                builder.show();
            }
        }
    }

    @Override
    public void responseError(VolleyError error) {
        // Any Volley error, whether from the token or the registration request, pauses the active
        // item if it is still at status 1. The sampler stops, the cancel flag is raised and the UI
        // gets a failure broadcast.
        if (mUploadPosition < mVideos.size() && mVideos.get(mUploadPosition).getStatus() == 1) {
            stopThreand();
            isCancelled = true;
            mIsTransformError = true;
            mVideos.get(mUploadPosition).setStatus(2);
            sendMsg(mUploadPosition, mVideos, "ACTION_UPLOAD_FAIL");
        }
    }

    /**
     * Repeats the 4G prompt on every connectivity change while the queue is not empty and mobile
     * use is not approved. It always uses the current activity as host.
     */
    private BroadcastReceiver netWorkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("mobile".equals(NetWorkProvider.netWorkType) && !mIsUploadingBy4G && mVideos.size() != 0) {
                mCurrentActivity = PktApplication.getInstance().getCrurrent_activity();
                new AlertDialog.Builder(mCurrentActivity)
                        .setMessage("当前网络为4G，是否继续上传？")
                        .setNegativeButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mIsUploadingBy4G = true;
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mIsUploadingBy4G = false;
                                isCancelled = true;
                            }
                        })
                        .show();
            }
        }
    };
}
