/*
 * Runs a property-search screen. Text typed or dictated into the search box sends hint requests
 * through PropParamHintReqApi, and the replies fill the list. An empty box shows search history
 * stored in the PropPrompt table instead. Picking a hint either opens a result screen or returns a
 * keyword result. For an estate hint, when the presenter allows house-number search, it first
 * reveals a second box for a house number. One footer view is shared by the list, and its text
 * switches between clearing history and loading more hints. Each chosen hint is saved to history
 * under jump_from before the screen closes.
 */
package com.jalratix.housekeeper.product.agency.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.HouseNumSearchActivity;
import com.jalratix.housekeeper.product.agency.activity.PropListActivity;
import com.jalratix.housekeeper.product.agency.activity.PropSearchActivity;
import com.jalratix.housekeeper.product.agency.adapter.SearchResultAdapter;
import com.jalratix.housekeeper.product.agency.api.PropParamHintReqApi;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;
import com.jalratix.housekeeper.product.agency.bean.PropParamHintBean;
import com.jalratix.housekeeper.product.agency.bean.PropPromptModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;
import com.jalratix.housekeeper.sqlitemodel.PropPrompt;
import com.jalratix.housekeeper.utils.PresenterCreator;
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
 * 类描述：搜索类Fragment
 */
public class HomeSearchFragment extends AgencyFragment implements RecognizerDialogListener, IPropSearchView {
    /**
     * Intent extra key read in appendEvents; when its boolean value is true, voice input starts
     * about 100 ms after the listeners are wired.
     */
    public static String ISSPEECH = "isSpeech";
    private ImageView img_proplist_title_clear;
    private AppCompatEditText mAtvPropListSearch, mAtvPropListHouseNum;
    private ListView mLvSearchHistory;
    private SearchResultAdapter searchAdapter;

    /**
     * Time in milliseconds of the last processed text change; afterTextChanged compares it with
     * the current time to choose between its full path and its reduced one.
     */
    private long mLastTime;
    /**
     * Latest search-box text, kept so response can tell whether the box was emptied while a hint
     * request was in flight.
     */
    private String mSs;
    private PropParamHintReqApi propParamHintReqApi;
    /**
     * Last accepted hint reply; showClear(false) reads its prompt count to decide whether to offer
     * the load-more footer.
     */
    private PropParamHintBean propParamHintBean;
    /**
     * Default page size of each hint request; a reply holding exactly this many rows is what makes
     * load more appear.
     */
    private final int hintCount = 10;


    private SpeechUtil speechUtil;

    private AppCompatTextView footerView;

    /**
     * textChanged sets this back to true after each non-empty change, so clearing it skips exactly
     * one request.
     */
    private boolean TextChanged = true;            //为false时，下一次文本变化不发起联想请求

    /**
     * Estate hint waiting for a house number; set when such a hint is picked and nulled by any
     * edit of the search box, and both boxes' search keys submit only while it is non-null.
     */
    private PropPromptModel houseNumPropPromptModel;

    /**
     * History partition key written to and queried from the FromType column; initView replaces a
     * missing or empty extra with "find", and "JUMP_CALENDAR" selects the calendar flow in the
     * item click handler.
     */
    private String jump_from;

