/*
 * Shows a paged list of customers loaded through CustomerListApi, with pull-down refresh, pull-up
 * paging and a popup that dims the window. initView builds the request before it wires the list,
 * so the refresh callbacks always have an API object to reuse. Each refresh sets the page index on
 * that shared request and sends it with aRequest. Results come back through response and go into
 * the adapter. Row taps show a toast, and the add button opens the popup.
 */
package com.jalratix.housekeeper.product.agency.activity.v1;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.RefreshCallback;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.product.agency.adapter.v1.CustomerBirthdayAdapter;
import com.jalratix.housekeeper.product.agency.api.CustomerListApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.CustomerList;
import com.jalratix.housekeeper.product.agency.bean.CustomerListBean;
import com.jalratix.housekeeper.widget.SwipeRecyclerView;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class CustomerBirthdayReminderActivity extends AgencyActivity {

    private SwipeRecyclerView mRecyclerView;
    /**
     * Page counter shared with the request; pull-down resets it to 1 and every pull-up adds one
     * before sending.
     */
    private int mPageIndex = 1;
    private CustomerBirthdayAdapter mCustomerAdapter;
    private CustomerListApi mCustomerListApi;
    private TextView textView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_birthday_reminder;
    }

    @Override
    protected void initView() {
        // Must run before the refresh callback is attached and the first refresh is started,
        // because the callbacks use mCustomerListApi.
        setListApi();
        textView = (TextView) findViewById(R.id.add);
        mRecyclerView = (SwipeRecyclerView) findViewById(R.id.birthday_rv);
        mRecyclerView.setRefreshCallback(getRefreshCallback());
        mCustomerAdapter = new CustomerBirthdayAdapter(this,getSwipeItemCallback());
        mRecyclerView.setAdapter(mCustomerAdapter);
        mRecyclerView.startDownRefresh();
        mRecyclerView.onRefresh();
    }

    @NonNull
    private RefreshCallback getRefreshCallback() {
        return new RefreshCallback() {
            @Override
            public void downRefresh() {
                // A pull-down resets to page 1 and reloads it.
                mPageIndex = 1;
                mCustomerListApi.setPageIndex(mPageIndex);
                aRequest(mCustomerListApi);
            }

            @Override
            public void upRefresh(int count) {
                // Pre-increment: from page 1, the first pull-up requests page 2. The count
                // argument is not used.
                mCustomerListApi.setPageIndex(++mPageIndex);
                aRequest(mCustomerListApi);
            }
        };
    }

    @Override
    public void response(Object bean) {
        super.response(bean);
        if (bean instanceof CustomerListBean) {
            CustomerListBean customerListBean = (CustomerListBean) bean;
            List<CustomerList> inquirys = customerListBean.getInquirys();
            mCustomerAdapter.load(inquirys,true);
            WLog.p("TAG",inquirys.size()+"条数据。。。。。。。。。。。。。。。");
        }
    }

    @NonNull
    private SwipeItemCallback<CustomerList> getSwipeItemCallback() {
        return new SwipeItemCallback<CustomerList>() {
            @Override
            public void callback(View v, int position, CustomerList object) {
                Toast toast = Toast.makeText(CustomerBirthdayReminderActivity.this,"第"+position+"条数据",Toast.LENGTH_SHORT);
                // The negated instanceof test is false for any non-null Toast, so the toast is
                // always shown through the agent's showToast.
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        };
    }

    @Override
    protected void appendEvents() throws WriterException {
        setToolbar(R.id.toolbar);
        setToolbar("生日提醒", true);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //弹框
                showPopup();
            }
        });
    }

    private void showPopup() {
        final View contentView = getLayoutInflater().inflate(R.layout.pop_add_birthday, null);
        // The last argument makes the popup focusable; with the empty background and outside touch
        // set below, a tap outside dismisses it.
        final PopupWindow pw = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new ColorDrawable());
        pw.setOutsideTouchable(true);
        if (!(pw instanceof PopupWindow)) {
            pw.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        } else {
            VdsAgent.showAtLocation(pw, contentView, Gravity.CENTER, 0, 0);
        }
        // The window is dimmed to half alpha while the popup is open; the dismiss listener sets it
        // back to 1.
        darkenBackground(0.5f);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        Button cancel = ((Button) contentView.findViewById(R.id.btn_cancer));
        Button enter = ((Button) contentView.findViewById(R.id.btn_enter));
        // Both buttons only dismiss the popup, and each dismissal goes through the listener above,
        // which restores full alpha.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                pw.dismiss();
            }
        });
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                pw.dismiss();
            }
        });
    }

    /**
     * Sets the whole window's alpha and adds FLAG_DIM_BEHIND each time; the flag is never cleared
     * here, so only the alpha is switched between 0.5 and 1.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * The filters and the page size of 10 are set once; after this only the page index changes on
     * the shared request.
     */
    private void setListApi() {
        mCustomerListApi = new CustomerListApi(this, this);
        mCustomerListApi.setPrivateInquiryRange(1);
        mCustomerListApi.setIsExpire30Day(false);
        mCustomerListApi.setPageIndex(mPageIndex);
        mCustomerListApi.setPageSize(10);
    }

}
