/*
 * Shows a paged list of channel call customers loaded from a remote API, with a filter screen, a
 * search screen and a per-row action dialog. appendEvents wires the listeners and sends the first
 * request. request copies the query fields into the params model and sends it, and response checks
 * the result flag before loadCallLists replaces or appends rows. Results from the filter and
 * search screens update the query fields in onActivityResult, then downRefresh reloads from page
 * 1, while upRefresh asks for the next page. refreshType and PageIndex are shared between the
 * refresh methods and response, and speechUI decides what the title image does.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ChannelShakeCustomerAdapter;
import com.jalratix.housekeeper.product.agency.api.ChannelCallParamsModel;
import com.jalratix.housekeeper.product.agency.api.ChannelShakeCusApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.ChannelCallBean;
import com.jalratix.housekeeper.product.agency.bean.ChannelCallResult;
import com.jalratix.housekeeper.product.agency.bean.EmployeeBean;
import com.jalratix.housekeeper.product.agency.bean.UserDepartmentDatas;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ChannelShakeCustomerActivity extends AgencyActivity implements View.OnClickListener,MeListView.OnRefreshCallBack {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the three child screens
     * apart by them, so the values must stay distinct.
     */
    public static final int CHANNEL_SHAKE_CUSTOMER = 789;
    public static final int CHANNEL_SHAKE_CUSTOMER_CLEAR = 987;
    public static final int CHANNEL_SHAKE_CUSTOMER_PRIVATE = 457;

    private ChannelShakeCusApi channelShakeCusApi;
    private TextView atv_channelshakecustomer_fliter;
    private ImageView img_channelshakecus_title_clear;
    private TextView atv_channelshakecus_search;
    private MeListView mlv_channelshakecustomer;
    private RelativeLayout rl_channelshakecus_root;

    private ChannelShakeCustomerAdapter adapter;

    private ChannelCallParamsModel channelCallParamsModel;
    /**
     * Read by response to choose between replacing and appending rows; only DOWN clears the list,
     * so the initial DONE value appends to an empty list.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DONE;
    private String Phone;
    /**
     * When true, tapping the title image opens the search screen; when false, it clears the
     * current search.
     */
    private boolean speechUI = true;// 是否显示语音按钮
    private String ChannelSourceStr = "";// 渠道来源(多个用逗号隔开)
    private String StartDate = "";// 开始日期
    private String EndDate = "";// 结束日期
    /**
     * Search or filter keys sent with every request; they are set to null when a search is
     * cleared, so both "" and null can reach the params model.
     */
    private String ChiefDeptKeyId = "";
    private String ChiefKeyId = "";
    private String PublicAccountKeyId = "";
    private String ChannelInquiryRange = "";
    /**
     * Page numbers start at 1; downRefresh resets this to 1 and upRefresh increments it before
     * requesting.
     */
    private int PageIndex = 1;// 页码
    /**
     * Also marks the last page: a page with fewer than 10 rows turns off load-more.
     */
    private final int PageSize = 10;
    private String SortField = "";// 排序字段
    private Boolean Ascending = true;

    /**
     * Raw filter values are kept so they can be passed back to prefill the filter screen;
     * ChannelSourceStr, StartDate and EndDate are derived from them.
     */
    private ArrayList<String> channelcall_from;
    private String calltime_from;
    private String calltime_to;
    private EmployeeBean employeeBean = new EmployeeBean();
    /**
     * Shared with the adapter and cleared together with its row list on pull-down refresh.
     */
    private List<String> phonePlace = new ArrayList<>();

    @Override
    protected void appendEvents() {
        atv_channelshakecustomer_fliter.setOnClickListener(this);
        img_channelshakecus_title_clear.setOnClickListener(this);
        atv_channelshakecus_search.setOnClickListener(this);
        mlv_channelshakecustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // Click throttle: the dialog opens only if more than 1500 ms have passed since it
                // was last shown. Because time is set at construction, a tap within 1.5 s of the
                // activity being created is ignored.
                if (System.currentTimeMillis()-time>1500) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());
                    // Item indexes 0 to 2 map to the switch cases below; "取消" is index 3, matches
                    // no case and just closes the dialog.
                    String[] items = {"拨打电话", "转私客", "查看明细","取消"};

                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        Intent intent;
                        public void onClick(DialogInterface dialog, int witchButton) {
                            switch (witchButton) {
                                case 0:
                                    // ACTION_CALL dials directly rather than opening the dialer,
                                    // which on Android needs the CALL_PHONE permission. The row is
                                    // read from adapter.getList() at the clicked position.
                                    intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + adapter.getList().get(position).getPhone()));
                                    startActivity(intent);
                                    break;
                                case 1:
                                    intent = new Intent(parent.getContext(), PrivateCustomerActivity.class);
                                    intent.putExtra("KeyId",adapter.getList().get(position).getKeyId());
                                    intent.putExtra("PhoneNum",adapter.getList().get(position).getPhone());
                                    intent.putExtra("ChannelInquirySources",adapter.getList().get(position).getChannelInquirySources());
                                    intent.putExtra("ChannelSourceKeyId",adapter.getList().get(position).getChannelSourceKeyId());
                                    intent.putExtra("IsMyPayChannelInquiry",StringUtil.nullToEmpty(adapter.getList().get(position).getIsMyPayChannelInquiry()));
                                    // The request code makes onActivityResult reload the list when
                                    // this screen returns OK with the PRIVATE_CUSTOMER action.
                                    startActivityForResult(intent, CHANNEL_SHAKE_CUSTOMER_PRIVATE);
                                    break;
                                case 2:
                                    intent = new Intent(parent.getContext(), CallInfoActivity.class);
                                    intent.putExtra("PhoneNum",adapter.getList().get(position).getPhone());
                                    intent.putExtra("KeyId",adapter.getList().get(position).getKeyId());
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                    builder.show();
                    // The timestamp is updated only when the dialog is actually shown.
                    time = System.currentTimeMillis();
                }
            }
        });
        // First load: page 1 with empty filters, using the views and API object created in
        // initView.
        request();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_channelsharecustomer;
    }

    @Override
    protected void initView() {
        // finish() does not end this method, so the rest of the setup still runs before the
        // activity closes.
        if (!PermUserUtil.hasMenuPermisstion("Customer.public-channel")) {
            toast("抱歉，您没有相关权限！");
            finish();
        }
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title comes from a custom inflated view, and the default toolbar title is hidden.
        View toobarTitle = getLayoutInflater().inflate(R.layout.toolbar_channelsharecustomer, null);
        getSupportActionBar().setCustomView(toobarTitle);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        channelCallParamsModel = new ChannelCallParamsModel();
        channelShakeCusApi = new ChannelShakeCusApi(this, this);
        atv_channelshakecustomer_fliter = (TextView) findViewById(R.id.atv_channelshakecustomer_fliter);
        img_channelshakecus_title_clear = (ImageView) findViewById(R.id.img_channelshakecus_title_clear);
        atv_channelshakecus_search = (TextView) findViewById(R.id.atv_channelshakecus_search);
        mlv_channelshakecustomer = (MeListView) findViewById(R.id.mlv_channelshakecustomer);
        rl_channelshakecus_root = (RelativeLayout) findViewById(R.id.rl_channelshakecus_root);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_main_search2x);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //如果drawable没有设置大小，则不会显示
        if (changeToolbar) {
            rl_channelshakecus_root.setBackgroundResource(R.drawable.table_shape);
            atv_channelshakecus_search.setCompoundDrawables(drawable, null, null, null);
            img_channelshakecus_title_clear.setImageResource(R.drawable.ic_action_voice_2x);
            atv_channelshakecustomer_fliter.setTextColor(ContextCompat.getColor(this, R.color.black_dark));
        }

        mlv_channelshakecustomer.setOnRefreshCallBack(this);
        // Load-more stays on until a response returns a short page.
        mlv_channelshakecustomer.setCanRefreshMore(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.atv_channelshakecustomer_fliter:
                Intent intent = new Intent(ChannelShakeCustomerActivity.this, ChannelShakeCusFilterActivity.class);
                Bundle bundle = new Bundle();
                // The employee filter is passed as a Serializable and read back under the same key
                // in onActivityResult.
                bundle.putSerializable("EmployeeBean_Filter", employeeBean);
                intent.putExtra("CHANNELCALL_FROM", channelcall_from);
                intent.putExtra("CALLTIME_FROM", calltime_from);
                intent.putExtra("CALLTIME_TO", calltime_to);
                intent.putExtras(bundle);
                startActivityForResult(intent, CHANNEL_SHAKE_CUSTOMER);
                break;
            case R.id.img_channelshakecus_title_clear:
                // In voice mode this opens the search screen with the CHANNELSHAKECUS flag. In
                // clear mode it empties the search text, nulls the three search keys, restores the
                // voice icon and reloads page 1.
                if (speechUI) {
                    Intent intent1 = new Intent(ChannelShakeCustomerActivity.this, ChannelShakeCusSearchActivity.class);
                    intent1.putExtra(ChannelShakeCusSearchActivity.CHANNELSHAKECUS, true);
                    startActivityForResult(intent1, CHANNEL_SHAKE_CUSTOMER_CLEAR);
                } else {
                    atv_channelshakecus_search.setText("");
                    ChiefKeyId = null;
                    ChiefDeptKeyId = null;
                    PublicAccountKeyId = null;
                    showSpeech();
                    downRefresh();
                }
                break;
            case R.id.atv_channelshakecus_search:
                Intent intent2 = new Intent(ChannelShakeCustomerActivity.this, ChannelShakeCusSearchActivity.class);
                // Opens the same search screen without the flag; both paths return under
                // CHANNEL_SHAKE_CUSTOMER_CLEAR.
                startActivityForResult(intent2, CHANNEL_SHAKE_CUSTOMER_CLEAR);
                break;
        }
    }

    private long time = System.currentTimeMillis();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and leave the query state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHANNEL_SHAKE_CUSTOMER:
                    channelcall_from = data.getStringArrayListExtra("CHANNELCALL_FROM");
                    calltime_from = data.getStringExtra("CALLTIME_FROM");
                    calltime_to = data.getStringExtra("CALLTIME_TO");
                    employeeBean = (EmployeeBean) data.getExtras().get("EmployeeBean_Filter");
                    // Joins the chosen sources with commas: ["A","B"] becomes "A,B"; a null list
                    // gives null.
                    ChannelSourceStr = listToString(channelcall_from);
                    // Dates are reset first and set only when non-empty, so clearing a date in the
                    // filter removes that bound.
                    StartDate = "";
                    EndDate = "";
                    if (!TextUtils.isEmpty(calltime_from)) {
                        StartDate = calltime_from;
                    }
                    if (!TextUtils.isEmpty(calltime_to)) {
                        EndDate = calltime_to;
                    }
                    // The department key is replaced only when the filter gives a non-null value,
                    // so a null department keeps the key from an earlier search. ChiefKeyId and
                    // PublicAccountKeyId are not changed here.
                    if (employeeBean.getDepartmentKeyId() != null && !employeeBean.getDepartmentKeyId().equals(ChiefDeptKeyId)) {
                        ChiefDeptKeyId = employeeBean.getDepartmentKeyId();
                    }
                    refreshType = MeListView.RefreshType.DOWN;
                    downRefresh();
                    break;
                case CHANNEL_SHAKE_CUSTOMER_CLEAR:
                    UserDepartmentDatas userDepartmentDatas = (UserDepartmentDatas) data.getExtras().get("ChannelShakeCusSearch");
                    atv_channelshakecus_search.setText(userDepartmentDatas.getResultName());
                    // Switches the title image to clear mode so the next tap clears this search.
                    showClear();
                    // A result of type 1 (user) sets both the person and department keys. A result
                    // of type 2 sets only the public account key. Earlier keys of the other type
                    // are cleared.
                    if (userDepartmentDatas.getUserOrDepart() == 1) {
                        ChiefKeyId = userDepartmentDatas.getResultKeyId();
                        ChiefDeptKeyId = userDepartmentDatas.getDepartmentKeyId();
                        PublicAccountKeyId = null;
                    } else if (userDepartmentDatas.getUserOrDepart() == 2) {
                        PublicAccountKeyId = userDepartmentDatas.getResultKeyId();
                        ChiefKeyId = null;
                        ChiefDeptKeyId = null;
                    }
                    // Any other type keeps the previous keys, but the list still reloads and the
                    // new text stays shown.
                    downRefresh();
                    break;
                case CHANNEL_SHAKE_CUSTOMER_PRIVATE:
                    // Reloads only when the private-customer screen returned the PRIVATE_CUSTOMER
                    // action.
                    if (data.getAction().equals(PrivateCustomerActivity.PRIVATE_CUSTOMER)) {
                        downRefresh();
                    }
                    break;
            }
        }
    }

    protected void request() {
        channelCallParamsModel.setPhone(Phone);
        // A chosen date D is sent as "D 00:00:00" for the start and "D 23:59:59" for the end, so
        // both end days are included; an empty date sends null.
        if (!TextUtils.isEmpty(StartDate)) {
            channelCallParamsModel.setStartDate(StartDate + " 00:00:00");
        } else {
            channelCallParamsModel.setStartDate(null);
        }
        if (!TextUtils.isEmpty(EndDate)) {
            channelCallParamsModel.setEndDate(EndDate + " 23:59:59");
        } else {
            channelCallParamsModel.setEndDate(null);
        }
        channelCallParamsModel.setChannelSourceStr(ChannelSourceStr);
        channelCallParamsModel.setChiefDeptKeyId(ChiefDeptKeyId);
        channelCallParamsModel.setChiefKeyId(ChiefKeyId);
        channelCallParamsModel.setPublicAccountKeyId(PublicAccountKeyId);
        channelCallParamsModel.setChannelInquiryRange(ChannelInquiryRange);
        channelCallParamsModel.setPageIndex(PageIndex);
        channelCallParamsModel.setPageSize(PageSize);
        channelCallParamsModel.setSortField(SortField);
        channelCallParamsModel.setAscending(Ascending);
        channelCallParamsModel.setIsMobileRequest(true);
        // Every field is copied on each call, so the model always reflects the current query and
        // page.
        channelShakeCusApi.setChannelcall_lists(channelCallParamsModel);
        // The loading dialog shown here is cancelled in response.
        loadingDialog();
        aRequest(channelShakeCusApi);
    }

    @Override
    public void response(Object response) {
        // The dialog is dismissed and the refresh indicator stopped whatever the outcome; on
        // failure the list is left unchanged.
        cancelLoadingDialog();
        if (checkResponseData(response)) {
            if (checkResponseData(response)) {
                // Only ChannelCallBean responses update the list; other types are ignored.
                if (response instanceof ChannelCallBean) {
                    final ChannelCallBean channelCallBean = (ChannelCallBean) response;
                    loadCallLists(channelCallBean,channelCallBean.getResult(), refreshType);
                }
            }
        }
        mlv_channelshakecustomer.setRefresh(false);
    }

    @Override
    public void downRefresh() {
        refreshType = MeListView.RefreshType.DOWN;
        PageIndex = 1;
        request();
    }

    @Override
    public void upRefresh() {
        refreshType = MeListView.RefreshType.UP;
        PageIndex++;
        request();
    }

    @Override
    protected boolean checkResponseData(Object response) {
        // The cast assumes every response extends AgencyBean. A true flag logs the server run time
        // ("null" when absent) and passes; otherwise the error message is shown in a dialog and
        // false is returned.
        AgencyBean agencyBean = (AgencyBean) response;
        if (agencyBean.getFlag()) {
            String responseName = response.getClass().getSimpleName();
            String runtime = agencyBean.getRunTime() == null ? "null" : agencyBean.getRunTime();
            Log.d("【" + responseName + "本次耗时时间:】", runtime);
            return true;
        }
        showErrorDialog(agencyBean.getErrorMsg());
        return false;
    }

    private void loadCallLists(ChannelCallBean bean,List<ChannelCallResult> infoList, MeListView.RefreshType type) {
        mlv_channelshakecustomer.setRefresh(false);
        // A null result returns before load-more or the rows are touched, so the list keeps its
        // current state.
        if (infoList == null) {
            return;
        }
        // With PageSize 10, a page of 7 rows turns off load-more. A page of exactly 10 keeps it
        // on, even if the next page turns out empty.
        if (infoList.size() < PageSize) {
            mlv_channelshakecustomer.setCanRefreshMore(false);
        } else {
            mlv_channelshakecustomer.setCanRefreshMore(true);
        }
        // A pull-down refresh scrolls to the top and clears both the rows and phonePlace before
        // the new page is added.
        if (type == MeListView.RefreshType.DOWN) {
            mlv_channelshakecustomer.smoothScrollToPosition(0);
            if (adapter != null) {
                adapter.getList().clear();
                phonePlace.clear();
            }
        }
        if (adapter != null) {
            adapter.getList().addAll(infoList);
        }
        // The adapter is created once, from the first non-null page and the shared phonePlace.
        // Later pages go through adapter.getList() and only trigger a list refresh.
        if (adapter == null) {
            adapter = new ChannelShakeCustomerAdapter(infoList,phonePlace);
            mlv_channelshakecustomer.setAdapter(adapter);
        } else {
            mlv_channelshakecustomer.notifyDataSetChanged();
        }
    }

    /**
     * Separators go only between items, so there is no trailing comma; an empty list gives "" and
     * a null list gives null.
     */
    private String listToString(List<String> stringList) {

        if (stringList == null) {
            return null;

        }

        StringBuilder result = new StringBuilder();

        boolean flag = false;

        for (String string : stringList) {

            if (flag) {
                result.append(",");
            } else {
                flag = true;
            }

            result.append(string);

        }
        return result.toString();
    }

    /**
     * 清空按钮的显示
     */
    private void showClear() {
        // The tag records the mode on the view, but onClick reads only speechUI.
        img_channelshakecus_title_clear.setTag("clear");
        img_channelshakecus_title_clear.setImageResource(R.drawable.ic_action_clear);
        speechUI = false;
    }


    private void showSpeech() {
        img_channelshakecus_title_clear.setTag("speech");
        // Uses the same icon variant that initView picks for changeToolbar, so clearing a search
        // restores the original look.
        if (changeToolbar) {
            img_channelshakecus_title_clear.setImageResource(R.drawable.ic_action_voice_2x);
        } else {
            img_channelshakecus_title_clear.setImageResource(R.drawable.ic_action_voice);
        }
        speechUI = true;
    }
}
