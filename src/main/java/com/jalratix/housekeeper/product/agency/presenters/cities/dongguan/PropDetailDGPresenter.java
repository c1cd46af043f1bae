/*
 * Drives the property-detail trustor contact flow. It reads the inherited trustorInfoBean as a
 * PropTrustorInfoSZBean to decide browsing rights, remaining views and whether calls use a virtual
 * number. It reads the chosen propTrustor as a TrustorSZModel to validate and dial its phone.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import android.text.TextUtils;

import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoSZBean;
import com.jalratix.housekeeper.product.agency.bean.TrustorSZModel;
import com.jalratix.housekeeper.product.agency.dascom.utils.CallVirtualPhoneUtil;
import com.jalratix.housekeeper.product.agency.interfaces.impl.PropDetailPermissionsDGImpl;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;

import java.util.List;

public class PropDetailDGPresenter extends AbsPropDetailPresenter{


    public PropDetailDGPresenter(IPropDetailView selfView) {
        super(selfView);
        // Runs after super(), so this permission object replaces whatever the base constructor
        // left in the field.
        propDetailPermissionsImpl = new PropDetailPermissionsDGImpl();
    }

    /**
     * 是否显示cs号显示标记
     */
    @Override
    public boolean showHouseNumFlag(){
        return true;
    }

    @Override
    public String canBrowseTrustors() {
        // Returns null when browsing is allowed; otherwise it returns the bean's noCallMessage.
        PropTrustorInfoSZBean propTrustorInfoSZBean = (PropTrustorInfoSZBean)trustorInfoBean;
        boolean canBrowse = propTrustorInfoSZBean.isCanBrowse();
        if (!canBrowse) {
            String noCallMessage = propTrustorInfoSZBean.getNoCallMessage();
            return noCallMessage;
        }
        return null;
    }

    @Override
    public boolean browseTrustorsLimited() {
        // A negative total means unlimited and yields false. Otherwise the limit is reached when
        // used >= total: used 3 of 3 gives true, used 2 of 3 gives false, and a total of 0 gives
        // true.
        PropTrustorInfoSZBean propTrustorInfoSZBean = (PropTrustorInfoSZBean)trustorInfoBean;
        int usedBrowseCount = propTrustorInfoSZBean.getUsedBrowseCount();
        int totalBrowseCount = propTrustorInfoSZBean.getTotalBrowseCount();
        // 有限次查看， 判断是否已经用完查看次数
        if (totalBrowseCount >= 0) {
            if (usedBrowseCount >= totalBrowseCount || totalBrowseCount == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String[] getTrustorsName() {
        PropTrustorInfoSZBean propTrustorInfoSZBean = (PropTrustorInfoSZBean)trustorInfoBean;
        List<TrustorSZModel> trustors = propTrustorInfoSZBean.getTrustors();
        int trustorsSize = trustors.size();
        String[] trustor_names = new String[trustorsSize];
        for (int i = 0; i < trustorsSize; i++) {
            // Each entry reads "name(type)", in trustor-list order.
            trustor_names[i] = trustors.get(i).getTrustorName() + "(" + trustors.get(i).getTrustorType() + ")";
        }
        return trustor_names;
    }

    @Override
    public String getTrustorsDialogTitle() {
        PropTrustorInfoSZBean propTrustorInfoSZBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        String dialogTitle ;
        // A remaining count of 5 gives "剩余查看次数：5" (remaining views); a negative count gives "不限"
        // (unlimited). The count is unboxed here, so it must not be null.
        if (propTrustorInfoSZBean.getRemainingBrowseCount() >= 0) {
            String string = propTrustorInfoSZBean.getRemainingBrowseCount().toString();
            dialogTitle = "剩余查看次数：" + string;
        } else{
            dialogTitle ="不限";
        }
        int usedBrowseCount = propTrustorInfoSZBean.getUsedBrowseCount();
        int totalBrowseCount = propTrustorInfoSZBean.getTotalBrowseCount();
        // When total and used are both 0, the title becomes "选择联系人" (select contact), overriding
        // the branch above.
        if (totalBrowseCount == 0 && usedBrowseCount == 0) {
            dialogTitle = "选择联系人";
        }
        return dialogTitle;
    }

    @Override
    protected Object getTrustorModel(int which) {
        PropTrustorInfoSZBean propTrustorInfoSZBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        List<TrustorSZModel> trustors = propTrustorInfoSZBean.getTrustors();
        TrustorSZModel trustor = getTrustor(trustors, which);
        return trustor;
    }

    @Override
    public String validateTrustorPhone() {
        String msg = null;
        TrustorSZModel trustor = (TrustorSZModel) propTrustor;
        String mobile = trustor.getMobile();
        String tel = trustor.getTel();
        String name = trustor.getTrustorType();//业主类型
        // With neither mobile nor tel, the message names the trustor type. This message is
        // returned unchanged, because the block below needs a non-empty tel.
        if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(tel)) {
            msg = "没有该" + name + "联系方式！";
        }
        // Applies only to virtual calls that fall back to tel. tel is normalised as in
        // getVirtualPhone and rejected if it is still under 8 characters. After the 0769 prefix,
        // that happens only when fewer than 4 characters remained.
        if (isCallVirtualPhone() && TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(tel)) {
            int count = 0;
            for (int i = 0; i <= tel.length() - 1; i++) {
                if (tel.substring(i, i + 1).equals("-")) {
                    count++;
                }
            }
            // 多个"-"时去掉最后一段
            if (count > 1) {
                tel = tel.substring(0, tel.lastIndexOf("-"));
            }
            tel = tel.replaceAll("-", "");
            // 号码过短时补区号
            if (tel.length() < 8) {
                tel = "0769" + tel;
            }
            if (tel.length() < 8) {
                return "联系人电话数据有误!";
            }
        }
        return msg;
    }

    @Override
    public void makingCall() {
        // A virtual call passes the dial number, the number from ApiDomainUtil and the trustor's
        // KeyID to the view. Otherwise the view dials getVirtualPhone directly.
        if (isCallVirtualPhone()) {
            TrustorSZModel trustor = (TrustorSZModel) propTrustor;
            String phoneId = trustor.getKeyID();
            selfView.dascomCall(getVirtualPhone(), ApiDomainUtil.getApiDomainUtil().getDascomNumber(selfView.getContext()), phoneId);

        } else {
            selfView.originalCall(getVirtualPhone());
        }
    }

    @Override
    protected String getVirtualPhone() {
        TrustorSZModel trustor = (TrustorSZModel) propTrustor;
        String mobile = trustor.getMobile();
        String tel = trustor.getTel();
        // Mobile is used whenever present. Example: "111-2222-33" has two dashes, so the last
        // segment is cut, giving "111-2222". Removing dashes gives "1112222" (7 characters), which
        // is prefixed to "07691112222". "12345678" is returned unchanged.
        if (TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(tel)) {
            int count = 0;
            for (int i = 0; i <= tel.length() - 1; i++) {
                if (tel.substring(i, i + 1).equals("-")) {
                    count++;
                }
            }
            // 多个"-"时去掉最后一段
            if (count > 1) {
                tel = tel.substring(0, tel.lastIndexOf("-"));
            }
            tel = tel.replaceAll("-", "");
            // 号码过短时补区号
            if (tel.length() < 8) {
                tel = "0769" + tel;
            }
            return tel;
        } else {
            return mobile;
        }
    }

    @Override
    public boolean isCallVirtualPhone() {
        PropTrustorInfoSZBean propTrustorInfoSZBean = (PropTrustorInfoSZBean)trustorInfoBean;
        String virtualCall = propTrustorInfoSZBean.getVirtualCall();
        // virtualCall must hold an integer string, or parseInt throws NumberFormatException. Only
        // CALL_VIRTUAL selects the virtual path.
        int isCall = Integer.parseInt(virtualCall);
        if (isCall == CallVirtualPhoneUtil.CALL_VIRTUAL) {
            return true;
        }
            return false;
    }


    /**
     * 原号直拨限制
     */
    @Override
    public int getCallOriginalLimit() {
        PropTrustorInfoSZBean propTrustorInfoSZBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        // callLimit must likewise be a numeric string.
        return  Integer.parseInt(propTrustorInfoSZBean.getCallLimit());
    }
}
