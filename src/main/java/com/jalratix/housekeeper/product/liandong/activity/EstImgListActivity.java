/*
 * Browses an estate's images in a ViewPager, with a horizontal strip of image titles above it.
 * initView wires the pager and the title strip, then requests the image list for the "ID_EST"
 * extra. response fills list, typeList and posList, attaches the pager adapter and jumps to the
 * cover image. Page changes map the page index back to a title group through posList. They then
 * highlight that title and set the toolbar title to a counter of the form position/group-size.
 * Tapping a title jumps to that group's first image. The download menu item saves the image on the
 * last selected page.
 */
package com.jalratix.housekeeper.product.liandong.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.provider.ImageDownloadProvider;
import com.jalratix.centalib.provider.NetWorkProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.adapter.EstImgTitleAdapter;
import com.jalratix.housekeeper.product.liandong.api.NewEstImgApi;
import com.jalratix.housekeeper.product.liandong.bean.EstImgBean;
import com.jalratix.housekeeper.product.liandong.bean.NewEstImg;
import com.jalratix.photoselector.view.TouchImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class EstImgListActivity extends LdBaseActivity {
    private ViewPager vp_img_browse;
    private RecyclerView rv_classic;
    /**
     * Holds all images in server order; the pager index addresses this list directly.
     */
    private List<NewEstImg> list = new ArrayList<>();
    /**
     * Holds the distinct titles in first-seen order. The title adapter is built on this same list
     * instance, so it displays whatever response adds.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Holds the index in list where each title first appears, plus a final list.size() sentinel.
     * Titles A,A,B,B,B give [0,2,5].
     */
    private List<Integer> posList = new ArrayList<Integer>();
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private int width;
    private int height;
    /**
     * Index of the last image flagged as cover, or 0 when none is flagged.
     */
    private int isCorver = 0;
    /**
     * The index into posList and typeList of the currently selected title group.
     */
    private int mPosition = 0;
    private EstImgTitleAdapter estImgTitleAdapter;
    private String estId;
    /**
     * The pager page most recently reported by onPageSelected, used by the download action.
     */
    private int downLoadPos = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_est_img_list;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setDisplayHomeAsUpEnabled(true);
        vp_img_browse = (ViewPager) findViewById(R.id.vp_img_browse);
        rv_classic = (RecyclerView) findViewById(R.id.rv_classic);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_classic.setLayoutManager(layoutManager);
        drawableRequestBuilder = GlideProvider.init(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Glide decodes each page at half the screen's width and height.
        width = dm.widthPixels / 2;
        height = dm.heightPixels / 2;
        vp_img_browse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            /**
             * position为总位置
             * @param position
             */
            @Override
            public void onPageSelected(int position) {
                // Three cases are handled. If the page starts a group, that group is selected with
                // counter 1. If the next page starts a group, the page is the last of the previous
                // group: with posList [0,2,5] and page 4, indexOf(5)-1 = 1, and the counter is
                // 4-2+1 = 3. The sentinel makes this case also cover the very last image.
                downLoadPos = position;
                if (posList.contains(position)) {
                    positionChanged(posList.indexOf(position));
                    setCurrentPos(1);
                } else if (posList.contains(position + 1)) {
                    positionChanged(posList.indexOf(position + 1) - 1);
                    setCurrentPos(position - posList.get(mPosition) + 1);
                } else {
                    // The linear search is used only for pages inside a group. The title strip is
                    // updated only when the group actually changes.
                    int group = findGroup(position);
                    if (group != mPosition) {
                        positionChanged(group);
                    }
                    setCurrentPos(position - posList.get(mPosition) + 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Clears Glide's memory cache whenever dragging or settling starts.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    Glide.get(EstImgListActivity.this).clearMemory();
                }
            }
        });
        estImgTitleAdapter = new EstImgTitleAdapter(typeList);
        estImgTitleAdapter.setOnRecyclerViewItemCallBack(new EstImgTitleAdapter.OnRecyclerViewItemCallBack() {
            @Override
            public void onItemClick(View view, int position) {
                // Jumps to the group's first image. The resulting onPageSelected call updates the
                // title highlight and the counter.
                vp_img_browse.setCurrentItem(posList.get(position), true);
            }
        });
        rv_classic.setAdapter(estImgTitleAdapter);
        estId = getIntent().getStringExtra("ID_EST");
        // Results arrive asynchronously through response.
        request(new NewEstImgApi(this, this, estId, false));
    }

    @Override
    public void response(Object obj) {
        if (obj instanceof EstImgBean) {
            EstImgBean estImgBean = (EstImgBean) obj;
            List<NewEstImg> estimgs = estImgBean.getList();
            // An empty result leaves the pager without an adapter and the download item hidden.
            if (estimgs.size() > 0) {
                list.addAll(estimgs);
                for (int i = 0; i < list.size(); i++) {
                    NewEstImg newEstImg = list.get(i);
                    if (newEstImg.isCoverImg()) {
                        isCorver = i;
                    }
                    if (!typeList.contains(newEstImg.getImgTitle())) {
                        posList.add(i);
                        typeList.add(newEstImg.getImgTitle());
                    }
                }
                // With the sentinel, the size of group i is posList[i+1] - posList[i], including
                // for the last group.
                posList.add(list.size());
                vp_img_browse.setAdapter(new TouchImageAdapter());
                // A non-zero cover index makes the pager report a page change, which updates the
                // titles. Page 0 is already current, so that case is handled by hand below.
                vp_img_browse.setCurrentItem(isCorver, true);
                if (isCorver == 0) {
                    positionChanged(posList.indexOf(isCorver));
                    setCurrentPos(1);
                }
                // Rebuilds the options menu so the download item becomes visible now that list is
                // non-empty.
                invalidateOptionsMenu();
            }
        }
    }

    /**
     * Returns the last group whose start is at or below position. It stops at posList.size() - 2,
     * so it never returns the sentinel's index. With [0,2,5], position 3 gives 1.
     */
    private int findGroup(int position) {
        int group = 0;
        while (group < posList.size() - 2 && posList.get(group + 1) <= position) {
            group++;
        }
        return group;
    }

    /**
     * Stores the group, scrolls the title strip to it and redraws the strip with that title marked
     * selected.
     */
    private void positionChanged(int position) {
        mPosition = position;
        rv_classic.smoothScrollToPosition(position);
        estImgTitleAdapter.setSelected(position);
        estImgTitleAdapter.notifyDataSetChanged();
    }

    /**
     * The denominator reads posList[mPosition + 1], which always exists because of the sentinel.
     */
    private void setCurrentPos(int pos) {
        setmToolbarTitle(pos + "/" + (posList.get(mPosition + 1) - posList.get(mPosition)));
    }

    /**
     * Creates one TouchImageView per page on demand and removes it from the container when the
     * pager discards the page.
     */
    public class TouchImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TouchImageView img = new TouchImageView(container.getContext());
            // When NetWorkProvider.wifiSwicth is set and the network type is not "wifi", an empty
            // URL is loaded instead of the image. Otherwise the image URL is requested with
            // "?w=400" appended.
            if (NetWorkProvider.wifiSwicth) {
                if ("wifi".equals(NetWorkProvider.netWorkType)) {
                    drawableRequestBuilder.override(width, height).fitCenter().load(list.get(position).getImgUrl() + "?w=400").into(img);
                } else {
                    drawableRequestBuilder.override(width, height).fitCenter().load("").into(img);
                }
            } else {
                drawableRequestBuilder.override(width, height).fitCenter().load(list.get(position).getImgUrl() + "?w=400").into(img);
            }
            container.addView(img, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the view itself.
            return view == object;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_img_browse, menu);
        MenuItem menuItem = menu.findItem(R.id.action_download);
        // The download item is shown only once images have loaded.
        menuItem.setVisible(list.size() > 0);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The GrowingIO hooks record the selection and are handed the handled flag that this
        // method returns.
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.action_download) {
            ImageDownloadProvider imageDownloadProvider = new ImageDownloadProvider(this);
            // Saves the image at the last page reported by onPageSelected, or index 0 if no page
            // change has been reported.
            imageDownloadProvider.start(list.get(downLoadPos).getImgUrl());
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }
}
