/*
 * Subclasses AbsWebViewPresenter without overriding anything, so all web-view behaviour comes from
 * the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWebViewPresenter;
import com.jalratix.housekeeper.product.agency.views.IWebViewView;

public class WebViewGZPresenter extends AbsWebViewPresenter {

    public WebViewGZPresenter(IWebViewView selfView) {
        super(selfView);
    }

}
