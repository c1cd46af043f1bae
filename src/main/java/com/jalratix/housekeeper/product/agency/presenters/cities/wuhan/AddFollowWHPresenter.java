/*
 * Add-follow presenter whose only change is hideRemindView returning true unconditionally, so
 * every caller that checks it is told to hide the remind view.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;

public class AddFollowWHPresenter extends AbsAddFollowPresenter{

    public AddFollowWHPresenter(IAddFollowView selfView) {
        super(selfView);
    }

    /**
     * 武汉隐藏添加提醒
     * @return
     */
    @Override
    public boolean hideRemindView() {
        return true;
    }
}
