/*
 * Shows the V1AbsPropertyFragment list under the "Property.my-sharing" permission, with its
 * trade-type button set to the first tradeArr entry.
 */
package com.jalratix.housekeeper.product.agency.activity.v1;

import com.jalratix.housekeeper.product.agency.util.PermUserUtil;

public class V1MyContributeFragment extends V1AbsPropertyFragment {

    @Override
    protected void prePared() {

    }

    @Override
    protected boolean click(int i) {
        return false;
    }

    @Override
    public boolean havePer() {
        // Returns true only when the menu permission is granted.
        if (!PermUserUtil.hasMenuPermisstion("Property.my-sharing")) {
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(String id) {

    }

    @Override
    protected void appendEvents() {
        super.appendEvents();
        btnTradeType.setText(tradeArr[0]);
    }
}
