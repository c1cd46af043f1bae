package com.jalratix.housekeeper.product.agency.activity;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.RecorderAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.sqlitemodel.DomainUser;
import com.jalratix.housekeeper.sqlitemodel.RecordFiles;
import com.jalratix.housekeeper.utils.StorageUtil;
import com.jalratix.housekeeper.widget.RecordButton;

import org.litepal.crud.DataSupport;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 录音笔
 * Voice notes of one property (extra "TAG_KEYID"): hold the button to record, tap a row to play or
 * pause it, long-press a row to delete it. Recordings are kept in the cache folder as
 * "&lt;fileName&gt;.amr" and listed from the RecordFiles table by the property's key id.
 */
public class RecordingPenActivity extends AgencyActivity implements RecordButton.RecordListener, MeListView.OnRefreshCallBack {

    private String houseKeyId;

    private MeListView mlv_record;
    private RecordButton atv_record_button;
    private String rootPath;
    private String _fileName, _titleName;

    private RecorderAdapter adapter;
    /**
     * Row loaded in the player; -1 when the player is idle.
     */
    private int current_position = -1;
    /**
     * One player serves every row for the life of the screen. It is reset before each new file and
     * released only in onDestroy.
     */
    private MediaPlayer mp = new MediaPlayer();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("录音笔", true);
        houseKeyId = getIntent().getStringExtra("TAG_KEYID");

        mlv_record = (MeListView) findViewById(R.id.mlv_record);
        atv_record_button = (RecordButton) findViewById(R.id.atv_record_button);

        rootPath = StorageUtil.getCacheDirectory(this, true).toString();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The reset returns the player to idle so the next setDataSource is accepted.
                // Clearing current_position makes a second tap on the same row start it again from
                // the beginning instead of resuming.
                mediaPlayer.reset();
                current_position = -1;
                adapter.setPlayTag(-1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void appendEvents() {
        DomainUser domainUser = DataSupport.findFirst(DomainUser.class);
        adapter = new RecorderAdapter(getRecordFiles(), this, domainUser, Glide.with(getBaseContext()).fromString().centerCrop().crossFade());
        mlv_record.setAdapter(adapter);
        // Pull-to-refresh has nothing to reload, so downRefresh simply ends the refresh at once.
        mlv_record.setCanRefreshMore(false);
        mlv_record.setOnRefreshCallBack(this);

        mlv_record.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                RecordFiles file = (RecordFiles) adapter.getItem(position);
                playRecord(getFilePath(file.getFileName()), position);
            }
        });

        mlv_record.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
                new AlertDialog.Builder(RecordingPenActivity.this)
                        .setMessage("您确定要删除该录音吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteRecord(position);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                // Returning true consumes the long press, so no row click follows and playback
                // does not start.
                return true;
            }
        });

        // Only a first path; onGetFileName hands the button a new one for every recording.
        atv_record_button.setSavePath(getFilePath("0"));
        atv_record_button.setRecordListener(this);
        //两分钟超时
        atv_record_button.setTimeOut(120);
    }

    private String getFilePath(String fileName) {
        return rootPath + "/" + fileName + ".amr";
    }

    private List<RecordFiles> getRecordFiles() {
        // File names are timestamps, so ascending order puts the oldest recording first. A new
        // recording appended at the end keeps this order.
        return DataSupport.where("houseKeyId=?", houseKeyId).order("fileName asc").find(RecordFiles.class);
    }

    @Override
    public String onGetFileName() {
        // The file name is the moment of recording, e.g. 20240102030405, so names sort in time
        // order; the title is the same moment in readable form.
        Date now = new Date();
        _fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(now);
        _titleName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
        return getFilePath(_fileName);
    }

    @Override
    public void onStartRecord() {

    }

    @Override
    public void onFinishRecord() {
        // _fileName and _titleName come from the latest onGetFileName call, so the saved row
        // matches the file just written.
        RecordFiles recordFiles = new RecordFiles();
        recordFiles.setFileName(_fileName);
        recordFiles.setTitle(_titleName);
        recordFiles.setHouseKeyId(houseKeyId);
        recordFiles.save();

        adapter.getSource().add(recordFiles);
        adapter.notifyDataSetChanged();
        // The position is the count, one past the last row, so the new entry at the bottom scrolls
        // into view.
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

    /**
     * The row already in the player is paused or resumed; any other row is played from the start.
     */
    private void playRecord(String file, int position) {
        // A tap on the loaded row toggles pause and resume. The play tag shows the row only while
        // it is actually sounding.
        if (current_position == position) {
            if (mp.isPlaying()) {
                mp.pause();
                adapter.setPlayTag(-1);
            } else {
                mp.start();
                adapter.setPlayTag(position);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // This always leaves the player idle, which setDataSource requires, whether it was
        // playing, paused or already reset.
        stopPlay();
        try {
            mp.setDataSource(file);
            mp.prepare();
            mp.start();
            current_position = position;
            adapter.setPlayTag(position);
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            // A failed file leaves the player reset and current_position at -1 (stopPlay cleared
            // it), so the next tap on any row starts cleanly.
            mp.reset();
            toast(getString(R.string.error_record));
        }
        adapter.notifyDataSetChanged();
    }

    private void stopPlay() {
        if (current_position != -1) {
            // A paused player is not playing, so it skips stop; the reset below still clears it.
            if (mp.isPlaying()) {
                mp.stop();
            }
            current_position = -1;
            adapter.setPlayTag(-1);
        }
        // The reset is done even when nothing was loaded, so setDataSource can always follow.
        mp.reset();
    }

    /**
     * Removes the file, its row in RecordFiles and its list entry.
     */
    private void deleteRecord(int position) {
        // Deleting the loaded row stops it first, so the player never points at a removed file.
        if (position == current_position) {
            stopPlay();
        } else if (current_position > position) {
            // The playing row moves up by one once this row is gone.
            current_position--;
            // The play tag shows the shifted row only if it is still playing; a paused row keeps
            // -1, as in playRecord.
            adapter.setPlayTag(mp.isPlaying() ? current_position : -1);
        }
        // The item is read before the list entry is removed, because its file name is needed to
        // delete both the file and the table row.
        RecordFiles recordFiles = (RecordFiles) adapter.getItem(position);
        new File(getFilePath(recordFiles.getFileName())).delete();
        // The table row is matched by property and file name, the same pair the list was loaded
        // by.
        DataSupport.deleteAll(RecordFiles.class, "houseKeyId=? and fileName=?", houseKeyId, recordFiles.getFileName());
        adapter.getSource().remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void downRefresh() {
        mlv_record.setRefresh(false);
    }

    @Override
    public void upRefresh() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only here; the completion listener and stopPlay only reset it.
        mp.release();
    }
}
