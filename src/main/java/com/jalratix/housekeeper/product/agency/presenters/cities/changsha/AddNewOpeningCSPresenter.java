/*
 * Changsha variant of the add-new-opening presenter whose post-success hook is empty, so a
 * successful add triggers nothing from this override.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddNewOpeningPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;

public class AddNewOpeningCSPresenter extends AbsAddNewOpeningPresenter {

   public AddNewOpeningCSPresenter(IAddNewOpeningView selfView){
       super(selfView);
   }

    @Override
    public void addSuccessToChangeTrustType() {
        //新增开盘成功后，委托类型修改/ 成交状态转为已开盘：长沙不修改（默认修改）
    }
}
