package com.jalratix.housekeeper.main.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.adapter.MoreAppAdapter;
import com.jalratix.housekeeper.main.adapter.MoreAppHomeAdapter;
import com.jalratix.housekeeper.main.api.MoreAppAllApi;
import com.jalratix.housekeeper.main.bean.HomeConfig2xBean;
import com.jalratix.housekeeper.main.event.CloseMoreAppEvent;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.sqlitemodel.AppConfigRelation;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.MoreAppHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreAppActivity extends AgencyActivity {

    private RecyclerView mHomeAppView;
    private RecyclerView mAllAppView;
    private MoreAppAdapter mMoreAppAdapter;
    private ImageView mEditBtn;
    private ImageView mEllipsis;
    private List<AppConfigRelation> mAllList = new ArrayList<>();
    private MoreAppHomeAdapter mMoreAppHomeAdapter;
    private TextView tv_more_title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_more_app;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        loadingDialog();
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        this.tv_more_title = (TextView) this.findViewById(R.id.tv_more_title);
        this.mHomeAppView = (RecyclerView) this.findViewById(R.id.more_app_home);
        this.mAllAppView = (RecyclerView) this.findViewById(R.id.more_app_all);
        this.mEditBtn = (ImageView) this.findViewById(R.id.more_app_edit);
        this.mEllipsis = (ImageView) this.findViewById(R.id.ellipsis);
        if (CityCodeUtil.isTianJin(this)) {
            tv_more_title.setTextColor(ContextCompat.getColor(this, R.color.black_dark));
        }
        ArrayList<AppConfigRelation> mHomeList = MoreAppHelper.getHomeApp(this);//从手机获得主页APP
        //加载服务器的所有应用
        MoreAppAllApi mMoreAppAllApi = new MoreAppAllApi(this, this);
        this.request(mMoreAppAllApi);
        if (mHomeList.size() > 7) {
            mEllipsis.setVisibility(View.VISIBLE);
        } else {
            mEllipsis.setVisibility(View.GONE);
        }

        //绑定Adapter
        mHomeAppView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mMoreAppHomeAdapter = new MoreAppHomeAdapter(this, mHomeList);
        mHomeAppView.setAdapter(mMoreAppHomeAdapter);

        mMoreAppAdapter = new MoreAppAdapter(this);
        mAllAppView.setLayoutManager(new GridLayoutManager(this, 4));
        mAllAppView.setAdapter(mMoreAppAdapter);
        mEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(MoreAppActivity.this, MoreAppEditActivity.class));
            }
        });
    }

    @Override
    protected void appendEvents() {

    }

    @Override
    public void response(Object response) {
        super.response(response);
        cancelLoadingDialog();
        HomeConfig2xBean mHomeConfig2xBean = (HomeConfig2xBean) response;
        mAllList = mHomeConfig2xBean.getResult();
        mMoreAppAdapter.setAllAppList(mAllList);
        //更新全部数据
        MoreAppHelper.saveAllApp(this, (ArrayList<AppConfigRelation>) mAllList); //保存所有服务器应用

    }

    @Override
    public void responseError(VolleyError error) {
        cancelLoadingDialog();
        super.responseError(error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(CloseMoreAppEvent moreAppEvent){
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
