package com.jalratix.housekeeper.product.ads.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.centalib.base.FragNotify;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.ads.adapter.ItemView.SellFragmentItemView;
import com.jalratix.housekeeper.product.ads.api.SearchApi;
import com.jalratix.housekeeper.product.ads.api.SetOnLineApi;
import com.jalratix.housekeeper.product.ads.bean.Search;
import com.jalratix.housekeeper.product.ads.bean.SearchBean;
import com.jalratix.housekeeper.product.ads.constant.ADSStaffNo;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;
import com.jalratix.housekeeper.product.agency.bean.SetOnLineBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Sale tab of the shelves screen: the staff member's offline sale posts, in pages of 10. Tapping a
 * post offers to put it online, which needs the advert permission (STATUS) and a remaining quota
 * (DATA) above 0, both sent by the host. A post put online lowers the quota by one, and the new
 * quota is reported through the Callback so the other tab shows it too.
 */
public class SellFragment extends AgencyFragment implements MeListView.OnRefreshCallBack, AdapterView.OnItemClickListener {

    /**
     * Receives the remaining quota after this tab changed it.
     */
    public interface Callback {
        void getInt(int i);
    }

    private Callback callback;
    private MeListView mlv_shelves;
    private TextView tv_shelves_surplus;
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;
    private SearchApi searchApi;
    private SetOnLineApi setOnLineApi;
    private List<Search> list = new ArrayList<>();
    private ShelvesAdapter shelvesAdapter;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    /**
     * Posts that may still be put online; kept even while the view does not exist yet, because
     * the host can send it before this tab is shown.
     */
    private int surplus;
    private boolean admPermission;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Post type asked for: "s" for sale.
     */
    protected String getPostType() {
        return "s";
    }

    /**
     * Row type of SellFragmentItemView: "sell" shows the sale price, any other the rent.
     */
    protected String getItemType() {
        return "sell";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ads_shelves;
    }

    @Override
    protected void initView() {
        drawableRequestBuilder = Glide.with(this)
                .fromString()
                .centerCrop()
                .crossFade();

        searchApi = new SearchApi(getActivity(), this);
        searchApi.setStaffno(ADSStaffNo.getStaffNo());
        searchApi.setPosttype(getPostType());
        searchApi.setPoststatus("offline");
        setOnLineApi = new SetOnLineApi(getActivity(), this);

        tv_shelves_surplus = (TextView) view.findViewById(R.id.tv_shelves_surplus);
        mlv_shelves = (MeListView) view.findViewById(R.id.mlv_shelves);
        shelvesAdapter = new ShelvesAdapter();
        mlv_shelves.setAdapter(shelvesAdapter);
        mlv_shelves.setOnRefreshCallBack(this);
        mlv_shelves.setOnItemClickListener(this);
        showSurplus();
        mlv_shelves.setRefresh(true);
        downRefresh();
    }

    @Override
    protected void appendEvents() {

    }

    /**
     * DATA carries the remaining quota (an int) and STATUS the advert permission (a boolean).
     */
    @Override
    public void notify(FragNotify fragNotify, Object value) {
        switch (fragNotify) {
            case DATA:
                surplus = (Integer) value;
                showSurplus();
                break;
            case STATUS:
                admPermission = (Boolean) value;
                break;
        }
    }

    private void showSurplus() {
        // Before initView there is no label; initView shows the value kept so far.
        if (tv_shelves_surplus != null) {
            tv_shelves_surplus.setText("剩余可上架数量：" + surplus);
        }
    }

    @Override
    public void downRefresh() {
        refreshType = MeListView.RefreshType.DOWN;
        searchApi.setPageindex(1);
        if (checkNetWork()) {
            aRequest(searchApi);
        } else {
            mlv_shelves.setRefresh(false);
        }
    }

    @Override
    public void upRefresh() {
        refreshType = MeListView.RefreshType.UP;
        // Pages hold 10 posts, so 20 loaded posts ask for page 3.
        searchApi.setPageindex(list.size() / 10 + 1);
        aRequest(searchApi);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (!admPermission) {
            toast("抱歉，您没有相关权限！");
            return;
        }
        if (surplus <= 0) {
            toast("剩余可上架数量不足");
            return;
        }
        final Search search = list.get(position);
        new AlertDialog.Builder(getActivity())
                .setMessage("确定上架该房源？")
                .setNegativeButton("取消", null)
                .setPositiveButton("上架", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        List<String> keyIds = new ArrayList<String>();
                        keyIds.add(search.getAdvertKeyid());
                        setOnLineApi.setPostid(keyIds);
                        loadingDialog();
                        aRequest(setOnLineApi);
                    }
                })
                .show();
    }

    @Override
    public void response(Object obj) {
        mlv_shelves.setRefresh(false);
        if (obj instanceof SearchBean) {
            List<Search> searchList = ((SearchBean) obj).getSearchList();
            // A null page counts as empty; the toast is only for a pull-down.
            if (searchList == null || searchList.size() == 0) {
                searchList = new ArrayList<>();
                if (refreshType == MeListView.RefreshType.DOWN) {
                    toast("暂无房源记录");
                }
            }
            // Fewer than 10 posts is the last page.
            mlv_shelves.setCanRefreshMore(searchList.size() >= 10);
            if (refreshType == MeListView.RefreshType.DOWN) {
                list.clear();
            }
            list.addAll(searchList);
            mlv_shelves.notifyDataSetChanged();
        } else if (obj instanceof SetOnLineBean) {
            cancelLoadingDiloag();
            if (checkResponseData(obj)) {
                toast("上架成功");
                surplus--;
                showSurplus();
                if (callback != null) {
                    callback.getInt(surplus);
                }
                // The post is online now, so the offline list is loaded again.
                mlv_shelves.setRefresh(true);
                downRefresh();
            }
        }
    }

    @Override
    public void responseError(VolleyError error) {
        super.responseError(error);
        mlv_shelves.setRefresh(false);
    }

    /**
     * Rows of the loaded posts, each drawn by the one SellFragmentItemView of this tab.
     */
    private class ShelvesAdapter extends BaseAdapter {
        private SellFragmentItemView itemView = new SellFragmentItemView(drawableRequestBuilder, getItemType());

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Search getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            itemView.setSearch(getItem(position));
            return itemView.getView(convertView, parent);
        }
    }
}
