/*
 * Changsha variant of the add-contact presenter; it overrides showContactArea with an empty body,
 * so calling it does nothing here.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddContactPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddContactView;

public class AddContactCSPresenter extends AbsAddContactPresenter {

   public AddContactCSPresenter(IAddContactView selfView){
       super(selfView);
   }

    @Override
    public void showContactArea() {
        //添加联系人：长沙不显示区域
    }
}
