/*
 * Lets the user pick an employee or a department and hands the choice back to the calling screen
 * as the activity result. Every edit of the search box in the custom toolbar sends an autocomplete
 * request, and response() fills the list from the reply. While the box is empty the list shows a
 * locally stored pick history instead, with a footer row that clears it. autoCompleteType is
 * shared by every step: it goes into the request and also chooses which history table
 * (EmployeHistory or ChannelDepartmentHistory) is read, written and cleared. appendEvents relies
 * on remindType and the views that initView sets up.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ChannelSearchResultAdapter;
import com.jalratix.housekeeper.product.agency.api.GetUserDepartAutoCompleteApi;
import com.jalratix.housekeeper.product.agency.api.GetUserDepartAutoCompleteModel;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.GetUserDepartAutoCompleteBean;
import com.jalratix.housekeeper.product.agency.bean.UserDepartmentDataModel;
import com.jalratix.housekeeper.sqlitemodel.ChannelDepartmentHistory;
import com.jalratix.housekeeper.sqlitemodel.EmployeHistory;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ChannelRemindActivity extends AgencyActivity {
    /**
     * Result extra key for the picked row's department name, sent next to TAG_RESULT_NAME and
     * TAG_RESULT_KEYID.
     */
    public static final String ChannelRemind_Department = "ChannelRemind_Department";
    /**
     * Result extra key for the picked row's department key id.
     */
    public static final String ChannelRemind_DepartmentKeyid = "ChannelRemind_DepartmentKeyid";

    private AppCompatEditText aet_remin_search;
    private ListView lv_remind_list;
    private ChannelSearchResultAdapter searchaAdapter;
    /**
     * Value of the TAG_REMIND_TYPE extra. It decides autoCompleteType and is also passed to the
     * list adapter.
     */
    private String remindType;
    private AppCompatTextView textView;

    private GetUserDepartAutoCompleteApi getUserDepartAutoCompleteApi;
    private GetUserDepartAutoCompleteModel userDepartAutoCompleteModel;
    /**
     * Key ids the caller has already added, read from TAG_ADDED_CONTACT. It is null when that
     * extra is absent, and then no duplicate check is made.
     */
    private ArrayList<String> addedContact;

    /**
     * 1 means employee and 2 means department. Any remindType other than the two known ones leaves
     * the default 1. In the history methods, 1 selects EmployeHistory and every other value
     * selects ChannelDepartmentHistory.
     */
    private int autoCompleteType = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_remind;
    }

    @Override
    protected void initView() {
        addedContact = getIntent().getStringArrayListExtra("TAG_ADDED_CONTACT");
        LayoutInflater inflater = this.getLayoutInflater();
        // The search box lives in this inflated toolbar view rather than in the activity layout,
        // so it is looked up through mCustom below.
        View mCustom = inflater.inflate(R.layout.toolbar_remind, null);
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setCustomView(mCustom, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        aet_remin_search = (AppCompatEditText) mCustom.findViewById(R.id.aet_remin_search);

        // A switch on a String throws on null, so callers must put TAG_REMIND_TYPE in the extras.
        remindType = getIntent().getExtras().getString("TAG_REMIND_TYPE");
        lv_remind_list = (ListView) findViewById(R.id.lv_remind_list);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_main_search2x);
        // setCompoundDrawables draws nothing useful without bounds, so the bounds are set from the
        // drawable's minimum size. The icon is only attached when the inherited changeToolbar flag
        // is set.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (this.changeToolbar) {
            aet_remin_search.setCompoundDrawables(drawable, null, null, null);
        }
        //Default Setting to employee
        switch (remindType) {
            // Unknown types match no case and keep the current value.
            case "REMIND_EMPLOYEE_TYPE":
                autoCompleteType = 1;
                break;
            case "REMIND_DEPARTMENT_TYPE":
                autoCompleteType = 2;
                break;
        }

        // The clear-history footer is added here, before load() first sets an adapter in
        // appendEvents. Older ListView versions only accept footers added before setAdapter. When
        // there is no history the footer is removed straight away.
        textView = new AppCompatTextView(this);
        textView.setTextSize(20);
        textView.setText(getResources().getString(R.string.publicestlist_clearHistory_text));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 15, 0, 15);
        textView.setBackgroundColor(getResources().getColor(R.color.app_backgroud));
        textView.setTextColor(getResources().getColor(R.color.gray));
        lv_remind_list.addFooterView(textView);
        // getHistory reads the table chosen by autoCompleteType, so this check has to come after
        // the switch above.
        if (getHistory().size() == 0) {
            lv_remind_list.removeFooterView(textView);
        }
    }

    @Override
    protected void appendEvents() {
        // Each edit, including one that empties the box, sends a fresh request through
        // textChanged.
        aet_remin_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ChannelRemindActivity.this.textChanged(s.toString());
            }
        });
        //Default Setting to employee
        switch (remindType) {
            // The same value initView already derived from remindType is computed again here.
            case "REMIND_EMPLOYEE_TYPE":
                autoCompleteType = 1;
                break;
            case "REMIND_DEPARTMENT_TYPE":
                autoCompleteType = 2;
                break;
        }
        lv_remind_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // the footer row (clear history) lies past the adapter's items
                if (position >= searchaAdapter.getCount()) {
                    clearHistory();
                    return;
                }
                // No header views are added, so a list position indexes the adapter's source
                // directly.
                UserDepartmentDataModel userDepartmentDataModel = (UserDepartmentDataModel) searchaAdapter.getUserDepartmentSource().get(position);
                String name = userDepartmentDataModel.getResultName();
                String keyId = userDepartmentDataModel.getResultKeyId();
                // Line breaks are stripped from the name before it appears in the duplicate
                // message and in the result.
                if (name.contains("\r\n")) {
                    name = name.replace("\r\n", "");
                }
                boolean isExits = false;
                // The duplicate check compares key ids, not names. For example, if "42" is already
                // in addedContact, picking a row with key "42" shows a message and keeps the
                // screen open.
                if (addedContact != null) {
                    for (int i = 0; i < addedContact.size(); i++) {
                        if (addedContact.get(i).equals(keyId)) {
                            isExits = true;
                            break;
                        }
                    }
                }

                if (isExits) {
                    toast("您已添加 [" + name + "] ，不可重复添加！");
                    return;
                }
                // History is recorded only for picks that pass the duplicate check, just before
                // the result is returned.
                addHistory(userDepartmentDataModel);
                Intent intent = new Intent();
                intent.putExtra("TAG_RESULT_NAME", name);
                intent.putExtra("TAG_RESULT_KEYID", keyId);
                intent.putExtra(ChannelRemind_Department, userDepartmentDataModel.getDepartmentName());
                intent.putExtra(ChannelRemind_DepartmentKeyid, userDepartmentDataModel.getDepartmentKeyId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Before anything is typed, the list shows the stored history. This first load() also
        // creates and attaches the adapter.
        List<UserDepartmentDataModel> userDepartmentDataModels = getHistory();
        load(userDepartmentDataModels);
    }

    @Override
    public void response(Object response) {
        super.response(response);
        // The reply is only used when the base-class check accepts it.
        if (checkResponseData(response)) {
            GetUserDepartAutoCompleteBean bean = (GetUserDepartAutoCompleteBean) response;
            List<UserDepartmentDataModel> result = bean.getUserDepartmentDatas();
            // A reply can come back after the box has been cleared; when the box is empty the
            // history list is shown instead of the server results, and the clear-history footer is
            // added again when it is missing and history is not empty.
            if (TextUtils.isEmpty(aet_remin_search.getText().toString())) {
                load(null);
                List<UserDepartmentDataModel> history = getHistory();
                load(history);
                if (lv_remind_list.getFooterViewsCount() == 0 && history.size() > 0) {
                    lv_remind_list.addFooterView(textView);
                }
            } else {
                // Removing the footer while results are shown means the footer branch in the click
                // handler can only be reached while history is listed.
                lv_remind_list.removeFooterView(textView);
                load(result);
            }
        }
    }

    private void textChanged(String keyWords) {
        // The model and the API object are created lazily once and then reused for every
        // keystroke, so fields set on an earlier request carry over.
        if (userDepartAutoCompleteModel == null) {
            userDepartAutoCompleteModel = new GetUserDepartAutoCompleteModel();
        }
        if (getUserDepartAutoCompleteApi == null) {
            getUserDepartAutoCompleteApi = new GetUserDepartAutoCompleteApi(this, this);
        }
        // PROSPECTINGDEPARTID is optional. When it is missing, the department key on the model
        // stays as it was.
        if (getIntent().getStringExtra("PROSPECTINGDEPARTID") != null) {
            userDepartAutoCompleteModel.setDepartmentKeyId(getIntent().getStringExtra("PROSPECTINGDEPARTID"));
        }
        userDepartAutoCompleteModel.setKeyWords(keyWords);
        // Up to 10 matches are asked for, and the current user is not excluded.
        userDepartAutoCompleteModel.setTopCount(10);
        userDepartAutoCompleteModel.setAutoCompleteType(autoCompleteType);
        userDepartAutoCompleteModel.setExceptMe(false);
        getUserDepartAutoCompleteApi.setUserDepartAutoCompleteModel(userDepartAutoCompleteModel);
        // The reply arrives later in response(), which checks the box text again at that point.
        aRequest(getUserDepartAutoCompleteApi);
    }

    private void load(List<UserDepartmentDataModel> userDepartmentDataModels) {
        // The first call creates the adapter and attaches it. Later calls replace its source and
        // refresh the list.
        if (searchaAdapter == null) {
            searchaAdapter = new ChannelSearchResultAdapter(false, remindType);
            searchaAdapter.setUserDepartmentSource(userDepartmentDataModels);
            lv_remind_list.setAdapter(searchaAdapter);
        } else {
            searchaAdapter.setUserDepartmentSource(userDepartmentDataModels);
            searchaAdapter.notifyDataSetChanged();
        }
    }

    private void clearHistory() {
        new AlertDialog.Builder(this)
                .setTitle("友情提示")
                .setMessage("您确定要清除历史搜索记录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Only the table for the current type is emptied. The list is then cleared
                        // and the footer removed, which matches the empty history.
                        if (autoCompleteType == 1) {
                            DataSupport.deleteAll(EmployeHistory.class);
                        } else {
                            DataSupport.deleteAll(ChannelDepartmentHistory.class);
                        }
                        load(null);
                        toast(getResources().getString(R.string.propsearch_clear_history));
                        lv_remind_list.removeFooterView(textView);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Keeps at most 10 recent picks per table. Picking a key that is already stored refreshes its
     * saveDate instead of adding a row. A new key, when 10 rows exist, first deletes the row
     * LitePal's findFirst returns: 10 rows become 9, and the insert brings the count back to 10.
     */
    private void addHistory(UserDepartmentDataModel userDepartmentDataModel) {
        if (autoCompleteType == 1) {
            List<EmployeHistory> employeHistories = DataSupport.findAll(EmployeHistory.class);
            boolean isExist = false;
            Date now = new Date();
            for (EmployeHistory employeHistory : employeHistories) {
                if (employeHistory.getResultKeyId().equals(userDepartmentDataModel.getResultKeyId())) {
                    isExist = true;
                    employeHistory.setSaveDate(now);
                    // saveAll writes every loaded row back, not only the one whose date changed.
                    DataSupport.saveAll(employeHistories);
                    break;
                }
            }
            if (!isExist) {
                int count = employeHistories.size();
                // count is the size before any deletion, so only one row is removed per insert.
                if (count >= 10) {
                    EmployeHistory employeHistory = DataSupport.findFirst(EmployeHistory.class);
                    employeHistory.delete();
                }
                EmployeHistory employeHistory = new EmployeHistory();
                employeHistory.setResultKeyId(userDepartmentDataModel.getResultKeyId());
                employeHistory.setResultName(userDepartmentDataModel.getResultName());
                employeHistory.setDepartmentName(userDepartmentDataModel.getDepartmentName());
                employeHistory.setDepartmentKeyId(userDepartmentDataModel.getDepartmentKeyId());
                employeHistory.setSaveDate(now);
                employeHistory.save();
            }
        } else {
            List<ChannelDepartmentHistory> channelDepartmentHistories = DataSupport.findAll(ChannelDepartmentHistory.class);
            boolean isExist = false;
            Date now = new Date();
            for (ChannelDepartmentHistory channelDepartmentHistory : channelDepartmentHistories) {
                if (channelDepartmentHistory.getResultKeyId().equals(userDepartmentDataModel.getResultKeyId())) {
                    isExist = true;
                    channelDepartmentHistory.setSaveDate(now);
                    DataSupport.saveAll(channelDepartmentHistories);
                    break;
                }
            }
            if (!isExist) {
                int count = channelDepartmentHistories.size();
                if (count >= 10) {
                    ChannelDepartmentHistory channelDepartmentHistory = DataSupport.findFirst(ChannelDepartmentHistory.class);
                    channelDepartmentHistory.delete();
                }
                // Department history stores only the key id and the name. getHistory's department
                // branch copies back just these two fields.
                ChannelDepartmentHistory channelDepartmentHistory = new ChannelDepartmentHistory();
                channelDepartmentHistory.setResultKeyId(userDepartmentDataModel.getResultKeyId());
                channelDepartmentHistory.setResultName(userDepartmentDataModel.getResultName());
                channelDepartmentHistory.setSaveDate(now);
                channelDepartmentHistory.save();
            }
        }

    }

    /**
     * History is returned newest first, by saveDate, and converted to UserDepartmentDataModel so
     * that the adapter and the click handler treat it the same as server results.
     */
    private List<UserDepartmentDataModel> getHistory() {
        if (autoCompleteType == 1) {
            List<EmployeHistory> employeHistories = DataSupport.order("saveDate desc").find(EmployeHistory.class);
            List<UserDepartmentDataModel> list = new ArrayList<>();
            for (EmployeHistory employeHistory : employeHistories) {
                UserDepartmentDataModel userDepartmentDataModel = new UserDepartmentDataModel();
                userDepartmentDataModel.setResultKeyId(employeHistory.getResultKeyId());
                userDepartmentDataModel.setResultName(employeHistory.getResultName());
                userDepartmentDataModel.setDepartmentName(employeHistory.getDepartmentName());
                userDepartmentDataModel.setDepartmentKeyId(employeHistory.getDepartmentKeyId());
                list.add(userDepartmentDataModel);
            }
            return list;
        } else {
            // Department rows give only key id and name, so department name and key id stay unset
            // on these models and in any result built from them.
            List<ChannelDepartmentHistory> channelDepartmentHistories = DataSupport.order("saveDate desc").find(ChannelDepartmentHistory.class);
            List<UserDepartmentDataModel> list = new ArrayList<>();
            for (ChannelDepartmentHistory employeHistory : channelDepartmentHistories) {
                UserDepartmentDataModel userDepartmentDataModel = new UserDepartmentDataModel();
                userDepartmentDataModel.setResultKeyId(employeHistory.getResultKeyId());
                userDepartmentDataModel.setResultName(employeHistory.getResultName());
                list.add(userDepartmentDataModel);
            }
            return list;
        }

    }

}
