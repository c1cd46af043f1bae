/*
 * Lets the user pick a search criterion for follow-up records and hands it back to the calling
 * screen through setResult. A spinner switches between two modes held in serachType. Mode 0 sends
 * each edit of the text box as a salesperson auto-complete request, whose reply arrives in
 * response and fills lv_history. Mode 1 takes free keywords, typed or chosen from lv_keywords.
 * Each mode keeps up to ten recent entries in a LitePal table, listed newest first, and each list
 * has a footer that asks to clear its history. One icon serves as both the voice-input and the
 * clear-text button, and recognised speech is written into the text box so it follows the same
 * path as typed text.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.SearchResultAdapter;
import com.jalratix.housekeeper.product.agency.api.GetUserDepartAutoCompleteApi;
import com.jalratix.housekeeper.product.agency.api.GetUserDepartAutoCompleteModel;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.GetUserDepartAutoCompleteBean;
import com.jalratix.housekeeper.product.agency.bean.UserDepartmentDataModel;
import com.jalratix.housekeeper.product.agency.util.FilterEmojiUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.sqlitemodel.EmployeHistory;
import com.jalratix.housekeeper.sqlitemodel.PropFollowSearchKeyWord;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 跟进记录搜索页面
 */
public class FollowSearchActivity extends AgencyActivity implements RecognizerDialogListener {
    private AppCompatEditText aet_follow_search;
    private ImageView img_prop_clear;
    private GetUserDepartAutoCompleteApi getUserDepartAutoCompleteApi;
    private GetUserDepartAutoCompleteModel userDepartAutoCompleteModel;
    /**
     * Sent unchanged as the auto-complete type of every salesperson request built in request.
     */
    private Integer autoCompleteType = 1;
    private SpeechUtil speechUtil;
    private AppCompatTextView footerView;
    private AppCompatTextView keywordsFooterView;
    /**
     * lv_history shows salesperson history or live suggestions (mode 0); lv_keywords shows saved
     * keywords (mode 1); only one is visible at a time.
     */
    private ListView lv_history, lv_keywords;
    /**
     * Created by the first load call and reused afterwards, so later lists only replace its
     * source.
     */
    private SearchResultAdapter searchaAdapter;
    private AppCompatSpinner asp_spinner;
    /**
     * Stays null until loadKeyWordsHistory finds at least one stored keyword.
     */
    private ArrayAdapter keyWordsAdapter;
    /**
     * 0 means salesperson mode and 1 keyword mode; it decides which list, footer and history table
     * every handler below works on.
     */
    private int serachType = 0;
    /**
     * Filled from the TAG_SCOPE_HOUSE extra; 0 limits both server suggestions and local history to
     * departmentKeyId, and any other value lifts that limit.
     */
    private int scope_house = 0;
    private String departmentKeyId;  //房管助手登录的用户 记录他的部门KeyId,根据部门KeyId过滤自动提示

