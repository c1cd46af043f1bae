/*
 * Default switches for the "my" list page presenter: every hook returns false except
 * isShowPersonal, which asks the view's context for a configured personal URL.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import android.text.TextUtils;

import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;

public class AbsMyListFragmentPresenter extends AbsPresenter
{
	protected IMyListFragmentView selfView;

	public AbsMyListFragmentPresenter(IMyListFragmentView selfView)
	{
		super();
		this.selfView = selfView;
	}

	public boolean isShowFaceDiscern()
	{
		return false;
	}

	/**
	 * 是否显示个人链接入口（配置了个人地址时显示）
	 */
	public boolean isShowPersonal()
	{
		// Trimming first means a URL made only of spaces counts as unset and hides the entry.
		String personUrl = ApiDomainUtil.getApiDomainUtil().getPersonalUrl(selfView.getContext()).trim();
		return !TextUtils.isEmpty(personUrl);
	}

	public boolean isMyShop()
	{
		//我的页面默认不显示我的门店。
		return false;
	}

	//是否是退出不解绑
	public boolean isLogOutWithOutUnbundling()
	{
		return false;
	}
}
