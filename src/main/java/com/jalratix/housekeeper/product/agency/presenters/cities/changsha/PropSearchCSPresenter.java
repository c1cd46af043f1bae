/*
 * Changsha property-search presenter that answers true when asked whether searching by house
 * number is allowed.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;

public class PropSearchCSPresenter extends AbsPropSearchPresenter {


   public PropSearchCSPresenter(IPropSearchView selfView){
       super(selfView);
   }

    @Override
    public boolean canSearchHouseNum() {
        //判断能否搜多车牌。true: 可以搜索车牌
        return true;
    }
}
