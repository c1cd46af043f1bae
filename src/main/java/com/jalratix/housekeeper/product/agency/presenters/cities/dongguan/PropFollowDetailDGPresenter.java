/*
 * Tunes the property follow-detail screen. The add-follow menu is inflated and opens the
 * extra-follow-info screen. The menu type is not distinguished, only customer status may be
 * changed, and no transfer step runs when info is added.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFollowDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFollowDetailView;

public class PropFollowDetailDGPresenter extends AbsPropFollowDetailPresenter{

    public PropFollowDetailDGPresenter(IPropFollowDetailView selfView) {
        super(selfView);
    }

    //添加跟进菜单 点击跳转界面
    @Override
    public void goToNextActivity() {
        selfView.goToAddExtaFollowInfoActivity();
    }

    @Override
    public boolean inflateAddCustomerFollowMenu() {
        return true;
    }

    //东莞不需要区别 点击菜单为普通还是快速
    @Override
    public Boolean IsUaualMenuType() {
        return false;
    }

    // 是否只允许修改客户状态
    @Override
    public boolean isOnlyCustomerStatus() {
        return true;
    }

    //判断 添加跟进信息的时候 是否“转”一把
    @Override
    public boolean canAddInfoTrun() {
       return false;
    }



}
