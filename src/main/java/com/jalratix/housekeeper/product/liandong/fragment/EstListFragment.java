/*
 * Displays estates for a host that does its own fetching. The host registers a refresh callback,
 * receives the forwarded pull-down and pull-up events, and pushes results back through load along
 * with the refresh type it used. Status and location updates arrive through notify, and
 * getListSize lets the host compute the next offset. Tapping a row opens NewEstDetailActivity with
 * that estate's id.
 */
package com.jalratix.housekeeper.product.liandong.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.base.FragNotify;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseFragment;
import com.jalratix.housekeeper.product.liandong.activity.NewEstDetailActivity;
import com.jalratix.housekeeper.product.liandong.adapter.EstAdapter;
import com.jalratix.housekeeper.product.liandong.bean.Estate;
import com.jalratix.housekeeper.product.liandong.constant.LDContant;

import java.util.ArrayList;
import java.util.List;

public class EstListFragment extends HkBaseFragment implements AdapterView.OnItemClickListener {

    private MeListView mlv_me_list;

    private List<Estate> list = new ArrayList<>();
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private EstAdapter estAdapter;
    /**
     * Set by the host; the listener below forwards to it without a null check, so it must be set
     * before the user can pull the list.
     */
    private MeListView.OnRefreshCallBack onRefreshCallBack;

    public void setOnRefreshCallBack(MeListView.OnRefreshCallBack onRefreshCallBack) {
        this.onRefreshCallBack = onRefreshCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_list;
    }

    @Override
    protected void initView() {
        mlv_me_list = (MeListView) view.findViewById(R.id.mlv_me_list);
        mlv_me_list.setOnItemClickListener(this);
        mlv_me_list.setOnRefreshCallBack(new MeListView.OnRefreshCallBack() {
            @Override
            public void downRefresh() {
                onRefreshCallBack.downRefresh();
            }

            @Override
            public void upRefresh() {
                onRefreshCallBack.upRefresh();
            }
        });
        drawableRequestBuilder = GlideProvider.init(this);
        // The adapter is created here and keeps the list object, so load only changes list and
        // then notifies.
        estAdapter = new EstAdapter(list, drawableRequestBuilder);
        mlv_me_list.setAdapter(estAdapter);
    }

    @Override
    protected void prepared() {
        mlv_me_list.setRefresh(true);
        super.prepared();
    }

    @Override
    public void notify(FragNotify status, Object object) {
        super.notify(status, object);
        // STATUS carries a Boolean that turns the refresh indicator on or off; DATA carries a
        // LatLng or null, which the adapter receives as its location.
        switch (status) {
            case STATUS:
                mlv_me_list.setRefresh((Boolean) object);
                break;
            case DATA:
                estAdapter.setLocation(object == null ? null : (LatLng) object);
                break;
        }
    }

    public void load(MeListView.RefreshType refreshType, List<Estate> tempList) {
        mlv_me_list.setRefresh(false);
        if (tempList == null) return;
        // Pages here hold 20 rows: fewer than 20 marks the end and disables pull-up loading.
        if (tempList.size() < 20) {
            mlv_me_list.setCanRefreshMore(false);
        } else {
            mlv_me_list.setCanRefreshMore(true);
        }
        // A DOWN load scrolls to the top and clears old rows before the new page is added.
        if (refreshType == MeListView.RefreshType.DOWN) {
            mlv_me_list.smoothScrollToPosition(0);
            list.clear();
        }
        list.addAll(tempList);
        mlv_me_list.notifyDataSetChanged();
    }

    /**
     * Row count the host can use as the next page offset, for example 40 after two full pages.
     */
    public int getListSize() {
        return list.size();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), NewEstDetailActivity.class);
        intent.putExtra(LDContant.ID_EST, list.get(position).getEstId());
        startActivity(intent);
    }
}
