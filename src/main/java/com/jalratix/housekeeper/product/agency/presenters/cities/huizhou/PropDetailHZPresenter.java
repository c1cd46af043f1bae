/*
 * Supplies city-specific property-detail behaviour: trustor browsing checks, dialog titles, phone
 * validation, and the choice between a virtual call and a direct call. The base class holds
 * trustorInfoBean and the selected propTrustor. These methods cast them to PropTrustorInfoSZBean
 * and TrustorSZModel, so both must hold those types before the methods run. validateTrustorPhone
 * and getVirtualPhone apply the same landline normalisation, and makingCall dials whatever
 * getVirtualPhone returns.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import android.text.TextUtils;

import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoSZBean;
import com.jalratix.housekeeper.product.agency.bean.TrustorSZModel;
import com.jalratix.housekeeper.product.agency.dascom.utils.CallVirtualPhoneUtil;
import com.jalratix.housekeeper.product.agency.interfaces.impl.PropDetailPermissionsHZImpl;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;

import java.util.List;

public class PropDetailHZPresenter extends AbsPropDetailPresenter {

    public PropDetailHZPresenter(IPropDetailView selfView) {
        super(selfView);
        // Assigned after super so that the inherited field holds the city-specific permissions
        // object.
        this.propDetailPermissionsImpl = new PropDetailPermissionsHZImpl();
    }

    /**
     * These are fixed flags for this city: the house number is shown, browsing is not limited, and
     * the property number is uploaded.
     */
    @Override
    public boolean showHouseNumFlag() {
        return true;
    }

    @Override
    public String canBrowseTrustors() {
        PropTrustorInfoSZBean propTrustorInfoBean = (PropTrustorInfoSZBean) trustorInfoBean;
        // Returns the server's no-call message when browsing is not allowed, and null when it is.
        boolean isCanBrowse = propTrustorInfoBean.isCanBrowse();
        if (!isCanBrowse) {
            String noCallMessage = propTrustorInfoBean.getNoCallMessage();
            return noCallMessage;
        }
        return null;
    }

    @Override
    public boolean browseTrustorsLimited() {
        return false;
    }

    @Override
    public String[] getTrustorsName() {
        PropTrustorInfoSZBean propTrustorInfoBean = (PropTrustorInfoSZBean) trustorInfoBean;
        List<TrustorSZModel> trustors = propTrustorInfoBean.getTrustors();
        // Produces one label per trustor, made of the name followed by the type in parentheses.
        // For example, a name "A" with type "B" gives "A(B)".
        int count = trustors.size();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = trustors.get(i).getTrustorName() + "(" + trustors.get(i).getTrustorType() + ")";
        }
        return names;
    }

    @Override
    public String getTrustorsDialogTitle() {
        PropTrustorInfoSZBean propTrustorInfoSZBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        // The title starts as a fixed default label. A remaining count of zero or more replaces it
        // with a count label, so 3 gives the label ending in "3".
        String dialogTitle = "不限";
        if (propTrustorInfoSZBean.getRemainingBrowseCount() >= 0) {
            String remainingBrowseCount = propTrustorInfoSZBean.getRemainingBrowseCount().toString();
            dialogTitle = "剩余查看次数：" + remainingBrowseCount;
        }

        // This check comes last, so it overrides the remaining-count title. When used and total
        // counts are both 0, the contact-picker title wins even if the remaining count is 0.
        int useed = propTrustorInfoSZBean.getUsedBrowseCount();
        int limit = propTrustorInfoSZBean.getTotalBrowseCount();
        if (limit == 0 && useed == 0) {
            dialogTitle = "选择联系人";
        }
        return dialogTitle;
    }

    @Override
    protected Object getTrustorModel(int position) {
        // Looks up the trustor at the given list position through the inherited getTrustor helper.
        PropTrustorInfoSZBean propTrustorInfoBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        TrustorSZModel trustorModel = getTrustor(propTrustorInfoBean.getTrustors(), position);
        return trustorModel;
    }

    @Override
    public String validateTrustorPhone() {
        TrustorSZModel trustorModel = (TrustorSZModel) propTrustor;
        String phone = trustorModel.getMobile();
        String tel = trustorModel.getTel();
        String trustorType = trustorModel.getTrustorType();

        // An error is set here only when both mobile and tel are empty. In that case the landline
        // branch below never runs, because it needs a non-empty tel.
        String error = null;
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(tel)) {
            error = "没有该" + trustorType + "联系方式！";
        }

        // Runs only for virtual calls with no mobile but a landline. It applies the same
        // normalisation as getVirtualPhone and rejects results that are still shorter than eight
        // characters.
        if (isCallVirtualPhone() && TextUtils.isEmpty(phone) && !TextUtils.isEmpty(tel)) {// 座机
            int count = 0;
            for (int i = 0; i <= tel.length() - 1; i++) {
                if (tel.substring(i, i + 1).equals("-")) {
                    count++;
                }
            }
            // With two or more hyphens, the last segment is dropped before all hyphens are
            // removed. For example, "12-3456789-01" becomes "12-3456789", then "123456789".
            if (count > 1) {
                tel = tel.substring(0, tel.lastIndexOf("-"));
            }
            tel = tel.replaceAll("-", "");
            // A number shorter than eight characters gets the fixed prefix 0752. For example,
            // "1234567" becomes "07521234567".
            if (tel.length() < 8) {
                tel = "0752" + tel;
            }

            // The prefix adds four characters, so this fails only when fewer than four characters
            // remain after stripping. For example, "12" becomes "075212", which has six
            // characters.
            if (tel.length() < 8) {
                return "联系人电话数据有误!";
            }
        }
        // Returns null when a mobile exists, when virtual calling is off, or when the normalised
        // landline has at least eight characters.
        return error;
    }

    @Override
    public void makingCall() {
        // A virtual call goes through the view's dascom call with the normalised number, the
        // configured dascom number and the trustor's key id. Otherwise the same number is dialled
        // directly.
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
        TrustorSZModel trustorModel = (TrustorSZModel) propTrustor;
        String phone = trustorModel.getMobile();
        String tel = trustorModel.getTel();
        //没有手机则拨打固话
        if (!TextUtils.isEmpty(phone)) {
            return phone;
        } else if (TextUtils.isEmpty(phone) && !TextUtils.isEmpty(tel)) {
            // Uses the same normalisation as validateTrustorPhone. For example, "12-3456-78" has
            // two hyphens, so it loses "-78", becomes "123456", and, being under eight characters,
            // then becomes "0752123456".
            int count = 0;
            for (int i = 0; i <= tel.length() - 1; i++) {
                if (tel.substring(i, i + 1).equals("-")) {
                    count++;
                }
            }
            if (count > 1) {
                tel = tel.substring(0, tel.lastIndexOf("-"));
            }
            tel = tel.replaceAll("-", "");
            if (tel.length() < 8) {
                tel = "0752" + tel;
            }
            return tel;
        }
        // Reached only when both the mobile and tel are empty, so it returns that empty mobile
        // value.
        return phone;
    }

    @Override
    public boolean isCallVirtualPhone() {
        PropTrustorInfoSZBean propTrustorInfoBean = (PropTrustorInfoSZBean) trustorInfoBean;
        // The virtual-call flag arrives as a string. A non-numeric or null value makes parseInt
        // throw NumberFormatException.
        int isCall = Integer.parseInt(propTrustorInfoBean.getVirtualCall());
        return isCall == CallVirtualPhoneUtil.CALL_VIRTUAL;
    }

    @Override
    public int getCallOriginalLimit() {
        PropTrustorInfoSZBean propTrustorInfoBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        // The call limit is also stored as a string and is parsed again on every call. A
        // non-numeric value throws NumberFormatException.
        int callLimit = Integer.parseInt(propTrustorInfoBean.getCallLimit());
        return callLimit;
    }

    @Override
    public boolean isUploadPropertyNo() {
        return true;
    }
}
