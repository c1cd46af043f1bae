/*
 * Shows customer detail rows in a vertical RecyclerView through CustomerDetailAdapter, which is
 * backed by a list of strings. All the setup happens in initView, and appendEvents does nothing.
 */
package com.jalratix.housekeeper.product.agency.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.v1.CustomerDetailAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;

import java.util.ArrayList;

/**
 * description：客户详情
 */

public class DetailedInformationFragment extends AgencyFragment {
    private ArrayList<String> list;
    private RecyclerView recyclerView;
    private CustomerDetailAdapter customerDetailAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_information;
    }

    @Override
    protected void initView() {
        // The list starts empty and no shown code adds to it, so the adapter begins with zero
        // rows.
        list=new ArrayList<>();
        customerDetailAdapter = new CustomerDetailAdapter(list);
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.recyclerView2);
        recyclerView.setAdapter(customerDetailAdapter);
        // LinearLayoutManager lays rows out vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void appendEvents() {

    }
}
