/*
 * Property follow-detail presenter with fixed answers. canAddInfoTrun is always false and
 * canAddOtherFollowInfo is always true. The add action goes to the view's extra follow-info
 * screen, and supplements are allowed by type.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFollowDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFollowDetailView;

public class PropFollowDetailWHPresenter extends AbsPropFollowDetailPresenter{

    public PropFollowDetailWHPresenter(IPropFollowDetailView selfView) {
        super(selfView);
    }

    /**
     * 房源，是否支持跟进信息成交后可以添加
     * @return
     */
    @Override
    public boolean canAddInfoTrun() {
        return false;
    }

    /**
     * 取得点击“增加跟进信息”按钮后动作
     */
    @Override
    public void goToNextActivity() {
        selfView.goToAddExtaFollowInfoActivity();
    }

    /**
     * 是否可以再添加其他的跟进方式
     * @return
     */
    @Override
    public Boolean canAddOtherFollowInfo() {
        return true;
    }

    /**
     * 武汉
     * @param type
     * @return
     */
    @Override
    public boolean canAddInfoSupplement(int type) {
        // Only types 1 and 3 allow a supplement; for example, 2 or 0 returns false.
        if (type == 1
                || type == 3) {
            return true;
        }
        return false;
    }
}
