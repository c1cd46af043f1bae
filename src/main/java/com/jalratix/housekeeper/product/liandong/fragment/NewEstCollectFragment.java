/*
 * Lists the user's followed estates, paged through NewEstCollectApi, with this fragment handling
 * both requests and responses. The first load and pull-down go through reset, pull-up continues
 * from the current row count, and load replaces or appends to the list behind the adapter. A tap
 * opens NewEstDetailActivity for the estate. A long press asks for confirmation and, once
 * FollowEstProvider reports a successful delete, removes that row locally without reloading.
 */
package com.jalratix.housekeeper.product.liandong.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseFragment;
import com.jalratix.housekeeper.product.liandong.activity.NewEstDetailActivity;
import com.jalratix.housekeeper.product.liandong.adapter.EstAdapter;
import com.jalratix.housekeeper.product.liandong.api.NewEstCollectApi;
import com.jalratix.housekeeper.product.liandong.bean.EstListBean;
import com.jalratix.housekeeper.product.liandong.bean.Estate;
import com.jalratix.housekeeper.product.liandong.constant.LDContant;
import com.jalratix.housekeeper.product.liandong.provider.FollowEstProvider;

import java.util.ArrayList;
import java.util.List;

public class NewEstCollectFragment extends HkBaseFragment implements MeListView.OnRefreshCallBack,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private MeListView mlv_me_list;

    private List<Estate> list = new ArrayList<>();
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private EstAdapter estAdapter;

    /**
     * Read by load; reset sets it to DOWN and upRefresh sets it to UP, so it reflects the most
     * recent request.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;
    private NewEstCollectApi newEstCollectApi;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_list;
    }

    @Override
    protected void initView() {
        mlv_me_list = (MeListView) view.findViewById(R.id.mlv_me_list);
        mlv_me_list.setOnRefreshCallBack(this);
        mlv_me_list.setOnItemClickListener(this);
        mlv_me_list.setOnItemLongClickListener(this);
        // Builder for estate images, center-cropped with a cross-fade, handed to the adapter when
        // the adapter is first created.
        drawableRequestBuilder = Glide
                .with(NewEstCollectFragment.this)
                .fromString()
                .centerCrop()
                .crossFade();
        newEstCollectApi = new NewEstCollectApi(getActivity(),this);
    }

    @Override
    protected void prepared() {
        mlv_me_list.setRefresh(true);
        reset();
    }

    /**
     * Setting DOWN here means prepared and downRefresh both replace the list rather than append to
     * it.
     */
    private void reset() {
        refreshType = MeListView.RefreshType.DOWN;
        newEstCollectApi.set_index(0);
        request();
    }

    private void request(){
        request(newEstCollectApi);
    }

    @Override
    public void response(Object response) {
        if (response instanceof EstListBean) {
            EstListBean estListBean = (EstListBean) response;
            load(estListBean.getList());
        }
    }

    @Override
    public void responseError(VolleyError error) {
        super.responseError(error);
        mlv_me_list.setRefresh(false);
    }


    public void load(List<Estate> tempList) {
        mlv_me_list.setRefresh(false);
        if (tempList == null) return;
        // Ten rows make a full page; a shorter page means there is no more to fetch, so pull-up is
        // disabled.
        if (tempList.size() < 10) {
            mlv_me_list.setCanRefreshMore(false);
        } else {
            mlv_me_list.setCanRefreshMore(true);
        }
        if (refreshType == MeListView.RefreshType.DOWN) {
            mlv_me_list.smoothScrollToPosition(0);
            list.clear();
        }
        list.addAll(tempList);
        // The adapter is created once, around the same list object, and later loads only notify.
        if (estAdapter == null) {
            estAdapter = new EstAdapter(list, drawableRequestBuilder);
            mlv_me_list.setAdapter(estAdapter);
        } else {
            mlv_me_list.notifyDataSetChanged();
        }
    }


    @Override
    public void downRefresh() {
        reset();
    }

    @Override
    public void upRefresh() {
        refreshType = MeListView.RefreshType.UP;
        // The next page starts at the current row count; after a long-press removal this count is
        // one lower, for example 9 instead of 10.
        newEstCollectApi.set_index(list.size());
        request();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), NewEstDetailActivity.class);
        intent.putExtra(LDContant.ID_EST, list.get(position).getEstId());
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        new AlertDialog.Builder(getActivity())
                .setMessage("取消收藏该楼盘？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The estate id is read when the user confirms, using the position
                        // captured from the long press.
                        new FollowEstProvider(getActivity()).delete(list.get(position).getEstId(), new FollowEstProvider.FollowEstResult() {
                            @Override
                            public void result(boolean result) {
                                // On success the row is removed from the local list and the view
                                // is refreshed; on failure the list is left as it was and a toast
                                // reports the failure.
                                if (result) {
                                    list.remove(position);
                                    mlv_me_list.notifyDataSetChanged();
                                } else {
                                    toast("取消收藏失败");
                                }
                            }
                        });
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
        // Returning true consumes the long press, so it is not also handled as a tap.
        return true;
    }
}
