/*
 * Browses the photos and videos for a key ID in a horizontal RecyclerView that snaps one item per
 * page. initView builds the list and adapter, then requests either the single-item or all-photos
 * API. response passes the photos to loadList, which fills the adapter and jumps to the POSITION
 * extra. A scroll listener updates the "n/total" title and whether download is offered, since
 * videos cannot be downloaded. The adapter's play button opens the video player with the item's
 * path and thumbnail.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.custom.RequestApi;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.provider.ImageDownloadProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.product.ads.bean.PostImageList;
import com.jalratix.housekeeper.product.ads.interfaces.ItemCallback;
import com.jalratix.housekeeper.product.agency.adapter.AgencyMediaBrowseAdapter;
import com.jalratix.housekeeper.product.agency.api.RealPhotoAllApi;
import com.jalratix.housekeeper.product.agency.api.RealPhotoItemApi;
import com.jalratix.housekeeper.product.agency.bean.RealPhotosBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;
import java.util.Locale;

/**
 * Description: 图片/视频浏览界面 <br>
 */

public class AgencyMediaBrowseActivity extends HkBaseActivity implements IAgencyImgBrowseView {
    /**
     * Both the scroll listener and seekToPosition use the layout manager to find and set the shown
     * position.
     */
    RecyclerView mRvContent;
    LinearLayoutManager mLayoutManager;
    AgencyMediaBrowseAdapter mAdapter;
    /**
     * True only while the current item is an image; onCreateOptionsMenu uses it to show or hide
     * download.
     */
    boolean mIsDownLoadEnable;
    /**
     * Path of the last image shown; it is not cleared when a video is shown, but download is
     * hidden then.
     */
    String mCurrentPath;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agency_media_browse;
    }

    @Override
    protected void initView() {
        // 窗口透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setToolbar(R.id.toolbar);
        setmToolbarTitle("");
        setDisplayHomeAsUpEnabled(true);
        mRvContent = (RecyclerView) findViewById(R.id.rv_content);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvContent.setLayoutManager(mLayoutManager);
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs on each scroll state change and converts the first visible index to
                // 1-based; for example, index 2 of 7 items gives the title "3/7". getItem then
                // gets nPos - 1, the 0-based index again.
                int nPos = mLayoutManager.findFirstVisibleItemPosition();
                nPos++;
                setmToolbarTitle(String.format(
                        Locale.CHINA, "%d/%d", nPos, mAdapter.getItemCount()));
                PostImageList item = mAdapter.getItem(nPos - 1);
                // A null item skips the menu update, so the last download state stays.
                if (item == null) {
                    return;
                }
                mIsDownLoadEnable = !item.isVideo();
                if (mIsDownLoadEnable) {
                    mCurrentPath = item.getImgPath();
                }
                invalidateOptionsMenu();
            }
        });

        mAdapter = new AgencyMediaBrowseAdapter(
                PresenterCreator.create(this, this, AbsAgencyImgBrowsePresenter.class),
                GlideProvider.init(this),
                new ItemCallback<PostImageList>() {
                    @Override
                    public void itemCallback(View v, int position, PostImageList item) {
                        switch (v.getId()) {
                            case R.id.btn_play:
                                startActivity(new Intent(AgencyMediaBrowseActivity.this, AgencyVideoActivity.class)
                                        .putExtra("VIDEO_URL", item.getImgPath())
                                        .putExtra("THUMB_PHOTO_PATH", item.getThumbPhotoPath()));
                                break;
                            default:
                                break;
                        }
                    }
                });
        mRvContent.setAdapter(mAdapter);
        // Snaps each fling to a single item, so the first visible position is the page being
        // viewed.
        new PagerSnapHelper().attachToRecyclerView(mRvContent);

        // Called last because response uses mAdapter and mLayoutManager, which must exist by then.
        loadData();
    }

    private void loadData() {
        // If the network check fails, no request is sent and the list stays empty.
        if (checkNetWork()) {
            loadingDialog(getString(R.string.getting_picture_info));
            String keyId = getIntent().getStringExtra("KEY_ID");
            boolean isItem = getIntent().getBooleanExtra("IS_ITEM", false);
            RequestApi api;
            if (isItem) {
                api = new RealPhotoItemApi(this, this);
                ((RealPhotoItemApi) api).setKeyId(keyId);
            } else {
                api = new RealPhotoAllApi(this, this);
                ((RealPhotoAllApi) api).setKeyId(keyId);
            }

            request(api);
        }
    }

    private void seekToPosition() {
        int nPos = getIntent().getIntExtra("POSITION", 0);
        // Scrolls with no animation to the POSITION extra, which defaults to 0, and sets the title
        // from it directly, because a programmatic jump may not produce the state change the
        // listener uses.
        mLayoutManager.scrollToPosition(nPos);
        setmToolbarTitle(String.format(
                Locale.CHINA, "%d/%d", nPos + 1, mAdapter.getItemCount()));
    }

    @Override
    public void response(Object data) {
        cancelLoadingDialog();
        if (data instanceof RealPhotosBean) {
            RealPhotosBean curReal = (RealPhotosBean) data;
            List<PostImageList> photo = curReal.getPhotos();
            loadList(photo);
        }
    }

    private void loadList(List<PostImageList> photo) {
        for (PostImageList entity : photo) {
            if (!entity.isVideo()) {
                entity.setImgPath(entity.getImgPath());
            }
        }
        // The list must be in the adapter before seekToPosition so the scroll target and item
        // count are right.
        mAdapter.setList(photo);
        seekToPosition();

        if (photo.size() == 0) {
            return;
        }
        int nPos = getIntent().getIntExtra("POSITION", 0);
        // The scroll listener only updates on scrolling, so the starting item is checked here. If
        // it is an image, download is enabled and the menu is rebuilt.
        if (!photo.get(nPos).isVideo()) {
            mIsDownLoadEnable = true;
            mCurrentPath = photo.get(nPos).getImgPath();
            invalidateOptionsMenu();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_img_browse, menu);
        MenuItem menuItem = menu.findItem(R.id.action_download);
        // The item is always inflated and only hidden, so invalidateOptionsMenu is enough to
        // switch it.
        menuItem.setVisible(mIsDownLoadEnable);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.action_download) {
            String downloadPath = mCurrentPath;
            // The same presenter instance created in initView and held by the adapter decides
            // whether the download URL gets height and watermark parameters.
            AbsAgencyImgBrowsePresenter presenter = mAdapter.getAgencyImgBrowsePresenter();
            if (presenter.isLimitDownloadSize()) {
                downloadPath += "?height=2000&watermark=smallgroup_center";
            }
            ImageDownloadProvider provider = new ImageDownloadProvider(this);
            provider.start(downloadPath);
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }
}
