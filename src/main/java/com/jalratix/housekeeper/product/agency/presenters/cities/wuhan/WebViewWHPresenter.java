/*
 * Wuhan web-view presenter that adds nothing to the base class and only hands its view to the
 * parent constructor.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWebViewPresenter;
import com.jalratix.housekeeper.product.agency.views.IWebViewView;

public class WebViewWHPresenter extends AbsWebViewPresenter {

    public WebViewWHPresenter(IWebViewView selfView) {
        super(selfView);
    }
}
