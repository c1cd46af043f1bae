/*
 * Supplies the Guangzhou rules for the property detail screen on top of AbsPropDetailPresenter.
 * These cover the contact-viewing right, which menu entries appear, publish checks, trustor browse
 * limits, phone number preparation and photo edit rights. The trustor methods cast the base
 * class's trustorInfoBean to PropTrustorInfoSZBean and propTrustor to TrustorSZModel, so those
 * fields must already hold those types when the methods run. For a call, validateTrustorPhone
 * checks the numbers. makingCall then takes the number from getVirtualPhone, which decrypts it,
 * and uses isCallVirtualPhone to choose between the view's dascomCall and originalCall.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import android.text.TextUtils;
import android.view.View;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.bean.PropDetialBean;
import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoSZBean;
import com.jalratix.housekeeper.product.agency.bean.TrustorSZModel;
import com.jalratix.housekeeper.product.agency.dascom.utils.CallVirtualPhoneUtil;
import com.jalratix.housekeeper.product.agency.interfaces.impl.PropDetailPermissionsGZImpl;
import com.jalratix.housekeeper.product.agency.model.bo.PropDetailPublishBO;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropDetailPresenter;
import com.jalratix.housekeeper.product.agency.util.AgencyPhoneDecryptUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 房源房客详情P层
 */
public class PropDetailGZPresenter extends AbsPropDetailPresenter {

    /**
     * Marker that getVirtualPhone compares with the trustor's raw mobile field; when they are
     * equal, no number is returned.
     */
    private String mobileOpenValue="1";

    public PropDetailGZPresenter(IPropDetailView view) {
        super(view);
        // Assigned after super(view) returns, so the Guangzhou permission helper replaces whatever
        // the base class holds only once the base constructor has finished.
        propDetailPermissionsImpl = new PropDetailPermissionsGZImpl();
    }

    @Override
    public boolean haveViewTrustorsPerm() {
        // Viewing needs the Search right and no Search-None right; a user granted both is refused,
        // because Search-None is checked first.
        return !PermUserUtil.hasRight("Property.ContactInformation.Search-None") && PermUserUtil.hasRight("Property.ContactInformation.Search");
    }

    @Override
    public boolean showHouseNumFlag() {
        return true;
    }

