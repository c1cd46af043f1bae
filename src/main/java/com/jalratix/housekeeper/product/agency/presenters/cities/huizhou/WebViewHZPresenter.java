/*
 * Huizhou web-view presenter; it passes its view to AbsWebViewPresenter and adds no behaviour of
 * its own.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWebViewPresenter;
import com.jalratix.housekeeper.product.agency.views.IWebViewView;

public class WebViewHZPresenter extends AbsWebViewPresenter {
    public WebViewHZPresenter(IWebViewView selfView) {
        super(selfView);
    }


}
