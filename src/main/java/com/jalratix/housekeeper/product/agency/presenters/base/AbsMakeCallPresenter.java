/*
 * Handles calling a property trustor. setPropTrustor stores the chosen trustor, which must be a
 * TrustorModel, and validateTrustorPhone, makingCall and the phone getters all cast it. Those
 * methods throw if no trustor was set first. makingCall reads the virtual-call flag from the
 * shared trustor info and then places either a virtual call or a direct call through the view.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import android.text.TextUtils;

import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoBean;
import com.jalratix.housekeeper.product.agency.bean.TrustorModel;
import com.jalratix.housekeeper.product.agency.dascom.utils.CallVirtualPhoneUtil;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;

import java.util.List;

public abstract class AbsMakeCallPresenter extends AbsShowTrustorsPresenter {
	/**
	 * Stored as Object and cast to TrustorModel on each use; a trustor of another type throws
	 * ClassCastException.
	 */
	protected Object propTrustor;
	
	public AbsMakeCallPresenter(IPropDetailView selfView) {
		super(selfView);
	}
	
	public void setPropTrustor(Object trustor) {
		this.propTrustor = trustor;
	}
	
	protected <T> T getTrustor(List<T> trustors, int position) {
		// Throws IndexOutOfBoundsException when position is outside the list.
		T propTrustor = trustors.get(position);
		return propTrustor;
	}
	
	protected Object getTrustorModel(int position) {
		// Goes through getTrustorsInfo and casts the result, so the trustor info must be a
		// PropTrustorInfoBean.
		PropTrustorInfoBean trustorInfo = (PropTrustorInfoBean) getTrustorsInfo(trustorInfoBean);
		Object proptrustor = (TrustorModel) getTrustor(trustorInfo.getTrustors(),position);
		return proptrustor;
	}
	
    public Object getTrustorEntity(int position) {
    		return getTrustorModel(position);
    }
	
	
	public String validateTrustorPhone() {
		TrustorModel currentTrustor = (TrustorModel) propTrustor;
		String trustPhone = getOriginalPhone();
		String trustorName =  currentTrustor.getTrustorName();
		String r=null;
		if(TextUtils.isEmpty(trustPhone)) {
            // A null result means a number exists; only an empty or null mobile yields the message
            // naming the trustor.
            r = "没有"+trustorName+"联系方式！";
		}
		return r;
	}
	
	public boolean isCallVirtualPhone() {
		PropTrustorInfoBean trustorInfo = (PropTrustorInfoBean) trustorInfoBean;
		// The flag arrives as a string, so a null or non-numeric value throws
		// NumberFormatException before the comparison.
		int callOriginalLimit = Integer.parseInt(trustorInfo.getVirtualCall());
		return callOriginalLimit == CallVirtualPhoneUtil.CALL_VIRTUAL.intValue();
	}
	
    public void makingCall() {
    		if(isCallVirtualPhone()){
    			TrustorModel  phoneTemp = (TrustorModel) propTrustor;
    			String  keyid = phoneTemp.getKeyId();
    			// Virtual path: the trustor number, the platform calling number from ApiDomainUtil
    			// and the trustor key id go to dascomCall.
    			selfView.dascomCall(getVirtualPhone(),ApiDomainUtil.getApiDomainUtil().getDascomNumber(selfView.getContext()),keyid);
    		}else{
    			selfView.originalCall(getOriginalPhone());
    		}
    }
	
	protected String getOriginalPhone() {
		TrustorModel  phoneTemp = (TrustorModel) propTrustor;
		String  originalNumber = phoneTemp.getMobile();
		return originalNumber;
	}
	
	protected String getVirtualPhone() {
		String originalNumber = getOriginalPhone();
		// Default returns the trustor's own mobile unchanged; subclasses override to supply a
		// different number.
		String  virtualNumber = originalNumber;
		return virtualNumber;
	}

    public int getCallOriginalLimit(){
        PropTrustorInfoBean propTrustorInfoBean = (PropTrustorInfoBean) getTrustorsInfo(trustorInfoBean);
        // The call limit is parsed from a string and throws NumberFormatException if it is not
        // numeric.
        return Integer.parseInt(propTrustorInfoBean.getCallLimit());
    }

	public int getRemainingBrowseCount(){
		PropTrustorInfoBean propTrustorInfoBean = (PropTrustorInfoBean) getTrustorsInfo(trustorInfoBean);
		// Returns 0 when there is no trustor info; a null count inside existing info still throws
		// on intValue.
		return propTrustorInfoBean == null ? 0 : propTrustorInfoBean.getRemainingBrowseCount().intValue();
	}

    public String getOriginalNum(){
        return getOriginalPhone();
    }
}
