/*
 * Search screen with a ViewPager holding two fragments, HomeSearchFragment then
 * HomeNoSearchFragment, bound to a TabLayout so each tab switches a page.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.SearchPagerAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.fragment.HomeNoSearchFragment;
import com.jalratix.housekeeper.product.agency.fragment.HomeSearchFragment;

public class PropSearch2XActivity extends AgencyActivity {

    private ViewPager mViewPager;

    private TabLayout mTabLayout;

    private TextView mTitle;

    private Toolbar mToolbar;

    /**
     * PropListActivity sets this extra to true when the user taps the voice button.
     */
    public static String ISSPEECH = "isSpeech";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_est_search_2x;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar_search);
        setToolbar(R.string.search, true);

        mTitle = ((TextView) findViewById(R.id.title));
        mToolbar = (Toolbar) findViewById(R.id.toolbar_search);
        mTabLayout = (TabLayout) findViewById(R.id.search_tab);
        mViewPager = (ViewPager) findViewById(R.id.search_viewpager);

        mTitle.setText(R.string.search);

        // The toolbar's own title is blanked so that only the mTitle text view shows the search
        // title.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Pages are added in order, so the first tab is HomeSearchFragment and the second is
        // HomeNoSearchFragment.
        SearchPagerAdapter adapter = new SearchPagerAdapter(getSupportFragmentManager());
        HomeSearchFragment homeSearchFragment = new HomeSearchFragment();
        HomeNoSearchFragment hoseNoSearchFragment = new HomeNoSearchFragment();
        adapter.addFragment(homeSearchFragment);
        adapter.addFragment(hoseNoSearchFragment);

        //设置viewpager适配器
        mViewPager.setAdapter(adapter);
        //tablayout和viewpager绑定
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void appendEvents() {

    }

}
