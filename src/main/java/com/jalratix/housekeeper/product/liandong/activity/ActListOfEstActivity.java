package com.jalratix.housekeeper.product.liandong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.adapter.ActAdapter;
import com.jalratix.housekeeper.product.liandong.api.ActListOfEstApi;
import com.jalratix.housekeeper.product.liandong.bean.Act;
import com.jalratix.housekeeper.product.liandong.bean.ActListBean;
import com.jalratix.housekeeper.product.liandong.constant.LDContant;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘的全部活动
 * <p>
 * Activities of one estate ("ID_EST"), titled with the estate name ("TITLE_EST"), paged by item
 * offset. Pull-down reloads from offset 0 and pull-up asks for more from the current list size.
 */
public class ActListOfEstActivity extends LdBaseActivity implements MeListView.OnRefreshCallBack, AdapterView.OnItemClickListener {

    /**
     * Page size asked of the api; a shorter page is the last one.
     */
    private static final int PAGE_SIZE = 20;

    private ActListOfEstApi actListOfEstApi;
    private ActAdapter actAdapter;

    private List<Act> list = new ArrayList<>();
    private MeListView mlv_me_list;
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_act_list_of_est;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);

        mlv_me_list = (MeListView) findViewById(R.id.mlv_me_list);
        mlv_me_list.setOnRefreshCallBack(this);
        mlv_me_list.setOnItemClickListener(this);

        String estId = getIntent().getStringExtra(LDContant.ID_EST);
        String estName = getIntent().getStringExtra(LDContant.TITLE_EST);
        setToolbar(estName, true);

        actListOfEstApi = new ActListOfEstApi(this, this);
        actListOfEstApi.setEstId(estId);
        actListOfEstApi.set_rCnt(PAGE_SIZE);
        mlv_me_list.setRefresh(true);
        reset();
    }

    private void reset() {
        actListOfEstApi.set_index(0);
        request();
    }

    private void request() {
        request(actListOfEstApi);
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
        mlv_me_list.setRefresh(false);
    }

    /**
     * A pull-down replaces the rows, a pull-up appends them; the adapter holds this same list.
     */
    private void load(List<Act> tempList) {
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

        if (actAdapter == null) {
            actAdapter = new ActAdapter(list);
            mlv_me_list.setAdapter(actAdapter);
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
        actListOfEstApi.set_index(list.size());
        request();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        Intent intent = new Intent(this, ActDetailActivity.class);
        intent.putExtra(LDContant.ID_ACT, list.get(position).getActId());
        startActivity(intent);
    }
}
