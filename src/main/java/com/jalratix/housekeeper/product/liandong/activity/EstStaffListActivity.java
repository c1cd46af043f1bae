package com.jalratix.housekeeper.product.liandong.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.adapter.EstStaffAdapter;
import com.jalratix.housekeeper.product.liandong.api.EstSatffApi;
import com.jalratix.housekeeper.product.liandong.bean.EstStaff;
import com.jalratix.housekeeper.product.liandong.bean.EstStaffListBean;
import com.jalratix.housekeeper.product.liandong.constant.LDContant;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘的全部联系人
 * <p>
 * Staff of one estate ("ID_EST"), paged by item offset. Tapping a row offers to call or chat with
 * that staff member (LdBaseActivity's staff dialog; nothing is offered for the user himself).
 */
public class EstStaffListActivity extends LdBaseActivity implements MeListView.OnRefreshCallBack, AdapterView.OnItemClickListener {

    /**
     * Page size asked of the api; a shorter page is the last one.
     */
    private static final int PAGE_SIZE = 20;

    private EstSatffApi estSatffApi;
    private EstStaffAdapter estStaffAdapter;
    private DrawableRequestBuilder<String> drawableRequestBuilder;

    private List<EstStaff> list = new ArrayList<>();
    private MeListView mlv_me_list;
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_est_staff_list;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("全部联系人", true);

        mlv_me_list = (MeListView) findViewById(R.id.mlv_me_list);
        mlv_me_list.setOnRefreshCallBack(this);
        mlv_me_list.setOnItemClickListener(this);

        drawableRequestBuilder = GlideProvider.init(this);

        estSatffApi = new EstSatffApi(this, this);
        estSatffApi.setEstId(getIntent().getStringExtra(LDContant.ID_EST));
        estSatffApi.set_rCnt(PAGE_SIZE);
        mlv_me_list.setRefresh(true);
        reset();
    }

    private void reset() {
        estSatffApi.set_index(0);
        request();
    }

    private void request() {
        request(estSatffApi);
    }

    @Override
    public void response(Object response) {
        if (response instanceof EstStaffListBean) {
            EstStaffListBean estStaffListBean = (EstStaffListBean) response;
            load(estStaffListBean.getList());
        }
    }

    @Override
    public void responseError(VolleyError error) {
        super.responseError(error);
        mlv_me_list.setRefresh(false);
    }

    /**
     * A pull-down replaces the rows, a pull-up appends them; the adapter holds this same list.
     */
    private void load(List<EstStaff> tempList) {
        mlv_me_list.setRefresh(false);
        if (tempList == null) {
            return;
        }

        // 不足一页时不再允许上拉加载
        mlv_me_list.setCanRefreshMore(tempList.size() >= PAGE_SIZE);

        if (refreshType == MeListView.RefreshType.DOWN) {
            mlv_me_list.smoothScrollToPosition(0);
            list.clear();
        }
        list.addAll(tempList);

        if (estStaffAdapter == null) {
            estStaffAdapter = new EstStaffAdapter(this, list, drawableRequestBuilder);
            mlv_me_list.setAdapter(estStaffAdapter);
        } else {
            mlv_me_list.notifyDataSetChanged();
        }
    }

    /**
     * 下拉刷新回调函数
     */
    @Override
    public void downRefresh() {
        refreshType = MeListView.RefreshType.DOWN;
        reset();
    }

    /**
     * 上拉刷新回调函数
     */
    @Override
    public void upRefresh() {
        refreshType = MeListView.RefreshType.UP;
        estSatffApi.set_index(list.size());
        request();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        showStaffDialog(list.get(position));
    }
}
