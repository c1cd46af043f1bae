/*
 * Chongqing add-customer presenter. It asks the view to add and commit the extra "other info"
 * section, hides the area input, and supplies the validation checks for buy reason and area range.
 * It also lists the type items to drop from selection and turns on the source and type-selection
 * options.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import android.text.TextUtils;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerView;

import java.util.ArrayList;
import java.util.List;

public class AddCustomerCQPresenter extends AbsAddCustomerPresenter {
    public AddCustomerCQPresenter(IAddCustomerView selfView) {
        super(selfView);
    }

    /**
     * 重庆增加新建客户页面的其他信息
     */
    @Override
    public void showCustomerOtherInfo() {
        // The view does the actual adding; this presenter only forwards the request.
        selfView.addCustomerOtherInfo();
    }


    /**
     * 隐藏面积
     */
    @Override
    public void showCustomerArea() {

    }

    @Override
    public boolean validateCustomerBuyReasonKeyId(String buyReasonKeyId) {
        // A true result flags a missing buy reason: null or an empty string gives true.
        return TextUtils.isEmpty(buyReasonKeyId);
    }

    @Override
    public boolean validateCustomerArea(String minArea, String maxArea) {
        // This is true when the minimum exceeds the maximum, so "120" and "80" give true. Both
        // values must be integer strings, or parseInt throws a NumberFormatException, including on
        // empty or null input.
        return Integer.parseInt(minArea) > Integer.parseInt(maxArea);
    }

    @Override
    public void setAddCustomerOtherInfo() {
        // Committing the extra info is also left to the view.
        selfView.addCustomerCommitOtherInfo();
    }


    /**
     * 重庆选择类型需要去除的项
     *
     * @return
     */
    @Override
    public List<SelectItemDto> getRemoveItems() {
        // A new list is built on every call. It pairs codes 110, 120 and 130 with labels read from
        // string resources through the view's context.
        List<SelectItemDto> mRemoveItems = new ArrayList<>();
        mRemoveItems.add(new SelectItemDto("110",
                selfView.getContext().getString(R.string.reserve)));
        mRemoveItems.add(new SelectItemDto("120",
                selfView.getContext().getString(R.string.purchase)));
        mRemoveItems.add(new SelectItemDto("130",
                selfView.getContext().getString(R.string.rent)));
        return mRemoveItems;
    }

    @Override
    public boolean isShowSource() {
        // Source is always shown for this city.
        return true;
    }

    @Override
    public boolean isSelectType() {
        // Type selection is always enabled; getRemoveItems trims its choices.
        return true;
    }
}
