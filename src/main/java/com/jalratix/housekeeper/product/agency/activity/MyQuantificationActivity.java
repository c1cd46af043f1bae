/*
 * Shows the current user's quantification figures as a list of key/value rows. A presenter created
 * through PresenterCreator supplies the header text and the API request, and this activity serves
 * as its view, context and response listener. A checked response goes to the presenter, which
 * calls back showMyQuantificationInfo with a map that becomes the list rows.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.widget.ListView;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.MyQuantificationAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.MyQuantificationItemBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyQuantificationPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;
import com.jalratix.housekeeper.utils.PresenterCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyQuantificationActivity extends AgencyActivity
        implements IMyQuantificationView {

    private AbsMyQuantificationPresenter absMyQuantificationPresenter;

    private AppCompatTextView atv_userinfo;
    private ListView lv_myquantification;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_quantification;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("我的量化", true);
        // The presenter is created before the header text and list are set up, because both the
        // header text and the later request come from it.
        absMyQuantificationPresenter = (AbsMyQuantificationPresenter) PresenterCreator.create(this,this,AbsMyQuantificationPresenter.class);
        atv_userinfo = (AppCompatTextView) findViewById(R.id.atv_userinfo);
        atv_userinfo.setText(absMyQuantificationPresenter.getQuantificationUserInfo());
        lv_myquantification = (ListView) findViewById(R.id.lv_myquantification);
    }

    @Override
    protected void appendEvents() {
        // The request is sent from appendEvents, which relies on initView having already created
        // the presenter.
        loadingDialog();
        aRequest(absMyQuantificationPresenter.createMyQuantificationActivityApi());
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        cancelLoadingDialog();
        // Only data that passes checkResponseData reaches the presenter; it is stored first and
        // then shown.
        if (checkResponseData(obj)) {
            absMyQuantificationPresenter.setMyQuantificationInfo(obj);
            absMyQuantificationPresenter.showMyQuantificationInfo();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Null or empty messages are ignored, so no empty toast appears.
        if (!TextUtils.isEmpty(errorMessage))
            toast(errorMessage);
    }

    @Override
    public void showMyQuantificationInfo(Map<String, String> myQuantificationInfos) {
        List<MyQuantificationItemBean> myQuantificationItemBeans = new ArrayList<>();

        // Each map entry becomes one row, in the map's own iteration order.
        for (Map.Entry<String, String> info : myQuantificationInfos.entrySet()) {
            MyQuantificationItemBean myQuantificationItemBean = new MyQuantificationItemBean();

            myQuantificationItemBean.setMyQuantificationKey(info.getKey());
            myQuantificationItemBean.setMyQuantificationValue(info.getValue());

            myQuantificationItemBeans.add(myQuantificationItemBean);
        }
        // A new adapter is set on each call, replacing any rows shown before.
        lv_myquantification.setAdapter(new MyQuantificationAdapter(myQuantificationItemBeans));
    }

}
