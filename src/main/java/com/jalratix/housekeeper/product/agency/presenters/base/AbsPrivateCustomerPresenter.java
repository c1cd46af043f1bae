/*
 * Phone helpers for the private customer screen: showing phone info is passed to the view, mobile
 * numbers are checked by ValidateUtil, and checkPhone validates the landline parts.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import android.text.TextUtils;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.util.ValidateUtil;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;

public abstract class AbsPrivateCustomerPresenter extends AbsPresenter
{
	protected IPrivateCustomerView selfView;

	public AbsPrivateCustomerPresenter(IPrivateCustomerView selfView)
	{
		this.selfView = selfView;
	}

	public void showPhoneInfo()
	{
		selfView.showMobilePhoneInfo();
	}

	// 验证手机号码格式是否正确
	public boolean validateMobileNum(String num)
	{
		return ValidateUtil.isMobileNO(num);
	}

	// 座机号码判断，子类可按需覆盖。
	public String checkPhone(boolean isNoAreacode, String areacode, String phone, String extensions)
	{
		// With isNoAreacode true no check runs and null is returned. Otherwise an area code or
		// extension without a number gives the prompt, e.g. areacode "010" with phone "", and a
		// number such as "0123" gives the no_zero_start_phone text.
		if (!isNoAreacode)
		{
			if ((!TextUtils.isEmpty(areacode) || !TextUtils.isEmpty(extensions)) && TextUtils.isEmpty(phone))
			{
				return "请输入座机号";
			}
			if (phone.startsWith("0"))
			{
				return selfView.getContext().getString(R.string.no_zero_start_phone);
			}
		}
		return null;
	}
}
