/*
 * Shows a paged list of property follow-up records, filtered by a date range, department,
 * follow-up person and keyword, and opens a property's detail screen when a row is tapped. The
 * filter values live in fields; request() copies them into a PropertyLeftFollowModel and sends it,
 * and response() passes the returned list to loadFollows, which replaces or extends the shared
 * leftFollows list. The date picker and search screens return new filter values through
 * onActivityResult, which then reloads from page 1. appendEvents sets the user's department as the
 * default filter and sends the first request.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalratix.centalib.util.WLog;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.adapter.LeftFollowAdapter;
import com.jalratix.housekeeper.product.agency.api.PropertyLeftFollowApi;
import com.jalratix.housekeeper.product.agency.api.PropertyLeftFollowModel;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.LeftFollow;
import com.jalratix.housekeeper.product.agency.bean.LeftFollowBean;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.DateUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟进记录
 */

public class FollowRecordActivity extends AgencyActivity implements MeListView.OnRefreshCallBack, View.OnClickListener {
    /**
     * Request code for the date and scope picker; onActivityResult uses it to tell that result
     * apart from a search result.
     */
    private static final int DATA_SELECT = 8;
    /**
     * Request code for FollowSearchActivity, used for both text and voice search.
     */
    private static final int SEARCH_CODE = 9;
    /**
     * 刷新方式，默认为下拉刷新
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;
    /**
     * 显示详细信息
     */
    private boolean IsDetails;
    /**
     * 页码
     */
    private int pageIndex;
    /**
     * 每次加载条数
     */
    private int pageSize;
    /**
     * 加载的列表
     */
    private MeListView lv_follow_list;
    /**
     * 搜索框
     */
    private AppCompatTextView atv_follow_record_search;
    /**
     * 语音搜索 / 清除搜索图标
     */
    private ImageView img_voice_search;
    /**
     * api
     */
    private PropertyLeftFollowApi propertyLeftFollowApi;
    /**
     * 左跟参数
     */
    private PropertyLeftFollowModel propertyLeftFollowModel;
    /**
     * 适配器
     */

    private LeftFollowAdapter leftadapter;

    /**
     * Start of the date filter. The constructor sets it from DateUtil and a DATA_SELECT result
     * replaces it.
     */
    private String data_begin;
    /*
    * 截止日期
    * */
    private String data_end;

    /**
     * Sent as the sort flag with every request. The constructor sets it to true and no shown code
     * changes it.
     */
    private boolean Ascending;

    /**
     * Only sent to the server when serachType is not 0; otherwise request() sends a null keyword.
     */
    private String keyWord;

    /**
     * Department filter. request() sets it to null whenever scope_house is 1.
     */
    private String followDeptKeyId;

    private String followPersonKeyId;

    /**
     * Search mode returned by the search screen. A value of 0 means the result picked a department
     * and person, whose ids are used instead of the keyword.
     */
    private int serachType;

    /**
     * Scope returned by the picker. A value of 1 removes the department restriction.
     */
    private int scope_house;

    /**
     * When a picker result sets this to true, the keyword and person filters are reset.
     */
    private boolean flag;

    /**
     * The same list instance is given to the adapter, so it is cleared and appended in place and
     * never reassigned.
     */
    private List<LeftFollow> leftFollows = new ArrayList<>();


    /**
     * Defaults for the first load: page 1 with 10 rows, details on, ascending order, search mode
     * 0.
     */
    public FollowRecordActivity() {
        data_begin = DateUtil.Pre30ModDate();
        data_end = DateUtil.CurrentModDate();
        IsDetails = true;
        pageIndex = 1;
        pageSize = 10;
        Ascending = true;
        serachType = 0;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_follow_record;
    }

