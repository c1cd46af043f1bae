/*
 * Full-screen viewer that pages horizontally through a list of image items passed in the intent,
 * starting at a given index. It keeps the current index in mCurrent, and page changes update it
 * together with the "n/total" title, the first tab's text and the visibility of the download menu
 * item. The download item is only offered when the "downLoda" extra is 0, and it saves the current
 * image. Tapping a panorama or a video's play button opens a dedicated viewer. onCreate uses
 * mTLTop and mAdapter, which initView assigns, so initView must have run before then.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.jalratix.centalib.base.BaseActivity;
import com.jalratix.centalib.provider.ImageDownloadProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ImageDetailAdapter;
import com.jalratix.housekeeper.product.agency.adapter.ImageDetailVpAdapter;
import com.jalratix.housekeeper.product.agency.bean.ImagesItemBaseBean;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class ImageDetailActivity extends BaseActivity
        implements TabLayout.OnTabSelectedListener, ImageDetailVpAdapter.OnPageClickListener {
    /**
     * Intent extra keys: the full item list as a parcelable ArrayList, and the index to open at.
     */
    public static final String ITEM_ALL = "all_item";
    public static final String ITEM_CURRENT_POSITION = "item_current_position";
    private ArrayList<ImagesItemBaseBean> mList;
    private int mCurrent;
    private TextView mTitle;
    private TabLayout mTLTop;
    private RecyclerView mRvDetail;
    private ImageDetailAdapter mAdapter;
    private MenuItem mMenuItem;
    /**
     * Read from the "downLoda" extra, defaulting to 0. Only 0 inflates the download menu.
     */
    private int mDownLoda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
        initIntent();
        // The adapter receives the list together with the start index; the title and tab are then
        // set for that index.
        mAdapter.updateData(mList, mCurrent);

        // Shows a 1-based position, so mCurrent 2 in a list of 5 gives "3/5".
        mTitle.setText((mCurrent + 1) + "/" + mList.size());
        String photoType = mList.get(mCurrent).getPhotoType();
        mTLTop.getTabAt(0).setText(photoType);
    }

    private void initIntent() {
        Intent intent = getIntent();
        mList = intent.getParcelableArrayListExtra(ITEM_ALL);
        mCurrent = intent.getIntExtra(ITEM_CURRENT_POSITION, 0);
        mDownLoda = intent.getIntExtra("downLoda", 0);
    }

    private void initListener() {
        mTLTop.addOnTabSelectedListener(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected void initView() {
        initToolbar();
        mTLTop = (TabLayout) findViewById(R.id.tl_image_detail);
        mRvDetail = (RecyclerView) findViewById(R.id.rv_image_detail);
        findViewById(R.id.tv_toolbar_right).setVisibility(View.GONE);

        mRvDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ImageDetailAdapter();
        mAdapter.setOnPageClickListener(this);
        mRvDetail.setAdapter(mAdapter);
    }

    private void initToolbar() {
        setToolbar(R.id.tb_v2);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        ActionBar bar = getSupportActionBar();
        mTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        mTitle.setTextColor(Color.WHITE);
        if (bar != null) {
            bar.setHomeAsUpIndicator(R.drawable.back);
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowTitleEnabled(false);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mDownLoda == 0) {
            getMenuInflater().inflate(R.menu.menu_image_down, menu);
            mMenuItem = menu.findItem(R.id.item_image_share);
            // The save item is hidden for panoramas and for items whose photo type equals the
            // video label.
            mMenuItem.setVisible(!mList.get(mCurrent).isPanorama() && !"视频".equals(mList.get(mCurrent).getPhotoType()));
        }
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.item_image_share) {
            save();
        }
        // The superclass still handles every item, including the save item, and its result is
        // reported to the analytics agent before being returned.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the list position to scroll to.
        mRvDetail.smoothScrollToPosition(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPanoramicClick(ImagesItemBaseBean bean) {
        System.out.println("查看全景" + bean.getKrPanoUrl());

        Intent intent = new Intent(this, PanoramaWebViewActivity.class);
        intent.putExtra("PANORAMA_URL", bean.getKrPanoUrl());
        startActivity(intent);
    }

    @Override
    public void onPageChanged(int pageIndex, int pageTotal) {
        // Keeps mCurrent in step with the visible page, because save() and the menu visibility
        // both read it.
        mCurrent = pageIndex;
        mTitle.setText((pageIndex + 1) + "/" + pageTotal);
        String photoType = mList.get(mCurrent).getPhotoType();
        mTLTop.getTabAt(0).setText(photoType);

        // mMenuItem stays null when the menu was never inflated, either because the download extra
        // was nonzero or because the menu has not been created yet.
        if (mMenuItem != null) {
            mMenuItem.setVisible(!mList.get(mCurrent).isPanorama() && !"视频".equals(mList.get(mCurrent).getPhotoType()));
        }
    }

    @Override
    public void onVideoClick(View view, int position) {
        // Only taps on the play button open the video screen; the item's image path is passed as
        // the video address.
        if (view.getId() == R.id.btn_play) {
            startActivity(new Intent(this, AgencyVideoActivity.class)
                    .putExtra("VIDEO_URL", mList.get(position).getImgPath())
                    .putExtra("THUMB_PHOTO_PATH", mList.get(position).getThumbPhotoPath())
            );
        }
    }

    private void save() {
        if (mList != null) {
            ImagesItemBaseBean bean = mList.get(mCurrent);
            if (bean != null) {
                String imageUrl = bean.getImgPath();
                if (!StringUtil.isNullOrEmpty(imageUrl)) {
                    // Query parameters are appended to request a 1500-pixel-high, watermarked copy
                    // instead of the plain path.
                    imageUrl = imageUrl + "?height=1500&watermark=smallgroup_center";
                    ImageDownloadProvider provider = new ImageDownloadProvider(this);
                    provider.start(imageUrl);
                }
            }
        }
    }
}
