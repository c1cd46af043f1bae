/*
 * Beijing variant of the shake-estate-info presenter. It hides the room type in public listing
 * details, allows the apply-to-turn-private menu, and decides whether to show the house-number
 * flag from two integer preferences read at call time.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.product.agency.dascom.utils.CallVirtualPhoneUtil;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeEstInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeEstInfoView;

import org.litepal.LitePalApplication;

public class ShakeEstInfoBJPresenter extends AbsShakeEstInfoPresenter{

    public ShakeEstInfoBJPresenter(IShakeEstInfoView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowPublicEstDetailRoomType() {
        //房源详情是否显示户型：true：北京；false：默认显示
        return false;
    }

    @Override
    public boolean canAddApplyTurnEstMenu() {
        //是否可以添加申请转私盘菜单：true：北京；false：默认显示
        return true;
    }

    @Override
    public boolean showHouseNumFlag() {
        //是否显示车牌服务标记：true，显示；false，不显示
        int isDepartmentOpenVirtualNumber = SprfUtil.getInt(selfView.getContext(), "DEPARTMENT_OPEN_VIRTUAL_NUMBER", 0);
        // The virtual-call value is read through LitePalApplication's application context, while
        // the department value above is read through the view's context.
        int isVirtualCall = SprfUtil.getInt(LitePalApplication.getContext(), "VIRTUAL_CALL", 0);
        // Both reads pass 0 as the fallback, and the flag shows only when the department value is
        // exactly 1 and the virtual-call value equals CallVirtualPhoneUtil.CALL_VIRTUAL; any other
        // pair returns false.
        if (isDepartmentOpenVirtualNumber == 1
                && isVirtualCall == CallVirtualPhoneUtil.CALL_VIRTUAL) {
            return true;
        }
        return false;
    }

}
