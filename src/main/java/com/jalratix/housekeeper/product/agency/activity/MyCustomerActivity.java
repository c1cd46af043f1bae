package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.v1.CustomerBirthdayReminderActivity;
import com.jalratix.housekeeper.product.agency.adapter.MyCustomerAdatper;
import com.jalratix.housekeeper.product.agency.api.CustomerListApi;
import com.jalratix.housekeeper.product.agency.api.CustomerSetVipApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.CustomerList;
import com.jalratix.housekeeper.product.agency.bean.CustomerListBean;
import com.jalratix.housekeeper.product.agency.bean.CustomerSearchMenuBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyCustomerPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客户：客源列表（分页、按联系方式搜索、按负责人/部门筛选、设置VIP），点击进入客源详情；菜单可进生日提醒。
 * Both home screens open it for function code 250: the H5 home of the old UI and the app grid of
 * the new UI. What differs per city (page size, search bar, menu, VIP, remark line) comes from the
 * AbsMyCustomerPresenter family.
 */
public class MyCustomerActivity extends AgencyActivity implements IMyCustomerView, MeListView.OnRefreshCallBack {

    /**
     * Request code of CustomerSourceFilterActivity.
     */
    public static final int REQCODE_CUSTOMER_FILTER = 130;

    private AbsMyCustomerPresenter mMyCustomerPresenter;
    private CustomerListApi mCustomerListApi;
    private MyCustomerAdatper mAdapter;
    /**
     * Backing list of the adapter; load() mutates this same instance.
     */
    private List<CustomerList> mCustomers = new ArrayList<>();

    private LinearLayout mLlSearch;
    private TextView mTvSearchType;
    private AppCompatEditText mAetSearch;
    private TextView mTvFilter;
    private MeListView mLvCustomers;
    private LinearLayout mLlNoData;

    /**
     * 1-based page number; reset to 1 by a pull-down, a new search or a new filter.
     */
    private int mPageIndex = 1;
    private MeListView.RefreshType mRefreshType = MeListView.RefreshType.DOWN;

    /**
     * Search type key sent as ContactType; the first entry of the presenter's search menu.
     */
    private String mSearchTypeKey = "";
    /**
     * 负责人 / 负责部门, as returned by CustomerSourceFilterActivity.
     */
    private String mChiefKeyId = "";
    private String mChiefDeptKeyId = "";
    /**
     * The customer whose VIP mark is being changed; its flag flips when the request succeeds.
     */
    private CustomerList mVipCustomer;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("我的客户", true);

        mLlSearch = (LinearLayout) findViewById(R.id.ll_my_customer_search);
        mTvSearchType = (TextView) findViewById(R.id.tv_my_customer_search_type);
        mAetSearch = (AppCompatEditText) findViewById(R.id.aet_my_customer_search);
        mTvFilter = (TextView) findViewById(R.id.tv_my_customer_filter);
        mLvCustomers = (MeListView) findViewById(R.id.lv_my_customers);
        mLlNoData = (LinearLayout) findViewById(R.id.ll_my_customer_no_data);

        mMyCustomerPresenter = PresenterCreator.create(this, this, AbsMyCustomerPresenter.class);
        mCustomerListApi = new CustomerListApi(this, this);

