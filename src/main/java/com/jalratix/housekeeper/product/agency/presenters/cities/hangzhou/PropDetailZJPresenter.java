/*
 * Adapts the base property-detail presenter: it installs its own permissions object, shows the
 * house number, lifts the trustor-browsing limit and blocks calls to virtual phones.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.interfaces.impl.PropDetailPermissionsZJImpl;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;
import com.jalratix.photoselector.util.ToastUtil;

/**
 * @description: 房源详情杭州定制presenter
 */

public class PropDetailZJPresenter extends AbsPropDetailPresenter {

    public PropDetailZJPresenter(IPropDetailView selfView) {
        super(selfView);
        // Assigned after super returns, so it replaces any permissions object the base constructor
        // may have set.
        propDetailPermissionsImpl = new PropDetailPermissionsZJImpl();
    }

    @Override
    public boolean showHouseNumFlag() {
        return true;
    }

    @Override
    public void makingCall() {

        boolean isCallVirtualPhone = isCallVirtualPhone();
        // A virtual number is not dialled and the user only sees a toast; otherwise the original
        // number goes to the view's call.
        if (isCallVirtualPhone) {
            ToastUtil.showToast(selfView.getContext(), selfView.getContext().getString(R.string.prop_cannot_callvirtualphone));
        } else {
            selfView.originalCall(getOriginalPhone());
        }

    }

    @Override
    public boolean browseTrustorsLimited() {
        return false;
    }
}
