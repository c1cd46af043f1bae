/*
 * Shows a pull-to-refresh, pageable list of Info items for one estate whose id and title arrive as
 * intent extras. initView() wires up the list and the API, then reset() requests from index 0.
 * response() passes each InfoListBean's rows to load(), which replaces or extends the shared list
 * depending on refreshType. Tapping a row opens the detail screen for that item.
 */
package com.jalratix.housekeeper.product.liandong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.adapter.InfoAdapter;
import com.jalratix.housekeeper.product.liandong.api.InfoListOfEstApi;
import com.jalratix.housekeeper.product.liandong.bean.Info;
import com.jalratix.housekeeper.product.liandong.bean.InfoListBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class InfoListOfEstActivity extends LdBaseActivity  implements MeListView.OnRefreshCallBack, AdapterView.OnItemClickListener {

    private InfoListOfEstApi infoListOfEstApi;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private InfoAdapter infoAdapter;

    /**
     * Backing list shared with InfoAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same instance.
     */
    private List<Info> list = new ArrayList<>();
    private MeListView mlv_me_list;
    /**
     * Decides in load() whether new rows replace or extend the list; it starts as DOWN so the
     * first load replaces.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;



    @Override
    protected int setLayoutId() {
        return R.layout.activity_info_list_of_est;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);

        mlv_me_list = (MeListView) findViewById(R.id.mlv_me_list);
        mlv_me_list.setOnRefreshCallBack(this);
        mlv_me_list.setOnItemClickListener(this);

        String estId=(String) getIntent().getStringExtra("ID_EST");
        String estName=(String) getIntent().getStringExtra("TITLE_EST");
        setToolbar(estName, true);
        drawableRequestBuilder = GlideProvider.init(this);

        infoListOfEstApi = new InfoListOfEstApi(this, this);
        infoListOfEstApi.setEstId(estId);
        // Shows the refreshing indicator before the first request; load() or responseError() turns
        // it off.
        mlv_me_list.setRefresh(true);
        reset();
    }

    private void reset() {
        // Index 0 asks for the first page; reset() leaves refreshType alone, so it relies on that
        // field already being DOWN.
        infoListOfEstApi.set_index(0);
        request();
    }

    private void request() {
        request(infoListOfEstApi);
    }

    /**
     * 连接请求后回调函数
     *
     * @param response 请求的返回值
     */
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
        mlv_me_list.setRefresh(false);
    }

    /**
     * 加载数据
     *
     * @param tempList 获取到的新的数据
     */
    private void load(List<Info> tempList) {
        // The indicator stops even when tempList is null, and a null list leaves the current rows
        // untouched.
        mlv_me_list.setRefresh(false);
        if (tempList == null) {
            return;
        }

        // 不足一页时不再允许上拉加载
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

        // The adapter is built once, on the first non-null load; later loads only notify the list
        // view because the adapter already wraps the same list.
        if (infoAdapter == null) {
            infoAdapter = new InfoAdapter(this, list, drawableRequestBuilder);
            mlv_me_list.setAdapter(infoAdapter);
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
        // The offset is the count of rows already held: with 20 rows loaded, the next request uses
        // index 20.
        infoListOfEstApi.set_index(list.size());
        request();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        VdsAgent.onItemClick(this, parent, view, position, id);
        Intent intent = new Intent(this, EstInfoDetailActivity.class);
        // Reads the tapped row from the shared list by position and passes its info id as the
        // ID_INFO extra.
        intent.putExtra("ID_INFO", list.get(position).getInfoId());
        startActivity(intent);
    }
}
