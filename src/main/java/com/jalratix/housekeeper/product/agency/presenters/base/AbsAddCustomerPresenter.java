/*
 * Base presenter for the add-customer form: it holds the view, validates mobile numbers through
 * ValidateUtil.isMobilePhone and gives defaults for the optional sections. shieldCustomerStatus
 * filters an option list against getRemoveItems, which is empty by default. Subclasses override
 * that method to hide entries, and must implement the area and other-info hooks.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.util.ValidateUtil;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerView;

import java.util.Collections;
import java.util.List;

public abstract class AbsAddCustomerPresenter extends AbsPresenter {
    protected IAddCustomerView selfView;

    public AbsAddCustomerPresenter(IAddCustomerView selfView) {
        this.selfView = selfView;
    }

    public boolean isShowLevelFromView() {
        return false;
    }

    public boolean validateMobile(String mobile) {
        return ValidateUtil.isMobilePhone(mobile);
    }

    public String getMobileErrorMessage() {
        return selfView.getContext().getString(R.string.correct_phonenum);
    }

    public abstract void showCustomerArea();

    /**
     * Default rejects every range; subclasses that show the area section must override this.
     */
    public boolean validateCustomerArea(String minArea, String maxArea) {
        return false;
    }

    public abstract void showCustomerOtherInfo();

    public abstract void setAddCustomerOtherInfo();

    public boolean isShowSource() {
        return false;
    }

    /**
     * 处理屏蔽的客户状态的码名显示
     *
     * @param itemDtoList 重写方法如果isSelectType()返回为true，此参数数据是类型；否则是状态
     */
    public List<SelectItemDto> shieldCustomerStatus(List<SelectItemDto> itemDtoList) {
        // Only the reference is copied, so removals change the caller's list in place, and that
        // list must allow remove.
        List<SelectItemDto> sourceTypeList = itemDtoList;
        // With the default empty getRemoveItems, itemSize is 0 and the input list comes back
        // untouched.
        int itemSize = getRemoveItems().size();

        if (itemSize > 0) {
            int index = sourceTypeList.size() - 1;
            // Walks from the end so that removing index i never shifts an entry that has not been
            // visited yet.
            for (int i = index; i >= 0; i--) {
                for (int j = 0; j < itemSize; j++) {
                    // Matching is a substring test on both fields: an entry with code "12" and
                    // text "AB" is dropped by a remove item with code "1" and text "A".
                    if (sourceTypeList.get(i).getItemCode().contains(getRemoveItems().get(j).getItemCode())
                            && sourceTypeList.get(i).getItemText().contains(getRemoveItems().get(j).getItemText())) {
                        sourceTypeList.remove(i);
                        // Stops the inner loop once index i is gone, so the same position is not
                        // read or removed twice.
                        break;
                    }
                }
            }
            return sourceTypeList;
        }
        return itemDtoList;
    }

    /**
     * Called again on every inner iteration, so an override should return the same list each time.
     */
    public List<SelectItemDto> getRemoveItems() {
        return Collections.emptyList();
    }

    /**
     * 判断是否显示买房原因
     *
     * @return defalut false
     */
    public boolean validateCustomerBuyReasonKeyId(String buyReasonKeyId) {
        return false;
    }

    public boolean isSelectType() {
        return false;
    }

}
