package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v4.app.FragmentManager;

/**
 * Pages of the property search screen: keyword search first, then property number search. The
 * titles label the tabs bound to the pager.
 */
public class SearchPagerAdapter extends WebPagerAdapter {

    private static final String[] TITLES = {"房源搜索", "编号搜索"};

    public SearchPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages past the two titles get a null title, however many fragments were added.
        return position < TITLES.length ? TITLES[position] : null;
    }
}
