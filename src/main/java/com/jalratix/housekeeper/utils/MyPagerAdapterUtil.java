package com.jalratix.housekeeper.utils;

import android.support.v4.app.FragmentManager;

import com.jalratix.centalib.base.BaseFragment;
import com.jalratix.centalib.util.TabPagerAdapterUtil;

import java.util.List;

/**
 * The tab pager adapter of centalib (one fragment per tab), also taking the titles as a list.
 */
public class MyPagerAdapterUtil extends TabPagerAdapterUtil {

    public MyPagerAdapterUtil(FragmentManager fm, String[] titles, List<BaseFragment> fragmentList) {
        super(fm, titles, fragmentList);
    }

    /**
     * The titles are copied when the adapter is made; later changes to the list are not seen.
     */
    public MyPagerAdapterUtil(FragmentManager fm, List<String> titles, List<BaseFragment> fragmentList) {
        // A null titles list throws NullPointerException. toArray fills and returns the array it
        // is given, since that array is exactly large enough.
        super(fm, titles.toArray(new String[titles.size()]), fragmentList);
    }
}
