/*
 * Subclasses AbsWebViewPresenter without overriding anything, so all web-view behaviour comes from
 * the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWebViewPresenter;
import com.jalratix.housekeeper.product.agency.views.IWebViewView;

public class WebViewZJPresenter extends AbsWebViewPresenter {

    public WebViewZJPresenter(IWebViewView selfView) {
        super(selfView);
    }

}
