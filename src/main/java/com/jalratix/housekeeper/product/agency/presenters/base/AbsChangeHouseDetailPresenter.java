/*
 * Decides whether the current user may edit a property's base or transaction information and its
 * comments, based on the rights reported by PermUserUtil. Each check tries the All, MySelf and
 * MyDepartment rights in that order, and the first right held settles the result. MySelf compares
 * the logged-in user id with the given key id. MyDepartment tests the department key id against
 * the user's joined department key id string.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.bean.PropDetailEditBean;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IChangeHouseDetailView;

public class AbsChangeHouseDetailPresenter extends AbsPresenter {
    private IChangeHouseDetailView selfView;

    public AbsChangeHouseDetailPresenter(IChangeHouseDetailView selfView) {
        this.selfView = selfView;
    }

    public boolean canMidifyBaseInfo(PropDetailEditBean propDetailEditBean) {
        // A user holding both MySelf and MyDepartment rights is judged only by MySelf: if they are
        // not the chief, the result is false even when the department matches.
        if (PermUserUtil.hasRight("Property.BasicInformation.Modify-All")) {
            return true;
        } else if (PermUserUtil.hasRight("Property.BasicInformation.Modify-MySelf")) {
            // Null-tolerant on the bean side, because equals returns false for a null chief key
            // id.
            return PermUserUtil.getIdentify().getUId().equals(propDetailEditBean.getPropertyChiefKeyId());
        } else if (PermUserUtil.hasRight("Property.BasicInformation.Modify-MyDepartment")) {
            // MyDepartment matches a whole key id within the joined department key id string.
            String keyIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
            return containsKeyId(keyIds, propDetailEditBean.getPropertyChiefDepartmentKeyId());
        }
        return false;
    }

    public boolean canModifyTransInfo(PropDetailEditBean propDetailEditBean) {
        if (PermUserUtil.hasRight("Property.TransactionInformation.Modify-All")) {
            return true;
        } else if (PermUserUtil.hasRight("Property.TransactionInformation.Modify-MySelf")) {
            return PermUserUtil.getIdentify().getUId().equals(propDetailEditBean.getPropertyChiefKeyId());
        } else if (PermUserUtil.hasRight("Property.TransactionInformation.Modify-MyDepartment")) {
            String keyIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
            // Uses plain String.contains on the joined key ids, which tests for a substring rather
            // than a whole id; a null department key id throws NullPointerException here.
            return keyIds.contains(propDetailEditBean.getPropertyChiefDepartmentKeyId());
        }
        return false;
    }

    public boolean canCreatComments(String keyId, String departmentKeyId) {
        if (PermUserUtil.hasRight("Property.Expand.Set-All")) {
            return true;
        } else if (PermUserUtil.hasRight("Property.Expand.Set-MySelf")) {
            // True only when the comment's key id equals the logged-in user's id.
            return PermUserUtil.getIdentify().getUId().equals(keyId);
        } else if (PermUserUtil.hasRight("Property.Expand.Set-MyDepartment")) {
            String keyIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
            // Substring test as in canModifyTransInfo, so "2" is found inside a joined string such
            // as "12,34".
            return keyIds.contains(departmentKeyId);
        }
        return false;
    }


    public boolean canUpdateComment(String keyId, String departmentKeyId) {
        if (PermUserUtil.hasRight("Property.Expand.Update-All")) {
            return true;
        } else if (PermUserUtil.hasRight("Property.Expand.Update-MySelf")) {
            return PermUserUtil.getIdentify().getUId().equals(keyId);
        } else if (PermUserUtil.hasRight("Property.Expand.Update-MyDepartment")) {
            String keyIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
            return keyIds.contains(departmentKeyId);
        }
        return false;
    }


    public boolean canDeleteComment(String keyId, String departmentKeyId) {
        if (PermUserUtil.hasRight("Property.Expand.Delete-All")) {
            return true;
        } else if (PermUserUtil.hasRight("Property.Expand.Delete-MySelf")) {
            return PermUserUtil.getIdentify().getUId().equals(keyId);
        } else if (PermUserUtil.hasRight("Property.Expand.Delete-MyDepartment")) {
            String keyIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
            // Whole-id match through containsKeyId, unlike the String.contains used by the create
            // and update checks.
            return containsKeyId(keyIds, departmentKeyId);
        }
        return false;
    }

    /**
     * Holding any Set right at any scope is enough here, because no owner or department check is
     * made.
     */
    public boolean canModifyComments() {
        if (PermUserUtil.hasRight("Property.Expand.Set-All")) {
            return true;
        } else if (PermUserUtil.hasRight("Property.Expand.Set-MySelf")) {
            return true;
        } else if (PermUserUtil.hasRight("Property.Expand.Set-MyDepartment")) {
            return true;
        }
        return false;
    }
}
