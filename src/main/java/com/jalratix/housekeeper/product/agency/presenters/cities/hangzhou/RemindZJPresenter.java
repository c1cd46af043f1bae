/*
 * Overrides one hook of the base remind presenter and keeps the rest of the remind-setting flow.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRemindPresenter;
import com.jalratix.housekeeper.product.agency.views.IRemindView;

/**
 * @description: 设置提醒杭州定制
 */

public class RemindZJPresenter extends AbsRemindPresenter {

    public RemindZJPresenter(IRemindView selfView) {
        super(selfView);
    }

    /**
     * Returns the flag unchanged: true gives true and false gives false.
     */
    @Override
    public boolean isExceptMe(boolean mIsExceptMeBool) {
        if (!mIsExceptMeBool) {
            return false;
        } else {
            return true;
        }
    }
}
