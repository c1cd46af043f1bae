/*
 * Beijing's property-detail presenter installs its own permission helper and decides how an owner
 * is called. The call goes either through a virtual-call request, built from stored settings and
 * the user's identity, or directly to the original phone. makingCall relies on isCallVirtualPhone,
 * which adds the trustor data's virtual-number switch to the base check. getTrustorsName and
 * isAuthorize read that same trustor data, while house-number visibility comes from two stored
 * integer flags.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoBean;
import com.jalratix.housekeeper.product.agency.bean.TrustorModel;
import com.jalratix.housekeeper.product.agency.dascom.utils.CallVirtualPhoneUtil;
import com.jalratix.housekeeper.product.agency.interfaces.impl.PropDetailPermissionsBJImpl;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropDetailPresenter;
import com.jalratix.housekeeper.product.agency.tq.reqdo.TQVirtualCallDo;
import com.jalratix.housekeeper.product.agency.tq.reqdo.param.TQCalledInfo;
import com.jalratix.housekeeper.product.agency.tq.reqdo.param.TQCallerInfo;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;

/**
 * @Description 功能描述：房源详情BJ实现类
 */

public class PropDetailBJPresenter extends AbsPropDetailPresenter {


    /**
     * Passed unchanged as the caller platform of every virtual-call request.
     */
    private int androidPlatform = 3;
    /**
     * Value of getIsEffective that marks a trustor as effective in getTrustorsName.
     */
    private final String EFFECTIVE = "1";

    public PropDetailBJPresenter(IPropDetailView selfView) {
        super(selfView);
        // Replaces the inherited helper field right after the base constructor, so later checks
        // through that field use PropDetailPermissionsBJImpl.
        propDetailPermissionsImpl = new PropDetailPermissionsBJImpl();
    }

    /**
     * BJ disableCall权限查询.
     *
     * @return boolean
     */
    @Override
    public boolean isCallVirtualPhone() {
        // The base check runs first, and the trustor data is read only when it passes. A switch
        // value of 0 turns the virtual call off; any other value keeps it on.
        boolean result = super.isCallVirtualPhone();
        if (!result) {
            return false;
        }
        PropTrustorInfoBean mData = (PropTrustorInfoBean) getTrustorsInfo(trustorInfoBean);
        int departVirtualCall = mData.getFictitiousNumberSwitch();
        if (departVirtualCall == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * makeing call.
     */
    @Override
    public void makingCall() {
        if (isCallVirtualPhone()) {
            TrustorModel selected = (TrustorModel) propTrustor;
            Identify mIdentify = DataSupport.findFirst(Identify.class);
            String mobile = SprfUtil.getString(selfView.getContext(), "SHENZHEN_MOBILE", "");
            String caller_Nos = SprfUtil.getString(selfView.getContext(), "VIRTUAL_CALL_ARRAY", "");
            List<String> callerNos = new ArrayList<>();
            if (!StringUtil.isNullOrEmpty(caller_Nos)) {
                // Drops the first and last characters and all spaces before splitting, so a stored
                // "[a, b]" yields a and b. The stored mobile, when set, goes ahead of them:
                // [mobile, a, b]. With no stored list, even the mobile is left out and the list
                // stays empty.
                String cal = caller_Nos.substring(1, caller_Nos.length() - 1);
                String cals = cal.replace(" ", "");
                String[] callerNumberArry = cals.split(",");
                if (!StringUtil.isNullOrEmpty(mobile)) {
                    callerNos.add(mobile);
                }
                for (int i = 0; i < callerNumberArry.length; i++) {
                    callerNos.add(callerNumberArry[i]);
                }
            }
            TQVirtualCallDo callDo = new TQVirtualCallDo();
            // The caller side carries the user's id, department and platform, and the called side
            // carries the selected trustor's key. The dialed number is the original phone.
            TQCallerInfo callerInfo = new TQCallerInfo().setEmpID(mIdentify.getUId()).setDeptID(mIdentify.getDepartId()).setCallerPlatform(androidPlatform);
            TQCalledInfo calledInfo = new TQCalledInfo().setTrustorKeyId(selected.getKeyId());
            callDo.setCallerInfo(callerInfo);
            callDo.setCalledInfo(calledInfo);
            callDo.setCallerNos(callerNos);
            callDo.setCalledNo(getOriginalPhone());
            callDo.setCallerNo(mIdentify.getUserNo());
            selfView.tqCall(callDo);
        } else {
            selfView.originalCall(getOriginalPhone());
        }
    }

    /**
     * getTrustorsName() 获取业主信息.
     *
     * @return String[]
     */
    @Override
    public String[] getTrustorsName() {
        PropTrustorInfoBean mData = (PropTrustorInfoBean) getTrustorsInfo(trustorInfoBean);
        List<TrustorModel> trustors = mData.getTrustors();
        // One slot per trustor, effective or not, so indices match the trustor list. A trustor
        // named A of type T becomes "A(T)-有效" when effective, and "A(T)" otherwise.
        int size = trustors.size();
        String[] trustorsName = new String[size];
        for (int i = 0; i < size; i++) {
            if (trustors.get(i).getIsEffective().equals(EFFECTIVE)) {
                trustorsName[i] = trustors.get(i).getTrustorName() + "(" + trustors.get(i).getTrustorType() + ")-有效";
            } else {
                trustorsName[i] = trustors.get(i).getTrustorName() + "(" + trustors.get(i).getTrustorType() + ")";
            }
        }
        return trustorsName;
    }

    /***
     * BJ不需要从上个界面获取名字
     * @return
     */
    @Override
    public boolean getToobarNameFromLastPage() {
        return false;
    }

    /***
     * 判断是否有权限查看房号，部门是否开放虚拟电话号且用户设置了虚拟电话，同时满足后可见房号
     *
     * @return boolean
     */
    @Override
    public boolean showHouseNumFlag() {
        // Both flags default to 0, so missing settings hide the house number. The two values are
        // read through different contexts.
        int isDepartmentOpenVirtualNumber = SprfUtil.getInt(selfView.getContext(), "DEPARTMENT_OPEN_VIRTUAL_NUMBER", 0); //判断该部门是否有开虚拟号的权限
        int isVirtualCall = SprfUtil.getInt(LitePalApplication.getContext(), "VIRTUAL_CALL", 0); //判断经济用是否选择了虚拟电话
        if (isDepartmentOpenVirtualNumber == 1 && isVirtualCall == (int) CallVirtualPhoneUtil.CALL_VIRTUAL) {
            return true;
        }
        return false;
    }

    /***
     * 房源详情是否有授权
     * @return boolean
     */
    @Override
    protected boolean isAuthorize() {
        PropTrustorInfoBean propTrustorInfo = (PropTrustorInfoBean) getTrustorsInfo(trustorInfoBean);
        // Missing trustor data counts as not authorized instead of failing.
        return propTrustorInfo != null && propTrustorInfo.isAuthorized();
    }
}
