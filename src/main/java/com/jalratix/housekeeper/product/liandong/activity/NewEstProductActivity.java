/*
 * Shows the floor-plan products of one estate as swipeable tabs, one `EstProductFragment` each.
 * `initView` reads the estate ID from the intent and sends an `EstProductApi` request. The result
 * arrives in `response`, which fills `list` and attaches the adapter and tab strip. `list` is the
 * shared data behind the tab titles, the fragments and the toolbar title. The share menu item uses
 * the optional estate details that were also passed in.
 */
package com.jalratix.housekeeper.product.liandong.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.jalratix.centalib.widget.PagerSlidingTabStrip;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.activity.ShareActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.product.liandong.api.EstProductApi;
import com.jalratix.housekeeper.product.liandong.bean.EstDetail;
import com.jalratix.housekeeper.product.liandong.bean.EstProduct;
import com.jalratix.housekeeper.product.liandong.bean.EstProductBean;
import com.jalratix.housekeeper.product.liandong.fragment.EstProductFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘的户型列表
 */
public class NewEstProductActivity extends LdBaseActivity {

    /**
     * Products backing the pager. It holds nothing until `response` fills it, and the adapter
     * reads it by position.
     */
    private List<EstProduct> list = new ArrayList<>();

    private ViewPager pager;
    private PagerSlidingTabStrip tabs;

    private String estId;

    private EstProductApi estProductApi;

    private EstDetail estDetail;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_est_product;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setDisplayHomeAsUpEnabled(true);
        pager = (ViewPager) findViewById(R.id.pager);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);

        // May be absent. Only the share action reads it, and it checks for null first.
        estDetail = (EstDetail) getIntent().getSerializableExtra("ESTATE");
        estId = getIntent().getStringExtra("ID_EST");

        estProductApi = new EstProductApi(this, this);
        estProductApi.setEstId(estId);
        // Returns immediately; the data arrives later through `response`.
        request(estProductApi);
    }

    @Override
    public void response(final Object obj) {
        if (obj instanceof EstProductBean) {
            EstProductBean estProductBean = (EstProductBean) obj;
            // Appends rather than replaces. An empty result shows a toast and closes the screen
            // before any adapter is set.
            list.addAll(estProductBean.getList());
            if (list.size() == 0) {
                toast("暂未添加户型");
                finish();
                return;
            }
            // The adapter is set only after `list` is filled, because it takes its page count from
            // the list size.
            pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
            tabs.setViewPager(pager);
            // Page 0 is shown first, so the toolbar starts with that product's name.
            // `onPageSelected` keeps the title in step afterwards.
            setmToolbarTitle(list.get(0).getProductName());
            tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setmToolbarTitle(list.get(position).getProductName());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Clears Glide's in-memory image cache whenever a swipe starts dragging or
                    // settling, and does nothing on idle.
                    if (state != ViewPager.SCROLL_STATE_IDLE) {
                        Glide.get(NewEstProductActivity.this).clearMemory();
                    }
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_new_est_product, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.share && estDetail != null) {
            ShareBean shareBean = new ShareBean();

            StringBuilder content = new StringBuilder();
            // Builds one message, for example "精品楼盘推荐，【name】，所在区域：district；均价12000元/平米". The same
            // text fills both the WeChat content and the general content fields.
            content.append("精品楼盘推荐，【").append(estDetail.getEstName())
                    .append("】，").append("所在区域：").append(estDetail.getDistrict().getDistrictName())
                    .append("；").append("均价").append(estDetail.getAveragePrice()).append("元/平米");

            shareBean.setTitle_weixin(estDetail.getEstName());
            shareBean.setContent_weixin(content.toString());
            shareBean.setContent(content.toString());
            shareBean.setImgUrl(estDetail.getIconUrl());
            shareBean.setPageUrl(estDetail.getShareUrl());

            startActivity(new Intent(this, ShareActivity.class).putExtra("SHARE_PARAM", shareBean));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates one fragment per product, titled with its product name. It is an inner class because
     * it reads the activity's `list` directly.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return list.get(position).getProductName();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public int getItemPosition(final Object object) {
            // Keeps `FragmentPagerAdapter`'s default, which reports pages as unchanged, so pages
            // already created are not rebuilt when the data changes.
            return super.getItemPosition(object);
        }

        @Override
        public Fragment getItem(final int position) {
            EstProductFragment estProductFragment = new EstProductFragment();
            estProductFragment.setEstProduct(list.get(position));
            return estProductFragment;
        }
    }
}