    /**
     * Selection type from the intent, defaulting to 4; it is sent with each hint request, and in
     * the calendar flow a value of 3 reopens PropSearchActivity with type 5.
     */
    private int estateSelectType;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_search;
    }

    /**
     * Replaced in initView by the "action_tag" extra, which may be null; only "homepage" makes
     * picks open PropListActivity instead of returning a result.
     */
    public String ACTION_TAG = "HOME_TAG";

    private AbsPropSearchPresenter propSearchPresenter;

    /**
     * Reads the intent extras, creates the speech helper, presenter and hint API, and binds the
     * views; appendEvents relies on all of these, and the API object is created only once.
     */
    @Override
    protected void initView() {
        speechUtil = new SpeechUtil(getContext(), this);
        ACTION_TAG = getActivity().getIntent().getStringExtra("action_tag");
        jump_from = StringUtil.isNullOrEmpty(getActivity().getIntent().getStringExtra("JUMP_TAG")) ? "find"
                : getActivity().getIntent().getStringExtra("JUMP_TAG");
        propSearchPresenter = PresenterCreator.create(getActivity(), this, AbsPropSearchPresenter.class);
        findViewId();
        estateSelectType = getActivity().getIntent().getIntExtra("TAG_HOUSESEARCH_TYPE", 4);
        if (propParamHintReqApi == null) {
            propParamHintReqApi = new PropParamHintReqApi(getActivity(), this);
        }
    }


    /**
     * Attaches every listener, fills the list with history, and schedules the delayed keyboard and
     * voice step.
     */
    @Override
    protected void appendEvents() {
        img_proplist_title_clear.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The tag set by showClear() and showSpeech() gives the icon its role: as a clear
                // button it empties the box, which runs afterTextChanged and brings back history;
                // otherwise it starts listening.
                if ("clear".equals(img_proplist_title_clear.getTag())) {
                    mAtvPropListSearch.setText("");
                    showSpeech();
                } else {
                    speechUtil.startListen();
                }
            }
        });


        mAtvPropListSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                houseNumPropPromptModel = null;         //输入内容变化时，清除掉houseNumPropPromptModel对象
                if (mAtvPropListHouseNum.getVisibility() == View.VISIBLE) {          //输入内容变化时，楼盘号编辑框消失，同时清除内容
                    mAtvPropListHouseNum.getText().clear();
                    mAtvPropListHouseNum.setVisibility(View.GONE);
                }
                // The full path runs only when more than 1 ms has passed since the previous
                // change; otherwise the text is only recorded and, if empty, history is shown
                // without a request. Both paths update mLastTime.
                if (System.currentTimeMillis() - mLastTime > 1) {
                    mLastTime = System.currentTimeMillis();
                    // Resets the page size to 10 so a new query does not inherit the enlarged
                    // count set for load more.
                    propParamHintReqApi.setTopCount(hintCount);
                    mSs = s.toString();
                    // The icon becomes a voice button for an empty box and a clear button
                    // otherwise.
                    if (TextUtils.isEmpty(mSs)) {
                        showSpeech();
                    } else {
                        showClear();
                    }
                    // Requests hints for non-empty text unless TextChanged is false, or shows
                    // history for empty text.
                    textChanged(mSs);
                } else {
                    mSs = s.toString();
                    mLastTime = System.currentTimeMillis();
                    if (TextUtils.isEmpty(mSs)) {
                        showClear(true);
                        load(getHistory());
                    }
                }
            }
        });
        //点击楼盘号输入框键盘上的跳转按钮
        mAtvPropListHouseNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only the IME search action; with no pending estate hint the key does
                // nothing further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (houseNumPropPromptModel != null) {
                        // Submits the pending estate hint with whatever house number this box
                        // holds, possibly empty.
                        ToSearchData(houseNumPropPromptModel, v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        mAtvPropListSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Search from the main box works only after an estate hint was picked; free
                    // text alone is never submitted, and a toast asks the user to choose from the
                    // hints.
                    if (houseNumPropPromptModel != null) {
                        String searchNum = mAtvPropListHouseNum.getText().toString();
                        ToSearchData(houseNumPropPromptModel, searchNum);
                    } else {
                        toast("请在智能提示中选择！");
                    }
                    return true;
                }
                return false;
            }
        });


        mLvSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                // Positions at or past getCount() belong to the footer, and its current text tells
                // which action it stands for.
                if (position >= searchAdapter.getCount()) {
                    if ("加载更多".equals(footerView.getText().toString())) {
                        // The footer is taken off before the larger request goes out; the reply's
                        // call to showClear(false) decides whether it comes back.
                        mLvSearchHistory.removeFooterView(footerView);
                        aRequest(propParamHintReqApi);
                    } else {
                        // Any other footer text means the clear-history role, which asks for
                        // confirmation first.
                        clearHistory();
                    }
                } else {
                    showSoftInPut(mAtvPropListSearch);
                    // Calendar flow: the picked text and current box text go to a child screen,
                    // and onActivityResult forwards its OK result.
                    if (jump_from != null && jump_from.equals("JUMP_CALENDAR")) {
                        Intent intent = new Intent();
                        PropPromptModel propPromptModel = searchAdapter.getPropSource().get(position);
                        String houseName = mAtvPropListSearch.getText().toString();
                        String keyWord = propPromptModel.getItemText();
                        intent.putExtra("TAG_PROP_KEYWORD", keyWord);
                        intent.putExtra("TAG_HOUSESEARCH_NAME", houseName);
                        // With type 3 the pick is saved to history and PropSearchActivity opens
                        // with type 5; other types open HouseNumSearchActivity without saving
                        // history.
                        if (estateSelectType == 3) {
                            addHistory(propPromptModel);
                            intent.setClass(getActivity(), PropSearchActivity.class);
                            intent.putExtra("TAG_HOUSESEARCH_TYPE", 5);
                            intent.putExtra("JUMP_TAG", "JUMP_CALENDAR");
                            startActivityForResult(intent, PropSearchActivity.REQCODE_SEARCH_HOUSENUM);
                        } else {
                            intent.setClass(getActivity(), HouseNumSearchActivity.class);
                            startActivityForResult(intent, PropSearchActivity.REQCODE_SEARCH_HOUSENUM);
                        }
                    } else {
                        // Estate hints get the house-number step only when the presenter allows
                        // it; every other hint is submitted at once.
                        if (propSearchPresenter.canSearchHouseNum() && "楼盘".equals(searchAdapter.getPropSource().get(position).getExtendAttr())) {              //是楼盘加载楼盘号
                            houseNumPropPromptModel = searchAdapter.getPropSource().get(position);
                            // An estate hint taken from history may already carry a house number,
                            // and then it is submitted directly.
                            if (!TextUtils.isEmpty(houseNumPropPromptModel.getHouseNum())) {
                                ToSearchData(houseNumPropPromptModel, houseNumPropPromptModel.getHouseNum());
                            } else {
                                // Order matters: TextChanged is cleared so the setText below sends
                                // no hint request. Because afterTextChanged nulls
                                // houseNumPropPromptModel and hides the house-number box, both are
                                // restored only after setText.
                                TextChanged = false;
                                mAtvPropListSearch.setText(searchAdapter.getPropSource().get(position).getItemText());           //点击楼盘时，输入框显示楼盘名称
                                houseNumPropPromptModel = searchAdapter.getPropSource().get(position);
                                Selection.setSelection(mAtvPropListSearch.getText(), mAtvPropListSearch.getText().length());     //游标显示再楼盘名称后面
                                if (mAtvPropListHouseNum.getVisibility() == View.VISIBLE) {          //显示楼盘号编辑框，并将原来的内容清除掉
                                    mAtvPropListHouseNum.getText().clear();
                                } else {
                                    mAtvPropListHouseNum.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // From the home page the keyword opens PropListActivity and this
                            // screen closes; otherwise it is handed back to the caller as an OK
                            // result.
                            if ("homepage".equals(ACTION_TAG)) {
                                PropPromptModel propPromptModel = searchAdapter.getPropSource().get(position);
                                addHistory(propPromptModel);
                                Intent intent = new Intent(getActivity(), PropListActivity.class);
                                intent.putExtra("TAG_PROP_TYPE", 1);
                                String keyWord = propPromptModel.getItemText();
                                String keyWord_type = propPromptModel.getExtendAttr();
                                intent.putExtra("HOME_TAG", true);
                                intent.putExtra("TAG_PROP_KEYWORD", keyWord);
                                intent.putExtra("TAG_PROP_KEYWORD_TYPE", keyWord_type);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                PropPromptModel propPromptModel = searchAdapter.getPropSource().get(position);
                                addHistory(propPromptModel);
                                Intent intent = new Intent();
                                String keyWord = propPromptModel.getItemText();
                                String keyWord_type = propPromptModel.getExtendAttr();
                                intent.putExtra("TAG_PROP_KEYWORD", keyWord);
                                intent.putExtra("TAG_PROP_KEYWORD_TYPE", keyWord_type);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        }
                    }
                }
            }
        });
        // Shows stored history before anything is typed.
        load(getHistory());

        final boolean isSpeech = getActivity().getIntent().getBooleanExtra(ISSPEECH, false);
        // After 100 ms the keyboard is hidden, and if the isSpeech extra was true, voice input
        // starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSoftInPut(mAtvPropListSearch);
                if (isSpeech)
                    speechUtil.startListen();
            }
        }, 100);
    }

    /**
     * Binds the views and attaches the footer before the adapter is set, dropping it at once when
     * jump_from has no history.
     */
    private void findViewId() {
        img_proplist_title_clear = (ImageView) getView().findViewById(R.id.home_search_mic);
        mAtvPropListSearch = (AppCompatEditText) getView().findViewById(R.id.home_search_edit);
        mAtvPropListHouseNum = (AppCompatEditText) getView().findViewById(R.id.ed_house_num_search);
        initFooterView();
        mLvSearchHistory = (ListView) getView().findViewById(R.id.lv_search_history);
        mLvSearchHistory.addFooterView(footerView);
        if (getHistory().size() == 0) {
            mLvSearchHistory.removeFooterView(footerView);
        }
    }

    /**
     * Builds the single footer view shared by the clear-history and load-more roles; the item
     * click handler checks its text.
     */
    private void initFooterView() {
        footerView = new AppCompatTextView(getActivity());
        footerView.setTextSize(20);
        footerView.setText(getResources().getString(R.string.publicestlist_clearHistory_text));
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, 15, 0, 15);
        footerView.setBackgroundColor(getResources().getColor(R.color.white));
        footerView.setTextColor(getResources().getColor(R.color.function_blue));
    }

    /**
     * Empty text shows history with the clear footer. Non-empty text requests hints unless a
     * programmatic setText cleared TextChanged, which is then set back so only that one change is
     * skipped.
     */
    private void textChanged(String text) {
        if (TextUtils.isEmpty(text)) {
            showClear(true);
            load(getHistory());
        } else {
            if (TextChanged) {
                request(text);
            }
            TextChanged = true;
        }
    }

    /**
     * Fills the hint query with the text, a page size of 10, the selection type and an empty
     * building name, then sends it with aRequest.
     */
    private void request(String text) {
        propParamHintReqApi.setName(text);
        propParamHintReqApi.setTopCount(hintCount);
        propParamHintReqApi.setEstateSelectType(estateSelectType);
        propParamHintReqApi.setBuildName("");
        aRequest(propParamHintReqApi);
    }

    /**
     * Only a PropParamHintBean reply that passes checkResponseData changes the list.
     */
    @Override
    public void response(Object obj) {
        super.response(obj);
        if (checkResponseData(obj)) {
            if (obj instanceof PropParamHintBean) {
                propParamHintBean = (PropParamHintBean) obj;
                // A response that arrives after the text was cleared shows history instead of
                // stale hints.
                if (TextUtils.isEmpty(mSs)) {
                    showClear(true);
                    load(getHistory());
                } else {
                    // The hints replace the list, then showClear(false) sets up the load-more
                    // footer or removes it, using the bean stored above.
                    load(propParamHintBean.getPropPrompts());
                    showClear(false);
                }
            }
        }
    }

    /**
     * Puts a list into the adapter, creating the adapter on first use. A non-null empty list also
     * sets the footer: the load-more check when the box has text, the clear-history check when it
     * is empty. A null list removes the footer and empties the adapter, so the adapter must exist
     * already.
     */
    private void load(List<PropPromptModel> listData) {
        if (listData != null) {
            if (listData.size() <= 0) {
                if (mAtvPropListSearch.getText().length() != 0) {
                    showClear(false);
                } else {
                    showClear(true);
                }
            }
            if (searchAdapter == null) {
                mLvSearchHistory.setAdapter(searchAdapter = new SearchResultAdapter(listData));
            } else {
                searchAdapter.setPropSource(listData);
                searchAdapter.notifyDataSetChanged();
            }
        } else {
            if (mLvSearchHistory.getFooterViewsCount() == 1) {
                mLvSearchHistory.removeFooterView(footerView);
            }
            searchAdapter.setPropSource(null);
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存历史
     */
    private void addHistory(PropPromptModel item) {
        // Saves a picked hint to history for jump_from. A row with the same item value is re-dated
        // instead of added when it matches. Without house-number search, any such row matches.
        // With it, a hint carrying its own house number matches; otherwise the typed house number
        // must equal the row's, and both empty count as equal. Example: picking estate X with 12
        // typed, while history holds X without a number, finds no match and adds a second X row
        // holding 12.
        List<PropPrompt> propPrompts = DataSupport.where("FromType = ?", jump_from).find(PropPrompt.class);
        Date now = new Date();
        boolean isExist = false;
        for (PropPrompt prompt : propPrompts) {
            if (prompt.getItemValue().equals(item.getItemValue())) {
                if (!propSearchPresenter.canSearchHouseNum()) {
                    isExist = true;
                    prompt.setSaveDate(now);
                    DataSupport.saveAll(propPrompts);
                    break;
                } else {
                    String housenum = mAtvPropListHouseNum.getText().toString().trim();
                    String itemHouseNum = item.getHouseNum();
                    if (!TextUtils.isEmpty(itemHouseNum)) {
                        isExist = true;
                        prompt.setSaveDate(now);
                        DataSupport.saveAll(propPrompts);
                        break;
                    } else {
                        if (TextUtils.isEmpty(itemHouseNum) && TextUtils.isEmpty(housenum)) {
                            boolean b = TextUtils.isEmpty(prompt.getHouseNum());
                            if (b) {
                                isExist = true;
                                prompt.setSaveDate(now);
                                DataSupport.saveAll(propPrompts);
                                break;
                            } else {
                                isExist = false;
                            }
                        } else if (TextUtils.isEmpty(housenum)) {
                            isExist = false;
                        } else if (StringUtil.nullToEmpty(prompt.getHouseNum()).equals(housenum)) {
                            isExist = true;
                            prompt.setSaveDate(now);
                            DataSupport.saveAll(propPrompts);
                            break;
                        }
                    }
                }
            }
        }
        if (!isExist) {
            // At 10 or more rows, one row is deleted before the new one is added: the first row
            // returned by a fresh query with no ordering.
            if (propPrompts.size() >= 10) {
                List<PropPrompt> prompts = DataSupport.where("FromType = ?", jump_from).find(PropPrompt.class);
                prompts.get(0).delete();
            }
            PropPrompt propPrompt = new PropPrompt();
            propPrompt.setFromType(jump_from);
            propPrompt.setExtendAttr(item.getExtendAttr());
            propPrompt.setItemValue(item.getItemValue());
            propPrompt.setItemText(item.getItemText());
            propPrompt.setDistrictName(item.getDistrictName());
            propPrompt.setAreaName(item.getAreaName());
            propPrompt.setSaveDate(now);
            // For estate rows, the saved house number comes from the house-number box, not from
            // the hint.
            if (propSearchPresenter.canSearchHouseNum() && item.getExtendAttr().equals("楼盘")) {            //保存楼盘号；
                propPrompt.setHouseNum(mAtvPropListHouseNum.getText().toString());
            }
            propPrompt.save();
        }
    }

    /**
     * 返回历史
     */
    private List<PropPromptModel> getHistory() {
        // Reads history rows for jump_from, newest saveDate first, as hint models. House numbers
        // are copied only for estate rows and only when the presenter allows house-number search;
        // otherwise a picked history entry carries none.
        List<PropPrompt> data = DataSupport.where("FromType = ?", jump_from).order("saveDate desc").find(PropPrompt.class);
        List<PropPromptModel> result = new ArrayList<>();
        for (PropPrompt item : data) {
            PropPromptModel prompt = new PropPromptModel();
            prompt.setExtendAttr(item.getExtendAttr());
            prompt.setItemText(item.getItemText());
            prompt.setItemValue(item.getItemValue());
            prompt.setDistrictName(item.getDistrictName());
            prompt.setAreaName(item.getAreaName());
            if (propSearchPresenter.canSearchHouseNum() && item.getExtendAttr().equals("楼盘")) {  //获得楼盘号；
                prompt.setHouseNum(item.getHouseNum());
            }
            result.add(prompt);
        }
        return result;
    }

    /**
     * Asks for confirmation. On OK it deletes every PropPrompt row, whatever its FromType, empties
     * the list and removes the footer.
     */
    private void clearHistory() {
        new AlertDialog.Builder(getActivity())
                .setTitle("友情提示")
                .setMessage("您确定要清除历史搜索记录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        DataSupport.deleteAll(PropPrompt.class);
                        load(null);
                        toast(getResources().getString(R.string.propsearch_clear_history));
                        mLvSearchHistory.removeFooterView(footerView);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Records the hint in history, then either opens PropListActivity with the keyword, its type
     * and the house number, or returns those three values as an OK result; the screen closes in
     * both cases.
     */
    private void ToSearchData(PropPromptModel houseNumPropPromptModel, String houseNum) {
        addHistory(houseNumPropPromptModel);
        if ("homepage".equals(ACTION_TAG)) {
            Intent intent = new Intent(getActivity(), PropListActivity.class);
            intent.putExtra("TAG_PROP_TYPE", 1);
            String keyWord = houseNumPropPromptModel.getItemText();
            String keyWord_type = houseNumPropPromptModel.getExtendAttr();
            intent.putExtra("HOME_TAG", true);
            intent.putExtra("TAG_PROP_KEYWORD", keyWord);
            intent.putExtra("TAG_PROP_KEYWORD_TYPE", keyWord_type);
            intent.putExtra("TAG_PROP_KEYWORD_HOUSE_NUM", houseNum);
            startActivity(intent);
            getActivity().finish();
        } else {
            Intent intent = new Intent();
            String keyWord = houseNumPropPromptModel.getItemText();
            String keyWord_type = houseNumPropPromptModel.getExtendAttr();
            intent.putExtra("TAG_PROP_KEYWORD", keyWord);
            intent.putExtra("TAG_PROP_KEYWORD_TYPE", keyWord_type);
            intent.putExtra("TAG_PROP_KEYWORD_HOUSE_NUM", houseNum);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * 显示按钮
     */
    private void showClear(boolean isShow) {
        // With true, the footer takes the clear-history text and is added only when absent and
        // history exists; in every other case, including when it is already present, it is
        // removed. Exceptions thrown while changing the list are caught and printed.
        try {
            if (isShow) {
                footerView.setText("清除搜索历史记录");
                if (mLvSearchHistory.getFooterViewsCount() == 0 && getHistory().size() != 0) {
                    mLvSearchHistory.addFooterView(footerView);
                } else {
                    mLvSearchHistory.removeFooterView(footerView);
                }
            } else {
                // Example: a query sends page size 10. A reply with 10 hints shows load more and
                // raises the next size to 50 for an empty jump_from, or 10000000 otherwise. A
                // later reply of exactly 10 rows at size 50 removes the footer.
                if (propParamHintBean != null && propParamHintBean.getPropPrompts().size() == hintCount && propParamHintReqApi.getTopCount() != 50) {
                    footerView.setText("加载更多");
                    if (mLvSearchHistory.getFooterViewsCount() == 0) {
                        mLvSearchHistory.addFooterView(footerView);
                        mLvSearchHistory.setAdapter(searchAdapter);
                    }
                    if (StringUtil.isNullOrEmpty(jump_from)) {
                        propParamHintReqApi.setTopCount(50);
                    } else {
                        propParamHintReqApi.setTopCount(10000000);
                    }
                } else {
                    if (mLvSearchHistory.getFooterViewsCount() == 1) {
                        mLvSearchHistory.removeFooterView(footerView);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Releases the speech helper before the base class tears down the fragment.
     */
    @Override
    public void onDestroy() {
        speechUtil.destory();
        super.onDestroy();
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        // Each recognition result replaces the box text and moves the cursor to its end; the
        // setText passes through afterTextChanged, so it requests hints just as typing does.
        String result = speechUtil.paseResult(recognizerResult);
        mAtvPropListSearch.setText(result);
        mAtvPropListSearch.setSelection(mAtvPropListSearch.length());
    }

    @Override
    public void onError(SpeechError speechError) {

    }

    /**
     * Gives the icon its clear role; the click handler tests the "clear" tag.
     */
    private void showClear() {
        img_proplist_title_clear.setTag("clear");
        img_proplist_title_clear.setImageResource(R.drawable.ic_action_clear2x);
    }

    /**
     * Gives the icon its voice-input role; any tag other than "clear" makes a click start
     * listening.
     */
    private void showSpeech() {
        img_proplist_title_clear.setTag("speech");
        img_proplist_title_clear.setImageResource(R.drawable.ic_action_voice_2x);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQCODE_SEARCH_HOUSENUM is the request code used for both calendar-flow launches.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == PropSearchActivity.REQCODE_SEARCH_HOUSENUM)) {
            // Passes the child screen's result data on to this screen's caller and closes.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    /**
     * Asks the input method to show the keyboard for the given box, with no flags.
     */
    protected void showSoftInPut(EditText editText) {
        InputMethodManager m = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(editText, 0);
    }

    /**
     * Returns the host activity as the context, which SpeechUtil receives in initView.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Supplies this fragment as the response listener for requests.
     */
    @Override
    public ResponseListener getResponseListener() {
        return this;
    }
}
