/*
 * Binds the shared web-view presenter to its view for this city, passing the view up and
 * overriding nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWebViewPresenter;
import com.jalratix.housekeeper.product.agency.views.IWebViewView;

public class WebViewHQPresenter extends AbsWebViewPresenter {

    public WebViewHQPresenter(IWebViewView selfView){
        super(selfView);
    }
}
