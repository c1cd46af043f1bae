/*
 * Lets the user pick an employee or a department from a search list shown under a search field in
 * the toolbar, and hands the pick back to the calling screen. Every edit of the field sends an
 * autocomplete request. Its response fills the list, but while the field is empty the list shows
 * locally stored past picks instead, with a footer row that clears them. A tapped row is refused
 * if its key id was passed in TAG_ADDED_CONTACT; otherwise it is written to history, returned as
 * result extras, and the activity finishes. autoCompleteType, chosen in initView, selects both the
 * request type and the history table (EmployeHistory or DepartmentHistory), and appendEvents
 * relies on the views and type that initView sets up.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.v2.PreparationFilterActivity;
import com.jalratix.housekeeper.product.agency.adapter.ChannelSearchResultAdapter;
import com.jalratix.housekeeper.product.agency.api.GetUserDepartAutoCompleteApi;
import com.jalratix.housekeeper.product.agency.api.GetUserDepartAutoCompleteModel;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.GetUserDepartAutoCompleteBean;
import com.jalratix.housekeeper.product.agency.bean.UserDepartmentDataModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsRemindPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IRemindView;
import com.jalratix.housekeeper.sqlitemodel.DepartmentHistory;
import com.jalratix.housekeeper.sqlitemodel.EmployeHistory;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class RemindActivity extends AgencyActivity implements IRemindView {

    /**
     * Created in initView and consulted only for isExceptMe when an autocomplete request is built.
     */
    private AbsRemindPresenter remindPresenter;
    private String remindType;
    /**
     * From TAG_IS_FROM_CALENDAR: forces exceptMe on every request and hides the current user's own
     * row from employee history.
     */
    private boolean calendarExceptMe;

    private ListView lv_remind_list;
    private AppCompatEditText aet_remin_search;

    private GetUserDepartAutoCompleteModel userDepartAutoCompleteModel;
    private GetUserDepartAutoCompleteApi getUserDepartAutoCompleteApi;
    private ChannelSearchResultAdapter searchaAdapter;

    /**
     * Key ids the caller already holds; may be null, in which case no row is refused.
     */
    private ArrayList<String> addedContact;
    /**
     * 1 means employee search and EmployeHistory, 2 means department search and DepartmentHistory;
     * stays 1 when TAG_REMIND_TYPE is neither known value.
     */
    private int autoCompleteType = 1;
    /**
     * Footer row that clears history; it is attached only while history rows are on screen.
     */
    private AppCompatTextView footView;
    /**
     * Empty when no REPORTAGENCY extra was passed, otherwise "agency" or "broker"; it selects
     * which set of result extras a pick returns.
     */
    private String reportType = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_remind;
    }

    @Override
    protected void initView() {
        addedContact=getIntent().getStringArrayListExtra("TAG_ADDED_CONTACT");
        View rootView = getLayoutInflater().inflate(R.layout.toolbar_remind, null);
        Intent i = getIntent();
        String reportAgency = i.getStringExtra(PreparationFilterActivity.REPORTAGENCY);
        // Any non-null value other than "agency" is treated as "broker".
        if(reportAgency == null){
            reportType = "";
        }else if(reportAgency.equals("agency")){
            reportType = "agency";
        }else{
            reportType = "broker";
        }
        remindPresenter = (AbsRemindPresenter) PresenterCreator.create(this, this, AbsRemindPresenter.class);
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The inflated toolbar layout holding the search field replaces the action bar title.
        getSupportActionBar().setCustomView(rootView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
         aet_remin_search = (AppCompatEditText) rootView.findViewById(R.id.aet_remin_search);
        Drawable search = getResources().getDrawable(R.drawable.ic_main_search2x);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its minimum size first.
        search.setBounds(0, 0, search.getMinimumWidth(), search.getMinimumHeight());
        aet_remin_search = (AppCompatEditText) rootView.findViewById(R.id.aet_remin_search);
        // changeToolbar comes from the base activity; the icon and colours are applied only when
        // it is set.
        if(changeToolbar){
            aet_remin_search.setCompoundDrawables(search, null, null, null);
            aet_remin_search.setHintTextColor(ContextCompat.getColor(this, R.color.hintColor));
            aet_remin_search.setTextColor(ContextCompat.getColor(this, R.color.black_dark));
        }

        remindType = getIntent().getExtras().getString("TAG_REMIND_TYPE");
        calendarExceptMe = getIntent().getBooleanExtra("TAG_IS_FROM_CALENDAR", false);

        lv_remind_list = (ListView) findViewById(R.id.lv_remind_list);

        // Chooses the autocomplete and history type from remindType before getHistory runs below,
        // since getHistory reads autoCompleteType.
        switch (remindType) {
            case "REMIND_EMPLOYEE_TYPE":
                autoCompleteType = 1;
                break;
            case "REMIND_DEPARTMENT_TYPE":
                autoCompleteType = 2;
                break;
        }
        footView = new AppCompatTextView(RemindActivity.this);
        footView.setTextSize(20f);
        footView.setText(getResources().getString(R.string.publicestlist_clearHistory_text));
        footView.setGravity(Gravity.CENTER);
        footView.setPadding(0,15,0,15);
        footView.setBackgroundColor(getResources().getColor(R.color.app_backgroud));
        footView.setTextColor(getResources().getColor(R.color.gray));
        // The footer is added before any adapter is set; it is dropped at once if history is
        // empty, so it shows only when there is something to clear.
        lv_remind_list.addFooterView(footView);
    //没数据 需要删除foot
        if(getHistory().size() == 0){
            lv_remind_list.removeFooterView(footView);
        }
    }

    @Override
    protected void appendEvents() {
        // Each edit, including deleting the last character, sends a new request through
        // textChanged.
        aet_remin_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                textChanged(arg0.toString());
            }
        });

        lv_remind_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The footer comes after the adapter's rows, so any position at or past getCount
                // is the footer; e.g. with 3 history rows, positions 0–2 are picks and 3 is "clear
                // history".
                if(position >= searchaAdapter.getCount()){
                    //点击清除历史记录
                    clearHistory();
                }else{
                    UserDepartmentDataModel permUserModel = searchaAdapter.getUserDepartmentSource().get(position);
                    String personName = permUserModel.getResultName();
                    String personId = permUserModel.getResultKeyId();
                    // Line breaks in the name are stripped before it is shown in a toast or
                    // returned.
                    if (personName.contains("\r\n")) {
                        personName = personName.replace("\r\n", "");
                    }
                    //已添加过的联系人不可重复选择
                    boolean flag=false;
                    // Duplicate check compares key ids, not names.
                    if(addedContact!=null){
                        for (int i=0;i<addedContact.size();i++){
                            if(addedContact.get(i).equals(personId)){
                                flag=true;
                                break;
                            }
                        }
                    }
                    if(flag){
                        toast("您已添加 ["+personName+"] ，不可重复添加！");
                        return;
                    }
                    // The pick is stored in history before the result is set, so it shows first
                    // next time the screen opens.
                    addHistory(permUserModel);
                    // The report flow returns department data and echoes REPORTAGENCY back; the
                    // other flow returns the mobile number instead of the report type.
                    if(reportType != ""){
                            Intent backintent = new Intent();
                            backintent.putExtra("TAG_RESULT_NAME", personName);
                            backintent.putExtra("TAG_RESULT_KEYID", personId);
                            backintent.putExtra("REMIND_DEPARTMENT", permUserModel.getDepartmentName());
                            backintent.putExtra("REMIND_DEPARTMENTKEYID", permUserModel.getDepartmentKeyId());
                            backintent.putExtra(PreparationFilterActivity.REPORTAGENCY,reportType);
                            setResult(Activity.RESULT_OK,backintent);
                        }else {
                        Intent intent2 = new Intent();
                        intent2.putExtra("TAG_RESULT_NAME", personName);
                        intent2.putExtra("TAG_RESULT_KEYID", personId);
                        intent2.putExtra("TAG_RESULT_MOBILE", permUserModel.getMobile());
                        intent2.putExtra("REMIND_DEPARTMENT", permUserModel.getDepartmentName());
                        intent2.putExtra("REMIND_DEPARTMENTKEYID", permUserModel.getDepartmentKeyId());
                        setResult(Activity.RESULT_OK, intent2);
                        }
                    finish();
                }
            }
        });
        // getHistory never returns null, so this first call always creates the adapter, which
        // later load(null) calls need.
        load(getHistory());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    @Override
    public void response(Object response) {
        super.response(response);
        // checkResponseData comes from the base activity and gates whether the reply is used at
        // all.
        if (checkResponseData(response)) {
            GetUserDepartAutoCompleteBean autoCompleteBean = (GetUserDepartAutoCompleteBean) response;
            List<UserDepartmentDataModel> result = autoCompleteBean.getUserDepartmentDatas();
            // The footer is removed first and re-added only when history is shown, so it is never
            // attached twice.
            lv_remind_list.removeFooterView(footView);
            // The field is read again when the reply arrives, so a reply to an earlier keystroke
            // that lands after the field was emptied shows history, not stale results.
            if (TextUtils.isEmpty(aet_remin_search.getText().toString().trim())){
                if(getHistory().size()>0){
                load(getHistory());
                lv_remind_list.addFooterView(footView);
                }else{
                    load(null);
                }
            }else {
                load(result);
            }
        }
    }

    private void textChanged(String str) {
        // The model and API are built lazily on the first keystroke and reused, with the same
        // model changed in place on each call.
        if (userDepartAutoCompleteModel == null)
            userDepartAutoCompleteModel = new GetUserDepartAutoCompleteModel();
        if (getUserDepartAutoCompleteApi == null)
            getUserDepartAutoCompleteApi = new GetUserDepartAutoCompleteApi(this, this);
        // The department limit applies only when PROSPECTINGDEPARTID is present; since the model
        // is reused, it stays set for later requests.
        if(getIntent().getStringExtra("PROSPECTINGDEPARTID") != null){
            userDepartAutoCompleteModel.setDepartmentKeyId(getIntent().getStringExtra("PROSPECTINGDEPARTID"));
        }
        userDepartAutoCompleteModel.setKeyWords(str);
        // At most 10 results are requested per keystroke.
        userDepartAutoCompleteModel.setTopCount(10);

        userDepartAutoCompleteModel.setAutoCompleteType(autoCompleteType);

        // exceptMe precedence: the calendar flag forces true, then TAG_SIGNTORY forces false, and
        // only otherwise does the presenter decide.
        if (calendarExceptMe) {
            userDepartAutoCompleteModel.setExceptMe(true);
        } else {
            if (getIntent().getBooleanExtra("TAG_SIGNTORY", false)) {
                userDepartAutoCompleteModel.setExceptMe(false);
            } else {
                userDepartAutoCompleteModel.setExceptMe(remindPresenter.isExceptMe(false));
            }
        }
        getUserDepartAutoCompleteApi.setUserDepartAutoCompleteModel(userDepartAutoCompleteModel);
        aRequest(getUserDepartAutoCompleteApi);
    }

    /**
     * A non-null list becomes the adapter's source, creating the adapter on first use; null
     * empties the rows of the adapter that appendEvents already created.
     */
    private void load(List<UserDepartmentDataModel> list) {
        if(list != null){
            if (searchaAdapter == null) {
                searchaAdapter = new ChannelSearchResultAdapter(false, remindType);
                searchaAdapter.setUserDepartmentSource(list);
                lv_remind_list.setAdapter(searchaAdapter);
            } else {
                searchaAdapter.setUserDepartmentSource(list);
                searchaAdapter.notifyDataSetChanged();
            }
        }else{
            searchaAdapter.setUserDepartmentSource(null);
            searchaAdapter.notifyDataSetChanged();
        }

    }