    @Override
    protected void initView() {
        //判断权限
        if (!PermUserUtil.hasMenuPermisstion("Property.follow")) {
            toast("抱歉，您没有相关权限！");
            finish();
        }

        setToolbar(R.id.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        View toolbarTitle = getLayoutInflater().inflate(R.layout.toolbar_follow_record, null);
        actionBar.setCustomView(toolbarTitle);
        actionBar.setDisplayShowCustomEnabled(true);
        atv_follow_record_search = (AppCompatTextView) toolbarTitle.findViewById(R.id.atv_follow_record_search);
        img_voice_search = (ImageView) toolbarTitle.findViewById(R.id.img_voice_search);
        lv_follow_list = (MeListView) findViewById(R.id.lv_follow_list);
        propertyLeftFollowModel = new PropertyLeftFollowModel();

        lv_follow_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                // The tapped position is used directly as the index into leftFollows.
                LeftFollow follow = leftFollows.get(i);
                Intent intent;
                if (CityCodeUtil.isLoadNewView(FollowRecordActivity.this)) {
                    intent = new Intent(FollowRecordActivity.this, V1PropDetailActivity.class);
                } else {
                    intent = new Intent(FollowRecordActivity.this, V1PropDetailActivity.class);
                }
                intent.putExtra("TAG_PROPERTY_KEYID", follow.getPropertyKeyId());
                if (!TextUtils.isEmpty(follow.getEstateName())) {
                    intent.putExtra("TAG_SHANRE_TITLE", follow.getEstateName());
                }
                if (!TextUtils.isEmpty(follow.getEstateName()) && !TextUtils.isEmpty(follow.getBuildingName())) {
                    intent.putExtra("TAG_PROPERTY_TITLE", follow.getEstateName() + follow.getBuildingName());
                }
                if (!TextUtils.isEmpty(follow.getTrustType())) {
                    // The trust type string is parsed as an int, so a non-numeric value throws
                    // NumberFormatException.
                    intent.putExtra("TAG_PROPERTY_TYPE", Integer.parseInt(follow.getTrustType()));
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or search leaves every filter as it was and does not reload.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case DATA_SELECT:
                    data_begin = data.getStringExtra("TAG_DATA_BEGIN");
                    data_end = data.getStringExtra("TAG_DATA_END");
                    scope_house = data.getIntExtra("TAG_SCOPE_HOUSE", 0);
                    flag = data.getBooleanExtra("TAG_FLAG", false);
                    // A reset clears the keyword and person, restores the hint text and voice
                    // icon, and sets the department to null (scope 1) or to the user's own
                    // department.
                    if (flag) {
                        keyWord = null;
                        followPersonKeyId = null;
                        atv_follow_record_search.setText("请输入业务员、跟进内容关键字");
                        WLog.p("范围:" + scope_house);
                        if (scope_house == 1) {
                            followDeptKeyId = null;
                        } else {
                            followDeptKeyId = PermUserUtil.getIdentify().getDepartId();
                        }
                        showSpeech();
                    }
                    // Shows the refresh indicator; downRefresh then reloads from page 1 so the new
                    // filters replace the list.
                    lv_follow_list.setRefresh(true);
                    downRefresh();
                    break;
                case SEARCH_CODE:
                    serachType = data.getIntExtra("TAG_SERACH_TYPE", 0);
                    keyWord = data.getStringExtra("TAG_KEYWORD");
                    // In mode 0 the department and person ids come from the result. In any other
                    // mode the person is cleared and the department is dropped only for scope 1.
                    if (serachType == 0) {
                        followDeptKeyId = data.getStringExtra("TAG_DEPARTMENT_KEYID");
                        followPersonKeyId = data.getStringExtra("TAG_RESULT_KEYID");
                    } else {
                        if (scope_house == 1) {
                            followDeptKeyId = null;
                        }
                        followPersonKeyId = null;
                    }
                    // Updates the search box text and toggles the clear or voice icon to match the
                    // returned keyword.
                    onGetKeyWord(keyWord);
                    lv_follow_list.setRefresh(true);
                    downRefresh();
                    break;
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_est_list, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // Passes the current range and scope to the picker; its answer comes back under
        // DATA_SELECT.
        if (item.getItemId() == R.id.menu_filter) {
            Intent intent = new Intent(this, DatePickerActivity.class);
            intent.putExtra("TAG_DATA_BEGIN", data_begin);
            intent.putExtra("TAG_DATA_END", data_end);
            intent.putExtra("TAG_SCOPE_HOUSE", scope_house);
            startActivityForResult(intent, DATA_SELECT);
        }
        // Every item, including the filter item, is still passed to the base class, so items such
        // as home/up are handled there.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public void downRefresh() {
        // Going back to page 1 with DOWN makes loadFollows clear the list before adding the
        // response.
        pageIndex = 1;
        refreshType = MeListView.RefreshType.DOWN;
        request();

    }

    @Override
    public void upRefresh() {
        // The page number is increased before the request; after the first page loads, the next
        // call asks for page 2.
        refreshType = MeListView.RefreshType.UP;
        pageIndex++;
        request();

    }

    /**
     * An empty or null keyword shows the hint text and the voice icon; otherwise the keyword is
     * shown with the clear icon.
     */
    public void onGetKeyWord(String keyWord) {

        atv_follow_record_search.setText(keyWord);
        if (!TextUtils.isEmpty(keyWord)) {
            showClear();
        } else {
            atv_follow_record_search.setText("请输入业务员、跟进内容关键字");
            showSpeech();
        }

    }


    @Override
    protected void appendEvents() {
        atv_follow_record_search.setOnClickListener(this);
        img_voice_search.setOnClickListener(this);
        lv_follow_list.setOnRefreshCallBack(this);
        lv_follow_list.setRefresh(true);
        // The default department filter is the current user's department, set before the first
        // request reads it.
        followDeptKeyId = PermUserUtil.getIdentify().getDepartId();
        if (!isFinishing()) {
            request();
        }
    }

    private void request() {
        // With serachType 0 the filtering is done by department and person ids, so no keyword is
        // sent.
        if (serachType == 0) {
            propertyLeftFollowModel.setKeyword(null);
        } else {
            propertyLeftFollowModel.setKeyword(keyWord);
        }
        propertyLeftFollowModel.setDetails(IsDetails);
        propertyLeftFollowModel.setFollowPersonKeyId(followPersonKeyId);
        // This overwrites the field itself, so with scope 1 a department set elsewhere is lost and
        // not only left out of this request.
        if (scope_house == 1) {
            followDeptKeyId = null;
        }
        propertyLeftFollowModel.setFollowDeptKeyId(followDeptKeyId);
        propertyLeftFollowModel.setFollowTimeFrom(data_begin);
        propertyLeftFollowModel.setFollowTimeTo(data_end);
        propertyLeftFollowModel.setPageIndex(pageIndex);
        propertyLeftFollowModel.setPageSize(pageSize);
        propertyLeftFollowModel.setAscending(Ascending);

        // A new API object is made for each request, wrapping the shared model that was just
        // filled in.
        propertyLeftFollowApi = new PropertyLeftFollowApi(this, this);
        propertyLeftFollowApi.setPropertyLeftFollowModel(propertyLeftFollowModel);
        loadingDialog();
        aRequest(propertyLeftFollowApi);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.atv_follow_record_search) {
            Intent intent = new Intent(this, FollowSearchActivity.class);
            intent.putExtra("TAG_SCOPE_HOUSE", scope_house);
            startActivityForResult(intent, SEARCH_CODE);
            //根据口语搜索
        } else if (id == R.id.img_voice_search) {
            //判断当前状态为语音or取消
            if (img_voice_search.getTag().equals("clear")) {
                // Clearing goes back to the user's department whatever the scope; request() then
                // sets it to null again if scope_house is 1.
                keyWord = null;
                followPersonKeyId = null;
                atv_follow_record_search.setText("请输入业务员、跟进内容关键字");
                followDeptKeyId = PermUserUtil.getIdentify().getDepartId();
                lv_follow_list.setRefresh(true);
                downRefresh();
                showSpeech();
            } else {
                Intent speech = new Intent(this, FollowSearchActivity.class);
                speech.putExtra("TAG_ISSPEECH", true);
                speech.putExtra("TAG_SCOPE_HOUSE", scope_house);
                startActivityForResult(speech, SEARCH_CODE);
            }
        }
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        cancelLoadingDialog();
        // Only data that passes the base class check is shown. The loading dialog is dismissed
        // either way.
        if (checkResponseData(obj)) {
            if (obj instanceof LeftFollowBean) {
                LeftFollowBean bean = (LeftFollowBean) obj;
                List<LeftFollow> leftFollowList = bean.getPropFollows();
                // A null list still reaches loadFollows; on a DOWN refresh that empties the list,
                // and the load-more state stays as it was.
                if (leftFollowList == null) {
                    toast("没有跟进记录消息");
                }
                loadFollows(leftFollowList, refreshType);
            }
        }
    }

    private void loadFollows(List<LeftFollow> data, MeListView.RefreshType refreshType) {
        lv_follow_list.setRefresh(false);
        if (data != null) {
            // Fewer than 10 rows is taken as the last page. For example, 7 rows turns load-more
            // off, while exactly 10 keeps it on even if no more pages exist.
            if (data.size() < 10) {
                lv_follow_list.setCanRefreshMore(false);
            } else {
                lv_follow_list.setCanRefreshMore(true);
            }
        }
        // A DOWN refresh scrolls to the top and replaces the rows; an UP refresh appends the new
        // page to the existing rows.
        if (refreshType == MeListView.RefreshType.DOWN) {
            lv_follow_list.smoothScrollToPosition(0);
            leftFollows.clear();
        }

        if (data != null) {
            leftFollows.addAll(data);
        }

        // The adapter is created once over leftFollows. Later loads only notify the list view,
        // because the list changes in place.
        if (leftadapter == null) {
            lv_follow_list.setAdapter(leftadapter = new LeftFollowAdapter(this, leftFollows));
        } else {
            lv_follow_list.notifyDataSetChanged();
        }
    }

    /**
     * The tag string is what onClick compares against, so the tag and the icon must always be
     * changed together.
     */
    private void showClear() {
        img_voice_search.setTag("clear");
        img_voice_search.setImageResource(R.drawable.ic_action_clear);
    }

    /**
     * Sets the tag that sends the next icon tap to a voice search.
     */
    private void showSpeech() {
        img_voice_search.setTag("speech");
        img_voice_search.setImageResource(R.drawable.ic_action_voice);
    }
}
