/*
 * Chongqing property-detail presenter. It installs the city's own permission rules, keeps the base
 * virtual-phone decision, and adds extra items to the options menu. It always shows other property
 * info and always hides the square unit name.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import android.view.View;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.interfaces.impl.PropDetailPermissionsCQImpl;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;

public class PropDetailCQPresenter extends AbsPropDetailPresenter {

    public PropDetailCQPresenter(IPropDetailView selfView) {
        super(selfView);
        // This replaces the inherited propDetailPermissionsImpl field after the base constructor
        // has run.
        this.propDetailPermissionsImpl  = new PropDetailPermissionsCQImpl();
    }

    @Override
    public boolean isCallVirtualPhone() {
        // The result always equals the base result, because both branches return the same value.
        boolean isCallVirtualPhone = super.isCallVirtualPhone();
        if (!isCallVirtualPhone) {
            return false;
        }
        return true;
    }

    /**
     * 重庆特殊 增加分享功能
     *
     * @param menu
     * @param status
     * @param addEntrust
     */
    @Override
    public void showOptionsMenu(View menu, boolean status, boolean addEntrust) {
        // The base menu setup runs first; the steps below only make more items visible and never
        // hide any.
        super.showOptionsMenu(menu, status, addEntrust);
        //通话记录
        if (canViewCallRecords()) {
            // The call-record item appears only when canViewCallRecords allows it.
            menu.findViewById(R.id.action_call_record).setVisibility(View.VISIBLE);
        }
        //分享功能
        menu.findViewById(R.id.line_image_share).setVisibility(View.VISIBLE);
        // The share line and share button are made visible on every call, regardless of status or
        // entrust flags.
        menu.findViewById(R.id.action_image_share).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean canShowOtherPropInfo() {
        return true;
    }

    @Override
    public boolean canShowSquareUnitName() {
        return false;
    }

}
