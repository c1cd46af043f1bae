/*
 * Nanjing property-detail presenter that plugs in the Nanjing permission implementation, adjusts
 * the options menu and validates a property before publishing. getPublishPropErrorMsg starts from
 * the base message, then checks the usable area against the limits from getPropDetailPublishBO and
 * the room type, so a later failure replaces an earlier message. Fixed answers switch on image
 * display, the new modify and issue flows, and returning data on finish.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import android.text.TextUtils;
import android.view.View;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.bean.PropDetialBean;
import com.jalratix.housekeeper.product.agency.interfaces.impl.PropDetailPermissionsNJImpl;
import com.jalratix.housekeeper.product.agency.model.bo.PropDetailPublishBO;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropDetailPresenter;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;

public class PropDetailNJPresenter extends AbsPropDetailPresenter {

    public PropDetailNJPresenter(IPropDetailView selfView) {
        super(selfView);
        // Assigned after super returns, so any value the base constructor placed in this field is
        // overwritten.
        propDetailPermissionsImpl = new PropDetailPermissionsNJImpl();
    }

    @Override
    public boolean isCallVirtualPhone() {
        // Mirrors the base answer: true gives true and false gives false.
        boolean virtualPhone = super.isCallVirtualPhone();
        if (virtualPhone){
            return true;
        }
        return false;
    }

    @Override
    public void showOptionsMenu(View view, boolean isCollect, boolean hasAutoListSet) {
        super.showOptionsMenu(view, isCollect, hasAutoListSet);
        //没有发布房源地址时隐藏发布项
        boolean noPublishPropUrl = TextUtils.isEmpty(ApiDomainUtil.getApiDomainUtil().getPublishPropertyUrl(selfView.getContext()));
        // Modify and its divider are always shown, whatever the base call set for them.
        view.findViewById(R.id.action_modify).setVisibility(View.VISIBLE);
        view.findViewById(R.id.line_modify).setVisibility(View.VISIBLE);
        view.findViewById(R.id.action_issue).setVisibility(noPublishPropUrl ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.line_issue).setVisibility(noPublishPropUrl ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean finishWithData() {
        return true;
    }

    @Override
    protected PropDetailPublishBO getPropDetailPublishBO() {
        PropDetailPublishBO bo = new PropDetailPublishBO();
        // These are the validation limits: sale price 18 to 50000 and area 2 to 100000; a fresh
        // object is built on each call.
        bo.setMinSalePrice(18);
        bo.setMaxSalePrice(50000);
        bo.setMinArea(2);
        bo.setMaxArea(100000);
        return bo;
    }

    @Override
    public String getPublishPropErrorMsg(PropDetialBean bean, int publishPropType){
        String msg = super.getPublishPropErrorMsg(bean, publishPropType);
        // A room type of exactly this string counts as unset, the same as null or empty.
        String roomTypeErrFlag="0-0-0-0";
        PropDetailPublishBO propDeailPublishBO = getPropDetailPublishBO();

        // Area is checked only when the square field is empty; a filled square goes straight to
        // the room type check.
        if (TextUtils.isEmpty(bean.getSquare())) {

            // Both area fields empty returns the null-square message at once, replacing the base
            // message.
            if (TextUtils.isEmpty(bean.getSquareUse())){
                msg = selfView.getContext().getString(R.string.prop_null_square);
                return msg;
            }

            //验证面积
            float square = Float.parseFloat(bean.getSquareUse());
            float minSquare = propDeailPublishBO.getMinArea();
            float maxSquare = propDeailPublishBO.getMaxArea();
            // Bounds are inclusive: 2 and 100000 pass, while 1.5 or 100001 returns the area error
            // at once.
            if (square < minSquare || square > maxSquare) {
                msg = getErrorAreaMsg();
                return msg;
            }
        }

        // A missing room type replaces the message, including one already set by the base call.
        if (StringUtil.isNullOrEmpty(bean.getRoomType()) || bean.getRoomType().equals(roomTypeErrFlag)){
            msg = selfView.getContext().getString(R.string.prop_null_roomtype);
        }
        // Otherwise the base message comes back unchanged.
        return msg;
    }


    @Override
    public String getErrorAreaMsg() {
        return selfView.getContext().getString(R.string.prop_error_other_square);
    }

    @Override
    public String getErrorSalePriceMsg() {
        return selfView.getContext().getString(R.string.prop_other_error_sale_price);
    }

    @Override
    public boolean isCheckPublishPropertyPhotosCount() {
        // Fixed false, so the photo count check is turned off for this presenter.
        return false;
    }

    @Override
    public boolean isShowImage() {
        return true;
    }

    @Override
    public boolean isNewModify() {
        return true;
    }

    @Override
    public boolean isNewIssue() {
        return true;
    }
}
