/*
 * Base presenter for the property keys screen; it holds its view and by default reports that the
 * usual item should be shown.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IPropKeysView;

public abstract class AbsPropKeysPresenter extends AbsPresenter
{

    protected IPropKeysView selfView;

    public AbsPropKeysPresenter(IPropKeysView selfView)
    {
        super();
        this.selfView = selfView;
    }

    /**
     * 是否显示默认值
     */
    public boolean showUsualItem()
    {
        return true;
    }

}
