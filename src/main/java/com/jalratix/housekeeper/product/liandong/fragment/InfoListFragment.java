/*
 * Shows a paged list of Info items loaded through InfoListApi, with this fragment issuing the
 * requests and receiving their responses. prepared and pull-down call reset for the first page,
 * pull-up asks for the page after the rows already held, and load replaces or appends according to
 * refreshType. The adapter is built lazily with the Glide request builder set up in initView.
 * Tapping a row opens EstInfoDetailActivity with that info's id.
 */
package com.jalratix.housekeeper.product.liandong.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseFragment;
import com.jalratix.housekeeper.product.liandong.activity.EstInfoDetailActivity;
import com.jalratix.housekeeper.product.liandong.adapter.InfoAdapter;
import com.jalratix.housekeeper.product.liandong.api.InfoListApi;
import com.jalratix.housekeeper.product.liandong.bean.Info;
import com.jalratix.housekeeper.product.liandong.bean.InfoListBean;
import com.jalratix.housekeeper.product.liandong.constant.LDContant;

import java.util.ArrayList;
import java.util.List;

public class InfoListFragment extends HkBaseFragment implements MeListView.OnRefreshCallBack,
        AdapterView.OnItemClickListener {

    private MeListView mlv_me_list;

    private List<Info> list = new ArrayList<>();
    private InfoAdapter infoAdapter;
    private DrawableRequestBuilder<String> drawableRequestBuilder;

    /**
     * DOWN by default so the initial load from prepared replaces the list; upRefresh switches it
     * to UP and downRefresh sets it back.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;
    private InfoListApi infoListApi;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_list;
    }

    @Override
    protected void initView() {
        mlv_me_list = (MeListView) view.findViewById(R.id.mlv_me_list);
        mlv_me_list.setOnRefreshCallBack(this);
        mlv_me_list.setOnItemClickListener(this);
        infoListApi = new InfoListApi(getActivity(),this);
        // Created before any response arrives, so it exists when load first builds the adapter.
        drawableRequestBuilder = GlideProvider.init(this);
    }

    @Override
    protected void prepared() {
        mlv_me_list.setRefresh(true);
        reset();
    }

    private void reset() {
        infoListApi.set_index(0);
        request();
    }

    private void request(){
        request(infoListApi);
    }

    @Override
    public void response(Object response) {
        if (response instanceof InfoListBean) {
            InfoListBean infoListBean = (InfoListBean) response;
            load(infoListBean.getList());
        }
    }

    @Override
    public void responseError(VolleyError error) {
        super.responseError(error);
        // Stops the loading indicator on a failed request and leaves the current rows and offset
        // unchanged.
        mlv_me_list.setRefresh(false);
    }


    private void load(List<Info> tempList) {
        mlv_me_list.setRefresh(false);
        if (tempList == null) return;
        // Page size is 10: a response of 4 rows disables loading more, while a full 10 leaves it
        // enabled.
        if (tempList.size() < 10) {
            mlv_me_list.setCanRefreshMore(false);
        } else {
            mlv_me_list.setCanRefreshMore(true);
        }
        // A DOWN load scrolls to the top and discards old rows before adding the new page.
        if (refreshType == MeListView.RefreshType.DOWN) {
            mlv_me_list.smoothScrollToPosition(0);
            list.clear();
        }
        list.addAll(tempList);
        // Built on the first non-null response around the same list object; later loads only
        // notify the list view.
        if (infoAdapter == null) {
            infoAdapter = new InfoAdapter(getActivity(), list, drawableRequestBuilder);
            mlv_me_list.setAdapter(infoAdapter);
        } else {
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
        // The offset equals the rows already held: with 30 rows loaded, index 30 is sent.
        infoListApi.set_index(list.size());
        request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), EstInfoDetailActivity.class);
        intent.putExtra(LDContant.ID_INFO, list.get(position).getInfoId());
        startActivity(intent);
    }
}
