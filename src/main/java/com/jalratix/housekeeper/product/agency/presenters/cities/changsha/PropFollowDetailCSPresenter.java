/*
 * Changsha property-follow-detail presenter that answers false when asked whether the open-listing
 * button may be added.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFollowDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFollowDetailView;

public class PropFollowDetailCSPresenter extends AbsPropFollowDetailPresenter {

   public PropFollowDetailCSPresenter(IPropFollowDetailView selfView){
       super(selfView);
   }

    @Override
    public boolean canAddInfoTrun() {
        //是否显示开盘按钮
        return false;
    }

}
