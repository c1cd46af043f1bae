/*
 * Base presenter for the other-messages screen; it holds its view and by default reports list
 * items as not clickable.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IOtherMessageView;

public abstract class AbsOtherMessagePresenter extends AbsPresenter
{
	protected IOtherMessageView selfView;

	public AbsOtherMessagePresenter(IOtherMessageView selfView)
	{
		super();
		this.selfView = selfView;
	}

	public boolean canClickListItem()
	{
		return false;
	}
}