        // Checks run from narrowest to widest right, as on the customer picker: 4 mine, 3 my
        // department, 1 all.
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MySelf")) {
            mCustomerListApi.setPrivateInquiryRange(4);
        } else if (PermUserUtil.hasRight("Customer.Inquiry.Search-MyDepartment")) {
            mCustomerListApi.setPrivateInquiryRange(3);
        } else if (PermUserUtil.hasRight("Customer.Inquiry.Search-All")) {
            mCustomerListApi.setPrivateInquiryRange(1);
        } else {
            toast(getString(R.string.no_access_right));
            finish();
            return;
        }

        // Cities with the customer toolbar search by the types their presenter lists.
        List<CustomerSearchMenuBean> searchMenu = mMyCustomerPresenter.getCustomerSearchMenu();
        if (mMyCustomerPresenter.isChangeToolbar() && searchMenu.size() > 0) {
            mLlSearch.setVisibility(View.VISIBLE);
            mSearchTypeKey = searchMenu.get(0).getSearchTypeKey();
            mTvSearchType.setText(searchMenu.get(0).getSearchTypeValue());
        } else {
            mLlSearch.setVisibility(View.GONE);
        }

        mAdapter = new MyCustomerAdatper(mCustomers);
        mAdapter.setShowDetail(mMyCustomerPresenter.isShowMoreView());
        mLvCustomers.setAdapter(mAdapter);
        mLvCustomers.setOnRefreshCallBack(this);

        mLvCustomers.setRefresh(true);
        request();
    }

    @Override
    protected void appendEvents() {
        mTvSearchType.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                selectSearchType();
            }
        });

        mAetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    hideSoftInPut(mAetSearch);
                    // An empty box searches without the contact condition, i.e. lists all again.
                    mRefreshType = MeListView.RefreshType.DOWN;
                    mPageIndex = 1;
                    loadingDialog();
                    request();
                    return true;
                }
                return false;
            }
        });

        mTvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startFilter();
            }
        });

        mLvCustomers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                CustomerList customer = mCustomers.get(position);
                Intent intent = new Intent(MyCustomerActivity.this, CustomerDetailActivity.class);
                intent.putExtra("CUSTOMER_ID", customer.getInquiryKeyId());
                intent.putExtra("CUSTOMER_TYPE", customer.getInquiryTradeType());
                intent.putExtra(CustomerDetailActivity.CUSTOMER_REGDATE, DateUtil.getTime(customer.getRegDate()));
                startActivity(intent);
            }
        });

        mLvCustomers.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (!mMyCustomerPresenter.canSetVip()) {
                    return false;
                }
                showVipDialog(mCustomers.get(position));
                return true;
            }
        });
    }

    /**
     * Lets the user pick one of the presenter's search types; changing the type clears the box.
     */
    private void selectSearchType() {
        final List<CustomerSearchMenuBean> searchMenu = mMyCustomerPresenter.getCustomerSearchMenu();
        String[] items = new String[searchMenu.size()];
        for (int i = 0; i < searchMenu.size(); i++) {
            items[i] = searchMenu.get(i).getSearchTypeValue();
        }
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                CustomerSearchMenuBean item = searchMenu.get(which);
                if (!item.getSearchTypeKey().equals(mSearchTypeKey)) {
                    mSearchTypeKey = item.getSearchTypeKey();
                    mTvSearchType.setText(item.getSearchTypeValue());
                    mAetSearch.setText("");
                }
            }
        }).setNegativeButton(R.string.cancel, null).show();
    }

    private void startFilter() {
        startActivityForResult(new Intent(this, CustomerSourceFilterActivity.class), REQCODE_CUSTOMER_FILTER);
    }

    /**
     * Sets or clears the VIP mark of one customer.
     */
    private void showVipDialog(final CustomerList customer) {
        final boolean toVip = !customer.isVip();
        new AlertDialog.Builder(this).setItems(new String[]{toVip ? "设为VIP" : "取消VIP"}, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                mVipCustomer = customer;
                CustomerSetVipApi setVipApi = new CustomerSetVipApi(MyCustomerActivity.this, MyCustomerActivity.this);
                setVipApi.setKeyId(customer.getInquiryKeyId());
                setVipApi.setVip(toVip);
                loadingDialog();
                aRequest(setVipApi);
            }
        }).setNegativeButton(R.string.cancel, null).show();
    }

    private void request() {
        mCustomerListApi.setPageIndex(mPageIndex);
        mCustomerListApi.setPageSize(mMyCustomerPresenter.getPageSize());
        String keyword = mAetSearch.getText().toString().trim();
        if (mLlSearch.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(keyword)) {
            mCustomerListApi.setContactType(mSearchTypeKey);
            mCustomerListApi.setContactContent(keyword);
        } else {
            mCustomerListApi.setContactType("");
            mCustomerListApi.setContactContent("");
        }
        mCustomerListApi.setChiefKeyId(mChiefKeyId);
        mCustomerListApi.setChiefDeptKeyId(mChiefDeptKeyId);
        mCustomerListApi.setIsExpire30Day(false);
        aRequest(mCustomerListApi);
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        mLvCustomers.setRefresh(false);
        if (obj instanceof CustomerListBean) {
            if (checkResponseData(obj)) {
                load(((CustomerListBean) obj).getInquirys());
            }
        } else if (obj instanceof AgencyBean) {
            if (checkResponseData(obj) && mVipCustomer != null) {
                mVipCustomer.setIsVip(!mVipCustomer.isVip());
                mLvCustomers.notifyDataSetChanged();
                toast("设置成功");
            }
            mVipCustomer = null;
        }
    }

    private void load(List<CustomerList> customers) {
        // A page shorter than the presenter's page size is the last one.
        mLvCustomers.setCanRefreshMore(customers.size() >= mMyCustomerPresenter.getPageSize());
        if (mRefreshType == MeListView.RefreshType.DOWN) {
            mLvCustomers.smoothScrollToPosition(0);
            mCustomers.clear();
        }
        mCustomers.addAll(customers);
        mLvCustomers.notifyDataSetChanged();
        mLlNoData.setVisibility(mCustomers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void downRefresh() {
        mRefreshType = MeListView.RefreshType.DOWN;
        mPageIndex = 1;
        request();
    }

    @Override
    public void upRefresh() {
        mRefreshType = MeListView.RefreshType.UP;
        mPageIndex++;
        request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQCODE_CUSTOMER_FILTER
                && CustomerSourceFilterActivity.CUSTOMERSOURCEFILTER.equals(data.getAction())) {
            mChiefKeyId = data.getStringExtra("peopleKeyid");
            mChiefDeptKeyId = data.getStringExtra("peopleDepartmentKeyid");
            mRefreshType = MeListView.RefreshType.DOWN;
            mPageIndex = 1;
            mLvCustomers.setRefresh(true);
            request();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(mMyCustomerPresenter.getCustomerMenu(), menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.menu_filter) {
            startFilter();
        } else if (item.getItemId() == R.id.menu_customer_birthday) {
            startActivity(new Intent(this, CustomerBirthdayReminderActivity.class));
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }
}
