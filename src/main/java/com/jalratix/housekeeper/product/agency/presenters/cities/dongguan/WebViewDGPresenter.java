/*
 * Dongguan web-view presenter that adds nothing of its own and only passes the view to the base
 * class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWebViewPresenter;
import com.jalratix.housekeeper.product.agency.views.IWebViewView;

/**
 * WebViewPresenter
 */

public class WebViewDGPresenter extends AbsWebViewPresenter {
    public WebViewDGPresenter(IWebViewView selfView) {
        super(selfView);
    }

}
