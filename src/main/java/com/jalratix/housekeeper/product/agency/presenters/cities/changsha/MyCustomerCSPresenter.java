/*
 * Changsha my-customer presenter that only forwards its view to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;

public class MyCustomerCSPresenter extends AbsMyCustomerPresenter {

   public MyCustomerCSPresenter(IMyCustomerView selfView){
       super(selfView);
   }

}
