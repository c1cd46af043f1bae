/*
 * Guangzhou my-list presenter; it treats the list as the user's own shop and decides on logging
 * out without unbinding from the stored user's title.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyListFragmentPresenter;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;
import com.jalratix.housekeeper.sqlitemodel.DomainUser;

import org.litepal.crud.DataSupport;

public class MyListFragmentGZPresenter extends AbsMyListFragmentPresenter {


    public MyListFragmentGZPresenter(IMyListFragmentView selfView) {
        super(selfView);
    }

    @Override
    public boolean isLogOutWithOutUnbundling() {
        // Reads the first stored DomainUser through LitePal; a null title counts as empty, and
        // true comes only when the title contains the special-team string resource.
        DomainUser users = DataSupport.findFirst(DomainUser.class);
        if (StringUtil.nullToEmpty(users.getTitle()).contains(selfView.getContext().getString(R.string.gz_special_team))) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isMyShop() {
        return true;
    }
}
