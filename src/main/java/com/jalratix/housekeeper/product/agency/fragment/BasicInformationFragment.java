/*
 * Shows the fragment_basic_information layout through AgencyFragment; its view setup and event
 * hooks do nothing.
 */
package com.jalratix.housekeeper.product.agency.fragment;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;

public class BasicInformationFragment extends AgencyFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basic_information;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void appendEvents() {

    }
}
