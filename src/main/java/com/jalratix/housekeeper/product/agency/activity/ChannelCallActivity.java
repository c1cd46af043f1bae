/*
 * Shows a paged list of channel call records that can be narrowed by a phone-number fragment, by
 * sources and a date range, and by an employee. The phone fragment is typed in or spoken. initView
 * builds the custom toolbar and views, and appendEvents wires the listeners and fires the first
 * load. Every load goes through request, which copies the filter fields into the params model and
 * sends it. response checks the reply and hands its rows to loadCallLists, which either replaces
 * or appends to the adapter list depending on refreshType. downRefresh and upRefresh set
 * refreshType and PageIndex before calling request, and onActivityResult applies the filter
 * screen's choices before reloading.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ChannelCallAdapter;
import com.jalratix.housekeeper.product.agency.api.ChannelCallApi;
import com.jalratix.housekeeper.product.agency.api.ChannelCallParamsModel;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.ChannelCallBean;
import com.jalratix.housekeeper.product.agency.bean.ChannelCallResult;
import com.jalratix.housekeeper.product.agency.bean.EmployeeBean;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelCallActivity extends AgencyActivity implements View.OnClickListener, MeListView.OnRefreshCallBack, RecognizerDialogListener {
    private ChannelCallApi channelCallApi;
    private ChannelCallParamsModel channelCallParamsModel;
    private ImageView img_channelcall_title_clear;
    private RelativeLayout rl_channel_root;
    private EditText aet_channelcall_search;
    private MeListView mlv_channelcall;
    private AppCompatTextView atv_channelcall_fliter;
    /**
     * Request codes that tell onActivityResult whether the filter screen or the private-customer
     * screen returned.
     */
    public static final int CALL_FILTER_REQUESTCODE = 123;
    public static final int CALL_PRIVATE = 456;
    public static final String CHANNELCALL_FROM = "CHANNELCALL_FROM";
    public static final String CALLTIME_FROM = "CALLTIME_FROM";
    public static final String CALLTIME_TO = "CALLTIME_TO";
    public static final String DEPARTMENT = "DEPARTMENT";
    public static final String EMPLOYEE = "EMPLOYEE";
    public final static String EmployeeBean_Filter = "EmployeeBean_Filter";
    /**
     * Filter choices kept so they can be sent back to the filter screen and preselected when it is
     * reopened.
     */
    private ArrayList<String> channelcall_from;
    private String calltime_from;
    private String calltime_to;
    private String Phone;
    /**
     * Range code chosen by setInquiryRange from the user's rights and sent with every request.
     */
    private String ChannelInquiryRange;
    private String ChannelSourceStr;
    /**
     * Date parts only; request appends the time of day before sending them.
     */
    private String StartDate;
    private String EndDate;
    private String ChiefDeptKeyId;
    private String ChiefKeyId;
    private String PublicAccountKeyId;
    private String SortField;
    private Boolean Ascending = true;
    /**
     * One-based page number: downRefresh resets it to 1 and upRefresh increments it.
     */
    private int PageIndex = 1;
    /**
     * Also used by loadCallLists to detect the last page.
     */
    private final int PageSize = 10;//每页的大小
    private Boolean IsMobileRequest = true;
    /**
     * Phone fragment sent as the fuzzy search term; null means no phone filter.
     */
    private String PhoneLike;
    private EmployeeBean employeeBean;
    public static final String KeyId = "KeyId";
    public static final String PhoneNum = "PhoneNum";
    /**
     * Tells loadCallLists whether the current response replaces the list (DOWN) or is appended to
     * it.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DONE;
    public static final String ChannelInquirySources = "ChannelInquirySources";
    public static final String ChannelSourceKeyId = "ChannelSourceKeyId";
    private ChannelCallAdapter adapter;
    private SpeechUtil speechUtil;
    /**
     * True while the title icon acts as the voice-input button, false while it acts as the clear
     * button; it is kept in step with the search text by the TextWatcher.
     */
    private boolean speechUI = true;//默认创建语音图标
    public static final String IsMyPayChannelInquiry = "IsMyPayChannelInquiry";
    /**
     * Shared with the adapter and emptied on every pull-down refresh.
     */
    private List<String> phonePlace = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_channelcall;
    }

    @Override
    protected void initView() {
        //检查是否已经存在相关权限
        if (!PermUserUtil.hasMenuPermisstion("Customer.all-channel")) {
            toast("抱歉，您没有相关权限！");
            finish();
        }
        setInquiryRange();
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        View toobarTitle = getLayoutInflater().inflate(R.layout.toolbar_channelcall, null);
        getSupportActionBar().setCustomView(toobarTitle);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        mlv_channelcall = (MeListView) findViewById(R.id.mlv_channelcall);;
        speechUtil = new SpeechUtil(this, this);
        mlv_channelcall.setAdapter(adapter);
        atv_channelcall_fliter = (AppCompatTextView) findViewById(R.id.atv_channelcall_fliter);
        img_channelcall_title_clear = (ImageView) findViewById(R.id.img_channelcall_title_clear);
        aet_channelcall_search = (EditText) findViewById(R.id.aet_channelcall_search);
        rl_channel_root = (RelativeLayout) findViewById(R.id.rl_channel_root);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here from its
        // minimum size.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_main_search2x);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // changeToolbar switches to the alternative styling: framed background, search icon inside
        // the field, the larger voice icon and dark filter text.
        if (changeToolbar) {
            rl_channel_root.setBackgroundResource(R.drawable.table_shape);
            aet_channelcall_search.setCompoundDrawables(drawable, null, null, null);
            img_channelcall_title_clear.setImageResource(R.drawable.ic_action_voice_2x);
            atv_channelcall_fliter.setTextColor(ContextCompat.getColor(this, R.color.black_dark));
        }
        // This activity receives the list's pull-down and load-more callbacks.
        mlv_channelcall.setOnRefreshCallBack(this);
        channelCallApi = new ChannelCallApi(this, this);
        channelCallParamsModel = new ChannelCallParamsModel();
        setInquiryRange();
    }

    @Override
    protected void appendEvents() {
        img_channelcall_title_clear.setOnClickListener(this);
        atv_channelcall_fliter.setOnClickListener(this);
        aet_channelcall_search.setOnClickListener(this);
        mlv_channelcall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
                 // Hides the keyboard so it does not cover the option dialog.
                 hideSoftInPut(view);
                new AlertDialog.Builder(parent.getContext())
                        .setItems(new String[]{"拨打电话", "转私客", "查看明细", "取消"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = null;
                                switch (which) {
                                    case 0:
                                        // ACTION_CALL dials immediately rather than opening the
                                        // dialer.
                                        intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + adapter.getList().get(position).getPhone()));
                                        startActivity(intent);
                                        break;
                                    case 1:
                                        intent = new Intent(parent.getContext(), PrivateCustomerActivity.class);
                                        intent.putExtra(KeyId, adapter.getList().get(position).getKeyId());
                                        intent.putExtra(PhoneNum, adapter.getList().get(position).getPhone());
                                        intent.putExtra(ChannelInquirySources, adapter.getList().get(position).getChannelInquirySources());
                                        intent.putExtra(ChannelSourceKeyId, adapter.getList().get(position).getChannelSourceKeyId());
                                        // nullToEmpty ensures the private-customer screen always
                                        // receives a non-null flag string.
                                        intent.putExtra(IsMyPayChannelInquiry, StringUtil.nullToEmpty(adapter.getList().get(position).getIsMyPayChannelInquiry()));
                                        // CALL_PRIVATE lets onActivityResult reload the list after
                                        // a successful conversion.
                                        startActivityForResult(intent, CALL_PRIVATE);
                                        break;
                                    case 2:
                                        intent = new Intent(parent.getContext(), CallInfoActivity.class);
                                        intent.putExtra(PhoneNum, adapter.getList().get(position).getPhone());
                                        intent.putExtra(KeyId, adapter.getList().get(position).getKeyId());
                                        startActivity(intent);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
            }
        });
        aet_channelcall_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows the voice icon; any text shows the clear icon, which flips
                // speechUI.
                String ss = s.toString();
                if (TextUtils.isEmpty(ss)) showSpeech();
                else showClear();
            }
        });
        // The initial load runs with PageIndex 1 and refreshType DONE, so loadCallLists creates
        // the adapter.
        request();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aet_channelcall_search:
                aet_channelcall_search.setCursorVisible(true);// 再次点击显示光标
                break;
            case R.id.img_channelcall_title_clear:
                // In voice mode, recognition starts and the text arrives later in onResult.
                // Otherwise the field is emptied, the phone filter is dropped and page 1 is
                // reloaded.
                if (speechUI) speechUtil.startListen();//点击清除按钮
                else {
                    aet_channelcall_search.setText("");
                    showSpeech();
                    PhoneLike = null;
                    downRefresh();
                }
                break;
            case R.id.atv_channelcall_fliter:
                // The current filter state is passed in so the filter screen opens with the
                // existing selections.
                Intent intent = new Intent(ChannelCallActivity.this, ChannelCallFilterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(EmployeeBean_Filter, employeeBean);
                intent.putExtra(CHANNELCALL_FROM, channelcall_from);
                intent.putExtra(CALLTIME_FROM, calltime_from);
                intent.putExtra(CALLTIME_TO, calltime_to);
                intent.putExtras(bundle);
                startActivityForResult(intent, CALL_FILTER_REQUESTCODE);
                break;
        }
    }


    protected void request() {
        channelCallParamsModel.setPhone(Phone);
        channelCallParamsModel.setChannelSourceStr(ChannelSourceStr);
        // Full-day bounds make both dates inclusive: a start date D becomes "D 00:00:00" and an
        // end date E becomes "E 23:59:59". Empty dates are sent as null.
        if (!TextUtils.isEmpty(StartDate)) channelCallParamsModel.setStartDate(StartDate + " 00:00:00");
        else channelCallParamsModel.setStartDate(null);
        if (!TextUtils.isEmpty(EndDate)) channelCallParamsModel.setEndDate(EndDate + " 23:59:59");
        else channelCallParamsModel.setEndDate(null);
        channelCallParamsModel.setChiefDeptKeyId(ChiefDeptKeyId);
        channelCallParamsModel.setChiefKeyId(ChiefKeyId);
        channelCallParamsModel.setPublicAccountKeyId(PublicAccountKeyId);
        channelCallParamsModel.setChannelInquiryRange(ChannelInquiryRange);
        channelCallParamsModel.setPageIndex(PageIndex);
        channelCallParamsModel.setPageSize(PageSize);
        channelCallParamsModel.setSortField(SortField);
        channelCallParamsModel.setAscending(Ascending);
        channelCallParamsModel.setIsMobileRequest(IsMobileRequest);
        channelCallParamsModel.setPhoneLike(PhoneLike);
        // The params are stored on the API object first, because aRequest sends that object.
        channelCallApi.setChannelcall_lists(channelCallParamsModel);
        // The loading dialog opened here is closed at the end of response.
        loadingDialog();
        aRequest(channelCallApi);
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        // A reply whose flag is false shows its error message inside checkResponseData and leaves
        // the list unchanged.
        if (checkResponseData(obj)) {
            if (obj instanceof ChannelCallBean) {
                ChannelCallBean bean = (ChannelCallBean) obj;
                loadCallLists(bean.getResult(), refreshType);
            }
        }
        // The dialog is closed whether the reply succeeded or failed.
        cancelLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CALL_FILTER_REQUESTCODE:
                    // The filter screen returns sources as a list, two date strings and an
                    // employee bean under the same keys it was given.
                    channelcall_from = data.getStringArrayListExtra(CHANNELCALL_FROM);
                    calltime_from = data.getStringExtra(CALLTIME_FROM);
                    calltime_to = data.getStringExtra(CALLTIME_TO);
                    Bundle bundle = new Bundle();
                    employeeBean = (EmployeeBean) data.getExtras().get(EmployeeBean_Filter);
                    ChiefKeyId = employeeBean.getEmployeeKeyId();
                    ChiefDeptKeyId = employeeBean.getDepartmentKeyId();
                    // The source list is joined into one comma-separated string, as request sends
                    // it.
                    ChannelSourceStr = listToString(channelcall_from);
                    // The dates are cleared first so a bound the user removed in the filter screen
                    // is no longer sent.
                    StartDate="";
                    EndDate="";
                    if(!TextUtils.isEmpty(calltime_from))StartDate = calltime_from;
                    if(!TextUtils.isEmpty(calltime_to))EndDate = calltime_to;
                    refreshType = MeListView.RefreshType.DOWN;
                    downRefresh();
                    break;
                case CALL_PRIVATE:
                    // The list is reloaded only when the returned intent carries the
                    // PRIVATE_CUSTOMER action.
                    if (data.getAction().equals(PrivateCustomerActivity.PRIVATE_CUSTOMER))
                        downRefresh();
                    break;
            }
        }
    }

    /**
     * Pull-down reload: restarts at page 1, and the result replaces the whole list.
     */
    @Override
    public void downRefresh() {
        refreshType = MeListView.RefreshType.DOWN;
        PageIndex = 1;
        request();
    }

    /**
     * Load-more: asks for the next page, for example page 2 after page 1, and the result is
     * appended.
     */
    @Override
    public void upRefresh() {
        refreshType = MeListView.RefreshType.UP;
        PageIndex = PageIndex + 1;
        request();
    }

    @Override
    protected boolean checkResponseData(Object obj) {
        // Every reply handled here is expected to extend AgencyBean, which carries the success
        // flag, the error message and the run time.
        AgencyBean agencyBean = (AgencyBean) obj;
        if (agencyBean.getFlag()) {
            String className = obj.getClass().getSimpleName();
            String runTime = agencyBean.getRunTime();
            if (runTime == null) runTime = "null";
            // Logs the server run time tagged with the bean's class name, substituting the text
            // "null" when none was sent.
            Log.d("【" + className + "本次耗时时间:】", runTime);
            return true;
        }
        showErrorDialog(agencyBean.getErrorMsg());
        return false;
    }

    /**
     * Rights are tested in order: search-all, then myself, then my department. The first match
     * sets the range, and with none the field keeps its current value.
     */
    private void setInquiryRange() {
        if (PermUserUtil.hasRight("Customer.Channel.Search-All"))
            ChannelInquiryRange = "1";
        else if (PermUserUtil.hasRight("Customer.Channel.Search-MySelf"))
            ChannelInquiryRange = "4";
        else if (PermUserUtil.hasRight("Customer.Channel.Search-MyDepartment"))
            ChannelInquiryRange = "3";
    }

    /**
     * Each recognition result is checked on its own, and isLast is not consulted.
     */
    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        String result = speechUtil.paseResult(recognizerResult);
        String regex = "^[0-9]*$";
        // Only digit strings of at most 11 characters are accepted. "138" fills the field and
        // searches, while "12a" or a 12-digit string only shows the invalid-number toast.
        if (result.matches(regex) && result.length() <= 11) {
            aet_channelcall_search.setText(result);
            aet_channelcall_search.setSelection(aet_channelcall_search.length());
            PhoneLike = result;
            downRefresh();
        } else toast("请输入正确的电话号码");
    }

    /**
     * The tag records the icon's current role; speechUI is what onClick actually reads.
     */
    private void showClear() {
        img_channelcall_title_clear.setTag("clear");
        img_channelcall_title_clear.setImageResource(R.drawable.ic_action_clear);
        speechUI = false;
    }

    private void showSpeech() {
        img_channelcall_title_clear.setTag("speech");
        if (changeToolbar) img_channelcall_title_clear.setImageResource(R.drawable.ic_action_voice_2x);
        else img_channelcall_title_clear.setImageResource(R.drawable.ic_action_voice);
        speechUI = true;
    }


    /**
     * Releasing the Enter key anywhere in the screen hides the keyboard and searches with the
     * field's current text, which may be empty. Returning true stops further handling of the
     * event.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            PhoneLike = aet_channelcall_search.getText().toString();
            aet_channelcall_search.setCursorVisible(true);
            downRefresh();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onError(SpeechError speechError) {

    }

    /**
     * Shared by every load: it stops the refresh indicator, decides whether more pages exist, then
     * replaces or appends rows. A null result leaves the list as it was.
     */
    private void loadCallLists(List<ChannelCallResult> data, MeListView.RefreshType refreshType) {
        mlv_channelcall.setRefresh(false);
        if (data == null) return;
        // A page shorter than PageSize is treated as the last one. For example, 7 rows with a page
        // size of 10 turns load-more off, while 10 rows keeps it on.
        if (data.size() < PageSize) mlv_channelcall.setCanRefreshMore(false);
        else mlv_channelcall.setCanRefreshMore(true);
        // A pull-down reload scrolls to the top and empties both the rows and phonePlace before
        // the new page is added.
        if (refreshType == MeListView.RefreshType.DOWN) {
            mlv_channelcall.smoothScrollToPosition(0);
            if (adapter != null) {
                adapter.getList().clear();
                phonePlace.clear();
            }
        }
        if (adapter != null) adapter.getList().addAll(data);
        // The first successful load builds the adapter around the received list, and later loads
        // add to that same list.
        if (adapter == null) {
            adapter = new ChannelCallAdapter(data, phonePlace);
                mlv_channelcall.setAdapter(adapter);
        } else mlv_channelcall.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the speech recognizer created in initView.
        speechUtil.destory();
    }

    /**
     * 将ArrayList<String>类型转化成字符串类型
     */
    private String listToString(List<String> stringList) {
        // A null list gives null, so the source filter is left out; an empty list gives an empty
        // string.
        if (stringList == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        // The flag suppresses the comma before the first element, so ["a","b","c"] becomes
        // "a,b,c".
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

}
