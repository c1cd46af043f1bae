/*
 * Builds a two-page tabbed screen, with an info list fragment and an activity list fragment in a
 * ViewPager that a tab strip labels.
 */
package com.jalratix.housekeeper.product.liandong.activity;

import android.support.v4.view.ViewPager;

import com.jalratix.centalib.base.BaseFragment;
import com.jalratix.centalib.widget.PagerSlidingTabStrip;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.fragment.ActListFragment;
import com.jalratix.housekeeper.product.liandong.fragment.InfoListFragment;
import com.jalratix.housekeeper.utils.MyPagerAdapterUtil;

import java.util.ArrayList;
import java.util.List;

public class InfomationActivity extends LdBaseActivity {

    private PagerSlidingTabStrip pagerSlidingTabStrip;
    private ViewPager vp_infomation;
    private MyPagerAdapterUtil myPagerAdapterUtil;
    private List<BaseFragment> fragmentList;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_infomation;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        // The toolbar shows only the up arrow and no title text; the tabs carry the page names.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // ARGB 0x4cffffff is white at about 30% opacity for the tab text.
        pagerSlidingTabStrip.setTabTextColor(0x4cffffff);
        vp_infomation = (ViewPager) findViewById(R.id.vp_infomation);

        // Titles pair by index with fragmentList: index 0 names the info list and index 1 the
        // activity list, so both must stay in the same order.
        String[] fragmentTitles = {"消息", "活动"};

        fragmentList = new ArrayList<>();

        InfoListFragment infoListFragment = new InfoListFragment();
        ActListFragment actListFragment = new ActListFragment();

        fragmentList.add(infoListFragment);
        fragmentList.add(actListFragment);

        myPagerAdapterUtil = new MyPagerAdapterUtil(getSupportFragmentManager(), fragmentTitles, fragmentList);
        vp_infomation.setAdapter(myPagerAdapterUtil);
        // Attached after setAdapter, since the strip builds its tabs from the pager's adapter.
        pagerSlidingTabStrip.setViewPager(vp_infomation);
    }
}
