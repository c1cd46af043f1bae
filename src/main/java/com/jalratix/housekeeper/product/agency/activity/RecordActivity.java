/*
 * Records audio notes with a RecordButton, stores each one as an .amr file under the cache
 * directory plus a RecordFiles row in LitePal, and lists, plays and deletes them. onGetFileName
 * stamps the current time into _fileName and _titleName, and onFinishRecord then saves a row with
 * those values, so the two callbacks must come in that order for each recording. Listing, playback
 * and deletion all rebuild a file's path as rootPath + "/" + fileName + ".amr". One shared
 * MediaPlayer, together with current_position and playFlag, tracks which row is loaded.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.RecordAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.sqlitemodel.DomainUser;
import com.jalratix.housekeeper.sqlitemodel.RecordFiles;
import com.jalratix.housekeeper.utils.StorageUtil;
import com.jalratix.housekeeper.widget.RecordButton;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class RecordActivity extends AgencyActivity implements RecordButton.RecordListener, MeListView.OnRefreshCallBack {

    /**
     * Both the saved rows and the query in getRecordFiles use this value, so the list only shows
     * recordings stored with the same key.
     */
    private String houseKeyId = "111";

    private MeListView mlv_record;
    private RecordButton atv_record_button;
    private String rootPath;
    private String _fileName, _titleName;

    private RecordAdapter adapter;
    /**
     * Adapter position of the row loaded into mp; -1 means none, so the next tap always takes the
     * load-new-file branch of playRecord.
     */
    private int current_position = -1;

    /**
     * Set to true when playback completes and the completion listener resets mp; a later tap on
     * the same row then sets the data source again before starting, because a reset player has
     * none.
     */
    private boolean playFlag = false;
    /**
     * Single player for the whole screen, reused across rows through reset and released in
     * onDestroy.
     */
    private MediaPlayer mp = new MediaPlayer();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("录音", true);

        mlv_record = (MeListView) findViewById(R.id.mlv_record);
        atv_record_button = (RecordButton) findViewById(R.id.atv_record_button);

        rootPath = StorageUtil.getCacheDirectory(this, true).toString();
    }

    @Override
    public String onGetFileName() {
        // Refreshes the timestamp fields, so the returned path and the row later saved in
        // onFinishRecord share the same name.
        getCurrentRecordInfo();
        String fileName = _fileName + ".amr";
        String path = rootPath + "/" + fileName;
        return path;
    }

    @Override
    public void onStartRecord() {

    }

    @Override
    public void onFinishRecord() {
        RecordFiles recordFiles = new RecordFiles();
        recordFiles.setFileName(_fileName);
        recordFiles.setTitle(_titleName);
        recordFiles.setHouseKeyId(houseKeyId);
        recordFiles.save();

        // The new row is appended locally instead of re-querying; this keeps the ascending
        // fileName order because its timestamp is the newest.
        adapter.getSource().add(recordFiles);
        adapter.notifyDataSetChanged();
        mlv_record.smoothScrollToPosition(adapter.getCount());
    }

    @Override
    public void onCancelRecord() {
        toast("取消录音");
    }

    @Override
    public void onError() {
        toast("请打开录音权限！");
    }

    @Override
    protected void appendEvents() {

        DomainUser domainUser = DataSupport.findFirst(DomainUser.class);
        // Rows come sorted by fileName, and names are fixed-width yyyyMMddHHmmss digits, so string
        // order equals time order.
        adapter = new RecordAdapter(getRecordFiles(), domainUser, Glide.with(getBaseContext()).fromString().centerCrop().crossFade());

        mlv_record.setAdapter(adapter);
        mlv_record.setCanRefreshMore(false);
        mlv_record.setOnRefreshCallBack(this);

        mlv_record.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                VdsAgent.onItemClick(this, adapterView, view, position, l);
                RecordFiles file = (RecordFiles) adapter.getItem(position);
                playRecord(rootPath + "/" + file.getFileName() + ".amr", position);
            }
        });

        mlv_record.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
                new AlertDialog.Builder(RecordActivity.this)
                        .setMessage("您确定要删除该录音吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // Removes the audio file, every RecordFiles row with that fileName
                                // and the adapter entry; current_position is cleared because
                                // positions shift after removal and mp still has the deleted file
                                // as its source.
                                RecordFiles recordFiles = (RecordFiles) adapter.getItem(position);
                                File file = new File(rootPath + "/" + recordFiles.getFileName() + ".amr");
                                file.delete();
                                DataSupport.deleteAll(RecordFiles.class, "fileName=?", recordFiles.getFileName());
                                adapter.getSource().remove(recordFiles);
                                current_position = -1;
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                return true;
            }
        });

        // A fixed initial save path named 0.amr under rootPath; onGetFileName separately returns a
        // timestamped path for each recording.
        String fileName = 0 + ".amr";
        String path = rootPath + "/" + fileName;
        atv_record_button.setSavePath(path);
        atv_record_button.setRecordListener(this);
        //两分钟超时
        atv_record_button.setTimeOut(120);

        // Runs 100 ms later, after the adapter has been set, and scrolls to the last row, which
        // holds the latest recording.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mlv_record.smoothScrollToPosition(adapter.getCount() - 1);
            }
        }, 100L);
    }

    private List<RecordFiles> getRecordFiles() {
        List<RecordFiles> result = DataSupport.where("houseKeyId=?", houseKeyId).order("fileName asc").find(RecordFiles.class);
        return result;
    }

    /**
     * Tapping the row already loaded toggles pause and resume; tapping another row stops and
     * resets the player, then loads and starts the new file. For example, tapping row 2 twice
     * pauses it, a third tap resumes it, and tapping row 4 next switches to row 4's file.
     */
    private void playRecord(String file, int position) {
        try {
            if (current_position == position) {
                if (mp.isPlaying()) {
                    mp.pause();
                } else {
                    // playFlag means the completion listener already reset mp, so the same file
                    // has to be set and prepared again before start.
                    if (playFlag) {
                        try {
                            mp.setDataSource(file);
                            mp.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        playFlag = false;
                    }
                    mp.start();
                }
            } else {
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.reset();
                playFlag = false;
                current_position = position;
                try {
                    mp.setDataSource(file);
                    mp.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mp.start();
                // The listener is attached after each new load; on completion it resets the player
                // and raises playFlag for the same-row branch.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        playFlag = true;
                        mediaPlayer.reset();
                    }
                });
            }
        } catch (Exception e) {
            toast("请勿点击太快");
            DomainUser domainUser = DataSupport.findFirst(DomainUser.class);
            adapter = new RecordAdapter(getRecordFiles(), domainUser, Glide.with(getBaseContext()).fromString().centerCrop().crossFade());
            mlv_record.setAdapter(adapter);
            mp.stop();
            mp.reset();
            current_position = -1;
        }
    }

    private void getCurrentRecordInfo() {
        // Both formats use the same Date, so the 14-digit file name and the readable title always
        // describe the same second.
        SimpleDateFormat fileFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        _fileName = fileFormat.format(now);
        _titleName = titleFormat.format(now);
    }

    @Override
    public void downRefresh() {
        // Pull-down only hides the indicator; the list is not reloaded here.
        mlv_record.setRefresh(false);
    }

    @Override
    public void upRefresh() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            mp.release();
        }
    }
}
