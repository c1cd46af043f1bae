package com.jalratix.housekeeper.base;

import android.content.Context;

import com.jalratix.housekeeper.main.bean.UrlConfig;

/**
 * Decides whether a web entry of the configuration may be opened and builds the address to load.
 */
public abstract class AbsWebViewFilter {

    /**
     * Description of the entries that open the news-share page.
     */
    public static final String ShareNews = "ShareNews";

    /**
     * Whether the user may open this entry.
     */
    public abstract boolean havePermissionAccess(UrlConfig config);

    /**
     * Full address to load for the entry.
     */
    public abstract String getFullUrl(UrlConfig config, Context mContext);
}