    @Override
    protected int setLayoutId() {
        return R.layout.activity_follow_search;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        setDisplayHomeAsUpEnabled(true);
        aet_follow_search = (AppCompatEditText) findViewById(R.id.aet_follow_search);
        img_prop_clear = (ImageView) findViewById(R.id.img_prop_clear);
        asp_spinner = (AppCompatSpinner) findViewById(R.id.asp_spinner);
        // The starting hint matches spinner position 0, salesperson mode.
        aet_follow_search.setHint("请输入业务员");
        lv_history = (ListView) findViewById(R.id.lv_history);
        lv_keywords = (ListView) findViewById(R.id.lv_keywords);
        // 从FollowSearchType资源中拿到数据，用一个自定义的ArrayAdapter加载进来
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(this, R.array.FollowSearchType, R.layout.toolbar_spinner_text);
        arrayAdapter.setDropDownViewResource(R.layout.toolbar_spinner_dropdown_item);
        arrayAdapter.setDropDownViewResource(R.layout.toolbar_spinner_dropdown_item);
        asp_spinner.setAdapter(arrayAdapter);
        // Selects the first entry without animation before the listener is attached.
        asp_spinner.setSelection(0, false);
        asp_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            @Instrumented
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemSelected(this, adapterView, view, i, l);
                if (i == 0) {
                    aet_follow_search.setHint("请输入业务员");
                    serachType = 0;
                    lv_keywords.setVisibility(View.GONE);
                    lv_history.setVisibility(View.VISIBLE);
                    // Switching back to salesperson mode reloads local history; the footer is
                    // shown only when that history has entries.
                    load(getHistory());
                    if (getHistory().size() == 0) {
                        showClear(false);
                    } else {
                        showClear(true);
                    }
                } else {
                    aet_follow_search.setHint("请输入关键字");
                    // Blocks emoji in keyword mode, with Integer.MAX_VALUE so no practical length
                    // limit is added.
                    FilterEmojiUtil.setEmojiFilter(FollowSearchActivity.this, aet_follow_search, Integer.MAX_VALUE);
                    // serachType is set before the text is cleared, so the afterTextChanged fired
                    // by setText("") sees mode 1 and sends no salesperson request.
                    serachType = 1;
                    aet_follow_search.setText("");
                    lv_keywords.setVisibility(View.VISIBLE);
                    lv_history.setVisibility(View.GONE);
                    loadKeyWordsHistory();
                }
                hideSoftInPut(aet_follow_search);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Footers are built in code and sit after the adapter items, so the click handlers
        // recognise them by an index at or past the adapter's count.
        footerView = new AppCompatTextView(this);
        footerView.setTextSize(20);
        footerView.setText(getResources().getString(R.string.publicestlist_clearHistory_text));
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, 15, 0, 15);
        footerView.setBackgroundColor(getResources().getColor(R.color.app_backgroud));// 设置列表底部视图的背景颜色
        footerView.setTextColor(getResources().getColor(R.color.gray));
        // 给列表设置这个列表底部视图
        lv_history.addFooterView(footerView);
        keywordsFooterView = new AppCompatTextView(this);
        keywordsFooterView.setTextSize(20);
        keywordsFooterView.setText(getResources().getString(R.string.publicestlist_clearHistory_text));
        keywordsFooterView.setGravity(Gravity.CENTER);
        keywordsFooterView.setPadding(0, 15, 0, 15);
        keywordsFooterView.setBackgroundColor(getResources().getColor(R.color.app_backgroud));
        keywordsFooterView.setTextColor(getResources().getColor(R.color.gray));
        lv_keywords.addFooterView(keywordsFooterView);

