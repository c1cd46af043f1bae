/*
 * Reuses the Shenzhen property-detail presenter for this city and changes how trustor phones are
 * gated and dialled. The constructor swaps in PropDetailPermissionsHQImpl once the parent
 * constructor has run. haveViewTrustorsPerm reads the user's right, and validateTrustorPhone needs
 * at least one of two numbers. makingCall picks the view's HQ virtual call or its original call,
 * both fed from getOriginalPhone, and the other overrides return fixed flags and text.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import android.text.TextUtils;

import com.jalratix.housekeeper.product.agency.bean.TrustorSZModel;
import com.jalratix.housekeeper.product.agency.interfaces.impl.PropDetailPermissionsHQImpl;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.PropDetailSZPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;

public class PropDetailHQPresenter extends PropDetailSZPresenter {

    public PropDetailHQPresenter(IPropDetailView selfView) {
        super(selfView);
        // Assigned after super(), so it replaces any value the parent constructor stored in
        // propDetailPermissionsImpl.
        propDetailPermissionsImpl = new PropDetailPermissionsHQImpl();
    }

    @Override
    public boolean haveViewTrustorsPerm() {
        String depart = selfView.getDepartPermissions();
        // The result equals PermUserUtil.hasRight for the Search-All right: the department check
        // only sets false, which is already the start value, so a null or non-matching depart
        // changes nothing.
        boolean havePerm = false;
        if (depart != null) {
            if (!depart.contains("Property.ContactInformation.Search-All")) {
                havePerm = false;
            }
        }
        if (PermUserUtil.hasRight("Property.ContactInformation.Search-All")) {
            havePerm = true;
        }
        return havePerm;
    }

    @Override
    public boolean browseTrustorsLimited() {
        return false;
    }

    @Override
    public String getTrustorsDialogTitle() {
        return "请选择联系人";
    }

    @Override
    public String validateTrustorPhone() {
        // propTrustor must be a TrustorSZModel, or the cast throws ClassCastException.
        TrustorSZModel trustorModel = (TrustorSZModel) propTrustor;
        String phone = getOriginalPhone();
        String tel = trustorModel.getTel();
        // Fails only when both numbers are null or empty; e.g. an empty original phone with a tel
        // set returns null.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(tel)) {
            return "联系人电话数据有误！";
        }
        return null;
    }

    @Override
    protected String getVirtualPhone() {
        // The virtual number is the original phone here, so both branches of makingCall dial the
        // same number and differ only in the view method used.
        return getOriginalPhone();
    }

    @Override
    public void makingCall() {
        if (isCallVirtualPhone()) {
            selfView.hqVirtualCall(getVirtualPhone());
        } else {
            selfView.originalCall(getOriginalPhone());
        }
    }

    @Override
    public boolean showHouseNumFlag() {
        return true;
    }

    @Override
    public boolean isShowHQPropInfoStyle() {
        return true;
    }

    @Override
    public String getHouseInfoExicClusiveName() {
        return "独家";
    }
}
