/*
 * Shows the fragment_customer_demand layout through AgencyFragment; its view setup and event hooks
 * do nothing.
 */
package com.jalratix.housekeeper.product.agency.fragment;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;

public class CustomerDemandFragment extends AgencyFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_demand;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void appendEvents() {

    }
}