    @Override
    public void showOptionsMenu(View menu, boolean isStar, boolean triedStatus) {
        // The base menu setup runs first and the Guangzhou entries are then forced visible. The
        // rl_entrust row is shown only when the trust auditing switch string is exactly "1"; an
        // empty switch leaves that row as the base set it.
        super.showOptionsMenu(menu, isStar, triedStatus);
        //委托审核开关是否开启
        if (!TextUtils.isEmpty(ApiDomainUtil.getApiDomainUtil().getTrustAuditingSwitch(selfView.getContext())) && ApiDomainUtil.getApiDomainUtil().getTrustAuditingSwitch(selfView.getContext()).equals("1")) {
            menu.findViewById(R.id.rl_entrust).setVisibility(View.VISIBLE);
        }
        // The entrust, modify and issue actions and their divider lines are shown unconditionally
        // here.
        menu.findViewById(R.id.action_entrust).setVisibility(View.VISIBLE);
        menu.findViewById(R.id.img_entrust).setVisibility(View.VISIBLE);
        menu.findViewById(R.id.line_entrust).setVisibility(View.VISIBLE);
        menu.findViewById(R.id.action_modify).setVisibility(View.VISIBLE);
        menu.findViewById(R.id.line_modify).setVisibility(View.VISIBLE);
        menu.findViewById(R.id.action_issue).setVisibility(View.VISIBLE);
        menu.findViewById(R.id.line_issue).setVisibility(View.VISIBLE);

        // Issue is hidden again when no publish URL is configured, so this check has to stay after
        // the lines above that make it visible.
        if (TextUtils.isEmpty(ApiDomainUtil.getApiDomainUtil().getPublishPropertyUrl(selfView.getContext()))) {
            menu.findViewById(R.id.action_issue).setVisibility(View.GONE);
            menu.findViewById(R.id.line_issue).setVisibility(View.GONE);
        }

        // The reviews entry may be absent from this menu layout, so findViewById can return null
        // and is checked before use.
        if (menu.findViewById(R.id.action_official_website_reviews) != null) {
            menu.findViewById(R.id.action_official_website_reviews).setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置finish是否要返回数据到列表
     *
     * @return ture or false
     */
    @Override
    public boolean finishWithData() {
        return true;
    }

    @Override
    public boolean isRecreate() {
        return true;
    }

    @Override
    public String getPublishPropErrorMsg(PropDetialBean bean, int transactionType) {
        // The base message is computed first but is returned only when every Guangzhou check
        // passes. The checks run in order (square, rent price, property card class, floor), and
        // the first failure's string wins.
        String errormsg = super.getPublishPropErrorMsg(bean, transactionType);
        PropDetailPublishBO publishBO = getPropDetailPublishBO();
        if (TextUtils.isEmpty(bean.getSquare())) {
            return selfView.getContext().getString(R.string.prop_null_square);
        }

        // Only for transactionType 2 is the rent price checked: it must be present and lie inside
        // the publish BO's range with both ends allowed. For example, with min 500 and max 50000,
        // 499 fails and 500 passes.
        if (transactionType == 2) {
            if (TextUtils.isEmpty(bean.getRentPrice())) {
                return selfView.getContext().getString(R.string.prop_error_rent_price);
            }
            // A non-empty rent string that is not numeric makes Float.parseFloat throw
            // NumberFormatException; a missing price and an out-of-range price return the same
            // message.
            float rentPrice = Float.parseFloat(bean.getRentPrice());
            float minRentPrice = publishBO.getMinRentPrice();
            float maxRentPrice = publishBO.getMaxRentPrice();

            if (rentPrice < minRentPrice || rentPrice > maxRentPrice) {
                return selfView.getContext().getString(R.string.prop_error_rent_price);
            }
        }
        if (StringUtil.isNullOrEmpty(bean.getPropertyCardClassName())) {
            return selfView.getContext().getString(R.string.prop_null_property_right);
        }

        if (StringUtil.isNullOrEmpty(bean.getFloor())) {
            return selfView.getContext().getString(R.string.prop_null_follor);
        }
        return errormsg;
    }

    @Override
    public boolean isUploadPropertyNo() {
        return true;
    }

    @Override
    public String canBrowseTrustors() {

        // Returns the bean's no-call message when browsing is forbidden and null when it is
        // allowed, so callers treat null as "no blocking message".
        PropTrustorInfoSZBean proptrustorInfoSZBean = (PropTrustorInfoSZBean) trustorInfoBean;
        boolean canBrowse = proptrustorInfoSZBean.isCanBrowse();

        if (!canBrowse) {
            String canNotBrowseMessage = proptrustorInfoSZBean.getNoCallMessage(); //禁止浏览提示
            return canNotBrowseMessage;
        }
        return null;
    }

    @Override
    public boolean browseTrustorsLimited() {
        PropTrustorInfoSZBean proptrustorInfoSZBean = (PropTrustorInfoSZBean) trustorInfoBean;
        int useed = proptrustorInfoSZBean.getUsedBrowseCount();
        // A negative total means no limit. Otherwise browsing is limited when the total is 0 or
        // the used count has reached it. With limit 5, used 4 passes and used 5 is limited; with
        // limit -1, any used count passes.
        int limit = proptrustorInfoSZBean.getTotalBrowseCount();
        //当前业主已被查看次数
        //当前业主被查看次数总价限制
        if (limit >= 0 && (useed >= limit || limit == 0)) {//表示被限制查看
            return true;
        }
        return false;
    }

    @Override
    public String[] getTrustorsName() {

        PropTrustorInfoSZBean propTrustorInfoSZBean = (PropTrustorInfoSZBean) trustorInfoBean;
        List<TrustorSZModel> trustors = propTrustorInfoSZBean.getTrustors();
        // Builds one label per trustor as name(type) in the list's order, so a trustor named A of
        // type B gives "A(B)".
        int trustorLength=trustors.size();
        String[] trustorsName = new String[trustorLength];

        for (int i = 0; i < trustorLength; i++) {
            trustorsName[i]= trustors.get(i).getTrustorName() + "(" + trustors.get(i).getTrustorType() + ")";
        }
        return trustorsName;
    }

    @Override
    public String getTrustorsDialogTitle() {
        // Unlike the browse checks above, this reads the bean through getTrustorsInfo. A negative
        // remaining count keeps the "不限" text; zero or more shows the count, so 3 gives
        // "剩余查看次数：3".
        PropTrustorInfoSZBean propTrustorInfoSZBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        String remaining="不限";
        if(propTrustorInfoSZBean.getRemainingBrowseCount()>=0){
            String remainNum = propTrustorInfoSZBean.getRemainingBrowseCount().toString();
            remaining="剩余查看次数："+remainNum;
        }

        int useed = propTrustorInfoSZBean.getUsedBrowseCount();
        int limit = propTrustorInfoSZBean.getTotalBrowseCount();//当前业主被查看次数总次数

        //广州特殊处理
        if (limit==0 && useed==0) {
            // When both the total and used counts are 0, this text replaces whatever the
            // remaining-count branch set.
            remaining="选择联系人";
        }

        return remaining;
    }

    @Override
    protected Object getTrustorModel(int position) {
        // Picks the trustor at the given position from the SZ bean's list through the base
        // getTrustor helper.
        PropTrustorInfoSZBean propTrustorInfoSZBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        TrustorSZModel trustorSzModel = getTrustor(propTrustorInfoSZBean.getTrustors(), position);
        return trustorSzModel;
    }

    @Override
    public String validateTrustorPhone() {
        // Returns null when the trustor can be called, otherwise a message. The landline check
        // below needs an empty mobile and a non-empty tel, so it never runs when the
        // missing-contact hint has been set.
        TrustorSZModel trustor=(TrustorSZModel) propTrustor;
        String mobile = trustor.getMobile();
        String tel =  trustor.getTel();
        String hint = null;
        String trustorType=trustor.getTrustorType();
        if (TextUtils.isEmpty(mobile)&&TextUtils.isEmpty(tel)) {
            hint= "没有该"+trustorType+"联系方式！";
        }
        if(isCallVirtualPhone() && TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(tel)) {
            // For virtual calls with only a landline, the decrypted tel is normalised as in
            // getVirtualPhone. With more than one dash, everything from the last dash on is
            // dropped; the remaining dashes are removed; and numbers shorter than 8 characters get
            // the 020 prefix.
            tel = AgencyPhoneDecryptUtil.phoneDecryptValue(tel, AgencyPhoneDecryptUtil.getPhoneDecryptKey());
            int count=0;
            for (int i = 0;i<=tel.length()-1;i++) {
                if (tel.substring(i, i + 1).equals("-")) {
                    count++;
                }
            }
            if(count>1){
                tel=tel.substring(0, tel.lastIndexOf("-"));
            }
            tel = tel.replaceAll("-", "");
            if (tel.length() < 8) {
                tel = "020" + tel;
            }
            // Still under 8 after the prefix means the cleaned number had fewer than 5 characters:
            // "1234" becomes "0201234" (7) and fails, while "12345" becomes "02012345" (8) and
            // passes.
            if(tel.length()<8){
                return "联系人电话数据有误!";
            }
        }

        return hint;
    }

    @Override
    public void makingCall() {

        // For a virtual call, the view receives the prepared number, the configured number from
        // ApiDomainUtil and the trustor's key id; otherwise the view dials the prepared number
        // directly.
        if(isCallVirtualPhone()){
            TrustorSZModel trustor=(TrustorSZModel) propTrustor;
            String phoneId = trustor.getKeyID();
            selfView.dascomCall(getVirtualPhone(), ApiDomainUtil.getApiDomainUtil().getDascomNumber(selfView.getContext()), phoneId);
        }else{
            //非虚拟呼叫进行直接呼叫
            selfView.originalCall(getVirtualPhone());
        }
    }

    @Override
    protected String getVirtualPhone() {
        TrustorSZModel trustor=(TrustorSZModel) propTrustor;
        String mobilevalue=trustor.getMobile();
        // Compares the still-encrypted mobile with the marker; a null mobile does not match.
        if(mobileOpenValue.equals(mobilevalue)){
            return "";
        }else{
            // Both fields are decrypted with the same key. The mobile is preferred, and the
            // landline is used only when the decrypted mobile is empty and the landline is not.
            String phoneKey= AgencyPhoneDecryptUtil.getPhoneDecryptKey();
            String mobile= AgencyPhoneDecryptUtil.phoneDecryptValue(trustor.getMobile(), phoneKey);
            String tel= AgencyPhoneDecryptUtil.phoneDecryptValue(trustor.getTel(), phoneKey);

            if (TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(tel)) {
                int count = 0;
                for (int i = 0; i <= tel.length() - 1; i++) {
                    if (tel.substring(i, i + 1).equals("-")) {
                        count++;
                    }
                }
                // Example: "020-1234-5678-001" has three dashes, so it is cut at the last one to
                // "020-1234-5678" and then becomes "02012345678". "8765-4321" has one dash, is not
                // cut and becomes "87654321" (8 characters, no prefix). "1234567" becomes
                // "0201234567".
                if(count>1){
                    tel = tel.substring(0, tel.lastIndexOf("-"));
                }
                tel = tel.replaceAll("-", "");
                if (tel.length() < 8) {
                    tel = "020" + tel;
                }
                return tel;
            }else{
                return mobile;
            }
        }
    }

    @Override
    public boolean isCallVirtualPhone() {
        PropTrustorInfoSZBean proptrustorInfoSZBean = (PropTrustorInfoSZBean) trustorInfoBean;
        // The virtual-call flag string is parsed with Integer.parseInt, which throws on null or
        // non-numeric text; virtual calling is on only when it equals
        // CallVirtualPhoneUtil.CALL_VIRTUAL.
        int isCallVirtual = Integer.parseInt(proptrustorInfoSZBean.getVirtualCall()); //当前业主是否虚拟呼叫
        return isCallVirtual == CallVirtualPhoneUtil.CALL_VIRTUAL;
    }



    @Override
    public int getCallOriginalLimit() {
        PropTrustorInfoSZBean proptrustorInfoSZBean = (PropTrustorInfoSZBean) getTrustorsInfo(trustorInfoBean);
        // The call limit string is parsed the same way and returned as the parsed int.
        int callLimit =Integer.parseInt(proptrustorInfoSZBean.getCallLimit()); //当前业主被原号呼叫次数限制
        return callLimit;
    }

    @Override
    public boolean isShowHouseNum() {
        return true;
    }

    @Override
    public boolean isCentaKeyBox() {
        return true;
    }

    @Override
    public boolean isShowImage() {
        return true;
    }

    @Override
    public boolean isPicturePermission(PropDetialBean propDetailBean) {

        //广州   判断图片权限是否有编辑权限
        if(PermUserUtil.hasRight("Property.Photo.Set-MySelf")){
            // DataSupport.findFirst reads the first stored Identify row, and equals is called on
            // its uid, so a stored row with a non-null uid is required here.
            String keyId=DataSupport.findFirst(Identify.class).getUId();
            if(keyId.equals(propDetailBean.getPropertyChiefKeyId())){
                return true;
            }
        }

        if(PermUserUtil.hasRight("Property.Photo.Set-MyDepartment")){
            String departmentIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
            // The department test is a substring check on the department key id string, not a
            // comparison against a parsed list of ids.
            boolean isContainsDepartment = departmentIds.contains(propDetailBean.getPropertyChiefDepartmentKeyId());
            if(isContainsDepartment){
               return true;
            }
        }

        if(PermUserUtil.hasRight("Property.Photo.Set-All")){
           return true;
        }
        return false;
    }

}
