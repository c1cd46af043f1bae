/*
 * Searches customers by mobile number or by name and returns the tapped customer to the calling
 * screen as an activity result. initView sets the shared CustomerListApi's inquiry range from the
 * user's rights, and a user with none gets a toast and the screen finishes. The search action and
 * pull-down reset paging, and request() fills the API from searchType and the box text. response()
 * hands the parsed list to load(), which replaces or extends source according to refreshType. The
 * pop-up selector switches searchType between "mobile" and "CustomerName", and speech results fill
 * the box.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.v2.PreparationFilterActivity;
import com.jalratix.housekeeper.product.agency.adapter.MyCustomerAdatper;
import com.jalratix.housekeeper.product.agency.api.CustomerListApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.CustomerList;
import com.jalratix.housekeeper.product.agency.bean.CustomerListBean;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：客户列表
 */

public class SelectCustomerActivity extends AgencyActivity implements RecognizerDialogListener,
        MeListView.OnRefreshCallBack, TextWatcher {

    /**
     * Backing list handed to the adapter when it is first built; load() and selectSearchType
     * change it in place and then notify the list view instead of building a new adapter.
     */
    List<CustomerList> source = new ArrayList<>();

    /**
     * Sent as the contact type on every request and compared in request() and selectSearchType; it
     * starts as "mobile" to match the numeric keyboard set in initView.
     */
    private String searchType = "mobile";
    private RelativeLayout rl_custormer_root;
    private AppCompatEditText aet_customer_search;
    private TextView tv_spinner;
    private ImageView iv_spinner, img_text_clear;
    private RelativeLayout ll_spinner;
    private AppCompatSpinner asp_spinner;
    private MeListView lv_customers;
    private PopupWindow mPopWindow;
    private String reportType;
    /**
     * One-based page number sent with each request: the search action and pull-down set it back to
     * 1, and pull-up adds one.
     */
    private int pageIndex = 1;
    /**
     * DOWN makes load() scroll to the top and clear source before adding the new rows; UP appends
     * them.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;

    private CustomerListApi customerListApi;
    private SpeechUtil speechUtil;
    private MyCustomerAdatper adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_customer_search;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        setDisplayHomeAsUpEnabled(true);

        img_text_clear = (ImageView) findViewById(R.id.img_text_clear);
        aet_customer_search = (AppCompatEditText) findViewById(R.id.aet_customer_search);

        // Numeric keyboard matching the default "mobile" search type; selectSearchType changes it
        // when the type changes.
        aet_customer_search.setInputType(InputType.TYPE_CLASS_NUMBER);

        customerListApi = new CustomerListApi(this, this);

        tv_spinner = (TextView) findViewById(R.id.tv_spinner);
        iv_spinner = (ImageView) findViewById(R.id.iv_spinner);

        ll_spinner = (RelativeLayout) findViewById(R.id.ll_spinner);
        rl_custormer_root = (RelativeLayout) findViewById(R.id.rl_custormer_root);

        lv_customers = (MeListView) findViewById(R.id.lv_customers);

        // changeToolbar comes from the base activity and swaps in the darker text colour and icon
        // set.
        if (changeToolbar) {
            tv_spinner.setTextColor(ContextCompat.getColor(this, R.color.black_dark));
            img_text_clear.setImageResource(R.drawable.ic_action_voice_2x);
            iv_spinner.setImageResource(R.drawable.ic_outspread);
        }
        lv_customers.setOnRefreshCallBack(this);

        speechUtil = new SpeechUtil(this, this);

        // Rights are checked from narrowest to widest and the first match wins, so a user holding
        // both Search-MySelf and Search-All gets range 4.
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MySelf")) {
            customerListApi.setPrivateInquiryRange(4);
        } else if (PermUserUtil.hasRight("Customer.Inquiry.Search-MyDepartment")) {
            customerListApi.setPrivateInquiryRange(3);
        } else if (PermUserUtil.hasRight("Customer.Inquiry.Search-All")) {
            customerListApi.setPrivateInquiryRange(1);
        } else {
            toast(getString(R.string.no_access_right));
            // finish() only schedules closing, so the lines after this branch still run for a user
            // without rights.
            finish();
        }

        // Replaces the voice icon set above with the clear icon, which stays hidden until
        // afterTextChanged sees text.
        img_text_clear.setImageResource(R.drawable.ic_peer_borrow_cancel);
        img_text_clear.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void appendEvents() {
        img_text_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Emptying the box fires afterTextChanged, which hides this button again; the
                // shown list is left as it was.
                aet_customer_search.setText("");
            }
        });

        ll_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showSelectWindow();
            }
        });

        lv_customers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                lv_customers_itemclick(position);
            }
        });

        aet_customer_search.addTextChangedListener(this);

        // IME_NULL is reported for the hardware Enter key, so both Enter and the keyboard's search
        // key start a search.
        aet_customer_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {
                    //输入框为空时清空列表并提示，否则从第一页开始搜索
                    String keytag = aet_customer_search.getText().toString().trim();
                    if (TextUtils.isEmpty(keytag)) {
                        load(new ArrayList<CustomerList>());
                        toast("请输入搜索关键字");
                        // An empty box clears the list through load() and sends nothing; returning
                        // false leaves the event unconsumed.
                        return false;
                    } else {
                        // Each new search starts at page 1 and replaces the list instead of
                        // appending.
                        refreshType = MeListView.RefreshType.DOWN;
                        pageIndex = 1;
                        request();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Any reportType other than the empty string, null included, takes the first branch, which
     * also puts the report type under PreparationFilterActivity.REPORTAGENCY. Both branches return
     * the name and key id under the same keys, and position indexes source directly. The target
     * class in each intent starts nothing here; setResult only passes the extras back to the
     * caller.
     */
    private void lv_customers_itemclick(int position) {

        if (!"".equals(reportType)) {
            Intent intent = new Intent(this, PreparationFilterActivity.class);
            intent.putExtra("TAG_CUSTOMER_NAME", source.get(position).getCustomerName());
            intent.putExtra("TAG_CUSTOMER_ID", source.get(position).getCustomerKeyId());
            intent.putExtra(PreparationFilterActivity.REPORTAGENCY, reportType);
            setResult(RESULT_OK, intent);
        } else {
            Intent intent = new Intent(this, AddMeetSeeActivity.class);
            intent.putExtra("TAG_CUSTOMER_NAME", source.get(position).getCustomerName());
            intent.putExtra("TAG_CUSTOMER_ID", source.get(position).getCustomerKeyId());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * type is the label text of the tapped pop-up item, so any other text matches neither case and
     * changes nothing. The box and list are cleared only when the type really changes; picking the
     * current type again keeps the text and only resets the keyboard, filter, label and pop-up.
     * mPopWindow exists here because this is only called from its own listeners.
     */
    private void selectSearchType(String type) {
        switch (type) {
            case "手机号码":
                aet_customer_search.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Caps the box at 11 characters, for example cutting a twelve-digit paste to its
                // first eleven.
                InputFilter[] inputFilter_num = {new InputFilter.LengthFilter(11)};//设置字数限制
                aet_customer_search.setFilters(inputFilter_num);
                tv_spinner.setText("手机号码");
                if (!searchType.equals("mobile")) {
                    searchType = "mobile";
                    aet_customer_search.setText("");
                    source.clear();
                    lv_customers.notifyDataSetChanged();
                }
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                break;
            case "客户姓名":
                aet_customer_search.setInputType(InputType.TYPE_CLASS_TEXT);
                InputFilter[] inputFilter_cus = {new InputFilter.LengthFilter(1000000000)};//设置字数限制
                aet_customer_search.setFilters(inputFilter_cus);
                tv_spinner.setText("客户姓名");
                // The comparison is with "mobile", so the list is cleared only when coming from
                // the mobile type.
                if (searchType.equals("mobile")) {
                    searchType = "CustomerName";
                    aet_customer_search.setText("");
                    source.clear();
                    lv_customers.notifyDataSetChanged();
                }
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Configures the shared API for the current page and type and sends it, or returns without
     * sending when the box is empty. For names the emptiness check trims first, so spaces alone
     * send nothing, but the untrimmed text is sent. For mobile the check uses the raw text.
     */
    private void request() {
        customerListApi.setPageIndex(pageIndex);
        customerListApi.setContactType(searchType);


        if (!searchType.equals("mobile")) {
            //根据  客户姓名 搜索
            if (StringUtil.isNullOrEmpty(aet_customer_search.getText().toString().trim())) {
                return;
            }
            customerListApi.setContactContent(aet_customer_search.getText().toString());
            customerListApi.setSearchKey("");
        } else {
            //根据 手机号码 搜索
            if (StringUtil.isNullOrEmpty(aet_customer_search.getText().toString())) {
                return;
            }
            customerListApi.setContactContent(aet_customer_search.getText().toString());
            customerListApi.setSearchKey("");
        }

        //是否三十天内过期客源
        customerListApi.setIsExpire30Day(false);
        // Asks for 200 rows per page, sorted ascending, including customers not expiring within
        // thirty days.
        customerListApi.setPageSize(200);
        customerListApi.setAscending(true);
        // The loading dialog opened here is closed at the start of response().
        aRequest(customerListApi);
        loadingDialog();
    }

    /**
     * A null list only stops the refresh indicator. Otherwise it enables or disables pull-up by
     * page size, then replaces or appends rows according to refreshType. The adapter is created
     * over source on the first call, and later calls only notify the list view.
     */
    private void load(List<CustomerList> customerListList) {
        lv_customers.setRefresh(false);
        if (customerListList == null) {
            return;
        }
        // A page of 7 rows turns pull-up off; a page of 10 or more leaves it on.
        if (customerListList.size() < 10) {
            lv_customers.setCanRefreshMore(false);
        } else {
            lv_customers.setCanRefreshMore(true);
        }

        if (refreshType == MeListView.RefreshType.DOWN) {
            // Scrolls back to the top before the old rows are replaced, so a new search does not
            // open mid-list.
            lv_customers.smoothScrollToPosition(0);
            source.clear();
        }
        source.addAll(customerListList);
        if (adapter == null) {
            adapter = new MyCustomerAdatper(source);
            adapter.setShowDetail(true);
            lv_customers.setAdapter(adapter);
        } else {
            lv_customers.notifyDataSetChanged();
        }
    }

    @Override
    public void response(Object response) {
        cancelLoadingDialog();
        // Only a CustomerListBean that passes the base class check is handled; any other response
        // only closes the dialog.
        if (checkResponseData(response) && response instanceof CustomerListBean) {
            CustomerListBean customerListBean = (CustomerListBean) response;
            // An empty result still goes through load(), so a DOWN search clears the list and an
            // UP request keeps earlier pages; either way pull-up is turned off.
            if (customerListBean.getInquirys().size() > 0) {
                load(customerListBean.getInquirys());
            } else {
                load(new ArrayList<CustomerList>());
                toast("没有找到您需要的客户~");
            }
        }

    }

    /**
     * 显示搜索类型选择弹窗（手机号码 / 客户姓名）
     */
    private void showSelectWindow() {

        // The pop-up and its two label listeners are built once and reused on later taps; both
        // listeners feed their label text into selectSearchType.
        if (mPopWindow == null) {

            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_selectcustomer, null);
            // Measuring with zero specs (UNSPECIFIED) gives the content its natural size before
            // the wrap-content window is created.
            contentView.measure(0, 0);
            mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopWindow.setContentView(contentView);
            // A background drawable together with outside-touchable lets a touch outside the
            // pop-up dismiss it.
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopWindow.setOutsideTouchable(true);

            final TextView tv_phone = (TextView) contentView.findViewById(R.id.tv_phone);
            final TextView tv_customer = (TextView) contentView.findViewById(R.id.tv_customer);

            tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    selectSearchType(tv_phone.getText().toString());
                }
            });
            tv_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    selectSearchType(tv_customer.getText().toString());
                }
            });
        }

        View toolbar = findViewById(R.id.toolbar);
        WindowManager wm = this.getWindowManager();
        int SCREEN_WIDTH = wm.getDefaultDisplay().getWidth();

        // Shown through VdsAgent, anchored under tv_spinner with a 10-pixel downward offset.
        VdsAgent.showAsDropDown(mPopWindow, tv_spinner, 0, 10);
    }

    /**
     * Each recognition callback overwrites the box with that result whatever isLast is, which
     * updates the clear button but starts no search.
     */
    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        final String result = speechUtil.paseResult(recognizerResult);
        aet_customer_search.setText(result);

        //把焦点定位到最后
        aet_customer_search.setSelection(aet_customer_search.length());
    }

    /**
     * Recognition errors are ignored and the box keeps its text.
     */
    @Override
    public void onError(SpeechError speechError) {

    }

    private void showClear(boolean isCheck) {
    }

    private void showClear() {
        img_text_clear.setTag("clear");
        img_text_clear.setImageResource(R.drawable.ic_action_clear);
    }

    /**
     * The tag records which icon the button shows; the 2x voice icon goes with changeToolbar.
     */
    private void showSpeech() {
        img_text_clear.setTag("speech");
        if (changeToolbar) {
            img_text_clear.setImageResource(R.drawable.ic_action_voice_2x);
        } else {
            img_text_clear.setImageResource(R.drawable.ic_action_voice);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the speech helper before the base activity is torn down.
        speechUtil.destory();
        super.onDestroy();
    }

    /**
     * Pull-down with an empty box only stops the spinner; otherwise it runs a fresh page-1 search.
     */
    @Override
    public void downRefresh() {
        if (!TextUtils.isEmpty(aet_customer_search.getText())) {
            refreshType = MeListView.RefreshType.DOWN;
            pageIndex = 1;
            request();
        } else {
            lv_customers.setRefresh(false);
        }
    }

    @Override
    public void upRefresh() {
        // pageIndex moves forward before request(), for example from 1 to 2 for the second page,
        // and the rows are appended.
        refreshType = MeListView.RefreshType.UP;
        pageIndex++;
        request();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shows the clear button only while the box has text, for typed, cleared and recognized input
     * alike.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            img_text_clear.setVisibility(View.INVISIBLE);
        } else {
            img_text_clear.setVisibility(View.VISIBLE);
        }

    }
}
