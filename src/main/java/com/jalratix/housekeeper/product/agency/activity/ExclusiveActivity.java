/*
 * Loads the exclusive listings for one property into a MeListView, in pages, through ExclusiveApi.
 * reset() marks a DOWN refresh, sets the property keyId from the TAG_PROPERTY_KEYID extra on the
 * api and sends a request. upRefresh marks an UP refresh and sends a request without resetting.
 * Results come back through response(), where the shared refreshType field decides the outcome: a
 * DOWN refresh replaces the list and an UP refresh appends to it.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.view.MenuItem;

import com.jalratix.centalib.base.BaseActivity;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ExclusiveAdapter;
import com.jalratix.housekeeper.product.agency.api.ExclusiveApi;
import com.jalratix.housekeeper.product.agency.bean.Exclusive;
import com.jalratix.housekeeper.product.agency.bean.ExclusiveBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ExclusiveActivity extends BaseActivity implements MeListView.OnRefreshCallBack {
    private MeListView exclusive_meListView;
    private ExclusiveAdapter exclusiveAdapter;
    private ExclusiveApi exclusiveApi;
    //重刷类型
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;

    private String keyId;

    /**
     * This single list instance is handed to the adapter and then cleared and refilled in place,
     * so notifyDataSetChanged can show new rows without creating a new adapter.
     */
    private List<Exclusive> list = new ArrayList<Exclusive>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exclusive;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("独家", true);

        exclusiveApi = new ExclusiveApi(this, this);

        keyId = getIntent().getStringExtra("TAG_PROPERTY_KEYID");
        exclusive_meListView = (MeListView) findViewById(R.id.exclusive_meListView);

        exclusive_meListView.setOnRefreshCallBack(this);
        exclusive_meListView.setRefresh(true);


        // The first page loads as soon as the views are set up, as a DOWN refresh.
        reset();
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The toolbar home button closes the screen directly; other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public void downRefresh() {
        reset();
    }

    @Override
    public void upRefresh() {
        refreshType = MeListView.RefreshType.UP;
        request();
    }

    @Override
    public void response(Object obj) {
        // The indicator is hidden for any response, even one that is not an ExclusiveBean.
        exclusive_meListView.setRefresh(false);
        if (obj instanceof ExclusiveBean) {
            ExclusiveBean exclusiveBean = (ExclusiveBean) obj;
            List<Exclusive> exclusives = exclusiveBean.getExclusiveList();
            // A null list is treated as empty. The toast appears only on a pull-down, so loading
            // more with no results stays silent.
            if (exclusives == null) {
                exclusives = new ArrayList<Exclusive>();
                switch (refreshType) {
                    case DOWN:
                        toast("没有独家消息");
                        break;
                }
            }
            // A short page means there is nothing more to load: 7 items turns load-more off, while
            // 10 or more leaves it on.
            if (exclusives.size() < 10) {
                exclusive_meListView.setCanRefreshMore(false);
            } else {
                exclusive_meListView.setCanRefreshMore(true);
            }
            // A pull-down scrolls to the top and clears the old rows first, so the new page
            // replaces them instead of being added after them.
            if (refreshType == MeListView.RefreshType.DOWN) {
                exclusive_meListView.smoothScrollToPosition(0);
                list.clear();
            }

            list.addAll(exclusives);
            // The adapter is created on the first response that arrives; later responses only
            // notify the list view that the data has changed.
            if (exclusiveAdapter == null) {
                exclusiveAdapter = new ExclusiveAdapter(list);
                exclusive_meListView.setAdapter(exclusiveAdapter);
            } else {
                exclusive_meListView.notifyDataSetChanged();
            }
        }
    }

    private void request() {
        request(exclusiveApi);
    }

    private void reset() {
        refreshType = MeListView.RefreshType.DOWN;
        // keyId is set again on every reset, so a pull-down always asks for the same property.
        exclusiveApi.setKeyId(keyId);
        request();
    }
}
