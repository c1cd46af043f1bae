/*
 * Shows the key records of one property in a pull-to-refresh list. setLayoutId checks the
 * key-search right first. initView asks the presenter from PresenterCreator which of two adapters
 * to use, and both adapters share the `list` field. appendEvents sends PropGetKeysApi with the key
 * id from the "TAG_PROPERTY_KEYID" extra, and a pull-down re-sends the same request object. When a
 * response carries a true flag, the shared list is emptied and refilled in place, and the list
 * view is told to redraw.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.GZPropGetKeysAdapter;
import com.jalratix.housekeeper.product.agency.adapter.PropGetKeysAdapter;
import com.jalratix.housekeeper.product.agency.api.PropGetKeysApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.PropGetKeysBean;
import com.jalratix.housekeeper.product.agency.bean.PropKeyModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropKeysPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropKeysView;
import com.jalratix.housekeeper.utils.PresenterCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 物业钥匙管理显示记录
 */
@SuppressWarnings("unchecked")
public class PropGetKeysActivity extends AgencyActivity implements IPropKeysView {
    private MeListView mlv_prop_keys;
    /**
     * The adapter keeps this same list instance, and response() changes it in place, so
     * reassigning the field would leave the adapter showing the old list.
     */
    private List<PropKeyModel> list = new ArrayList<>();

    private PropGetKeysApi propGetKeysApi;
    @Override
    protected int setLayoutId() {
        // finish() does not end this method, so without the right a toast is shown, the activity
        // is asked to close and the layout id is still returned.
        if (!PermUserUtil.hasRight("Property.Key.Search-All")) {//钥匙管理权限判断
            toast("抱歉，您没有相关权限！");
            finish();
        }
        return R.layout.activity_prop_keys;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("钥匙", true);
        mlv_prop_keys= (MeListView) findViewById(R.id.mlv_prop_keys);
        // Load-more is turned off because only pull-down is handled. The spinner is shown at once
        // because appendEvents sends the first request straight away.
        mlv_prop_keys.setCanRefreshMore(false);
        mlv_prop_keys.setRefresh(true);

        //获取通用项或者广州的view
        AbsPropKeysPresenter propKeysPresenter = PresenterCreator.create(this, this, AbsPropKeysPresenter.class);
        // If showUsualItem() is true the general PropGetKeysAdapter is used, otherwise
        // GZPropGetKeysAdapter. Both are given the same list.
        if (propKeysPresenter.showUsualItem()) {
            mlv_prop_keys.setAdapter(new PropGetKeysAdapter(this, list));
        }else{
            mlv_prop_keys.setAdapter(new GZPropGetKeysAdapter(this,list));
        }
    }

    @Override
    protected void appendEvents() {

        // The request object is built once with its key id, and downRefresh sends it again
        // unchanged.
        propGetKeysApi = new PropGetKeysApi(this, this);
        propGetKeysApi.setKeyId(getIntent().getStringExtra("TAG_PROPERTY_KEYID"));
        aRequest(propGetKeysApi);

        mlv_prop_keys.setOnRefreshCallBack(new MeListView.OnRefreshCallBack() {
            @Override
            public void downRefresh() {
                mlv_prop_keys.setRefresh(true);
                aRequest(propGetKeysApi);
            }

            // Left empty because setCanRefreshMore(false) turns pull-up off.
            @Override
            public void upRefresh() {

            }
        });
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public ResponseListener getResponseListener() {
        return null;
    }

    @Override
    public void response(Object response) {
        // The spinner is stopped first, so it never keeps spinning after a reply, whatever the
        // reply holds.
        mlv_prop_keys.setRefresh(false);
        if(checkResponseData(response)) {
            if (response instanceof PropGetKeysBean) {
                PropGetKeysBean propKeysBean = (PropGetKeysBean) response;
                // With a true flag the list is replaced rather than appended to, so repeated
                // refreshes do not duplicate rows. With a false flag the server's error message is
                // toasted and the current rows stay.
                if (propKeysBean.getFlag()) {
                    list.clear();
                    list.addAll(propKeysBean.getPropKeys());
                    mlv_prop_keys.notifyDataSetChanged();
                }else{
                    toast(propKeysBean.getErrorMsg());
                }
            }
        }else{
            mlv_prop_keys.setRefresh(false);
        }
    }

    @Override
    public void responseError(VolleyError error) {
        // On a network error the base class handles the error and the spinner is stopped; the list
        // keeps its previous rows.
        super.responseError(error);
        mlv_prop_keys.setRefresh(false);
    }
}
