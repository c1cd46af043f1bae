/*
 * Shenzhen property-detail presenter that covers the property's contacts (trustors): who may view
 * them, browse quotas, name lists, phone checks and dialing. Most methods cast the inherited
 * trustorInfoBean to PropTrustorInfoSZBean and the inherited propTrustor to TrustorSZModel. The
 * base class must therefore hold those Shenzhen types before they run. One flag drives both
 * validateTrustorPhone and makingCall: isCallVirtualPhone picks between the
 * switchboard-plus-short-number path and the original number path, so a check and the call it
 * guards always take the same branch.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import android.text.TextUtils;

import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoSZBean;
import com.jalratix.housekeeper.product.agency.bean.TrustorSZModel;
import com.jalratix.housekeeper.product.agency.dascom.utils.CallVirtualPhoneUtil;
import com.jalratix.housekeeper.product.agency.interfaces.impl.PropDetailPermissionsSZImpl;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropDetailPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;

import java.util.List;

/**
 * des:房源详情--深圳
 */

public class PropDetailSZPresenter extends AbsPropDetailPresenter {

    public PropDetailSZPresenter(IPropDetailView selfView) {
        super(selfView);
        // Assigned after super returns, so this Shenzhen permissions object replaces any value the
        // base constructor set.
        propDetailPermissionsImpl = new PropDetailPermissionsSZImpl();
    }

