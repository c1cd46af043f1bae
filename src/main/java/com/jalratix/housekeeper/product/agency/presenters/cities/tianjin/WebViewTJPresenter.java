/*
 * Tianjin web view presenter; it adds nothing to the base web view presenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWebViewPresenter;
import com.jalratix.housekeeper.product.agency.views.IWebViewView;

public class WebViewTJPresenter extends AbsWebViewPresenter {

    public WebViewTJPresenter(IWebViewView proxyView) {
        super(proxyView);
    }

}
