package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a list of fragments, one page each, in the order they were added.
 */
public class WebPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public WebPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Add every page before the pager gets this adapter; a later add changes getCount without any
     * notify.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // Position is the order of addFragment calls.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
