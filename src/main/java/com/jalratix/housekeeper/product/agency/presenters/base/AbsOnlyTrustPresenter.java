/*
 * Base presenter for the exclusive-listing screen: it keeps the view and supplies the default
 * title "独家", which subclasses may override.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;

public abstract class AbsOnlyTrustPresenter extends AbsPresenter
{
	protected IOnlyTrustView selfView;

	public AbsOnlyTrustPresenter(IOnlyTrustView selfView)
	{
		super();
		this.selfView = selfView;
	}

	public String getTitle()
	{
		return "独家";
	}
}
