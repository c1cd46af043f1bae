/*
 * Property list screen that is offered only when the user holds the "Property.my-sharing" menu
 * permission. It adds no click or item handling of its own and starts the trade type button on the
 * first entry of tradeArr.
 */
package com.jalratix.housekeeper.product.agency.fragment;

import com.jalratix.housekeeper.product.agency.util.PermUserUtil;

public class MyContributeFragment extends AbsPropertyFragment {

    @Override
    protected void prePared() {

    }

    @Override
    protected boolean click(int id) {
        return false;
    }

    @Override
    public boolean havePer() {
        boolean result = true;
        if(!PermUserUtil.hasMenuPermisstion("Property.my-sharing"))
        {
            result = false;
        }
        return result;
    }

    @Override
    public void onItemClick(String propKeyId) {
    }

    @Override
    protected void appendEvents() {
        super.appendEvents();
        btnTradeType.setText(tradeArr[0]);
    }
}
