/*
 * Guangzhou property list presenter. It reads the selected tag values to tell whether the
 * trust-approved tag, the credentials tag or one fixed tag id is selected, and it appends the
 * first two tags to the base property tag list. The values it appends are the same strings its
 * checks look for, and they match those added by PropFilterGZPresenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * PropertyFragmentPresenter (广州的P层)
 */
public class PropertyFragmentGZPresenter extends AbsPropertyFragmentPresenter {
    public PropertyFragmentGZPresenter(IPropertyFragmentView view) {
        super(view);
    }

    @Override
    public boolean getTrustsApproved(ArrayList<String> filter_proptag) {
        // The empty-list branch returns the same false as a missing tag, so only whether
        // "Entrusted_Trial" is present decides the result.
        if (filter_proptag.size() == 0) {
            return false;
        } else if (filter_proptag.contains("Entrusted_Trial")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean getIsCredentials(ArrayList<String> filter_proptag) {
        // Same pattern as above, keyed on "IS_CREDENTIALS".
        if (filter_proptag.size() == 0) {
            return false;
        } else if (filter_proptag.contains("IS_CREDENTIALS")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean getIsVideo(ArrayList<String> filter_proptag) {
        // Checks for one fixed tag id string; unlike the other two, this value is not appended by
        // getPropTagList here.
        if (filter_proptag.size() == 0) {
            return false;
        } else if (filter_proptag.contains("91fa2b53-3ddc-40c6-8784-609f1b40f97e")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canUpdateListViewItem() {
        return true;
    }

    @Override
    public boolean getKeyWordWithHouseNum() {
        return true;
    }
    @Override
    public List<SelectItemDto> getPropTagList(SysParamModel sysParamModel) {
        // As in PropFilterGZPresenter, the base call fills propTagList and the two tags are
        // appended only when contains finds no equal item.
        super.getPropTagList(sysParamModel);
        //委托已审
        SelectItemDto trustsApproved=new SelectItemDto();
        trustsApproved.setItemText("委托已审");
        trustsApproved.setItemValue("Entrusted_Trial");
        if(!propTagList.contains(trustsApproved)){
            propTagList.add(trustsApproved);
        }

        //证件齐全
        SelectItemDto isCredentials=new SelectItemDto();
        isCredentials.setItemText("证件齐全");
        isCredentials.setItemValue("IS_CREDENTIALS");
        if(!propTagList.contains(isCredentials)){
            propTagList.add(isCredentials);
        }
        return propTagList;
    }
}
