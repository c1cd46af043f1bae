/*
 * Adds one city rule to AbsWebViewPresenter: the real-survey protected duration may be fetched
 * only when status equals 1, so 0 or 2 gives false.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWebViewPresenter;
import com.jalratix.housekeeper.product.agency.views.IWebViewView;

/**
 * 网络浏览
 */
public class WebViewSZPresenter extends AbsWebViewPresenter {


    public WebViewSZPresenter(IWebViewView selfView) {
        super(selfView);
    }

    @Override
    public boolean canGetRealProtectedDuration(int status) {
        return status == 1;
    }
}
