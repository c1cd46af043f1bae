/*
 * Lists the real-survey records of one property, identified by the TAG_PROPERTY_KEYID extra, and
 * lets a user with the right permission attach a video to a record. Every pull refresh reloads the
 * whole list through RealListApi, and response replaces the list's contents. A long press stores
 * the row position and opens a single-item video picker. onActivityResult then builds a Video from
 * the picked file and hands it to VideoUploadService. The service's broadcasts reach
 * UploadReceiver, which flips the matching record's uploading and video flags and redraws the
 * list. A static instance exposes the most recently created activity.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.RealProspectingAdatper;
import com.jalratix.housekeeper.product.agency.api.RealListApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.RealSurveyModel;
import com.jalratix.housekeeper.product.agency.bean.RealSurveysBean;
import com.jalratix.housekeeper.product.agency.bean.Video;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsRealProspectingPresenter;
import com.jalratix.housekeeper.product.agency.service.VideoUploadService;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IRealProspectingView;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.photoselector.PhotoSelectorActivity;
import com.jalratix.photoselector.bean.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 地勘实勘
 */
public class RealProspectingActivity extends AgencyActivity implements MeListView.OnRefreshCallBack,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, IRealProspectingView
{

    private MeListView real_massage_meListView;
    private RealProspectingAdatper realProspectingAdatper;
    /**
     * Only DOWN is ever assigned, through reset(), so every response clears the list before
     * adding.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;
    private RealListApi realListApi;

    /**
     * Backing list shared by the adapter, item clicks, onActivityResult and UploadReceiver.
     */
    private List<RealSurveyModel> list = new ArrayList<>();
    private AbsRealProspectingPresenter presenter;

    private VideoUploadService mVideoUploadService;
    private UploadReceiver mVideoUploadReceiver;
    private Bundle mBundle;
    /**
     * Row picked by the last long press; onActivityResult uses it to link the uploaded video to
     * that record.
     */
    private int mVidePosition;
    /**
     * Set in initView to the most recently created activity.
     */
    private static RealProspectingActivity instance;

    public static RealProspectingActivity getInstance()
    {
        return instance;
    }

    @Override
    protected int setLayoutId()
    {
        return R.layout.activity_real_prospecting;
    }

