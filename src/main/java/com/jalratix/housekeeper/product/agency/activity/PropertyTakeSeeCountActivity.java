/*
 * Lists every viewing record for the property whose key id arrives in the "TAG_PROPERTY_KEYID"
 * extra. initView finds the views and reads the id. appendEvents sets up the RecyclerView adapter
 * and swipe refresh, then builds AllTakeSeeApi once, shows a loading dialog and sends the request.
 * A swipe re-sends the same request object. Both response and responseError close the dialog and
 * stop the swipe spinner. A checked AllTakeSeeBO reply hands its list to the adapter.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.PropertyTakeSeeCountAdapter;
import com.jalratix.housekeeper.product.agency.api.AllTakeSeeApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AllTakeSeeBO;
import com.jalratix.housekeeper.product.agency.bean.AllTakeSeeBean;
import com.jalratix.housekeeper.utils.CityCodeUtil;

import java.util.ArrayList;

/**
 * 所有看房
 */

public class PropertyTakeSeeCountActivity extends AgencyActivity implements ResponseListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private String mKeyId;
    private AllTakeSeeApi mAllTakeSeeApi;
    private PropertyTakeSeeCountAdapter mPropertyTakeSeeCountAdapter;
    private TextView tvTitleTakeSee;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_property_take_see_count;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        tvTitleTakeSee=(TextView) findViewById(R.id.tv_title_take_see);
        // In Tianjin the title text is set to black_dark; other cities keep the color from the
        // layout.
        if (CityCodeUtil.isTianJin(this)){
            tvTitleTakeSee.setTextColor(getResources().getColor(R.color.black_dark));
        }
        // getExtras() is dereferenced directly, so the caller must pass the key id as an extra.
        mKeyId = getIntent().getExtras().getString("TAG_PROPERTY_KEYID");
        mRecyclerView = (RecyclerView) findViewById(R.id.take_see_count_recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

    }

    @Override
    protected void appendEvents() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPropertyTakeSeeCountAdapter = new PropertyTakeSeeCountAdapter(this);
        mRecyclerView.setAdapter(mPropertyTakeSeeCountAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.appThemeColor));
        mSwipeRefreshLayout.setOnRefreshListener(PropertyTakeSeeCountActivity.this);

        // Built once with the key id, and onRefresh re-sends this same object.
        mAllTakeSeeApi = new AllTakeSeeApi(this, this);
        mAllTakeSeeApi.setKeyId(mKeyId);
        // The blocking dialog is only shown for the first load. A swipe refresh relies on the
        // swipe spinner, and cancelLoadingDialog in the response is then harmless.
        loadingDialog();
        aRequest(mAllTakeSeeApi);
    }

    @Override
    public void response(Object response) {
        super.response(response);
        cancelLoadingDialog();
        // Both indicators are stopped before the data check, so they end even when the reply fails
        // the check.
        mSwipeRefreshLayout.setRefreshing(false);
        if (checkResponseData(response)) {
            // Only an AllTakeSeeBO replaces the adapter's list through setList. Any other reply
            // leaves the previous rows in place.
            if (response instanceof AllTakeSeeBO) {
                AllTakeSeeBO bean = (AllTakeSeeBO) response;
                ArrayList<AllTakeSeeBean> seeBeanList = bean.getTakeSees();

                mPropertyTakeSeeCountAdapter.setList(seeBeanList);
                mPropertyTakeSeeCountAdapter.notifyDataSetChanged();
            }

        }
        mPropertyTakeSeeCountAdapter.notifyDataSetChanged();
    }

    @Override
    public void responseError(VolleyError error) {
        super.responseError(error);
        cancelLoadingDialog();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Runs when the user swipes down; response() or responseError() later stops the spinner.
        aRequest(mAllTakeSeeApi);
    }
}
