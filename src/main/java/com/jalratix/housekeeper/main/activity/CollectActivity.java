/*
 * Shows the user's saved items in two swipeable tabs, second-hand homes and new developments,
 * under a toolbar with an up button. initView builds the fragment list and pairs it with matching
 * titles in MyPagerAdapterUtil on the support fragment manager. It sets that adapter on the
 * ViewPager and only then binds the tab strip to the pager, so the tabs follow the pager's pages.
 */
package com.jalratix.housekeeper.main.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.jalratix.centalib.base.BaseFragment;
import com.jalratix.centalib.widget.PagerSlidingTabStrip;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.product.agency.fragment.MyFavoriteFragment;
import com.jalratix.housekeeper.product.liandong.fragment.NewEstCollectFragment;
import com.jalratix.housekeeper.utils.MyPagerAdapterUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends HkBaseActivity {

    private PagerSlidingTabStrip pagerSlidingTabStrip;
    private ViewPager vp_infomation;
    private List<BaseFragment> fragmentList;
    private MyPagerAdapterUtil myPagerAdapterUtil;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);

        if (getSupportActionBar() != null) {
            // Hides the action bar's built-in title; the null check covers a toolbar that did not
            // become the support action bar.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        setDisplayHomeAsUpEnabled(true);

        pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // ARGB value: white at alpha 0x4C, about 30% opacity, for the tab text.
        pagerSlidingTabStrip.setTabTextColor(0x4CFFFFFF);
        vp_infomation = (ViewPager) findViewById(R.id.vp_infomation);
        //1.初始化
        String[] titles = {"二手房", "新盘"};
        // The fragment order must match titles: index 0 is the second-hand tab and index 1 the
        // new-development tab.
        fragmentList = new ArrayList<>();
        MyFavoriteFragment plf = new MyFavoriteFragment();
        plf.setPropType(5);
        fragmentList.add(plf);
        fragmentList.add(new NewEstCollectFragment());

        myPagerAdapterUtil = new MyPagerAdapterUtil(getSupportFragmentManager(), titles, fragmentList);
        vp_infomation.setAdapter(myPagerAdapterUtil);
        // Runs after setAdapter so the pager already holds both pages when the strip is bound to
        // it.
        pagerSlidingTabStrip.setViewPager(vp_infomation);
    }

}
