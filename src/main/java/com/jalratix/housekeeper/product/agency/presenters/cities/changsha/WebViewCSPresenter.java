/*
 * Changsha web-view presenter with no changes of its own; it only passes the view to the base
 * class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWebViewPresenter;
import com.jalratix.housekeeper.product.agency.views.IWebViewView;

public class WebViewCSPresenter extends AbsWebViewPresenter {
    public WebViewCSPresenter(IWebViewView selfView) {
        super(selfView);
    }
}
