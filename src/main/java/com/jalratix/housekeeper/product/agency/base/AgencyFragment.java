/*
 * Base fragment for agency screens. appendEvents runs in onActivityCreated, and aRequest queues
 * RequestApi calls with the same default 60000 ms, no-retry policy. checkResponseData splits
 * AgencyBean replies into success or an error toast.
 */
package com.jalratix.housekeeper.product.agency.base;

import android.os.Bundle;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.custom.RequestApi;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.housekeeper.base.HkBaseFragment;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

/**
 * 经纪人基类 Fragment
 */
public abstract class AgencyFragment extends HkBaseFragment {
	protected int defaultTimeOut = 60000;
	protected int defaultRetryCount = 0;

	public int getDefaultRetryCount() {
		return defaultRetryCount;
	}

	public void setDefaultRetryCount(int defaultRetryCount) {
		this.defaultRetryCount = defaultRetryCount;
	}

	public int getDefaultTimeOut() {
		return defaultTimeOut;
	}

	public void setDefaultTimeOut(int defaultTimeOut) {
		this.defaultTimeOut = defaultTimeOut;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		appendEvents();
	}

	protected boolean checkResponseData(Object obj) {
		// The cast is direct, so a reply that is not an AgencyBean throws ClassCastException here
		// rather than returning false.
		AgencyBean bean = (AgencyBean) obj;

		if (bean.getFlag()) {
			String simpleName = obj.getClass().getSimpleName();
			String time = bean.getRunTime();
			if (time == null)
				time = "null";
			Log.d("【"+simpleName+"本次耗时时间:】",time);
			return true;
		}
		// The message is passed on without a prefix or an emptiness check, so a null or empty
		// message still reaches toast.
		showErrorDialog(bean.getErrorMsg());
		return false;
	}

	protected abstract void appendEvents();

	protected void showErrorDialog(String errMsg) {
		toast(errMsg);
	}

	protected void aRequest(RequestApi requestApi) {
		mRequestQueue.add(new GsonRequest(requestApi).setRetryPolicy(new DefaultRetryPolicy(
				defaultTimeOut, defaultRetryCount, 1.0f)));
	}

	@Override
	public void responseError(VolleyError error) {
		// No toast is shown here; the error goes to the errorBuilder dialog and the stack trace to
		// the log.
		errorBuilder.setMessage("网络有错误：" + error.getMessage());
		errorBuilder.show();
		networkUnenable();
		error.printStackTrace();
		cancelLoadingDiloag();
	}
}
