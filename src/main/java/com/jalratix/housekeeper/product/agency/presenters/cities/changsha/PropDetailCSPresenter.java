/*
 * Changsha variant of the property-detail presenter. Its constructor swaps in a Changsha
 * permission implementation. It always shows the house-number flag, leaves browsing of trustors
 * unrestricted, and places a call only when the virtual-phone route is not in use.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.interfaces.impl.PropDetailPermissionsCSImpl;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;
import com.jalratix.photoselector.util.ToastUtil;

public class PropDetailCSPresenter extends AbsPropDetailPresenter {


   public PropDetailCSPresenter(IPropDetailView selfView){
       super(selfView);
       // Replaces the base field only after the superclass constructor has finished.
       propDetailPermissionsImpl=new PropDetailPermissionsCSImpl();
   }


    @Override
    public boolean showHouseNumFlag() {
        //是否显示车牌服务
        return true;
    }

    @Override
    public void makingCall() {
        //拨打电话
        if (isCallVirtualPhone()) {
            // When isCallVirtualPhone is true no call is placed; the user only sees a toast.
            ToastUtil.showToast(selfView.getContext(), selfView.getContext().getString(R.string.prop_cannot_callvirtualphone));
        } else {
            // Otherwise the view dials the number from getOriginalPhone() directly.
            selfView.originalCall(getOriginalPhone());
        }
    }

    @Override
    public boolean browseTrustorsLimited() {
        //委托人：可以从房源详情进入信息浏览
        return false;
    }


}
