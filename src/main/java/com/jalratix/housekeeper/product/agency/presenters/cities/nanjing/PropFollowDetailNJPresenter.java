/*
 * Nanjing variant of the property follow-up detail presenter. It fixes several feature switches
 * for the detail screen and decides whether a follow-up may be marked top, using rights from
 * PermUserUtil and the Identify record stored through LitePal.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFollowDetailPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropFollowDetailView;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import org.litepal.crud.DataSupport;

public class PropFollowDetailNJPresenter extends AbsPropFollowDetailPresenter {

    public PropFollowDetailNJPresenter(IPropFollowDetailView selfView) {
        super(selfView);
    }

    @Override
    public boolean canDifferentiateBG() {
        return true;
    }

    @Override
    public boolean canClickListViewItem() {
        return true;
    }

    @Override
    public Boolean IsUaualMenuType() {
        return false;
    }

    @Override
    public boolean inflateAddCustomerFollowMenu() {
        return true;
    }

    @Override
    public boolean canMarkTop(String followerKeyId, String departmentKeyId) {

        // Checks run in order and the first match wins. Top-None denies even when broader rights
        // are also held, and Top-All grants. The department and self rights fall through to false
        // when the stored id differs. Example: a user holding only Top-MySelf whose UId differs
        // from followerKeyId gets false.
        if (PermUserUtil.hasRight("Property.Follow.Top-None")) {
            return false;
        }

        if (PermUserUtil.hasRight("Property.Follow.Top-All")) {
            return true;
        }

        if (PermUserUtil.hasRight("Property.Follow.Top-MyDepartment")) {
            String keyId = DataSupport.findFirst(Identify.class).getDepartId();
            if (keyId.equals(departmentKeyId)) {
                return true;
            }
        }

        if (PermUserUtil.hasRight("Property.Follow.Top-MySelf")) {
            String keyId = DataSupport.findFirst(Identify.class).getUId();
            if (keyId.equals(followerKeyId)) {
                return true;
            }
        }

        return false;
    }
}
