/*
 * Supplies the city-specific answers that AbsPropertyFragmentPresenter asks for on the property
 * list. Row actions look up the adapter's source entry by position and check that entry's own
 * department permissions and status. They report back only through selfView, either as a toast or
 * as a hand-off carrying the row's key ID.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.adapter.PropListAdapter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;

import java.util.ArrayList;

public class PropertyFragmentSZPresenter extends AbsPropertyFragmentPresenter {

    public PropertyFragmentSZPresenter(IPropertyFragmentView selfView) {
        super(selfView);
    }

    /**
     * Returns five labels when the area-manager-recommend menu permission is held, else four. The
     * extra label goes first, so each shared label's index is one higher in the five-label array:
     * "签约" is at 1 in the short array and at 2 in the long one.
     */
    @Override
    public String[] getSortFilterKeys() {

        if(!PermUserUtil.hasMenuPermisstion("Property.area-manager-recommend")){
            return new String[]{"72小时新增房", "签约", "钥匙", "不限"};
        }
        return new String[]{"推荐房源", "72小时新增房", "签约", "钥匙", "不限"};
    }

    @Override
    public void noImageClick(PropListAdapter propListAdapter, int position) {
        // A null permission list skips this check, and the row goes straight on to the status
        // check.
        if (propListAdapter.getSource().get(position).getDepartmentPermissions() != null && !propListAdapter.getSource().get(position).getDepartmentPermissions().contains("Property.RealSurvey.Add-All")) {
            selfView.showToast("抱歉，您没有相关权限！");
            return;
        }

        if (propListAdapter.getSource().get(position).getPropertyStatusCategory() != 1) {
            selfView.showToast("无效房源不能上传实勘");
            return;
        }

        // Reached only when both checks pass; the view receives the row's key ID.
        selfView.validateRealProtectedDuration(propListAdapter.getSource().get(position).getKeyId());
    }

    @Override
    public void browseImage(PropListAdapter propListAdapter, int position) {
        if (propListAdapter.getSource().get(position).getDepartmentPermissions() != null && !propListAdapter.getSource().get(position).getDepartmentPermissions().contains("Property.RealSurvey.Search-All")) {
            selfView.showToast("抱歉，您没有相关权限！");
            return;
        }

        selfView.toBrowseImage(propListAdapter.getSource().get(position).getKeyId());
    }

    @Override
    public String getIsOnlyTrustText() {
        return "签约";
    }

    @Override
    public boolean getKeyWordWithHouseNum() {
        return true;
    }

    /**
     * Changes the caller's list in place. With X as the fixed tag ID, ["a", X, "b", X] becomes
     * ["a", "b", X] and true is returned. With no copy of X, the list is left as it was and false
     * is returned.
     */
    @Override
    public boolean getIsVideo(ArrayList<String> filter_proptag) {
        if (filter_proptag.size() == 0) {
            return false;
        }
        boolean flag = false;
        // Remove all copies of the video tag, then put a single one back
        while(filter_proptag.contains("91fa2b53-3ddc-40c6-8784-609f1b40f97e")) {
            filter_proptag.remove("91fa2b53-3ddc-40c6-8784-609f1b40f97e");
            flag = true;
        }
        if (flag) {
            filter_proptag.add("91fa2b53-3ddc-40c6-8784-609f1b40f97e");
        }
        return flag;
    }

    @Override
    public boolean getHasRegisterTrusts(ArrayList<String> filter_proptag) {
        if (filter_proptag.size() == 0) {
            return false;
        }
        if(filter_proptag.contains("4310c009-88bd-4c0d-a97b-5d2eca2a3b65")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean showSortView() {
        return true;
    }
}
