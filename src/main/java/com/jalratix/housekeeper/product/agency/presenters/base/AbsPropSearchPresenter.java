/*
 * Base presenter for property search; it holds its view, and house-number search is off unless a
 * subclass overrides canSearchHouseNum.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IPropSearchView;

public abstract class AbsPropSearchPresenter extends AbsPresenter
{

	protected IPropSearchView selfView;

	public AbsPropSearchPresenter(IPropSearchView selfView)
	{
		super();
		this.selfView = selfView;
	}

	/**
	 * 房源搜索是否可以搜索房号（解密与未解密）
	 *
	 * @return true 可以搜索房号 false 不可以搜索房号
	 */
	public boolean canSearchHouseNum()
	{
		return false;
	}

}
