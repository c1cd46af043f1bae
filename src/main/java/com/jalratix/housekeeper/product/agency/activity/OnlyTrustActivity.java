/*
 * Shows the exclusive-trust records of one property in a list. initView sets the toolbar, builds
 * the presenter that supplies the title, and prepares an OnlyTrustApi with the property key from
 * the intent extras. appendEvents then finds the ListView before sending the request, so the view
 * exists when the response arrives. Each valid OnlyTrustBean response adds its records to the
 * shared list and sets a new adapter over it. getContext and getResponseListener return the
 * activity itself to meet IOnlyTrustView.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.OnlyTrustAdapter;
import com.jalratix.housekeeper.product.agency.api.OnlyTrustApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.OnlyTrustBean;
import com.jalratix.housekeeper.product.agency.bean.OnlyTrustModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsOnlyTrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;
import com.jalratix.housekeeper.utils.PresenterCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 独家托管的activity列表
 */
public class OnlyTrustActivity extends AgencyActivity implements IOnlyTrustView {

    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;

    /**
     * Created through PresenterCreator with this activity as both context and view; here it is
     * used only for the toolbar title.
     */
    private AbsOnlyTrustPresenter onlyTrustPresenter;
    private OnlyTrustAdapter onlyTrustAdapter;

    /**
     * Accumulates records across responses and is never cleared, so a later response adds to the
     * rows already held.
     */
    private List<OnlyTrustModel> list = new ArrayList<>();
    private ListView onlyTrust_meListView;
    private OnlyTrustApi onlyTrustApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activeity_onlytrust_list;
    }

    @Override
    protected void initView() {
        //一进来就获取控件toolbar
        setToolbar(R.id.toolbar);
        // 创建presenter
        onlyTrustPresenter = (AbsOnlyTrustPresenter) PresenterCreator.create(this, this, AbsOnlyTrustPresenter.class);
        //设置标题
        String title = onlyTrustPresenter.getTitle();
        setToolbar(title, true);
        //请求函数
        onlyTrustApi = new OnlyTrustApi(this, this);
        //获取intent传递过来的房源keyId
        Bundle bundle = getIntent().getExtras();
        // The key comes from the extras bundle under TAG_PROPERTY_KEYID and stays fixed for the
        // life of the screen.
        onlyTrustApi.setKeyId(bundle.getString("TAG_PROPERTY_KEYID"));

    }

    @Override
    protected void appendEvents() {
        // The list view is looked up before request() so that response can set its adapter.
        onlyTrust_meListView = (ListView) findViewById(R.id.onlytrust_meListView);
        request();
    }

    private void request() {
        request(onlyTrustApi);
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        //检查数据是否有问题
        if (checkResponseData(obj)) {
            // checkResponseData decides whether the result is usable, and only an OnlyTrustBean is
            // turned into rows.
            if (obj instanceof OnlyTrustBean) {
                List<OnlyTrustModel> OnlyTrustModels = ((OnlyTrustBean) obj).getPropOnlyTrusts();
                //得到所有的信息
                list.addAll(OnlyTrustModels);
                //list传到onlyTrustAdapter中完成最终操作
                onlyTrustAdapter = new OnlyTrustAdapter(list);
                // A new adapter is built over the whole accumulated list on each response.
                onlyTrust_meListView.setAdapter(onlyTrustAdapter);
            }
        }
    }

    @Override
    public void responseError(VolleyError volleyError) {
        // Errors get only the base handling, and the list keeps whatever it showed.
        super.responseError(volleyError);
    }

    @Override
    public Context getContext() {
        // Returning the activity itself lets the presenter and requests use it as their context
        // and as their response listener.
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }
}
