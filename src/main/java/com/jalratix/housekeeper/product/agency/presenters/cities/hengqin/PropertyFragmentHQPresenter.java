/*
 * Binds the shared property fragment presenter to its view for this city, passing the view up and
 * overriding nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;

public class PropertyFragmentHQPresenter extends AbsPropertyFragmentPresenter {

    public PropertyFragmentHQPresenter(IPropertyFragmentView selfView) {
        super(selfView);
    }

}
