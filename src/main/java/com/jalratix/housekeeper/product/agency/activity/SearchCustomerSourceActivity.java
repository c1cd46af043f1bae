/*
 * Lets the user search for an employee or department by keyword and returns the choice to the
 * caller as an activity result. The caller's TAG_REMIND_TYPE extra sets autoCompleteType. That
 * value picks both the autocomplete mode sent to GetUserDepartAutoCompleteApi and the LitePal
 * history table that is read and written. Each text change sends a request, and response shows
 * either the server matches or, when the search box is empty, the saved history. Choosing a row
 * stores it in history and finishes with its name, key and department; tapping the footer clears
 * that history after a confirmation.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ChannelSearchResultAdapter;
import com.jalratix.housekeeper.product.agency.api.GetUserDepartAutoCompleteApi;
import com.jalratix.housekeeper.product.agency.api.GetUserDepartAutoCompleteModel;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.GetUserDepartAutoCompleteBean;
import com.jalratix.housekeeper.product.agency.bean.UserDepartmentDataModel;
import com.jalratix.housekeeper.sqlitemodel.CusSourceDepartHistory;
import com.jalratix.housekeeper.sqlitemodel.CusSourceEmployeeHistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchCustomerSourceActivity extends AgencyActivity {

    private ListView lv_cus_source_list;
    private TextView aet_cus_search;
    /**
     * Created by the first non-null load, which happens in appendEvents, and reused afterwards;
     * the click listener and load(null) both rely on it existing.
     */
    private ChannelSearchResultAdapter searchaAdapter;
    private GetUserDepartAutoCompleteApi getUserDepartAutoCompleteApi;
    private GetUserDepartAutoCompleteModel userDepartAutoCompleteModel;
    /**
     * Footer row that clears history; it is attached only while history entries are shown.
     */
    private AppCompatTextView footView;
    private String remindType;
    /**
     * 员工姓名的自动补全
     */
    private int autoCompleteType = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cus_source;
    }

    @Override
    protected void initView() {
        View view = getLayoutInflater().inflate(R.layout.toolbar_remind_2x, null);
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The search box is part of this custom toolbar view rather than the activity layout, so
        // it is looked up through the inflated view.
        getSupportActionBar().setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // The caller must supply TAG_REMIND_TYPE; a switch on a null string throws
        // NullPointerException.
        remindType = getIntent().getExtras().getString("TAG_REMIND_TYPE");
        lv_cus_source_list = (ListView) findViewById(R.id.lv_cus_source_list);
        aet_cus_search = (AppCompatEditText) view.findViewById(R.id.aet_cus_search);
        //选择类型 1是客源渠道员工,2是客源渠道部门
        switch (remindType) {
            case "REMIND_EMPLOYEE_TYPE":
                autoCompleteType = 1;
                break;
            case "REMIND_DEPARTMENT_TYPE":
                autoCompleteType = 2;
                break;
            default:
                break;
        }
        // Runs after the switch because getHistory reads autoCompleteType to choose the table.
        addClearHistoryView();
    }

    /**
     * 添加清除历史footView
     */
    private void addClearHistoryView() {
        footView = new AppCompatTextView(this);
        footView.setTextSize(20);
        footView.setText(getResources().getString(R.string.publicestlist_clearHistory_text));
        footView.setGravity(Gravity.CENTER);
        footView.setPadding(0, 15, 0, 15);
        footView.setBackgroundColor(getResources().getColor(R.color.app_backgroud));
        footView.setTextColor(getResources().getColor(R.color.gray));
        // The footer is added first and removed again when there is no history, so it appears only
        // when entries exist.
        lv_cus_source_list.addFooterView(footView);
        if (getHistory().size() == 0) {
            lv_cus_source_list.removeFooterView(footView);
        }
    }

    @Override
    protected void appendEvents() {
        aet_cus_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, sends a new request; the reply then
                // decides whether history or matches are shown.
                textChanged(s.toString());

            }
        });

        lv_cus_source_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击的是清除历史的footView
                if (position >= searchaAdapter.getCount()) {
                    clearHistory();
                    return;
                }
                UserDepartmentDataModel userDepartmentDataModel = searchaAdapter.getUserDepartmentSource().get(position);
                String name = userDepartmentDataModel.getResultName();
                String keyId = userDepartmentDataModel.getResultKeyId();
                // Saved before finishing so that this choice is at the top of the history next
                // time.
                addHistory(userDepartmentDataModel);
                // After RESULT_OK the caller reads the selection from these four extras.
                Intent intent = new Intent();
                intent.putExtra("TAG_RESULT_NAME", name);
                intent.putExtra("TAG_RESULT_KEYID", keyId);
                // Department-type history entries never stored these two values, so they come back
                // unset when such an entry is picked.
                intent.putExtra("REMIND_DEPARTMENT", userDepartmentDataModel.getDepartmentName());
                intent.putExtra("REMIND_DEPARTMENTKEYID", userDepartmentDataModel.getDepartmentKeyId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Shows the saved history before any typing; getHistory never returns null, so this call
        // always creates the adapter.
        load(getHistory());
    }

    /**
     * 数据接收
     */
    @Override
    public void response(Object result) {
        super.response(result);
        // Replies that fail the base check are ignored and leave the list unchanged.
        if (!checkResponseData(result))
            return;
        GetUserDepartAutoCompleteBean getUserDepartAutoCompleteBean = (GetUserDepartAutoCompleteBean) result;
        List<UserDepartmentDataModel> userDepartmentDatas = getUserDepartAutoCompleteBean.getUserDepartmentDatas();
        // Removed first so the footer is never attached twice when it is added again below.
        lv_cus_source_list.removeFooterView(footView);
        // A reply can arrive after the box has been emptied. In that case history is shown instead
        // of the server matches, and the footer comes back only if there is at least one entry.
        if (TextUtils.isEmpty(aet_cus_search.getText().toString().trim())) {
            if (getHistory().size() > 0) {
                load(getHistory());
                lv_cus_source_list.addFooterView(footView);
            } else {
                load(null);
            }
        } else {
            load(userDepartmentDatas);
        }
    }

    private void textChanged(String text) {
        // The model and the api are built on the first keystroke and reused for every later
        // request.
        if (userDepartAutoCompleteModel == null)
            userDepartAutoCompleteModel = new GetUserDepartAutoCompleteModel();
        if (getUserDepartAutoCompleteApi == null)
            getUserDepartAutoCompleteApi = new GetUserDepartAutoCompleteApi(this, this);
        // An optional PROSPECTINGDEPARTID extra limits the search to that department key.
        if (getIntent().getStringExtra("PROSPECTINGDEPARTID") != null)
            userDepartAutoCompleteModel.setDepartmentKeyId(getIntent().getStringExtra("PROSPECTINGDEPARTID"));
        userDepartAutoCompleteModel.setKeyWords(text);
        // Asks the server for at most 10 matches.
        userDepartAutoCompleteModel.setTopCount(10);
        userDepartAutoCompleteModel.setAutoCompleteType(autoCompleteType);
        getUserDepartAutoCompleteApi.setUserDepartAutoCompleteModel(userDepartAutoCompleteModel);
        aRequest(getUserDepartAutoCompleteApi);

    }

    /**
     * 添加数据到List
     */
    private void load(List<UserDepartmentDataModel> listData) {

        // A null list clears the rows of the existing adapter. A non-null list replaces the rows,
        // building the adapter on first use.
        if (listData != null) {
            if (this.searchaAdapter == null) {
                this.searchaAdapter = new ChannelSearchResultAdapter(false, remindType);
                searchaAdapter.setUserDepartmentSource(listData);
                lv_cus_source_list.setAdapter(searchaAdapter);
            } else {
                searchaAdapter.setUserDepartmentSource(listData);
                searchaAdapter.notifyDataSetChanged();
            }
        } else {
            searchaAdapter.setUserDepartmentSource(null);
            searchaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 清除历史搜索记录
     */
    private void clearHistory() {
        new AlertDialog.Builder(this).setTitle("友情提示").setMessage("您确定要清除历史搜索记录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the table for the current type is emptied; the other type's history
                        // is kept.
                        if (autoCompleteType == 1) {
                            DataSupport.deleteAll(CusSourceEmployeeHistory.class);
                        } else {
                            DataSupport.deleteAll(CusSourceDepartHistory.class);
                        }
                        load(null);
                        lv_cus_source_list.removeFooterView(footView);
                        toast(getResources().getString(R.string.propsearch_clear_history));
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * 添加数据,保证最新历史记录在最上
     *
     * @param UserDepartmentDataModel 选中的员工或部门
     */
    private void addHistory(UserDepartmentDataModel UserDepartmentDataModel) {
        //先添加,再取出最新的才能保证最新历史记录在最上
        if (autoCompleteType == 1) {
            // If the key is already in history, only its save date is refreshed. That moves it to
            // the top, because getHistory sorts by save date descending.
            List<CusSourceEmployeeHistory> list = DataSupport.findAll(CusSourceEmployeeHistory.class);
            Date saveDate = new Date();
            boolean isSame = false;
            for (CusSourceEmployeeHistory emHistory : list) {
                if (emHistory.getResultKeyId().equals(UserDepartmentDataModel.getResultKeyId())) {
                    isSame = true;
                    emHistory.setSaveDate(saveDate);//把相同的也设置为当前时间，放到最上面显示
                    // The whole list is written back, which saves the changed date.
                    DataSupport.saveAll(list);
                    break;
                }
            }
            if (!isSame) {
                int count = list.size();
                // With 10 or more entries, the row returned by findFirst is deleted before the
                // insert, so a history holding 10 entries stays at 10.
                if (count >= 10) {
                    DataSupport.findFirst(CusSourceEmployeeHistory.class).delete();
                }
                CusSourceEmployeeHistory history = new CusSourceEmployeeHistory();
                history.setResultKeyId(UserDepartmentDataModel.getResultKeyId());
                history.setResultName(UserDepartmentDataModel.getResultName());
                history.setDepartmentName(UserDepartmentDataModel.getDepartmentName());
                history.setDepartmentKeyId(UserDepartmentDataModel.getDepartmentKeyId());
                history.setSaveDate(saveDate);
                history.save();
            }
        } else {
            // Same steps as the employee branch, except that only the key and name are stored.
            List<CusSourceDepartHistory> list = DataSupport.findAll(CusSourceDepartHistory.class);
            Date saveDate = new Date();
            boolean isSame = false;
            for (CusSourceDepartHistory emHistory : list) {
                if (emHistory.getResultKeyId().equals(UserDepartmentDataModel.getResultKeyId())) {
                    isSame = true;
                    emHistory.setSaveDate(saveDate);//把相同的也设置为当前时间，放到最上面显示
                    DataSupport.saveAll(list);
                    break;
                }
            }
            if (!isSame) {
                int count = list.size();
                if (count >= 10) {
                    DataSupport.findFirst(CusSourceDepartHistory.class).delete();
                }
                CusSourceDepartHistory history = new CusSourceDepartHistory();
                history.setResultKeyId(UserDepartmentDataModel.getResultKeyId());
                history.setResultName(UserDepartmentDataModel.getResultName());
                history.setSaveDate(saveDate);
                history.save();
            }
        }

    }

    /**
     * 将搜索记录转换为对象添加到list中
     *
     * @return 按保存时间倒序的历史记录
     */
    private List<UserDepartmentDataModel> getHistory() {
        if (autoCompleteType == 1) {
            // Newest first, so the most recently chosen entry is at the top of the list.
            List<CusSourceEmployeeHistory> list = DataSupport.order("saveDate desc").find(CusSourceEmployeeHistory.class);
            List<UserDepartmentDataModel> mList = new ArrayList<>();
            for (CusSourceEmployeeHistory history : list) {
                UserDepartmentDataModel prompt = new UserDepartmentDataModel();
                prompt.setResultKeyId(history.getResultKeyId());
                prompt.setResultName(history.getResultName());
                prompt.setDepartmentName(history.getDepartmentName());
                prompt.setDepartmentKeyId(history.getDepartmentKeyId());
                mList.add(prompt);
            }
            return mList;
        } else {
            // Department history holds only the key and name, so the department fields of each
            // model stay unset.
            List<CusSourceDepartHistory> list = DataSupport.order("saveDate desc").find(CusSourceDepartHistory.class);
            List<UserDepartmentDataModel> mList = new ArrayList<>();
            for (CusSourceDepartHistory history : list) {
                UserDepartmentDataModel prompt = new UserDepartmentDataModel();
                prompt.setResultKeyId(history.getResultKeyId());
                prompt.setResultName(history.getResultName());
                mList.add(prompt);
            }
            return mList;
        }
    }
}
