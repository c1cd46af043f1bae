/*
 * Tianjin version of the property-detail presenter. It fills in the base presenter's hooks for the
 * options menu, the trustor picker and calling a trustor. The picker methods cast
 * getTrustorsInfo(trustorInfoBean) to PropTrustorInfoSZBean and read browse counts and trustors
 * from it. The call path reads the chosen trustor from propTrustor as a TrustorSZModel.
 * validateTrustorPhone repeats the landline clean-up that getVirtualPhone performs, so the two
 * must be changed together.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import android.text.TextUtils;
import android.view.View;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoSZBean;
import com.jalratix.housekeeper.product.agency.bean.TrustorSZModel;
import com.jalratix.housekeeper.product.agency.dascom.utils.CallVirtualPhoneUtil;
import com.jalratix.housekeeper.product.agency.interfaces.impl.PropDetailPermissionsTJImpl;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;

import java.util.List;

public class PropDetailTJPresenter extends AbsPropDetailPresenter {

    public PropDetailTJPresenter(IPropDetailView proxyView) {
        super(proxyView);
        // Runs after the base constructor, so the Tianjin permission rules replace whatever the
        // base put in propDetailPermissionsImpl.
        this.propDetailPermissionsImpl = new PropDetailPermissionsTJImpl();
    }

    @Override
    public String getHouseInfoKeyName() {
        return selfView.getContext().getString(R.string.customer_detail_model);
    }

    @Override
    public void showOptionsMenu(View view, boolean isFollow, boolean isAddTrustor) {
        // The base call comes first, so the entrust, modify and issue rows and their divider lines
        // end up visible whatever the base menu setup did to them.
        super.showOptionsMenu(view, isFollow, isAddTrustor);

        view.findViewById(R.id.rl_entrust).setVisibility(View.VISIBLE);
        view.findViewById(R.id.action_entrust).setVisibility(View.VISIBLE);
        view.findViewById(R.id.img_entrust).setVisibility(View.VISIBLE);
        view.findViewById(R.id.line_entrust).setVisibility(View.VISIBLE);
        view.findViewById(R.id.action_modify).setVisibility(View.VISIBLE);
        view.findViewById(R.id.line_modify).setVisibility(View.VISIBLE);
        view.findViewById(R.id.action_issue).setVisibility(View.VISIBLE);
        view.findViewById(R.id.line_issue).setVisibility(View.VISIBLE);
    }

    @Override
    public String canBrowseTrustors() {
        // Null means browsing is allowed; otherwise the bean's no-call message is returned as the
        // reason.
        String reason = null;
        PropTrustorInfoSZBean propTrustorInfo = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        boolean isCan = propTrustorInfo.isCanBrowse();
        if (!isCan) {
            reason = propTrustorInfo.getNoCallMessage();
        }

        return reason;
    }

    @Override
    public boolean browseTrustorsLimited() {
        return false;
    }

    @Override
    public String getTrustorsDialogTitle() {
        // Rules apply in order. A non-negative remaining count gives 剩余查看次数 plus that count, so 3
        // gives 剩余查看次数：3. A negative count keeps 不限. A limit and used count that are both 0
        // override either result with 选择联系人.
        PropTrustorInfoSZBean propTrustorInfoBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        String title = "不限";

        if (propTrustorInfoBean.getRemainingBrowseCount() >= 0) {
            String leftCount = propTrustorInfoBean.getRemainingBrowseCount().toString();
            title = "剩余查看次数：" + leftCount;
        }

        int useed = propTrustorInfoBean.getUsedBrowseCount();
        int limit = propTrustorInfoBean.getTotalBrowseCount();

        if (limit == 0 && useed == 0) {
            title = "选择联系人";
        }

        return title;
    }

    @Override
    public String[] getTrustorsName() {
        // Builds one name(type) label per trustor in list order, so a label's index is the index
        // getTrustorEntity expects.
        PropTrustorInfoSZBean propTrustorInfoBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        List<TrustorSZModel> trustors = propTrustorInfoBean.getTrustors();
        int size = trustors.size();
        String[] trustorName = new String[size];

        String name;
        for (int i = 0; i < size; i++) {
            name = trustors.get(i).getTrustorName() + "(" + trustors.get(i).getTrustorType() + ")";
            trustorName[i] = name;
        }
        return trustorName;
    }

    @Override
    public Object getTrustorEntity(int index) {
        PropTrustorInfoSZBean propTrustorInfoBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        Object model = getTrustor(propTrustorInfoBean.getTrustors(), index);
        return model;
    }

    @Override
    public String validateTrustorPhone() {

        TrustorSZModel model = (TrustorSZModel) propTrustor;
        String mobile = model.getMobile();
        String tel = model.getTel();
        String type = model.getTrustorType();

        // With neither a mobile nor a landline, the error names the trustor type. In direct-call
        // mode this is the only check.
        String error = null;
        if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(tel)) {
            error = "没有该" + type + "联系方式！";
        }

        if (isCallVirtualPhone()) {
            // In virtual-call mode, a landline standing in for a missing mobile goes through
            // getVirtualPhone's clean-up and must still have at least 8 digits. For example, 1-2-3
            // becomes 1-2, then 12, then 02212, which fails. 123-45 becomes 02212345 and passes.
            // Only the error is returned; the cleaned tel is discarded.
            if (TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(tel)) {
                int tmpnum = 0;
                for (int i = 0; i <= tel.length() - 1; i++) {
                    if (tel.substring(i, i + 1).equals("-")) {
                        tmpnum++;
                    }
                }
                if (tmpnum > 1) {
                    tel = tel.substring(0, tel.lastIndexOf("-"));
                }
                tel = tel.replaceAll("-", "");

                if (tel.length() < 8) {
                    tel = "022" + tel;
                }

                if (tel.length() < 8) {
                    error = "联系人电话数据有误!";
                }
            }
        }

        return error;
    }

    @Override
    public boolean isCallVirtualPhone() {
        // Reads trustorInfoBean directly instead of through getTrustorsInfo. Integer.parseInt
        // throws NumberFormatException if the flag is not a decimal integer.
        PropTrustorInfoSZBean trustorInfocSzBean = (PropTrustorInfoSZBean) trustorInfoBean;
        int keyValue = Integer.parseInt(trustorInfocSzBean.getVirtualCall());
        if (keyValue == CallVirtualPhoneUtil.CALL_VIRTUAL) {
            return true;
        }

        return false;
    }

    @Override
    public void makingCall() {
        // A virtual call passes the number, the Dascom number for this context and the trustor's
        // KeyID as the called party. Otherwise the number is dialled directly.
        if (isCallVirtualPhone()) {
            TrustorSZModel model = (TrustorSZModel) propTrustor;
            String calledNo = model.getKeyID();
            selfView.dascomCall(getVirtualPhone(),
                    ApiDomainUtil.getApiDomainUtil().getDascomNumber(selfView.getContext()), calledNo);
        } else {
            selfView.originalCall(getVirtualPhone());
        }
    }

    @Override
    protected String getVirtualPhone() {
        // 手机号为空时改用座机号：去掉分机号和横线，过短时补区号022
        TrustorSZModel model = (TrustorSZModel) propTrustor;
        String mobile = model.getMobile();
        String tel = model.getTel();

        if (TextUtils.isEmpty(mobile)) {
            if (!TextUtils.isEmpty(tel)) {
                // Example: 1234-5678-90 has two hyphens, so it is cut to 1234-5678 and then
                // becomes 12345678. That is 8 digits, so no 022 prefix is added.
                int tmpNum = 0;
                for (int i = 0; i <= tel.length() - 1; i++) {
                    if (tel.substring(i, i + 1).equals("-")) {
                        tmpNum++;
                    }
                }
                if (tmpNum > 1) {
                    tel = tel.substring(0, tel.lastIndexOf("-"));
                }
                tel = tel.replaceAll("-", "");

                if (tel.length() < 8) {
                    tel = "022" + tel;
                }
                mobile = tel;
            }
        }

        // When both mobile and landline are empty, the empty mobile value is returned unchanged.
        return mobile;
    }

    @Override
    public int getCallOriginalLimit() {
        PropTrustorInfoSZBean propTrustorInfocSzBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        // The call limit arrives as text and is parsed with Integer.parseInt, which throws on
        // non-numeric input.
        int limit = Integer.parseInt(propTrustorInfocSzBean.getCallLimit());
        return limit;
    }

    @Override
    public boolean isMoreShareActivity() {
        return true;
    }

}
