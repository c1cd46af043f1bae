/*
 * Lists replies in two categories chosen from a toolbar spinner, with the list itself held by a
 * ReplyFragment that this activity feeds. The API object is built only once the fragment reports
 * it is prepared, and that first request uses type 1. After that, each spinner choice sets the
 * type and reloads from index 0. Pull-down restarts paging, pull-up requests from the fragment's
 * current row count, and each response reaches the fragment together with refreshType.
 */
package com.jalratix.housekeeper.product.liandong.activity;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.android.volley.VolleyError;
import com.jalratix.centalib.base.BaseFragment;
import com.jalratix.centalib.base.FragNotify;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.api.EstReplyApi;
import com.jalratix.housekeeper.product.liandong.bean.EstReplyListBean;
import com.jalratix.housekeeper.product.liandong.fragment.ReplyFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MyReplyActivity extends LdBaseActivity implements MeListView.OnRefreshCallBack, BaseFragment.FragmentPrepared {

    private AppCompatSpinner asp_reply;
    private EstReplyApi estReplyApi;
    private ReplyFragment replyFragment;
    /**
     * Read in response() for the page that just arrived, so it must match the request last sent.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reply_list_my;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        asp_reply = (AppCompatSpinner) findViewById(R.id.asp_reply);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.myReplyArray,
                R.layout.toolbar_spinner_text);
        adapter.setDropDownViewResource(R.layout.toolbar_spinner_dropdown_item);

        asp_reply.setAdapter(adapter);
        // Selects the first entry without animation before the listener is attached, matching the
        // type 1 that fragmentPrepared() sets.
        asp_reply.setSelection(0, false);
        asp_reply.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            @Instrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                VdsAgent.onItemSelected(this, parent, view, position, id);
                // Spinner position 0 maps to type 1 and position 1 to type 2; any other position
                // leaves the type unchanged but still reloads.
                switch (position) {
                    case 0:
                        estReplyApi.setType(1);
                        break;
                    case 1:
                        estReplyApi.setType(2);
                        break;
                }
                // Uses estReplyApi, which is non-null only after fragmentPrepared() has run.
                replyFragment.notify(FragNotify.STATUS, true);
                reset();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The fragment comes from the layout and gets this activity as both its refresh callback
        // and its prepared listener.
        replyFragment = (ReplyFragment) getSupportFragmentManager().findFragmentById(R.id.replyFragment);
        replyFragment.setOnRefreshCallBack(this);
        replyFragment.setFragmentPrepared(this);
    }

    @Override
    public void fragmentPrepared() {
        estReplyApi = new EstReplyApi(this, this);
        // Reply type 21 stays fixed for this screen; only setType changes with the spinner.
        estReplyApi.setReplyType(21);
        estReplyApi.setType(1);
        reset();
    }

    private void reset() {
        refreshType = MeListView.RefreshType.DOWN;
        estReplyApi.set_index(0);
        request();
    }

    private void request() {
        request(estReplyApi);
    }

    /**
     * 连接请求后回调函数
     *
     * @param response 请求的返回值
     */
    @Override
    public void response(Object response) {
        if (response instanceof EstReplyListBean){
            EstReplyListBean listBean=(EstReplyListBean) response;
            replyFragment.load(refreshType, listBean.getList());
        }
    }
    @Override
    public void responseError(VolleyError error) {
        super.responseError(error);
        replyFragment.notify(FragNotify.STATUS, false);
    }

    /**
     * 下拉刷新回调函数
     */
    @Override
    public void downRefresh() {
        reset();
    }

    /**
     * 上拉刷新回调函数
     */
    @Override
    public void upRefresh() {
        refreshType = MeListView.RefreshType.UP;
        // The offset is the fragment's current row count; for example, 10 rows loaded gives index
        // 10 for the next page.
        estReplyApi.set_index(replyFragment.getListSize());
        request();
    }

}
