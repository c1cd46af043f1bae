/*
 * Beijing's follow-detail presenter answers four capability questions with fixed values:
 * background differentiation and follow supplements on, InfoTrun and InfoSupplement off.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFollowDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFollowDetailView;

/**
 * @Description 功能描述：北京跟进详情处理类
 */

public class PropFollowDetailBJPresenter extends AbsPropFollowDetailPresenter {
    public PropFollowDetailBJPresenter(IPropFollowDetailView selfView) {
        super(selfView);
    }

    /**
     * BJ需要区分背景.
     *
     * @return boolean
     */
    @Override
    public boolean canDifferentiateBG() {
        // Fixed true, independent of the record being shown.
        return true;
    }

    /**
     * BJ不能添加InfoTrun.
     *
     * @return boolean
     */
    @Override
    public boolean canAddInfoTrun() {
        return false;
    }

    /**
     * BJ可以添加跟进补录.
     *
     * @return boolean
     */
    @Override
    public boolean canAddFollowSupplement() {
        return true;
    }

    /***
     * BJ不能添加InfoSupplement
     * @return boolean
     */
    @Override
    public boolean canAddInfoSupplement(int catogary) {
        // The category argument is ignored; the answer is false for every category.
        return false;
    }
}
