/*
 * Changsha property-filter presenter that answers false to showing the property-level filter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;

public class PropFilterCSPresenter extends AbsPropFilterPresenter {

   public PropFilterCSPresenter(IPropFilterView selfView){
       super(selfView);
   }



    @Override
    public boolean canShowPropLevel() {
        //长沙不需要房源等级筛选，默认显示
        return false;
    }
}