    @Override
    protected void initView()
    {
        instance = this;
        setToolbar(R.id.toolbar);
        setToolbar("实勘", true);
        presenter = (AbsRealProspectingPresenter) PresenterCreator.create(this, this, AbsRealProspectingPresenter.class);
        real_massage_meListView = (MeListView) findViewById(R.id.real_massage_meListView);
        realProspectingAdatper = new RealProspectingAdatper(list,presenter.canShowStatus(), CityCodeUtil.isGuangZhou(this));
        real_massage_meListView.setAdapter(realProspectingAdatper);
        // Shows the refreshing state until the first response arrives. Loading more is turned off,
        // so only full reloads happen.
        real_massage_meListView.setRefresh(true);
        real_massage_meListView.setCanRefreshMore(false);
        realListApi = new RealListApi(this, this);
        mBundle = this.getIntent().getExtras();
        realListApi.setKeyId(mBundle.getString("TAG_PROPERTY_KEYID"));
        // mVideoUploadService is assigned only in onActivityResult, so here it is always null and
        // the service is started on every creation.
        if (mVideoUploadService == null)
        {
            Intent intent = new Intent(this, VideoUploadService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startService(intent);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_UPLOAD_START");
        // These action strings, spelling included, must match exactly those the upload broadcasts
        // use.
        filter.addAction("ACTION_UPOLOAD_SUCCESS");
        filter.addAction("ACTION_UPLOAD_FAIL");
        mVideoUploadReceiver = new UploadReceiver();
        // Registered here and unregistered in onDestroy.
        registerReceiver(mVideoUploadReceiver, filter);
    }

    private void reset()
    {
        refreshType = MeListView.RefreshType.DOWN;
        request();
    }

    private void request()
    {
        aRequest(realListApi);
    }

    @Override
    public void response(Object object)
    {
        super.response(object);
        cancelLoadingDialog();
        real_massage_meListView.setRefresh(false);
        if (checkResponseData(object))
        {
            if (object instanceof RealSurveysBean)
            {
                RealSurveysBean response = (RealSurveysBean) object;
                List<RealSurveyModel> tempList = response.getRealSurveyModels();
                // A null or empty survey list is treated as empty, so the screen ends up with no
                // rows.
                if (tempList == null || tempList.size() == 0)
                {
                    tempList = new ArrayList<>();
                    switch (refreshType)
                    {
                        default:
                            break;
                    }
                }
                // Scrolls to the top and clears before appending, so the new page replaces the old
                // rows instead of adding to them.
                if (refreshType == MeListView.RefreshType.DOWN)
                {
                    real_massage_meListView.smoothScrollToPosition(0);
                    list.clear();
                }
                list.addAll(tempList);
                real_massage_meListView.notifyDataSetChanged();

            }

        }
        else
        {
            real_massage_meListView.setRefresh(false);
        }

    }

    @Override
    public void responseError(VolleyError error)
    {
        super.responseError(error);
        real_massage_meListView.setRefresh(false);
    }

    @Override
    public void downRefresh()
    {
        reset();
    }

    @Override
    public void upRefresh()
    {
        reset();
    }

    @Override
    protected void appendEvents()
    {
        real_massage_meListView.setOnRefreshCallBack(this);
        real_massage_meListView.setCanRefreshMore(false);
        real_massage_meListView.setOnItemClickListener(this);
        real_massage_meListView.setOnItemLongClickListener(this);
        reset();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Guangzhou and Shenzhen open the list browser and other cities the image browser; both
        // receive the tapped record's key.
        startActivity(new Intent(this, CityCodeUtil.isGuangZhou(this) || CityCodeUtil.isShenZhen(this)? AgencyBrowseListActivity.class : AgencyImgBrowseActivity.class)
                .putExtra("KEY_ID", list.get(position).getKeyId())
                .putExtra("IS_ITEM", true));
    }

    /**
     * Supplies the context the presenter's view interface asks for.
     */
    @Override
    public Context getContext()
    {
        return this;
    }

    @Override
    public ResponseListener getResponseListener()
    {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_transfer_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.menu_transfer_list)
        {
            startActivity(new Intent(this, VideoUploadListActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any request code with RESULT_OK is treated as a picked video. The Video pairs the file
        // details with the title and property key from the launching intent and the key of the
        // record long-pressed earlier.
        if (resultCode == Activity.RESULT_OK)
        {
            mVideoUploadService = VideoUploadService.getInstance();
            Image image = data.getParcelableExtra("com.jalratix.photoselector.SELECT_PATH");
            Video video = new Video(image.getPath(), image.getName(), image.getDate(), image.getDuration(), image.getSize(),
                    mBundle.getString("TAG_REAL_VIDEO_TITLE"), mBundle.getString("TAG_PROPERTY_KEYID"),
                    list.get(mVidePosition).getKeyId());
            // The toast appears only when the service accepts the video.
            if (mVideoUploadService.startDownload(video))
            {
                toast("请在传输列表中查看视频上传进度");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        //有权限时可补传视频
        if (PermUserUtil.hasRight("Property.RealSurvey.Video-Add"))
        {
            mVidePosition = position;
            new AlertDialog.Builder(this).setMessage("补传视频").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    Intent intent = new Intent();
                    intent.setClass(RealProspectingActivity.this, PhotoSelectorActivity.class);
                    intent.putExtra("com.jalratix.photoselector.SELECT_MODE", 0);
                    intent.putExtra("com.jalratix.photoselector.SHOW_CAMERE", false);
                    intent.putExtra("com.jalratix.photoselector.MAX_COUNT", 1);
                    intent.putExtra("com.jalratix.photoselector.SELECT_TYPE", true);
                    // Request code 100; onActivityResult does not check it.
                    startActivityForResult(intent, 100);
                }
            }).show();
            // Returning true consumes the long press; without the permission, false leaves the
            // event unhandled.
            return true;
        }
        return false;
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        unregisterReceiver(mVideoUploadReceiver);
    }

    class UploadReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            // The broadcast carries the full video list plus the index of the one this event
            // concerns.
            int position = intent.getExtras().getInt("position");
            ArrayList<Video> videos = intent.getParcelableArrayListExtra("Videos");
            Video video = videos.get(position);
            RealSurveyModel model;
            for (RealSurveyModel realSurveyModel : list)
            {
                // Only the first record whose key equals the video's survey key is updated; if
                // none match, nothing changes.
                if (video.getRealSurveyKeyID().equals(realSurveyModel.getKeyId()))
                {
                    int i = list.indexOf(realSurveyModel);
                    model = realSurveyModel;
                    if (action.equals("ACTION_UPLOAD_START"))
                    {
                        model.setUploading(true);
                    }
                    else if (action.equals("ACTION_UPOLOAD_SUCCESS"))
                    {
                        model.setUploading(false);
                        model.setVideo(true);
                    }
                    else if (action.equals("ACTION_UPLOAD_FAIL"))
                    {
                        model.setUploading(false);
                        model.setVideo(false);
                    }

                    // Removing and reinserting the same object at the same index keeps the order,
                    // and the adapter is then handed the list.
                    list.remove(i);
                    list.add(i, model);
                    realProspectingAdatper.notify(list);
                    break;
                }
            }
        }
    }
}
