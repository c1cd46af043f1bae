/*
 * Changsha only-trust presenter that only forwards its view to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOnlyTrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;

public class OnlyTrustCSPresenter extends AbsOnlyTrustPresenter {

   public OnlyTrustCSPresenter(IOnlyTrustView selfView){
       super(selfView);
   }

}
