/*
 * Shows a paged list of Act items fetched through ActListApi, with this fragment acting as both
 * request owner and response callback. prepared starts the first load, and MeListView's pull-down
 * and pull-up gestures call downRefresh and upRefresh. Each response goes through load, which
 * replaces or extends the shared list according to refreshType. Tapping a row opens
 * ActDetailActivity with that act's id.
 */
package com.jalratix.housekeeper.product.liandong.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseFragment;
import com.jalratix.housekeeper.product.liandong.activity.ActDetailActivity;
import com.jalratix.housekeeper.product.liandong.adapter.ActAdapter;
import com.jalratix.housekeeper.product.liandong.api.ActListApi;
import com.jalratix.housekeeper.product.liandong.bean.Act;
import com.jalratix.housekeeper.product.liandong.bean.ActListBean;
import com.jalratix.housekeeper.product.liandong.constant.LDContant;

import java.util.ArrayList;
import java.util.List;

public class ActListFragment extends HkBaseFragment implements MeListView.OnRefreshCallBack,
        AdapterView.OnItemClickListener {

    private MeListView mlv_me_list;

    private List<Act> list = new ArrayList<>();
    private ActAdapter actAdapter;

    /**
     * Tells load whether a response replaces the list (DOWN) or is appended to it (UP); it starts
     * as DOWN so the first page from prepared replaces the list.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;
    private ActListApi actListApi;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_list;
    }

    @Override
    protected void initView() {
        mlv_me_list = (MeListView) view.findViewById(R.id.mlv_me_list);
        mlv_me_list.setOnRefreshCallBack(this);
        mlv_me_list.setOnItemClickListener(this);
        actListApi = new ActListApi(getActivity(),this);
    }

    @Override
    protected void prepared() {
        mlv_me_list.setRefresh(true);
        reset();
    }

    /**
     * Restarts from offset 0; refreshType is not changed here, so callers set it first.
     */
    private void reset() {
        actListApi.set_index(0);
        request();
    }

    private void request(){
        request(actListApi);
    }

    @Override
    public void response(Object response) {
        if (response instanceof ActListBean) {
            ActListBean actListBean = (ActListBean) response;
            load(actListBean.getList());
        }
    }

    @Override
    public void responseError(VolleyError error) {
        super.responseError(error);
        // Stops the refresh indicator on failure so the list does not stay in its loading state;
        // the rows already shown are kept.
        mlv_me_list.setRefresh(false);
    }


    private void load(List<Act> tempList) {
        mlv_me_list.setRefresh(false);
        if (tempList == null) return;
        // A page shorter than 10 rows is taken as the last one: 7 rows disables pull-up loading,
        // while 10 keeps it on.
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
        // The adapter is built on the first non-null response and then reused, since it holds the
        // same list object that later loads change.
        if(actAdapter ==null){
            actAdapter = new ActAdapter(list);
            mlv_me_list.setAdapter(actAdapter);
        }else{
            mlv_me_list.notifyDataSetChanged();
        }
    }


    @Override
    public void downRefresh() {
        refreshType = MeListView.RefreshType.DOWN;
        reset();
    }

    @Override
    public void upRefresh() {
        refreshType = MeListView.RefreshType.UP;
        // Uses the current row count as the next offset: with 20 rows loaded, the request asks
        // from index 20.
        actListApi.set_index(list.size());
        request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ActDetailActivity.class);
        intent.putExtra(LDContant.ID_ACT, list.get(position).getActId());
        startActivity(intent);
    }
}
