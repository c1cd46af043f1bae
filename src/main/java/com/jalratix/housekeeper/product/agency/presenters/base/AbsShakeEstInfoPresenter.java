/*
 * Base presenter for the shake estate info screen that holds its view. By default the public
 * estate room type is shown. The apply-to-turn menu and the entrusted house number stay hidden
 * unless a subclass overrides them.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IShakeEstInfoView;

public abstract class AbsShakeEstInfoPresenter extends AbsPresenter {

    protected IShakeEstInfoView selfView;

    public AbsShakeEstInfoPresenter(IShakeEstInfoView selfView) {
        this.selfView = selfView;
    }

    //是否显示公盘楼盘详情的房间类型
    public boolean canShowPublicEstDetailRoomType() {
        return true;
    }

    //是否添加申请转为我的楼盘菜单
    public boolean canAddApplyTurnEstMenu(){
        return false;
    }

    //是否显示委托房号
    public boolean showHouseNumFlag() {
        return false;
    }

}
