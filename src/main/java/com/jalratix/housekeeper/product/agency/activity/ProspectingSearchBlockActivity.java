/*
 * Runs a building-and-unit search screen for one house name passed in the launching intent. An
 * empty field shows that house's saved history, newest first, while typed or spoken text sends a
 * hint request through PropParamHintReqApi and shows the returned prompts. One list footer serves
 * as either a clear-history row or a load-more row: showClear sets its text, and the item-click
 * handler reads that text back to decide what a footer tap does. Picking a prompt records it in
 * the LitePal history table, returns its text and extendAttr to the caller as a RESULT_OK intent
 * and finishes. Voice input from SpeechUtil is written into the edit field, so it follows the same
 * text-watcher path as typing.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.SearchResultAdapter;
import com.jalratix.housekeeper.product.agency.api.PropParamHintReqApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.PropParamHintBean;
import com.jalratix.housekeeper.product.agency.bean.PropPromptModel;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.sqlitemodel.ProspectingFilterBlocks;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ProspectingSearchBlockActivity extends AgencyActivity implements RecognizerDialogListener, View.OnClickListener {
    private EditText atv_proplist_search;
    private ImageView img_proplist_title_clear;
    private ListView lv_search_history;
    private SearchResultAdapter searchaAdapter;
    private SpeechUtil speechUtil;
    /**
     * Key for both the server request and the local history rows; when the intent lacks the extra
     * it is null, and String.valueOf then turns it into the text "null" in the queries.
     */
    private String houseName;
    private PropParamHintBean propParamHintBean;
    private AppCompatTextView tv_clear_history;
    private boolean speechUI = true;
    public static String ISSPEECH = "isSpeech";
    private AppCompatTextView footerView;
    /**
     * Serves two limits: the most history rows kept per house, and the prompt count at which
     * showClear offers load more.
     */
    private final int hintCount = 10;
    private PropParamHintReqApi propParamHintReqApi;
    /**
     * Sent unchanged as the estate select type on every hint request.
     */
    private int estateSelectType = 5;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_est_search;
    }

    @Override
    protected void initView() {

        setToolbar(R.id.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        View toolbarTitle = getLayoutInflater().inflate(R.layout.toolbar_search, null);
        getSupportActionBar().setCustomView(toolbarTitle);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        houseName = getIntent().getStringExtra("PROSPECTING_FILTER_HOUSENAME");

        if (propParamHintReqApi == null) {
            propParamHintReqApi = new PropParamHintReqApi(this, this);
        }

        atv_proplist_search = (AppCompatEditText) findViewById(R.id.atv_proplist_search);
        atv_proplist_search.setHint("请输入栋座单元");

        img_proplist_title_clear = (ImageView) findViewById(R.id.img_proplist_title_clear);
        lv_search_history = (ListView) findViewById(R.id.lv_search_history);

        // The footer view is built once and reused; its text later marks it as clear-history or
        // load-more.
        footerView = new AppCompatTextView(this);
        footerView.setTextSize(20);
        footerView.setText(getResources().getString(R.string.publicestlist_clearHistory_text));
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, 15, 0, 15);
        footerView.setBackgroundColor(getResources().getColor(R.color.app_backgroud));
        footerView.setTextColor(getResources().getColor(R.color.gray));

        // The footer is added up front and dropped only when the house has no history. In that
        // case the empty-keyword request fetches prompts to show instead, whereas with history
        // nothing is requested here and appendEvents shows the saved list.
        lv_search_history.addFooterView(footerView);
        if (getHistory().size() == 0) {
            lv_search_history.removeFooterView(footerView);
            request("");
        }
        speechUtil = new SpeechUtil(this, this);
    }

    /**
     * Every text change, typed or spoken, goes straight to a new hint request.
     */
    private void textChanged(String keyword) {
        request(keyword);
    }

    @Override
    public void response(Object response) {
        super.response(response);
        // Only hint responses that pass the base-class check are handled; anything else is ignored
        // here.
        if (checkResponseData(response)) {
            if (response instanceof PropParamHintBean) {
                propParamHintBean = (PropParamHintBean) response;
                // The field content when the response arrives, not the keyword that was sent,
                // decides what is shown: with text the prompts appear and showClear(false) decides
                // on a load-more footer; with an empty field saved history wins over the prompts.
                if (!TextUtils.isEmpty(atv_proplist_search.getText())) {
                    load(propParamHintBean.getPropPrompts());
                    showClear(false);
                } else {
                    if (getHistory().size() > 0) {
                        load(getHistory());
                        showClear(true);
                    } else {
                        load(propParamHintBean.getPropPrompts());
                    }
                }
            }
        }
    }


    private void load(List<PropPromptModel> listData) {
        if (listData != null) {
            // An empty list still updates the footer: with text in the field it takes the
            // load-more-or-remove path, with an empty field the clear-history path, which adds the
            // footer only if history rows exist.
            if (listData.size() <= 0) {
                if (atv_proplist_search.getText().length() != 0) {
                    showClear(false);
                } else {
                    showClear(true);
                }
            }
            // The adapter is created once and afterwards only fed new data, so the list keeps the
            // same adapter and footer.
            if (searchaAdapter == null) {
                lv_search_history.setAdapter(searchaAdapter = new SearchResultAdapter(listData));
            } else {
                searchaAdapter.setPropSource(listData);
                searchaAdapter.notifyDataSetChanged();
            }
        } else {

            // A null list comes from clearing history: the footer is dropped and the adapter
            // emptied, which expects the adapter to exist already.
            if (lv_search_history.getFooterViewsCount() == 1) {
                lv_search_history.removeFooterView(footerView);
            }
            searchaAdapter.setPropSource(null);
            searchaAdapter.notifyDataSetChanged();

        }
    }

    private void request(String keyword) {
        // Every request asks for up to 50 prompts for the current house and keyword; the load-more
        // footer skips this method and resends the same api object after showClear raised its
        // count to 200.
        propParamHintReqApi.setName(houseName);
        propParamHintReqApi.setTopCount(50);
        propParamHintReqApi.setEstateSelectType(estateSelectType);
        propParamHintReqApi.setBuildName(keyword);
        aRequest(propParamHintReqApi);
    }

    private void addHistory(PropPromptModel model) {
        List<ProspectingFilterBlocks> list = DataSupport
                .where("HouseName = ?", String.valueOf(houseName))
                .find(ProspectingFilterBlocks.class);
        boolean flag = false;
        Date date = new Date();
        // A row with the same itemValue only gets a fresh saveDate, which moves it to the top of
        // getHistory's newest-first order without adding a row.
        for (ProspectingFilterBlocks property : list) {
            //重复的话更新日期
            if (property.getItemValue().equals(model.getItemValue())) {
                property.setSaveDate(date);
                flag = true;
                DataSupport.saveAll(list);
                break;
            }
        }
        if (!flag) {
            // History is capped at hintCount entries; at 10 the oldest rows of this house are deleted
            // before saving the new one.
            if (list.size() >= hintCount) {
                // With 10 stored rows the limit is 10 - 10 + 1 = 1, so one oldest row goes and the
                // new save brings the count back to 10.
                for (ProspectingFilterBlocks old : DataSupport.where("HouseName = ?", String.valueOf(houseName))
                        .order("saveDate asc").limit(list.size() - hintCount + 1).find(ProspectingFilterBlocks.class)) {
                    old.delete();
                }
            }
            ProspectingFilterBlocks propPrompt = new ProspectingFilterBlocks();
            propPrompt.setExtendAttr(model.getExtendAttr());
            propPrompt.setItemValue(model.getItemValue());
            propPrompt.setItemText(model.getItemText());
            propPrompt.setHouseName(houseName);
            propPrompt.setSaveDate(date);
            propPrompt.save();
        }
    }

    /**
     * Reads this house's rows newest first and copies them into PropPromptModel objects so the
     * adapter can show history and prompts alike; each call runs a fresh query, and callers use
     * its size to test whether any history exists.
     */
    private List<PropPromptModel> getHistory() {
        List<ProspectingFilterBlocks> list = DataSupport
                .where("HouseName = ?", String.valueOf(houseName))
                .order("saveDate desc")
                .find(ProspectingFilterBlocks.class);
        List<PropPromptModel> results = new ArrayList<>();
        for (ProspectingFilterBlocks prop : list) {
            PropPromptModel model = new PropPromptModel();
            model.setExtendAttr(prop.getExtendAttr());
            model.setItemText(prop.getItemText());
            model.setItemValue(prop.getItemValue());
            results.add(model);
        }
        return results;
    }

    private void clearHistory() {
        new AlertDialog.Builder(ProspectingSearchBlockActivity.this)
                .setTitle("友情提示")
                .setMessage("您确定要清除历史搜索记录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Only rows of the current house are deleted; load(null) then empties the
                        // list.
                        DataSupport.deleteAll(ProspectingFilterBlocks.class, "HouseName = ?", String.valueOf(houseName));
                        load(null);
                        toast(getResources().getString(R.string.propsearch_clear_history));
                        lv_search_history.removeFooterView(footerView);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void appendEvents() {
        img_proplist_title_clear.setOnClickListener(this);
        atv_proplist_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //每次改变后从50个里面拿字符串
                propParamHintReqApi.setTopCount(50);
                String keyword = s.toString();
                // An empty field turns the right-hand button into the voice button and any text
                // into a clear button; either way a fresh request is sent.
                if (TextUtils.isEmpty(keyword)) {
                    showSpeech();
                } else {
                    showClear();
                }
                textChanged(keyword);
            }

        });
        lv_search_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Footer taps land at a position past the adapter's items; the footer's current
                // text tells load more from clear history.
                if (position >= searchaAdapter.getCount()) {
                    if (footerView.getText().toString().equals("加载更多")) {
                        lv_search_history.removeFooterView(footerView);
                        // Resends the previous request unchanged apart from the larger count set
                        // in showClear.
                        aRequest(propParamHintReqApi);
                    } else {
                        clearHistory();
                    }

                    return;
                }
                // Records the choice before returning the item text and its extendAttr to the
                // caller.
                PropPromptModel propPromptModel = (PropPromptModel) searchaAdapter.getPropSource().get(position);
                addHistory(propPromptModel);
                Intent intent = new Intent();
                String keyWord = propPromptModel.getItemText();
                String keyWord_type = propPromptModel.getExtendAttr();
                intent.putExtra("TAG_PROP_KEYWORD", keyWord);
                intent.putExtra("TAG_PROP_KEYWORD_TYPE", keyWord_type);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Shows saved history at once, using the views found in initView.
        load(getHistory());
        // Read before posting so the delayed runnable can capture it as a final value.
        final boolean isSpeech = getIntent().getBooleanExtra(ISSPEECH, false);
        //延迟开启语音识别
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSpeech) {
                    speechUtil.startListen();
                }
            }
        }, 100);
    }

    private void showClear(boolean hasHistory) {
        try {
            if (hasHistory) {
                footerView.setText("清除搜索历史记录");
                if (lv_search_history.getFooterViewsCount() == 0) {
                    if (getHistory().size() != 0) {
                        lv_search_history.addFooterView(footerView);
                    }
                }
            } else {
                // Exactly hintCount prompts is taken to mean more may exist: 10 prompts shows load
                // more and raises the next request to 200, while 7 removes the footer.
                if (propParamHintBean != null && propParamHintBean.getPropPrompts().size() == hintCount) {
                    footerView.setText("加载更多");
                    if (lv_search_history.getFooterViewsCount() == 0) {
                        lv_search_history.addFooterView(footerView);
                        // Attaching the adapter again after addFooterView lets the ListView wrap
                        // it with the new footer.
                        lv_search_history.setAdapter(searchaAdapter);
                    }
                    propParamHintReqApi.setTopCount(200);
                } else {
                    if (lv_search_history.getFooterViewsCount() == 1) {
                        lv_search_history.removeFooterView(footerView);
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the speech helper before the base class tears down the activity.
        speechUtil.destory();
        super.onDestroy();
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        // Each result replaces the field text, and that change runs afterTextChanged, so
        // recognized speech triggers a hint request just like typing.
        String result = speechUtil.paseResult(recognizerResult);
        atv_proplist_search.setText(result);
        //光标移到末尾
        atv_proplist_search.setSelection(atv_proplist_search.length());
    }

    @Override
    public void onError(SpeechError speechError) {

    }


    private void showClear() {
        // The tag, not the icon, is what onClick reads to decide the button's action.
        img_proplist_title_clear.setTag("clear");
        img_proplist_title_clear.setImageResource(R.drawable.ic_action_clear);
        speechUI = false;
    }


    private void showSpeech() {
        img_proplist_title_clear.setTag("speech");
        img_proplist_title_clear.setImageResource(R.drawable.ic_action_voice);
        speechUI = true;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.img_proplist_title_clear) {
            // Until a text change sets a tag it is null, so the button starts listening. Clearing
            // the field also fires afterTextChanged with empty text, which shows the speech icon
            // and requests prompts for an empty keyword.
            if ("clear".equals(img_proplist_title_clear.getTag())) {
                atv_proplist_search.setText("");
                showSpeech();
            } else {
                speechUtil.startListen();
            }
        }
    }
}
