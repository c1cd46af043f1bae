/*
 * Adapts a fixed list of fragments to a ViewPager: the pager asks getCount for the page count,
 * getItem for each page's fragment and getPageTitle for its tab title, all read by the same index.
 */
package com.jalratix.centalib.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalratix.centalib.base.BaseFragment;

import java.util.List;

/**
 * Pager adapter for tabbed screens: one fragment per tab, the tab titles given in the same order.
 */
public class TabPagerAdapterUtil extends FragmentPagerAdapter {

    private String[] titles;
    private List<BaseFragment> fragmentList;

    /**
     * titles needs at least as many entries as fragmentList, or getPageTitle fails for the later
     * pages.
     */
    public TabPagerAdapterUtil(FragmentManager fm, String[] titles, List<BaseFragment> fragmentList) {
        super(fm);
        this.titles = titles;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