//清空搜索记录
    private void clearHistory(){
    new AlertDialog.Builder(RemindActivity.this).setTitle("友情提示").setMessage("您确定要清除历史搜索记录吗？").
            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    // Only the history table of the current type is emptied; the other type's
                    // history is kept.
                    if(autoCompleteType == 1){
                        DataSupport.deleteAll(EmployeHistory.class);
                    }else{
                        DataSupport.deleteAll(DepartmentHistory.class);
                    }
                    // The list is emptied and the footer removed, matching the now-empty history.
                    load(null);
                    lv_remind_list.removeFooterView(footView);
                    toast(getResources().getString(R.string.propsearch_clear_history));
                }
            }).
            setNegativeButton("取消", null).
            show();
}
    //记录点选过的记录
    private void addHistory(UserDepartmentDataModel model) {
        //autoCompleteType =1 员工
        if(autoCompleteType == 1){
            // Employee history is loaded in full to search it by key id.
            List<EmployeHistory> historyList = DataSupport.findAll(EmployeHistory.class);
            Date now = new Date();
            //遍历
            boolean isExist = false;
            for (EmployeHistory history : historyList) {
                // A repeat pick only refreshes its saveDate, which moves it to the top of
                // getHistory's order; saveAll writes the whole loaded list back.
                if (history.getResultKeyId().equals(model.getResultKeyId())) {
                    isExist = true;
                    history.setSaveDate(now);
                    DataSupport.saveAll(historyList);
                    break;
                }
            }

            if (!isExist) {
                int size = historyList.size();
                // The table is capped at 10 rows: at 10 rows a new pick deletes one row before
                // saving, leaving 10 again. The row deleted is whatever findFirst returns.
                if (size >= 10) {
                    //删除最久的一条
                    DataSupport.findFirst(EmployeHistory.class).delete();
                }

                EmployeHistory history = new EmployeHistory();
                history.setResultKeyId(model.getResultKeyId());
                history.setResultName(model.getResultName());
                // A null or empty mobile is stored as an empty string.
                history.setMobile(StringUtil.isNullOrEmpty(model.getMobile()) ? "" : model.getMobile());
                history.setDepartmentName(model.getDepartmentName());
                history.setDepartmentKeyId(model.getDepartmentKeyId());
                history.setSaveDate(now);
                history.save();
            }
        }else{//部门
            // Department history follows the same refresh-or-insert and 10-row cap as the employee
            // branch.
            List<DepartmentHistory> historyList = DataSupport.findAll(DepartmentHistory.class);
            Date now = new Date();
            //遍历
            boolean isExist = false;
            for (DepartmentHistory history : historyList) {
                if (history.getResultKeyId().equals(model.getResultKeyId())) {
                    isExist = true;
                    history.setSaveDate(now);
                    DataSupport.saveAll(historyList);
                    break;
                }
            }

            if (!isExist) {
                int size = historyList.size();
                if (size >= 10) {
                    //删除最久的一条
                    DataSupport.findFirst(DepartmentHistory.class).delete();
                }

                DepartmentHistory history = new DepartmentHistory();
                history.setResultKeyId(model.getResultKeyId());
                history.setResultName(model.getResultName());
                // Department rows keep only key id, name and date; department and mobile fields
                // are not stored.
                history.setSaveDate(now);
                history.save();
            }
        }
    }
    //本地数据库获取记录 显示
    private List<UserDepartmentDataModel> getHistory() {
        // Converts stored rows into the adapter's model, newest saveDate first; the returned list
        // is new on each call and may be empty.
        if(autoCompleteType == 1){
            List<EmployeHistory> data = DataSupport.order("saveDate desc").find(EmployeHistory.class);
            List<UserDepartmentDataModel>  list = new ArrayList<>();
            for (EmployeHistory item : data) {
                UserDepartmentDataModel dto = new UserDepartmentDataModel();
                //calendarExceptMe为true 不显示自己
                if(PermUserUtil.getIdentify().getUId().equals(item.getResultKeyId()) && calendarExceptMe){
                    continue;
                }
                dto.setResultKeyId(item.getResultKeyId());
                dto.setResultName(item.getResultName());
                dto.setMobile(StringUtil.isNullOrEmpty(item.getMobile()) ? "" : item.getMobile());
                dto.setDepartmentName(item.getDepartmentName());
                dto.setDepartmentKeyId(item.getDepartmentKeyId());
                list.add(dto);
            }
            return list;
        }else{
            List<DepartmentHistory> data = DataSupport.order("saveDate desc").find(DepartmentHistory.class);
            List<UserDepartmentDataModel>  list = new ArrayList<>();
            for (DepartmentHistory item : data) {
                // Department entries carry only key id and name, so a picked department from
                // history returns no mobile or department fields.
                UserDepartmentDataModel dto = new UserDepartmentDataModel();
                dto.setResultKeyId(item.getResultKeyId());
                dto.setResultName(item.getResultName());
                list.add(dto);
            }
            return list;
        }
    }
}