    @Override
    public boolean haveViewTrustorsPerm() {//查看联系人
        // Granted only with the search right and without the Search-None right, and then only when
        // the department permissions are null or do not contain Search-None.
        if (!PermUserUtil.hasRight("Property.ContactInformation.Search-None") &&
                PermUserUtil.hasRight("Property.ContactInformation.Search")) {
            // The department permission string is searched with contains, so the deny right counts
            // if it appears anywhere in that string.
            String departPermission = selfView.getDepartPermissions();
            if (departPermission == null
                    || !departPermission.contains("Property.ContactInformation.Search-None")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String canBrowseTrustors() {
        // Returns null when browsing is allowed; otherwise it returns the bean's no-call message,
        // which serves as the refusal text.
        PropTrustorInfoSZBean infoBaen = (PropTrustorInfoSZBean) trustorInfoBean;
        boolean visit = infoBaen.isCanBrowse();
        if (!visit) {
            String msg = infoBaen.getNoCallMessage();
            return msg;
        }
        return null;
    }

    @Override
    public boolean browseTrustorsLimited() {
        PropTrustorInfoSZBean infoBaen = (PropTrustorInfoSZBean) trustorInfoBean;
        int useed = infoBaen.getUsedBrowseCount();
        int limit = infoBaen.getTotalBrowseCount();
        // A negative total means no cap, so the result is false. Otherwise the quota is used up
        // when used reaches the total: used 3 with total 3 gives true, and a total of 0 always
        // gives true.
        if (limit >= 0 && (useed >= limit||limit==0)) {
            return true;
        }
        return false;
    }

    @Override
    public String getTrustorsDialogTitle() {
        String times;
        // Holders of the Search-NoDept right always see "不限" whatever the bean says.
        if (PermUserUtil.hasRight("Property.ContactInformation.Search-NoDept")) {
            times = "不限";
        } else {
            PropTrustorInfoSZBean infoSZBean = (PropTrustorInfoSZBean) trustorInfoBean;
            times = "不限";
            if (infoSZBean.getRemainingBrowseCount() >= 0) {
                times = infoSZBean.getRemainingBrowseCount() - 1 + "";
            }
            // When the remaining count is 0 or more it is shown as is, for example 4 shows as "4";
            // a negative count leaves "不限".
            if (infoSZBean.getRemainingBrowseCount() >= 0) {
                times = infoSZBean.getRemainingBrowseCount().toString();
            }
        }
        String message = "剩余查看次数：" + times;
        return message;
    }

    @Override
    public String[] getTrustorsName() {
        PropTrustorInfoSZBean infoBaen = (PropTrustorInfoSZBean) trustorInfoBean;
        List<TrustorSZModel> lists = infoBaen.getTrustors();
        int size = lists.size();
        String[] names = new String[size];
        for (int i = 0; i < size; i++) {
            // Each entry reads name(type), for example "A(B)"; an empty trustor list gives an
            // empty array.
            names[i] = lists.get(i).getTrustorName() + "(" + lists.get(i).getTrustorType() + ")";
        }

        return names;
    }

    @Override
    public Object getTrustorEntity(int selectIndex) {
        // getTrustorsInfo runs on the current bean before the base lookup; its return value is not
        // used here.
        getTrustorsInfo(trustorInfoBean);
        return super.getTrustorEntity(selectIndex);
    }

    @Override
    protected Object getTrustorModel(int selectIndex) {
        PropTrustorInfoSZBean infoBaen = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        // The selected index is passed to the inherited getTrustor on the Shenzhen trustor list.
        TrustorSZModel propTrustorBean = getTrustor(infoBaen.getTrustors(), selectIndex);
        return propTrustorBean;
    }

    @Override
    public String validateTrustorPhone() {
        TrustorSZModel trustorSZModel = (TrustorSZModel) propTrustor;
        // The number checked here is the mobile, or the tel when the mobile is empty, as
        // getOriginalPhone picks it.
        String mobile = getOriginalPhone();
        String tel = trustorSZModel.getTel();
        String SCmobile = trustorSZModel.getShortCallMobile();
        String SCTel = trustorSZModel.getShortCallTel();
        String personInfo = trustorSZModel.getTrustorType();

        // In virtual mode the checks run in order: first the switchboard number must exist, then a
        // present original number with no short numbers counts as bad data, then a missing short
        // number on both fields. A null result means the call may go ahead.
        if (isCallVirtualPhone()) {
            if (TextUtils.isEmpty(getTelExchange())) {
                return "未获取到总机号码！";
            }

            if (!TextUtils.isEmpty(mobile) && TextUtils.isEmpty(SCmobile) && TextUtils.isEmpty(SCTel)) {
                return "联系人电话数据有误！";
            }

            if (TextUtils.isEmpty(SCmobile) && TextUtils.isEmpty(SCTel)) {
                return "没有虚拟短号";
            }
        } else if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(tel)) {
            return "没有该" + personInfo + "联系方式！";
        }
        return null;
    }

    @Override
    protected String getOriginalPhone() {
        TrustorSZModel trustorSZModel = (TrustorSZModel) propTrustor;
        String mobile = trustorSZModel.getMobile();
        String tel = trustorSZModel.getTel();
        if (!TextUtils.isEmpty(mobile)) {
            return mobile;
        }
        return tel;
    }

    @Override
    public boolean isCallVirtualPhone() {
        PropTrustorInfoSZBean infoBaen = (PropTrustorInfoSZBean) trustorInfoBean;
        // getVirtualCall must hold a numeric string, or parseInt throws NumberFormatException.
        int isCallVirtual = Integer.parseInt(infoBaen.getVirtualCall());
        if (isCallVirtual == CallVirtualPhoneUtil.CALL_VIRTUAL) {
            return true;
        }
        return false;
    }

    @Override
    public void makingCall() {
        if (isCallVirtualPhone()) {
            selfView.szVirtualCall(getVirtualPhone());
        } else {
            selfView.originalCall(getOriginalPhone());
        }
    }

    @Override
    protected String getVirtualPhone() {
        String telExchange = getTelExchange();
        TrustorSZModel sZTrustorBean = (TrustorSZModel) propTrustor;
        String SCmobile = sZTrustorBean.getShortCallMobile();
        String SCTel = sZTrustorBean.getShortCallTel();

        // The short mobile is preferred over the short tel, each joined to the switchboard number
        // by a comma. For example switchboard S with short mobile M gives "S,M". If both are empty
        // the result is null.
        if (!TextUtils.isEmpty(SCmobile)) {
            return telExchange + "," + SCmobile;
        }
        if (!TextUtils.isEmpty(SCTel)) {
            return telExchange + "," + SCTel;
        }
        return null;
    }

    /**
     * 获取总机号码
     */
    private String getTelExchange() {
        PropTrustorInfoSZBean trustorsInfoBaen = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        String tel = trustorsInfoBaen.getTelephoneExchange();
        return tel;
    }

    @Override
    public int getCallOriginalLimit() {
        PropTrustorInfoSZBean trustorsInfoBaen = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        // The call limit comes as a string and is parsed, so a non-numeric value throws
        // NumberFormatException.
        int remindTime = Integer.parseInt(trustorsInfoBaen.getCallLimit());
        return remindTime;
    }

    @Override
    public String getHouseInfoExicClusiveName() {
        return "签约";
    }

    @Override
    public boolean showHouseNumFlag() {
        return true;
    }

    @Override
    public boolean canGetRealProtectedDuration(int exclusive) {
        // Only exclusive == 1 qualifies; every other value returns false.
        if (exclusive == 1) {//如果是签约的  可以获取真实保护期
            return true;
        }
        return false;
    }

    @Override
    public boolean isShowCameraman() {
        ApiDomainUtil instance = ApiDomainUtil.getApiDomainUtil();
        String domainForOther = instance.getCameramanUrl(selfView.getContext());
        // The URL is trimmed before the emptiness check, so a value made only of spaces hides the
        // cameraman entry.
        domainForOther = domainForOther.trim();
        if(TextUtils.isEmpty(domainForOther)){
          return false;
        }else {
            return true;
        }
    }

}
