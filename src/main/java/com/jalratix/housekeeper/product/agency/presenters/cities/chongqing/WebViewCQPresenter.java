/*
 * Chongqing variant of the web view presenter. It only forwards its view to the base class and
 * changes nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWebViewPresenter;
import com.jalratix.housekeeper.product.agency.views.IWebViewView;

public class WebViewCQPresenter extends AbsWebViewPresenter {

    public WebViewCQPresenter(IWebViewView selfView) {
        super(selfView);
    }
}
