/*
 * Shows a home screen made of a HomeAdapter-driven RecyclerView with pull-to-refresh, a toolbar
 * and search bar that become visible only after scrolling past a threshold, and two scan entry
 * points. Setup requests AppConfigRelationApi and the performance ranking. Each resume resets the
 * scroll state and requests the ranking again, and a pull refresh requests the ranking and
 * new-house ads. Ranking results go to HomeAdapter.setRankInfo, and a ranking error message shows
 * in a dialog until the user confirms it once.
 */
package com.jalratix.housekeeper.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.activity.ScanCodeActivity;
import com.jalratix.housekeeper.main.adapter.HomeAdapter;
import com.jalratix.housekeeper.main.api.AppConfigRelationApi;
import com.jalratix.housekeeper.product.agency.activity.PropSearch2XActivity;
import com.jalratix.housekeeper.product.agency.api.PerformanceRankApi;
import com.jalratix.housekeeper.product.agency.bean.PerformanceBean;
import com.jalratix.housekeeper.product.agency.bean.PerformanceRankBean;
import com.jalratix.housekeeper.utils.DensityUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MainFragment2X extends AbsModuleFragmnet implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    private AppCompatTextView mAtvHomeTitle;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private PerformanceBean mPerformanceBean;
    private HomeAdapter mHomeAdapter;
    private RelativeLayout mHomeToolbar, mHomeSearchView;
    /**
     * height is the scroll threshold in pixels, recomputed whenever a listener is built; distance
     * is the summed vertical scroll since the last reset in onResume.
     */
    private int height, distance;
    private ImageView mImgscan;
    private android.support.v7.app.AlertDialog mDialog;
    private RelativeLayout rl_scan;
    /**
     * Holds the listener currently attached, so attachScrollListener can remove it before adding a
     * new one.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_2x;
    }

    @Override
    protected void initView() {
        mAtvHomeTitle = view.findViewById(R.id.atv_home_title);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mAtvHomeTitle.setText(getString(R.string.home_title));
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        mHomeToolbar = view.findViewById(R.id.home_toolbar);
        mHomeSearchView = view.findViewById(R.id.home_search_view);
        mImgscan = view.findViewById(R.id.icon_scan);
        TextView locaition = view.findViewById(R.id.text_location);
        rl_scan = view.findViewById(R.id.rl_scan);
        // Shows the stored COMPANY_NAME with the key_box_type text removed, or an empty string
        // when nothing is stored.
        locaition.setText(SprfUtil.getString(getActivity(),
                "COMPANY_NAME", "").replace(getString(R.string.key_box_type), ""));
        initEvent();
    }

    private void initEvent() {
        mHomeSearchView.setOnClickListener(this);
        mImgscan.setOnClickListener(this);
        rl_scan.setOnClickListener(this);
        attachScrollListener();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.appThemeColor);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mPerformanceBean has not been assigned at this point; rank data reaches the adapter
        // later through setRankInfo.
        mHomeAdapter = new HomeAdapter(getActivity(), mPerformanceBean);
        mRecyclerView.setAdapter(mHomeAdapter);
        request(new AppConfigRelationApi(getContext(), this));
        getPerformanceRank();
    }

    private void attachScrollListener() {
        // Removing the old listener first keeps one listener adding each dy to distance, even
        // though this runs on every resume and every rank response.
        if (mScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = getListener();
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    @NonNull
    private RecyclerView.OnScrollListener getListener() {
        // The threshold is 600dp converted to pixels by DensityUtil.dip2px.
        height = DensityUtil.dip2px(getContext(), 600.0F);
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // distance accumulates dy; the listener is replaced on each resume and each rank
                // response, so only one listener adds each dy.
                distance += dy;
                // At distance 0 or less, both views are hidden and their click listeners removed.
                // Up to height they stay hidden, but any search listener set earlier is kept.
                // Beyond height they show, and search taps open the search screen. For example,
                // with height 1800, distance 900 stays hidden and 2000 shows.
                if (distance <= 0) {
                    mHomeToolbar.setAlpha(0f);
                    mHomeSearchView.setAlpha(0f);
                    mHomeToolbar.setOnClickListener(null);
                    mHomeSearchView.setOnClickListener(null);
                } else if (distance > 0 && distance <= height) {
                    mHomeToolbar.setAlpha(0f);
                    mHomeSearchView.setAlpha(0f);
                } else {
                    mHomeToolbar.setAlpha(1f);
                    mHomeSearchView.setAlpha(1f);
                    mHomeSearchView.setOnClickListener(jumpSearchActivity());
                }
            }
        };
        return onScrollListener;
    }

    private void getPerformanceRank() {
        // The loading dialog and the refresh spinner are dismissed in both the success and error
        // callbacks.
        loadingDialog();
        request(new PerformanceRankApi(getActivity(), new ResponseListener() {
            @Override
            public void response(Object obj) {
                cancelLoadingDiloag();
                // The scroll listener is replaced on every successful response, so only one is
                // attached.
                attachScrollListener();
                mSwipeRefreshLayout.setRefreshing(false);
                PerformanceRankBean performanceRankBean = (PerformanceRankBean) obj;
                // The cast assumes this listener only ever receives a PerformanceRankBean.
                mPerformanceBean = performanceRankBean.getResult();
                mHomeAdapter.setRankInfo(mPerformanceBean);
                // 排行出错提示只在用户确认前弹出
                if (!performanceRankBean.getFlag()
                        && !TextUtils.isEmpty(performanceRankBean.getErrorMsg())
                        && "".equals(
                        SprfUtil.getString(getContext(), "TOAST_RANK_ERROR", ""))) {
                    showDialog(performanceRankBean.getErrorMsg());
                }
            }

            @Override
            public void responseError(VolleyError volleyError) {
                cancelLoadingDiloag();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }));
    }

    @NonNull
    private View.OnClickListener jumpSearchActivity() {
        return new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                        Intent intent = new Intent(getActivity(), PropSearch2XActivity.class);
                        intent.putExtra("action_tag", "homepage");
                        getActivity().startActivity(intent);
            }
        };
    }

    private void showDialog(String msg) {

        // An open dialog is cancelled before a new one is built, so only one ranking dialog shows
        // at a time. Because it is not cancelable, only the confirm button closes it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        mDialog = new AlertDialog.Builder(getContext()).setMessage(msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Storing a non-empty value makes the empty-string check in the rank
                        // response fail, so the message is not shown again.
                        SprfUtil.setString(getContext(), "TOAST_RANK_ERROR", "TOAST_RANK_ERROR");
                    }
                })
                .setCancelable(false).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaching the listener, zeroing distance and jumping to the top together restart the
        // toolbar fade from a known state before the ranking is fetched again.
        mHomeAdapter.notifyDataSetChanged();
        attachScrollListener();
        distance = 0;
        mRecyclerView.scrollToPosition(0);
        getPerformanceRank();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Both scan views open ScanCodeActivity; any other id does nothing.
        switch (v.getId()) {
            case R.id.icon_scan:
                getActivity().startActivity(new Intent(getActivity(), ScanCodeActivity.class));
                break;
            case R.id.rl_scan:
                getActivity().startActivity(new Intent(getActivity(), ScanCodeActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The ranking request stops the refresh spinner when it succeeds or fails; the ad reload
        // runs through the adapter.
        getPerformanceRank();
        mHomeAdapter.getNewHouseAd();
    }
}