        // Passing this as listener routes recognition results to onResult and failures to onError.
        speechUtil = new SpeechUtil(this, this);
    }

    /**
     * Reads stored keywords newest first; result only serves the emptiness check, while
     * keyWordList holds the strings shown. With no rows the footer is hidden and the list is left
     * as it was.
     */
    private void loadKeyWordsHistory() {
        List<PropFollowSearchKeyWord> data = DataSupport.order("saveDate desc").find(PropFollowSearchKeyWord.class);
        List<PropFollowSearchKeyWord> result = new ArrayList<>();
        List<String> keyWordList = new ArrayList<>();
        for (PropFollowSearchKeyWord item : data) {
            PropFollowSearchKeyWord keyword = new PropFollowSearchKeyWord();
            keyword.setKeyWords(item.getKeyWords());
            result.add(keyword);
            keyWordList.add(item.getKeyWords());
        }
        if (result.size() <= 0) {
            showClear(false);
            return;
        }
        // The first non-empty call binds a new ArrayAdapter to keyWordList; later calls only
        // notify the adapter already bound.
        if (keyWordsAdapter == null) {
            keyWordsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, keyWordList);
            lv_keywords.setAdapter(keyWordsAdapter);
        } else {
            keyWordsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An existing equal keyword just gets a new saveDate, which moves it to the top of the
     * newest-first list without a duplicate. Otherwise, with ten or more rows stored, the row
     * DataSupport.findFirst returns is deleted before the insert, so 10 stored plus one new
     * keyword still leaves 10.
     */
    private void saveKeyWords(String query) {
        /**
         * 通过litepal将keywords保存本地
         */
        List<PropFollowSearchKeyWord> keyWordsList = DataSupport.findAll(PropFollowSearchKeyWord.class);
        Date now = new Date();
        boolean isExist = false;
        for (PropFollowSearchKeyWord searchKeyWords : keyWordsList) {
            if (searchKeyWords.getKeyWords().equals(query)) {
                isExist = true;
                searchKeyWords.setSaveDate(now);
                // Writes the whole list back, which stores the single changed date.
                DataSupport.saveAll(keyWordsList);
                break;
            }
        }
        if (!isExist) {
            if (keyWordsList.size() >= 10) {
                DataSupport.findFirst(PropFollowSearchKeyWord.class).delete();
            }
            PropFollowSearchKeyWord SearchKeyWord = new PropFollowSearchKeyWord();
            SearchKeyWord.setKeyWords(query);
            SearchKeyWord.setSaveDate(now);
            SearchKeyWord.save();
        }
    }

    @Override
    protected void appendEvents() {
        // Both values are read here and later used by request and getHistory to decide whether
        // results are limited to the user's department.
        scope_house = getIntent().getIntExtra("TAG_SCOPE_HOUSE", 0);
        departmentKeyId = PermUserUtil.getIdentify().getDepartId();

        img_prop_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The tag set by showClear() or showSpeech() decides whether a tap clears the text
                // or starts voice input.
                if ("clear".equals(img_prop_clear.getTag())) {
                    aet_follow_search.setText("");
                    showSpeech();
                } else {
                    speechUtil.startListen();
                }
            }
        });
        aet_follow_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any non-null KeyEvent also counts, so an Enter key press submits as well as the
                // IME search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                    String query = v.getText().toString().trim();//获取查询字段
                    // Keyword mode returns the typed text even when empty, saving only non-empty
                    // text; salesperson mode refuses free text and asks the user to pick a
                    // suggestion instead.
                    if (serachType == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("TAG_KEYWORD", query);
                        intent.putExtra("TAG_SERACH_TYPE", serachType);
                        setResult(Activity.RESULT_OK, intent);
                        if (!TextUtils.isEmpty(query)) {
                            saveKeyWords(query);
                        }
                        finish();
                    } else {
                        toast("请在智能提示中选择!");
                    }
                }
                // Returning false leaves the event unconsumed, so default editor handling still
                // runs.
                return false;
            }
        });


        aet_follow_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The icon follows the text: empty shows the microphone, anything else shows
                // clear.
                String ss = editable.toString();
                if (TextUtils.isEmpty(ss)) {
                    showSpeech();
                } else {
                    showClear();
                }
                // In salesperson mode every change, including emptying the box, sends a request;
                // response then chooses between history and suggestions.
                if (serachType == 0) {
                    textChanged(ss);
                }
            }
        });

        // Final so the delayed Runnable below can read it.
        final boolean isSpeech = getIntent().getBooleanExtra("TAG_ISSPEECH", false);
        lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                // 点击底部视图，清空历史记录
                if (i >= searchaAdapter.getCount()) {
                    clearHistory();
                    return;
                }
                // Items map one-to-one onto the adapter's source list. The chosen person is
                // recorded in history first, then returned with name, key ID and department key ID
                // but no TAG_SERACH_TYPE extra.
                UserDepartmentDataModel userDepartmentDataModel = searchaAdapter.getUserDepartmentSource().get(i);
                addHistory(userDepartmentDataModel);
                Intent intent = new Intent();
                String keyId = userDepartmentDataModel.getResultKeyId();
                String departkeyid = userDepartmentDataModel.getDepartmentKeyId();
                String keyWord = userDepartmentDataModel.getResultName();
                intent.putExtra("TAG_KEYWORD", keyWord);
                intent.putExtra("TAG_RESULT_KEYID", keyId);
                intent.putExtra("TAG_DEPARTMENT_KEYID", departkeyid);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        lv_keywords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // 点击底部视图，清空历史记录
                if (position >= keyWordsAdapter.getCount()) {
                    clearHistory();
                    return;
                }
                // Returns the tapped keyword with mode 1; unlike typed keywords it is not saved
                // again, so its saveDate stays unchanged.
                Intent intent = new Intent();
                intent.putExtra("TAG_KEYWORD", (String) keyWordsAdapter.getItem(position));
                intent.putExtra("TAG_SERACH_TYPE", serachType);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Fills lv_history at start-up, matching the spinner's initial salesperson mode.
        load(getHistory());
        // When the caller asked for voice input via TAG_ISSPEECH, listening starts 100 ms after
        // setup.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isSpeech) {
                    speechUtil.startListen();
                }
            }
        }, 100);
    }

    /**
     * Because a request is also sent when the box is emptied, a reply can arrive while the box is
     * empty; history is then shown instead of suggestions, with its footer restored only when
     * history is non-empty.
     */
    public void response(Object obj) {
        super.response(obj);
        if (this.checkResponseData(obj)) {
            GetUserDepartAutoCompleteBean getUserDepartAutoCompleteBean = (GetUserDepartAutoCompleteBean) obj;
            List<UserDepartmentDataModel> result = getUserDepartAutoCompleteBean.getUserDepartmentDatas();
            if (TextUtils.isEmpty(aet_follow_search.getText().toString().trim())) {
                if (getHistory().size() > 0) {
                    load(getHistory());
                    showClear(true);
                } else {
                    load(null);
                }
            } else {
                load(result);
            }
        }
    }

    /**
     * 监听输入框变化
     */
    private void textChanged(String text) {
        request(text);
    }

    /**
     * 业务员智能提示
     */
    private void request(String text) {
        // Model and API objects are built on first use and reused, with fields overwritten on
        // every call.
        if (userDepartAutoCompleteModel == null) {
            userDepartAutoCompleteModel = new GetUserDepartAutoCompleteModel();
        }
        if (getUserDepartAutoCompleteApi == null) {
            getUserDepartAutoCompleteApi = new GetUserDepartAutoCompleteApi(this, this);
        }
        userDepartAutoCompleteModel.setKeyWords(text);
        // Asks for at most 10 suggestions.
        userDepartAutoCompleteModel.setTopCount(10);
        userDepartAutoCompleteModel.setAutoCompleteType(autoCompleteType);
        // With scope_house 0 suggestions are limited to the user's department; otherwise null is
        // sent as department key.
        if (scope_house == 0) {
            userDepartAutoCompleteModel.setDepartmentKeyId(departmentKeyId);
        } else {
            userDepartAutoCompleteModel.setDepartmentKeyId(null);
        }
        userDepartAutoCompleteModel.setExceptMe(false);
        getUserDepartAutoCompleteApi.setUserDepartAutoCompleteModel(userDepartAutoCompleteModel);
        aRequest(getUserDepartAutoCompleteApi);
    }

    /**
     * An empty non-null list is reduced to null after hiding the footer, so the adapter never
     * holds an empty list. Every later call hides the footer, so callers wanting it visible, such
     * as onItemSelected and response, call showClear(true) afterwards.
     */
    private void load(List<UserDepartmentDataModel> listData) {
        if (listData != null && listData.size() <= 0) {
            showClear(false);
            load(null);
            return;
        }
        if (searchaAdapter == null) {
            searchaAdapter = new SearchResultAdapter(false);
            searchaAdapter.setUserDepartmentSource(listData);
            lv_history.setAdapter(searchaAdapter);
        } else {
            showClear(false);
            searchaAdapter.setUserDepartmentSource(listData);
            searchaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        // setText triggers the text watcher, so in mode 0 recognised words also start an
        // auto-complete request.
        String result = speechUtil.paseResult(recognizerResult);
        aet_follow_search.setText(result);
        // Puts the cursor after the inserted text so typing continues at the end.
        aet_follow_search.setSelection(aet_follow_search.length());
        showSoftInPut();
    }

    //重新获取焦点
    private void showSoftInPut() {
        aet_follow_search.requestFocus();
        aet_follow_search.setFocusable(true);
        aet_follow_search.setFocusableInTouchMode(true);
        // Asks the window to keep the soft keyboard visible once focus returns to the box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onError(SpeechError speechError) {
        // A recognition failure inserts nothing and just returns focus to the text box.
        showSoftInPut();
    }

    /**
     * 清除本地数据库的历史记录
     */
    private void clearHistory() {
        // Confirms first; the negative button has no listener and only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("友情提示")
                .setMessage("您确定要清除历史搜索记录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Salesperson mode deletes every EmployeHistory row, including those of
                        // other departments that getHistory filters out.
                        if (serachType == 0) {
                            DataSupport.deleteAll(EmployeHistory.class);
                            load(null);
                            showClear(false);
                        } else {
                            DataSupport.deleteAll(PropFollowSearchKeyWord.class);
                            // ArrayAdapter.clear also empties keyWordList, the list the adapter
                            // was built on.
                            keyWordsAdapter.clear();
                            keyWordsAdapter.notifyDataSetChanged();
                            showClear(false);
                        }
                        toast(FollowSearchActivity.this.getResources().getString(R.string.propsearch_clear_history));
                    }
                })
                .setNegativeButton("取消",null)
                .show();

    }

    /**
     * Same scheme as saveKeyWords but matched on resultKeyId. The ten-row cap counts rows of all
     * departments, not just those getHistory shows.
     */
    private void addHistory(UserDepartmentDataModel item) {
        /**
         * 通过litepal将数据保存本地
         */
        List<EmployeHistory> employeHistories = DataSupport.findAll(EmployeHistory.class);
        Date now = new Date();
        boolean isExist = false;
        EmployeHistory history;
        for (EmployeHistory employeHistory : employeHistories) {
            if (employeHistory.getResultKeyId().equals(item.getResultKeyId())) {
                isExist = true;
                employeHistory.setSaveDate(now);
                // Saves the whole list to store the one refreshed date.
                DataSupport.saveAll(employeHistories);
                break;
            }
        }
        if (!isExist) {
            if (employeHistories.size() >= 10) {
                DataSupport.findFirst(EmployeHistory.class).delete();
            }
            history = new EmployeHistory();
            history.setResultKeyId(item.getResultKeyId());
            history.setResultName(item.getResultName());
            history.setDepartmentName(item.getDepartmentName());
            history.setDepartmentKeyId(item.getDepartmentKeyId());
            history.setSaveDate(now);
            history.save();
        }
    }

    /**
     * Converts stored rows, newest first, into the model the adapter uses. With scope_house 0, an
     * entry whose department key differs from departmentKeyId is skipped, so three stored entries
     * with one from another department yield two.
     */
    private List<UserDepartmentDataModel> getHistory() {//获取本地的业务员搜索历史
        List<EmployeHistory> data = DataSupport.order("saveDate desc").find(EmployeHistory.class);
        List<UserDepartmentDataModel> result = new ArrayList<>();
        for (EmployeHistory item : data) {
            UserDepartmentDataModel prompt = new UserDepartmentDataModel();
            prompt.setResultKeyId(item.getResultKeyId());
            prompt.setResultName(item.getResultName());
            prompt.setDepartmentName(item.getDepartmentName());
            prompt.setDepartmentKeyId(item.getDepartmentKeyId());
            if (scope_house == 0) {
                if (item.getDepartmentKeyId().equals(departmentKeyId))
                    result.add(prompt);
            } else {
                result.add(prompt);
            }
        }
        return result;
    }

    /**
     * The tag, not the drawable, is what the icon's click listener checks.
     */
    private void showClear() {
        img_prop_clear.setTag("clear");
        img_prop_clear.setImageResource(R.drawable.ic_action_clear);
    }

    private void showSpeech() {
        img_prop_clear.setTag("speech");
        img_prop_clear.setImageResource(R.drawable.ic_action_voice);
    }

    /**
     * Adds or removes the footer of whichever list matches serachType. Any exception thrown
     * by the ListView while doing so is only printed, so repeated calls do not crash the page.
     */
    private void showClear(boolean isShow) {
        try {
            if (isShow) {
                if (serachType == 0)
                    lv_history.addFooterView(footerView);
                else
                    lv_keywords.addFooterView(keywordsFooterView);
            } else {
                if (serachType == 0)
                    lv_history.removeFooterView(footerView);
                else
                    lv_keywords.removeFooterView(keywordsFooterView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the speech recogniser before the activity is torn down.
        speechUtil.destory();
        super.onDestroy();
    }
}
