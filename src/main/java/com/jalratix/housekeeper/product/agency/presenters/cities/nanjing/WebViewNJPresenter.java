/*
 * Nanjing variant of the web view presenter; its only change is turning on confirmation before
 * going back.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWebViewPresenter;
import com.jalratix.housekeeper.product.agency.views.IWebViewView;

public class WebViewNJPresenter extends AbsWebViewPresenter {

    public WebViewNJPresenter(IWebViewView selfView) {
        super(selfView);
    }

    @Override
    public boolean canConfirmGoBack() {
        return true;
    }
}
