/*
 * Base activity for the agency screens. It runs the subclass hook appendEvents after creation and
 * queues RequestApi calls on mRequestQueue with a configurable timeout and retry policy.
 * checkResponseData splits AgencyBean replies into success or an error message. Both response and
 * responseError close the loading dialog.
 */
package com.jalratix.housekeeper.product.agency.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.custom.RequestApi;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.util.ALog;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 经纪人基类 Activity
 */
public abstract class AgencyActivity extends HkBaseActivity {
	/**
	 * Milliseconds and retry count, read by aRequest each time it builds a request, so the setters
	 * only change requests sent after the call.
	 */
	protected int defaultTimeOut = 60000;
	protected int defaultRetryCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A WriterException from appendEvents is printed and swallowed, so onCreate still
		// completes.
		try {
			appendEvents();
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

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

	protected boolean checkResponseData(Object obj) {
		AgencyBean bean;
		try {
			bean = (AgencyBean) obj;
		} catch (ClassCastException e) {
			WLog.p("obj转换失败："+obj.toString());
			return false;
		}

		if (bean.getFlag()) {
			String simpleName = obj.getClass().getSimpleName();
			String time = bean.getRunTime();
			if (time == null)
				time = "null";
			Log.d("【"+simpleName+"本次耗时时间:】",time);
			return true;
		}
		// A failure without a message shows nothing; otherwise the text gets the prefix and goes
		// to showErrorDialog.
		if (!TextUtils.isEmpty(bean.getErrorMsg()))
			showErrorDialog("A+信息：" + bean.getErrorMsg());
		return false;
	}

	protected abstract void appendEvents() throws WriterException;

	protected void showErrorDialog(String errMsg) {
		// Shows a toast through ALog rather than a dialog; subclasses may override this to change
		// how errors appear.
		ALog.toast(getApplicationContext(), errMsg);
	}

	protected void aRequest(RequestApi requestApi) {
		// DefaultRetryPolicy(timeout, retries, 1.0f): with the defaults this is a single attempt
		// of up to 60000 ms, and the multiplier 1.0 keeps the timeout unchanged on any retry.
		mRequestQueue.add(new GsonRequest(requestApi).setRetryPolicy(new DefaultRetryPolicy(
				defaultTimeOut, defaultRetryCount, 1.0f)));
	}

	protected void alert(String title, String msg) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", null).show();
	}

	protected void showErrorTip(String tip) {
		// setCancelable(false) leaves the button as the user's only way to close the tip, and that
		// button runs tipAction.
		new AlertDialog.Builder(this).setMessage(tip)
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(DialogInterface dialog, int which) {
						VdsAgent.onClick(this, dialog, which);
						tipAction();
					}
				}).setCancelable(false).show();
	}

	protected void tipAction() {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void response(Object arg0) {
		super.response(arg0);
		cancelLoadingDialog();
	}

	@Override
	public void responseError(VolleyError error) {
		// Reports the error twice, as a toast and through the shared errorBuilder dialog, then
		// closes the loading dialog.
		toast("网络超时或有错误：" + error.getMessage());
		errorBuilder.setMessage("网络超时或有错误：" + error.getMessage());
		errorBuilder.show();
		cancelLoadingDialog();
	}
}
