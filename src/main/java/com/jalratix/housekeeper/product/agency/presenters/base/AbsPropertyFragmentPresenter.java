/*
 * Base presenter for the property list screen. It reads the current user's rights through
 * PermUserUtil and uses them to choose which sort filters and trade types are offered. It also
 * passes taps on list images to the bound view. A tap finds the row's PropertyModel in the
 * adapter's source list by position and hands its key id to the view, so the position must index
 * that list. Most feature switches here return fixed defaults, and subclasses can override them.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.adapter.PropListAdapter;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsPropertyFragmentPresenter extends AbsPresenter {

    protected IPropertyFragmentView selfView;
    protected List<SelectItemDto> propTagList;

    public AbsPropertyFragmentPresenter(IPropertyFragmentView selfView) {
        this.selfView = selfView;

    }


    /**
     * A user without the menu permission gets three sort keys. A user with it gets the same three,
     * with one extra entry in front and one behind. Callers that map keys by index must allow for
     * the positions shifting by one.
     */
    public String[] getSortFilterKeys() {
        String[] keys;
        if (!PermUserUtil.hasMenuPermisstion("Property.area-manager-recommend")) {
            keys = new String[]{"72小时新增房", "独家", "钥匙"};
        } else {
            keys = new String[]{"推荐房源", "72小时新增房", "独家", "钥匙", "不限"};

        }
        return keys;
    }

    /**
     * Rights are checked from broadest to narrowest, and the first match wins. A user who holds
     * both the rent and sale rights, but not the all-trade right, gets the rent list. Every
     * branch's array starts with the same first entry and ends with the same last entry.
     */
    public String[] getTradeArray() {
        String[] trades;
        if (PermUserUtil.hasRight("Property.AllTrade.Search")) {
            trades = new String[]{"全部", "出售", "出租", "租售"};
        } else if (PermUserUtil.hasRight("Property.Rent.Search-All")) {
            trades = new String[]{"全部", "出租", "租售"};
        } else if (PermUserUtil.hasRight("Property.Sale.Search-All")) {
            trades = new String[]{"全部", "出售", "租售"};
        } else {//默认情况
            trades = new String[]{"全部", "出售", "出租", "租售"};
        }

        return trades;
    }


    public boolean getTrustsApproved(ArrayList<String> list) {

        return false;
    }


    public boolean getIsCredentials(ArrayList<String> list) {

        return false;
    }

    public boolean getHasRegisterTrusts(ArrayList<String> list) {


        return false;
    }

    public boolean getIsVideo(ArrayList<String> list) {


        return false;
    }


    /**
     * 房源列表缺省图点击事件
     *
     * @param listAdapter
     * @param postion
     */
    public void noImageClick(PropListAdapter listAdapter, int postion) {
        // The cast assumes every row in the adapter's source is a PropertyModel.
        PropertyModel model = (PropertyModel) listAdapter.getSource().get(postion);
        selfView.validateRealProtectedDuration(model.getKeyId());
    }

    /**
     * 点击缩略图 可查看大图
     */
    public void browseImage(PropListAdapter listAdapter, int postion) {
        PropertyModel model = (PropertyModel) listAdapter.getSource().get(postion);
        selfView.toBrowseImage(model.getKeyId());
    }

    public boolean canUpdateListViewItem() {
        return false;
    }

    /**
     * 独家筛选项的文字
     */
    public String getIsOnlyTrustText() {
        String trustText = "独家";

        return trustText;
    }

    public boolean showSortView() {

        return false;
    }

    public boolean getKeyWordWithHouseNum() {


        return false;
    }


    public boolean canSelectIsOnlyTrust() {
        return true;
    }


    public boolean hasPropertyKeyExceptIsOnlyTrust() {
        return false;

    }

    public List<SelectItemDto> getPropTagList(SysParamModel propTag) {
        // Each call creates a new list. A list handed to an earlier caller keeps its old contents
        // while the field moves on to the new one. A null propTag throws here.
        propTagList = new ArrayList<>();
        propTagList.addAll(propTag.getItems());

        return propTagList;
    }

    /**
     * Uploading and browsing images are gated by two separate rights, so a user may be able to see
     * images but not add them, or the reverse.
     */
    public boolean canUploadImage() {
        return PermUserUtil.hasRight("Property.RealSurvey.Add-All");
    }

    public boolean canBrowseImage() {
        return PermUserUtil.hasRight("Property.RealSurvey.Search-All");
    }

    public boolean isRealSurvey() {
        return false;
    }
}
