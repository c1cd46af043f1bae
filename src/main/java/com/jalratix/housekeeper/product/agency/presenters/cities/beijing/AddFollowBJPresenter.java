/*
 * Beijing's follow-up presenter removes the reserve option from the house-status choices. It also
 * fixes three switches of the base presenter: daily follow-up on, time view on, quick input off.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;

import java.util.List;

/**
 * @Description 功能描述：北京添加跟进处理类
 */

public class AddFollowBJPresenter extends AbsAddFollowPresenter {
    public AddFollowBJPresenter(IAddFollowView selfView) {
        super(selfView);
    }

    @Override
    public List<SelectItemDto> shieldHouseStatus(List<SelectItemDto> houseStatus, String intentionCode) {
        // Walks from the end so a removal never shifts entries still to visit; [X, 300/预定, Y]
        // becomes [X, Y]. An entry is dropped only when both code and text match, and the caller's
        // own list is changed and returned.
        for (int i = houseStatus.size() - 1; i >= 0; i--) {
            // 北京经纪人：下拉不显示“预定”选项
            if (houseStatus.get(i).getItemCode().equals("300") && houseStatus.get(i).getItemText().equals("预定")) {
                houseStatus.remove(i);
            }
        }
        return houseStatus;
    }

    @Override
    public boolean info2DaylyFollow() {
        return true;
    }

    @Override
    public boolean showTimeView() {
        return true;
    }

    @Override
    public boolean showQuickInputView() {
        return false;
    }//北京不显示一键导入
}
