/*
 * Lets the user pick a project from a search-as-you-type list and returns it to the caller as an
 * activity result. Each edit of the toolbar search field sends GetProjectApi with the typed text.
 * response shows the returned ProjectItems while the field holds text; otherwise it shows the
 * ProjectHistory records stored with LitePal's DataSupport, plus a clear-history footer row.
 * Picking a row rejects the project whose id equals the "selectProjectkeyid" extra. Otherwise it
 * records the pick in history and finishes with RESULT_OK and the project's name and id. One
 * ChannelSearchProjectAdapter and one footView are shared by every path that reloads the list.
 */
package com.jalratix.housekeeper.product.agency.activity.v2;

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
import com.jalratix.housekeeper.product.agency.adapter.v1.ChannelSearchProjectAdapter;
import com.jalratix.housekeeper.product.agency.api.v2.GetProjectApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.v2.GetProjectBean;
import com.jalratix.housekeeper.product.agency.bean.v2.ProjectItems;
import com.jalratix.housekeeper.product.agency.views.IRemindView;
import com.jalratix.housekeeper.sqlitemodel.ProjectHistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SelectProjectActivity extends AgencyActivity implements IRemindView {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_remind;
    }

    private ListView lv_remind_list;
    private AppCompatEditText aet_remin_search;
    private String remindType;
    private AppCompatTextView footView;

    private int autoCompleteType = 1;

    @Override
    protected void initView() {
        // Null when the caller has nothing selected yet; in that case no duplicate check is made
        // on selection.
        selectProjectkeyid = getIntent().getStringExtra("selectProjectkeyid");
        View toolbarView = getLayoutInflater().inflate(R.layout.toolbar_remind, null);

        setToolbar(R.id.toolbar);
        setToolbar("", true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The inflated view holding the search field takes the place of the toolbar title.
        getSupportActionBar().setCustomView(toolbarView, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        aet_remin_search = (AppCompatEditText) toolbarView.findViewById(R.id.aet_remin_search);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_main_search2x);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        aet_remin_search = (AppCompatEditText) toolbarView.findViewById(R.id.aet_remin_search);

        if (changeToolbar) {
            aet_remin_search.setCompoundDrawables(drawable, null, null, null);
            aet_remin_search.setHintTextColor(ContextCompat.getColor(this, R.color.hintColor));
            aet_remin_search.setTextColor(ContextCompat.getColor(this, R.color.black_dark));
        }
        // getExtras() returns null for an intent without extras, so callers must send some. The
        // value is only handed to the adapter.
        remindType = getIntent().getExtras().getString("TAG_REMIND_TYPE");

        lv_remind_list = (ListView) findViewById(R.id.lv_remind_list);

        footView = new AppCompatTextView(this);
        footView.setTextSize(20);
        footView.setText(getResources().getString(R.string.publicestlist_clearHistory_text));
        footView.setGravity(Gravity.CENTER);
        footView.setPadding(0, 15, 0, 15);
        footView.setBackgroundColor(getResources().getColor(R.color.app_backgroud));
        footView.setTextColor(getResources().getColor(R.color.gray));
        // The footer is added before any adapter exists (load first runs in appendEvents) and is
        // taken off again at once when there is no stored history.
        lv_remind_list.addFooterView(footView);
        if (getHistory().size() == 0) {
            lv_remind_list.removeFooterView(footView);
        }

    }

    @Override
    protected void appendEvents() {
        // Every edit, including clearing the field, sends a new request with the whole current
        // text. Nothing batches or delays these requests.
        aet_remin_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                textChanged(s.toString());
            }
        });

        lv_remind_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // the footer row below the list items clears the history
                if (position >= searchaAdapter.getCount()) {

                    clearHistory();
                } else {
                    // The footer check above guarantees position is inside the adapter's list
                    // here.
                    ProjectItems building = searchaAdapter.getGetProjectBeans().get(position);

                    String projectName=building.getAdName() ;
                    String remind_key_id=building.getAgreementId();

                    // Line breaks are removed only from the name used in the toast and in
                    // "tag_project_name". "REMIND_DEPARTMENT" still carries the unmodified adName.
                    if(projectName.contains("\r\n")){
                        projectName =projectName.replace("\r\n","");
                    }
                    boolean isContains =false ;
                    // The pick is compared against a single previously selected id, the one passed
                    // in by the caller.
                    if(selectProjectkeyid!=null){
                        isContains =remind_key_id.equals(selectProjectkeyid) ;
                    }

                    if(isContains){
                        toast("您已添加 [" + projectName +"] ，不可重复添加！");
                        return;
                    }

                    // History is written before finishing, so the next time this screen opens it
                    // lists this project first.
                    addHistory(building);

                    Intent intent = new Intent();
                    intent.putExtra("tag_project_name", projectName);
                    intent.putExtra("tag_project_keyid", remind_key_id);
                    intent.putExtra("REMIND_DEPARTMENT", building.getAdName());
                    intent.putExtra("REMIND_DEPARTMENTKEYID", building.getAgreementId());

                    setResult(RESULT_OK,intent);
                    SelectProjectActivity.this.finish();

                }
            }
        });


        // The list first shows history, newest first. Nothing is requested from the server until
        // the user types.
        load(getHistory());
    }
    private GetProjectApi getProjectApi;
    @Override
    public void response(Object result) {
        super.response(result);
        if (result instanceof GetProjectBean) {
            GetProjectBean getProjectBean = (GetProjectBean) result;
            List<ProjectItems> remindDepartments = getProjectBean.getProjectItems();
            // The footer is removed before the branch so the history branch can add it back
            // exactly once, without stacking duplicates.
            lv_remind_list.removeFooterView(footView);
            // The decision uses the field's current text, not the key the request was sent with. A
            // response that arrives after the field was cleared therefore brings back the history
            // view.
            if (TextUtils.isEmpty(aet_remin_search.getText().toString().trim())) {
                if (getHistory().size() > 0) {
                    load(getHistory());
                    lv_remind_list.addFooterView(footView);
                } else {
                    load(null);
                }
            } else {
                load(remindDepartments);
            }
        }
    }

    /**
     * A single GetProjectApi is created lazily and reused. Each call only replaces the search text
     * and sends it again.
     */
    private void textChanged(final String key) {


        if(getProjectApi==null){
            getProjectApi =new GetProjectApi(this,this);

        }

        String searchType = getIntent().getStringExtra("PROSPECTINGDEPARTID");
        getProjectApi.setEstExtName(key);

        aRequest(getProjectApi);
    }

    private ChannelSearchProjectAdapter searchaAdapter;
    private String selectProjectkeyid ;
    /**
     * The first non-null list creates the adapter; later lists replace its data in place.
     * load(null) empties the list through the existing adapter. That adapter always exists by
     * then, because appendEvents calls load with getHistory(), which never returns null.
     */
    private void load(List<ProjectItems> remindDepartments) {
        if (remindDepartments != null) {
            if (searchaAdapter == null) {
                searchaAdapter = new ChannelSearchProjectAdapter(false,remindType);
                searchaAdapter.setGetProjectBeans(remindDepartments);
                lv_remind_list.setAdapter(searchaAdapter);
            } else {

                searchaAdapter.setGetProjectBeans(remindDepartments);
                searchaAdapter.notifyDataSetChanged();
            }
        } else {
            searchaAdapter.setGetProjectBeans(null);
            searchaAdapter.notifyDataSetChanged();
        }

    }

    /**
     * After confirmation, every ProjectHistory row is deleted, the list is emptied and the footer
     * removed. Cancelling leaves everything unchanged.
     */
    private void clearHistory() {
        new AlertDialog.Builder(this)
                .setTitle("友情提示")
                .setMessage("您确定要清除历史搜索记录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (autoCompleteType == 1) {
                            DataSupport.deleteAll(ProjectHistory.class);
                        } else {
                            DataSupport.deleteAll(ProjectHistory.class);
                        }
                        load(null);
                        lv_remind_list.removeFooterView(footView);
                        toast(getResources().getString(R.string.propsearch_clear_history));
                    }
                }).setNegativeButton("取消", null).show();
    }
    /**
     * A project already in history only gets its saveDate refreshed, and the whole fetched list is
     * saved, so it moves to the top of getHistory's ordering. A new project becomes a new row.
     */
    private void addHistory(ProjectItems building) {

            boolean isEepeatData = false;

            List<ProjectHistory> t = DataSupport.findAll(ProjectHistory.class);
            Date nowDate = new Date();
            for (ProjectHistory bsearch : t) {
                if (bsearch.getAgreementId().equals(building.getAgreementId())) {
                    isEepeatData = true;
                    bsearch.setSaveDate(nowDate);
                    DataSupport.saveAll(t);
                    break;
                }
            }
            if (!isEepeatData) {
                // keep at most 10 entries by dropping the first stored one
                if (t.size() >= 10) {
                    ProjectHistory history = DataSupport.findFirst(ProjectHistory.class);
                    history.delete();
                }
                ProjectHistory h = new ProjectHistory();
                h.setAgreementId(building.getAgreementId());
                h.setAdName(building.getAdName());

                h.setSaveDate(nowDate);
                h.save();
            }

    }

    /**
     * Turns the stored rows into ProjectItems carrying only the agreement id and name, newest
     * saveDate first, so the adapter can show history like search results. With no rows it returns
     * an empty list.
     */
    private List<ProjectItems> getHistory() {

            List<ProjectHistory> t = DataSupport.order("saveDate desc").find(ProjectHistory.class);
            List<ProjectItems> buildings = new ArrayList<>();

            for (ProjectHistory history : t) {
                ProjectItems building = new ProjectItems();
                building.setAgreementId(history.getAgreementId());
                building.setAdName(history.getAdName());

                buildings.add(building);
            }
            return buildings;

    }

    /**
     * Gives IRemindView this activity as its context.
     */
    @Override
    public Context getContext() {
        return SelectProjectActivity.this;
    }

    /**
     * The activity itself receives API responses through its response method.
     */
    @Override
    public ResponseListener getResponseListener() {
        return this;
    }
}
