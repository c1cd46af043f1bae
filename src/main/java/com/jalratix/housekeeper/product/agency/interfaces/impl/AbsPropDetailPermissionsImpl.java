/*
 * Answers each property-detail permission check from the current user's rights in PermUserUtil.
 * The follow-up, real survey, key and upload checks share one pattern: the user must hold the
 * named right, and when chargeKeyId is non-null it must also contain that same right text. A null
 * chargeKeyId leaves only the user's right. The call record check accepts any of three CallLog
 * modify scopes, and the modify check walks its rights in a fixed order of precedence.
 */
package com.jalratix.housekeeper.product.agency.interfaces.impl;

import com.jalratix.housekeeper.product.agency.bean.PropDetialBean;
import com.jalratix.housekeeper.product.agency.interfaces.IPropDetailPermissions;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;

public class AbsPropDetailPermissionsImpl implements IPropDetailPermissions {

    @Override
    public boolean havaViewFollowInfosPerm(String chargeKeyId) {
        if (!PermUserUtil.hasRight("Property.Follow.Search-All")) {
            return false;
        } else {
            if (chargeKeyId != null) {
                // For example, a user holding Property.Follow.Search-All gets true with a
                // chargeKeyId of "Property.Follow.Search-All" and false with
                // "Property.Key.Search-All".
                boolean isContains = chargeKeyId.contains("Property.Follow.Search-All");
                if (!isContains) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean havaViewRealProspectingPerm(String chargeKeyId) {

        if (!PermUserUtil.hasRight("Property.RealSurvey.Search-All")) {
            return false;
        } else {
            if (chargeKeyId != null) {
                boolean isContains = chargeKeyId.contains("Property.RealSurvey.Search-All");
                if (!isContains) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean havaViewHouseKeyPerm(String chargeKeyId) {

        if (!PermUserUtil.hasRight("Property.Key.Search-All")) {
            return false;
        } else {
            if (chargeKeyId != null) {
                boolean isContains = chargeKeyId.contains("Property.Key.Search-All");
                if (!isContains) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean havaUploadImagePerm(String chargeKeyId) {


        if (!PermUserUtil.hasRight("Property.RealSurvey.Add-All")) {
            return false;
        } else {
            if (chargeKeyId != null) {
                boolean isContains = chargeKeyId.contains("Property.RealSurvey.Add-All");
                if (!isContains) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean havaViewCallRecordsPerm() {

        if (PermUserUtil.hasRight("Property.CallLog.Modify-All")
                || PermUserUtil.hasRight("Property.CallLog.Modify-MyDepartment")
                || PermUserUtil.hasRight("Property.CallLog.Modify-MySelf")) {
            return true;
        }

        return false;
    }

    @Override
    public boolean havaModifyHousePerm(PropDetialBean propDetialBean, String chargeKeyId) {

        // Modify-None is tested first and wins over every other right, including Modify-All.
        if (PermUserUtil.hasRight("Modify-None")) {
            return false;
        }
        if (PermUserUtil.hasRight("Property.Property.Modify-All")) {
            return true;
        } else {

            // MySelf is checked before MyDepartment, so a user holding both is judged only on
            // whether their user id matches getPropertyChiefKeyId.
            if (PermUserUtil.hasRight("Property.Property.Modify-MySelf")) {

                return PermUserUtil.getIdentify().getUId().equals(propDetialBean.getPropertyChiefKeyId());
            } else if (PermUserUtil.hasRight("Property.Property.Modify-MyDepartment")) {
                String keyids = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
                // This is a plain substring test: the chief's department id only has to appear
                // somewhere inside the department key id string.
                return keyids.contains(propDetialBean.getPropertyChiefDepartmentKeyId());

            } else {

                // With none of the modify rights, the result rests on chargeKeyId containing the
                // Modify-All text. A null chargeKeyId falls through to false.
                if (chargeKeyId != null) {
                    return chargeKeyId.contains("Property.Property.Modify-All");
                }
            }
        }

        return false;
    }
}
