package com.jalratix.housekeeper.product.liandong.activity;

import com.android.volley.VolleyError;
import com.jalratix.centalib.base.BaseFragment;
import com.jalratix.centalib.base.FragNotify;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.api.EstReplyApi;
import com.jalratix.housekeeper.product.liandong.bean.EstReplyListBean;
import com.jalratix.housekeeper.product.liandong.fragment.ReplyFragment;

/**
 * 楼盘点评列表
 * <p>
 * Comments on all estates (replyType 21, type 0, no estate id), shown in ReplyFragment; this
 * activity only drives paging. Rows open the reply detail, and a reply deleted there is dropped by
 * the fragment.
 */
public class ReplyListActivity extends LdBaseActivity implements MeListView.OnRefreshCallBack, BaseFragment.FragmentPrepared {

    /**
     * Estate whose comments are listed; null lists the comments of every estate.
     */
    protected String estId;
    protected EstReplyApi estReplyApi;
    protected ReplyFragment replyFragment;
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reply_list;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("楼盘点评", true);

        // The fragment comes from the layout; its prepared callback builds the api and loads.
        replyFragment = (ReplyFragment) getSupportFragmentManager().findFragmentById(R.id.replyFragment);
        replyFragment.setOnRefreshCallBack(this);
        replyFragment.setFragmentPrepared(this);
    }

    @Override
    public void fragmentPrepared() {
        estReplyApi = new EstReplyApi(this, this);
        estReplyApi.setEstId(estId);
        estReplyApi.setReplyType(21);
        estReplyApi.setType(0);
        reset();
    }

    protected void reset() {
        // Every reset is a pull-down, so the fragment replaces its rows instead of appending.
        refreshType = MeListView.RefreshType.DOWN;
        estReplyApi.set_index(0);
        request();
    }

    private void request() {
        request(estReplyApi);
    }

    @Override
    public void response(Object response) {
        if (response instanceof EstReplyListBean) {
            EstReplyListBean listBean = (EstReplyListBean) response;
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
        estReplyApi.set_index(replyFragment.getListSize());
        request();
    }
}
