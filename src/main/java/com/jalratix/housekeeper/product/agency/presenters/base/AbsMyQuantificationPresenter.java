/*
 * Builds a same-day work statistics request for the user from PermUserUtil.getIdentify() and turns
 * the response into eight labelled counts for the view. Callers create the request with
 * createMyQuantificationActivityApi, pass the raw response to setMyQuantificationInfo, then call
 * showMyQuantificationInfo. That method casts the response to MyQuantificationBJBean and fills
 * myQuantificationMap through setInfo. A status other than 1 sends the error text to the view
 * instead, and an empty stats list sends all eight counts as NORESULT.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.api.MyQuantificationActivityApi;
import com.jalratix.housekeeper.product.agency.bean.MyQuantificationBJBean;
import com.jalratix.housekeeper.product.agency.bean.MyQuantificationSZModel;
import com.jalratix.housekeeper.product.agency.bean.WorkStatsBJ;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.TimeUtils;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class AbsMyQuantificationPresenter extends AbsPresenter
{
	protected IMyQuantificationView selfView;
	protected MyQuantificationActivityApi myQuantificationActivityApi;
	/**
	 * Raw response kept between setMyQuantificationInfo and showMyQuantificationInfo; it must be
	 * set first, because showing reads its status.
	 */
	protected Object myQuantificationInfo;
	/**
	 * Placeholder used for every count when the response holds no stats rows.
	 */
	protected String NORESULT = "0";

	/**
	 * Insertion order decides the order in which the view gets the eight entries; setInfo reuses
	 * the same keys, so each call overwrites values instead of growing the map.
	 */
	protected Map<String, String> myQuantificationMap = new LinkedHashMap<>();

	public AbsMyQuantificationPresenter(IMyQuantificationView selfView)
	{
		super();
		this.selfView = selfView;
	}

	/**
	 * 获取用户的部门和姓名
	 */
	public String getQuantificationUserInfo()
	{
		// Reads the first locally stored Identify row. Without one the result is an empty string;
		// otherwise it is the department and name joined, with a trailing comma.
		Identify identify = DataSupport.findFirst(Identify.class);
		if (identify != null)
		{
			String dePartName = identify.getDepartName();
			String name = identify.getUName();
			return dePartName + name + ",";

		}
		else
		{
			return "";
		}
	}

	//创建当天的量化统计请求
	public MyQuantificationActivityApi createMyQuantificationActivityApi() {
		myQuantificationActivityApi = new MyQuantificationActivityApi(selfView.getContext(), selfView.getResponseListener());
		MyQuantificationSZModel myQuantificationSZModel = new MyQuantificationSZModel();
		myQuantificationSZModel.setUserKeyId(PermUserUtil.getIdentify().getUId());
		myQuantificationSZModel.setDepartmentKeyId(PermUserUtil.getIdentify().getDepartId());
		// One Date is used for both ends, so the range covers only the current day.
		Date date = new java.util.Date();
		myQuantificationSZModel.setStartDate(TimeUtils.GetTime(date));
		myQuantificationSZModel.setEndDate(TimeUtils.GetTime(date));
		myQuantificationSZModel.setIsMobileRequest(true);
		myQuantificationActivityApi.setMyQuantificationSZModel(myQuantificationSZModel);
		return myQuantificationActivityApi;
	}

	public void setMyQuantificationInfo(Object myQuantificationInfo) {
		this.myQuantificationInfo = myQuantificationInfo;
	}

	public void showMyQuantificationInfo() {

		MyQuantificationBJBean myQuantificationBJBean = getMyQuantificationInfo(myQuantificationInfo);
		if (myQuantificationBJBean.getStatus() == 1) {
			if (myQuantificationBJBean.getWorkStats() == null || myQuantificationBJBean.getWorkStats().size() == 0) {
				showNoResultInfo();
				return;
			}
			// Only the first stats row is read; any further rows are ignored.
			WorkStatsBJ workStatsBJ = myQuantificationBJBean.getWorkStats().get(0);
			// The property count sums the six new and active sale, rent and rent-sale fields; e.g.
			// NewProSale "2", ActProRent "1" and the rest "0" give "3". A non-numeric field makes
			// Integer.parseInt throw NumberFormatException.
			int newPropertysCount = Integer.parseInt(workStatsBJ.getNewProSale())
					+ Integer.parseInt(workStatsBJ.getNewProRent())
					+ Integer.parseInt(workStatsBJ.getNewProRentSale())
					+ Integer.parseInt(workStatsBJ.getActProSale())
					+ Integer.parseInt(workStatsBJ.getActProRent())
					+ Integer.parseInt(workStatsBJ.getActProRentSale());

			String newPropertys = String.valueOf(newPropertysCount);
			String newInquirys = String.valueOf(Integer.parseInt(workStatsBJ.getNewInq())
					+ Integer.parseInt(workStatsBJ.getActInq()));
			String newKeys = workStatsBJ.getKeysSum();
			String newReals = workStatsBJ.getRealSurveyPhoto();
			String newOnlyTrusts = workStatsBJ.getExclusive();
			String newTakeSees = workStatsBJ.getTakeSeeInqSum();
			String newPropertyFollows = workStatsBJ.getProFollowSum();
			String newInquiryFollows = workStatsBJ.getInqFollow();
			setInfo(newPropertys, newInquirys, newReals, newOnlyTrusts, newTakeSees, newPropertyFollows, newInquiryFollows,newKeys);
			selfView.showMyQuantificationInfo(myQuantificationMap);
		} else {
			selfView.showErrorMessage(myQuantificationBJBean.getErrorMsg());
		}
	}

	protected void setInfo(String newPropertys, String newInquirys, String newReals, String newOnlyTrusts
			, String newTakeSees, String newPropertyFollows, String newInquiryFollows,String newKeys) {
		myQuantificationMap.put("新增房源", newPropertys);
		myQuantificationMap.put("新增客源", newInquirys);
		myQuantificationMap.put("新增实勘", newReals);
		myQuantificationMap.put("新增独家", newOnlyTrusts);
		myQuantificationMap.put("新增带看", newTakeSees);
		myQuantificationMap.put("房源跟进", newPropertyFollows);
		myQuantificationMap.put("客源跟进", newInquiryFollows);
		myQuantificationMap.put("新增钥匙", newKeys);
	}

	/**
	 * Unchecked cast whose type is inferred from the assignment target, so a wrong runtime type
	 * only fails with ClassCastException where the result is used.
	 */
	public <T> T getMyQuantificationInfo(Object o) {
		T myQuantificationInfo = (T) o;
		return myQuantificationInfo;
	}

	protected void showNoResultInfo() {
		setInfo(NORESULT, NORESULT, NORESULT, NORESULT, NORESULT, NORESULT, NORESULT,NORESULT);
		selfView.showMyQuantificationInfo(myQuantificationMap);
	}


}
