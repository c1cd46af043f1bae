/*
 * Beijing web-view presenter that only passes its view to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWebViewPresenter;
import com.jalratix.housekeeper.product.agency.views.IWebViewView;

public class WebViewBJPresenter extends AbsWebViewPresenter {

   public  WebViewBJPresenter(IWebViewView selfView){
       super(selfView);
   }

}
