/*
 * Property-detail presenter for browsing and calling trustors. Its methods read the base field
 * trustorInfoBean as PropTrustorInfoSZBean for browse rights, the dialog title, trustor names and
 * the call mode. They read propTrustor as TrustorSZModel for the selected contact.
 * validateTrustorPhone repeats the landline clean-up from getVirtualPhone, so with virtual calling
 * on it checks the same number that gets dialled. makingCall then chooses between the virtual and
 * the plain call path using isCallVirtualPhone.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import android.text.TextUtils;

import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoSZBean;
import com.jalratix.housekeeper.product.agency.bean.TrustorSZModel;
import com.jalratix.housekeeper.product.agency.dascom.utils.CallVirtualPhoneUtil;
import com.jalratix.housekeeper.product.agency.interfaces.impl.PropDetailPermissionsWHImpl;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;

import java.util.List;

public class PropDetailWHPresenter extends AbsPropDetailPresenter{

    public PropDetailWHPresenter(IPropDetailView selfView) {
        super(selfView);
        // The base constructor runs first, so anything it does with propDetailPermissionsImpl
        // happens before this replacement is assigned.
        propDetailPermissionsImpl = new PropDetailPermissionsWHImpl();
    }

    @Override
    public boolean showHouseNumFlag() {
        return true;
    }

    /**
     * 委托联系人是否可以浏览
     * 没有查看权限时，返回提示信息；
     * 否则返回null
     */
    @Override
    public String canBrowseTrustors() {
        PropTrustorInfoSZBean propTrustorInfoBean = (PropTrustorInfoSZBean) trustorInfoBean;
        boolean isCanBrowse = propTrustorInfoBean.isCanBrowse();
        // A non-null return means browsing is blocked, and the message comes from the bean itself.
        if (!isCanBrowse) {
            String noCallMessage = propTrustorInfoBean.getNoCallMessage();
            return noCallMessage;
        }
        return null;
    }

    /**
     * 是否使用limitTrsutorInfos字段进行联系人次数限制
     * @return
     */
    @Override
    public boolean browseTrustorsLimited() {
        return false;
    }

    /**
     * 委托信息对话框查看按钮响应联系人显示
     */
    @Override
    public String[] getTrustorsName() {
        PropTrustorInfoSZBean propTrustorInfoBean = (PropTrustorInfoSZBean) trustorInfoBean;
        List<TrustorSZModel> trustors = propTrustorInfoBean.getTrustors();
        int count = trustors.size();
        String trustorsName[] = new String[count];
        for (int i = 0; i < count; i++) {
            // Each entry is the name followed by the type in parentheses, so a trustor named A of
            // type B becomes "A(B)". The list order is kept, so index i matches trustor i.
            trustorsName[i] = trustors.get(i).getTrustorName() + "(" + trustors.get(i).getTrustorType() + ")";
        }
        return trustorsName;
    }

    @Override
    public String getTrustorsDialogTitle() {
        PropTrustorInfoSZBean propTrustorInfoSZBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        // The used/total check overrides the remaining-count text, which in turn overrides this
        // default. Remaining 3, used 2 and total 5 gives "剩余查看次数：3". Remaining -1 with used and
        // total above 0 keeps "不限". Used 0 and total 0 gives "选择联系人" whatever the remaining count
        // is.
        String title = "不限";
        if(propTrustorInfoSZBean.getRemainingBrowseCount() >= 0){
            String remainBrowseCount=propTrustorInfoSZBean.getRemainingBrowseCount().toString();
            title = "剩余查看次数：" + remainBrowseCount;
        }
        int useed = propTrustorInfoSZBean.getUsedBrowseCount();
        int limit = propTrustorInfoSZBean.getTotalBrowseCount();
        if (limit == 0 && useed == 0) {
            title = "选择联系人";
        }
        return title;
    }

    @Override
    protected Object getTrustorModel(int position) {
        PropTrustorInfoSZBean propTrustorInfoBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        // Delegates to the base getTrustor helper to pick the trustor at this position from the
        // full list.
        TrustorSZModel trustor = getTrustor(propTrustorInfoBean.getTrustors(), position);
        return trustor;
    }

    @Override
    public String validateTrustorPhone() {

        TrustorSZModel trustorSZModel = (TrustorSZModel) propTrustor;
        String trustorMobile = trustorSZModel.getMobile();
        String trustorTel = trustorSZModel.getTel();
        String trustorType = trustorSZModel.getTrustorType();
        String errror = null;
        // This message is returned when both numbers are empty. The virtual branch below needs a
        // non-empty tel, so it cannot replace this message.
        if (TextUtils.isEmpty(trustorMobile) && TextUtils.isEmpty(trustorTel)) {
            errror = "没有该" + trustorType + "联系方式！";
        }

        // 有虚拟号码且有管家虚拟号码权限,还需要验证管家电话数据是否有误
        if (isCallVirtualPhone()) {
            // 没有手机,只有电话
            if (TextUtils.isEmpty(trustorMobile) && !TextUtils.isEmpty(trustorTel)) {
                int strNumber = 0;
                for (int i = 0; i <= trustorTel.length() - 1; i++) {
                    if (trustorTel.substring(i, i + 1).equals("-")) {
                        strNumber = strNumber + 1;
                    }
                }
                if (strNumber > 1) {
                    int k = trustorTel.lastIndexOf("-");
                    trustorTel = trustorTel.substring(0, k);
                }

                trustorTel = trustorTel.replaceAll("-", "");

                if (trustorTel.length() < 8) {
                    trustorTel = "027" + trustorTel;
                }

                // After the three-digit prefix, only inputs of four or fewer digits are still
                // short. "1-234" becomes "1234", then "0271234" (7 characters), so this error is
                // returned. "12345" becomes "02712345" (8) and passes.
                if (trustorTel.length() < 8) {
                    return "联系人电话数据有误!";
                }
            }
        }
        return errror;
    }

    @Override
    public void makingCall() {

        if (isCallVirtualPhone()) {
            TrustorSZModel trustorModel = (TrustorSZModel) propTrustor;
            String transactionId = trustorModel.getKeyID();
            // Virtual calls pass the trustor's KeyID as the transaction id and null as the second
            // argument. Both paths dial the number built by getVirtualPhone.
            selfView.dascomCall(getVirtualPhone(), null, transactionId);
        } else {
            selfView.originalCall(getVirtualPhone());
        }
    }

    /**
     * 获取号码优先排列，如果没有手机取电话
     *
     * @return
     */
    @Override
    protected String getVirtualPhone() {

        TrustorSZModel propTrustor = (TrustorSZModel) this.propTrustor;
        String trustorMobile = propTrustor.getMobile();
        String trustorTel = propTrustor.getTel();

        // The mobile is used whenever it is non-empty. The else branch also returns the mobile
        // when both numbers are empty, so the caller can receive an empty or null number.
        if (TextUtils.isEmpty(trustorMobile) && !TextUtils.isEmpty(trustorTel)) {


            // 数据清洗, 获取有效实际工号

            // 判断中划线是否大于一个,如果符合将末尾的中划线之后的数字去掉
            int strNumber = 0;

            // 数据清洗 ,遍历实际工号中的 "-",如果存在超过一个,取最后一个之前的数据,取到的实际工号长度不足8位的连上027
            for (int i = 0; i <= trustorTel.length() - 1; i++) {
                if (trustorTel.substring(i, i + 1).equals("-")) {
                    strNumber = strNumber + 1;
                }
            }

            //如果中划线个数大于一个的情况下 ,取末尾中划线之前的字符串
            if (strNumber > 1) {
                int k = trustorTel.lastIndexOf("-");
                trustorTel = trustorTel.substring(0, k);
            }

            // 去掉所有中划线
            trustorTel = trustorTel.replaceAll("-", "");

            if (trustorTel.length() < 8) {
                trustorTel = "027" + trustorTel;
            }

            return trustorTel;
        } else {
            return trustorMobile;
        }
    }

    @Override
    public boolean isCallVirtualPhone() {
        PropTrustorInfoSZBean propTrustorInfoBean = (PropTrustorInfoSZBean) trustorInfoBean;
        // Integer.parseInt throws NumberFormatException if the flag is not a decimal integer. Only
        // the CALL_VIRTUAL value enables virtual dialling; any other number means plain calls.
        int callVirtualPhone = Integer.parseInt(propTrustorInfoBean.getVirtualCall());
        if(callVirtualPhone == CallVirtualPhoneUtil.CALL_VIRTUAL){
            return true;
        }
        return false;
    }

    @Override
    public int getCallOriginalLimit() {
        PropTrustorInfoSZBean propTrustorInfoSZBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        //  没有虚拟号码权限且有原号码呼叫权限
        String callLimit = propTrustorInfoSZBean.getCallLimit();
        // The limit arrives as a string and is parsed the same way, so a non-numeric value throws
        // NumberFormatException.
        int propCancallTimes = Integer.parseInt(callLimit);
        return propCancallTimes;
    }

    /**
     * 获取底部弹出框委托联系人名称和号码的个数
     * 自定义时记得修改getTrustor（）
     *
     * @return
     */
    @Override
    public int getPageSize() {
        return 10;
    }
}
