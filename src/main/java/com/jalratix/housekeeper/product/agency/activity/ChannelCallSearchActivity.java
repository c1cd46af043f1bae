/*
 * A search screen for a call keyword that takes input by voice, keeps a short local history, and
 * returns the picked history entry to the caller. After setup, appendEvents loads the stored
 * history into the list and starts voice input after a short delay, and recognized digits are
 * written into the search field. The text watcher swaps the title icon between voice and clear,
 * and it reloads the history when the field empties. Tapping a history row saves it again and
 * finishes with RESULT_OK, while tapping the footer row asks to wipe the history stored through
 * LitePal's DataSupport.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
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
import android.widget.RelativeLayout;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.SearchResultAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.PropPromptModel;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.sqlitemodel.PropPrompt;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ChannelCallSearchActivity extends AgencyActivity implements RecognizerDialogListener,
        View.OnClickListener {
    private AppCompatTextView footerView;
    private ListView lv_callsearch_history;
    private EditText aet_channelcall_search;
    private SearchResultAdapter searchaAdapter;
    private ImageView img_channelcall_title_clear;
    private SpeechUtil speechUtil;
    private boolean speechUI = true;
    /**
     * Tag values stored on the title icon; onClick reads the tag to decide between clearing the
     * field and starting voice input.
     */
    private String TAG_CLEAR = "clear";
    private String TAG_SPEECH = "speech";
    private RelativeLayout rl_channelcall_root;
    /**
     * Text size of the clear-history footer row.
     */
    private int footerViewTextSize = 20;

    @Override
    protected void appendEvents() {
        img_channelcall_title_clear.setOnClickListener(this);
        aet_channelcall_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows the voice icon and any text shows the clear icon;
                // textChanged then reloads the history, but only for empty text.
                String ss = s.toString();
                if (TextUtils.isEmpty(ss)) {
                    showSpeech();
                } else {
                    showClear();
                }
                textChanged(ss);
            }
        });
        lv_callsearch_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The footer sits after the adapter's rows, so a position at or past the adapter
                // count means the clear-history footer was tapped.
                if (position >= searchaAdapter.getCount()) { // 清除历史
                    clearHistory();
                } else {
                    // The picked entry is saved again, so its new save date puts it at the top of
                    // the history; its text and extend attribute go back to the caller.
                    PropPromptModel propPromptModel = searchaAdapter.getPropSource().get(position);
                    addHistory(propPromptModel);
                    Intent intent = new Intent();
                    String keyWord = propPromptModel.getItemText();
                    String keyWord_type = propPromptModel.getExtendAttr();
                    intent.putExtra("TAG_PROP_KEYWORD", keyWord);
                    intent.putExtra("TAG_PROP_KEYWORD_TYPE", keyWord_type);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // This first call creates the adapter, and load(null) later relies on it already existing.
        load(getHistory());
        new Handler().postDelayed(new Runnable() { // 延迟启动语音输入
            public void run() {
                hideSoftInPut(aet_channelcall_search);
                // Runs 100 ms after setup and hides the soft keyboard for the search field before
                // voice listening starts.
                speechUtil.startListen();
            }
        }, 100);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_channelcall_search;

    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        View toolbarTitle = getLayoutInflater().inflate(R.layout.toolbar_channelcall_search, null);
        getSupportActionBar().setCustomView(toolbarTitle);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        speechUtil = new SpeechUtil(this, this);
        img_channelcall_title_clear = (ImageView) findViewById(R.id.img_channelcall_title_clear);
        aet_channelcall_search = (EditText) findViewById(R.id.aet_channelcall_search);
        lv_callsearch_history = (ListView) findViewById(R.id.lv_callsearch_history);
        rl_channelcall_root = (RelativeLayout) findViewById(R.id.rl_channelcall_root);
        if (changeToolbar)
            rl_channelcall_root.setBackgroundResource(R.drawable.table_shape);
        // The footer row is built in code and added once here; showClear(boolean) later removes or
        // re-adds it.
        footerView = new AppCompatTextView(this);
        footerView.setTextSize(footerViewTextSize);
        footerView.setText(getResources().getString(R.string.publicestlist_clearHistory_text));
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, 15, 0, 15);
        footerView.setBackgroundColor(getResources().getColor(R.color.app_backgroud));
        footerView.setTextColor(getResources().getColor(R.color.gray));
        lv_callsearch_history.addFooterView(footerView);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.img_channelcall_title_clear:
                // Before any text change sets a tag, the tag is null, so a tap starts voice input.
                if (TAG_CLEAR.equals(img_channelcall_title_clear.getTag())) {
                    aet_channelcall_search.setText("");
                    showSpeech();
                } else
                    speechUtil.startListen();
                break;

            default:
                break;
        }
    }

    /**
     * 语音回调
     **/
    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        // Only digit strings shorter than 13 characters are accepted: "12345" fills the field and
        // puts the cursor at its end, while "12a" or a 13-digit string shows a toast. An empty
        // result also matches the pattern and empties the field.
        String result = speechUtil.paseResult(recognizerResult);
        String regex = "^[0-9]*$";
        if (result.matches(regex) && result.length() < 13) {
            aet_channelcall_search.setText(result);
            aet_channelcall_search.setSelection(aet_channelcall_search.length());
        } else {
            toast(getString(R.string.input_right_call));
        }
    }

    @Override
    public void onError(SpeechError speechError) {

    }

    @Override
    public void response(Object obj) {

    }

    /**
     * 搜索框为空，显示语音图标
     */
    private void showSpeech() {
        img_channelcall_title_clear.setTag(TAG_SPEECH);
        img_channelcall_title_clear.setImageResource(R.drawable.ic_action_voice);
        speechUI = true;
    }

    /**
     * 搜索框中有文本，显示清空图标
     */
    private void showClear() {
        img_channelcall_title_clear.setTag(TAG_CLEAR);
        img_channelcall_title_clear.setImageResource(R.drawable.ic_action_clear);
        speechUI = false;
    }

    /**
     * Acts only when the field is empty: it re-adds the footer if an empty history removed it,
     * then reloads the history. Non-empty text changes nothing here.
     */
    private void textChanged(String text) {
        if (TextUtils.isEmpty(text)) {
            if (lv_callsearch_history.getFooterViewsCount() == 0) {
                showClear(true);
            }
            load(getHistory());
            return;
        }
    }

    /**
     * An empty or null list removes the footer, so no clear row shows when there is nothing to
     * clear. The adapter is built once and reused after that, and the null branch needs
     * searchaAdapter to exist already.
     */
    private void load(List<PropPromptModel> listData) {
        if (listData != null) {
            if (listData.size() <= 0) {
                showClear(false);
            }
            if (searchaAdapter == null) {
                lv_callsearch_history.setAdapter(searchaAdapter = new SearchResultAdapter(listData));
            } else {
                searchaAdapter.setPropSource(listData);
                searchaAdapter.notifyDataSetChanged();
            }
        } else {
            showClear(false);
            searchaAdapter.setPropSource(null);
            searchaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps at most 10 entries, matched by item value. A match only gets a new save date, after
     * which the whole list is saved. Otherwise, with 10 or more stored, the row returned by
     * findFirst is deleted before the new entry is saved, so a full history stays at 10.
     */
    private void addHistory(PropPromptModel item) {
        List<PropPrompt> propPrompts = DataSupport.findAll(PropPrompt.class);
        boolean isExist = false;
        Date now = new Date();
        for (PropPrompt prompt : propPrompts) {
            if (prompt.getItemValue().equals(item.getItemValue())) {
                isExist = true;
                //已存在则更新保存时间
                prompt.setSaveDate(now);
                DataSupport.saveAll(propPrompts);
                break;
            }
        }
        //没有存在则判断保存的数量是否超过10，如果没超过则保存，超过则先删除一个最旧的再保存当前的
        if (!isExist) {
            if (propPrompts.size() >= 10) {
                DataSupport.findFirst(PropPrompt.class).delete();
            }
            PropPrompt propPrompt = new PropPrompt();
            propPrompt.setExtendAttr(item.getExtendAttr());
            propPrompt.setItemValue(item.getItemValue());
            propPrompt.setItemText(item.getItemText());
            propPrompt.setSaveDate(now);
            propPrompt.save();
        }
    }

    private List<PropPromptModel> getHistory() {
        // Sorted newest save date first, which puts the most recently picked entry at the top;
        // rows are copied into PropPromptModel for the adapter.
        List<PropPrompt> data = DataSupport.order("saveDate desc").find(PropPrompt.class);
        List<PropPromptModel> result = new ArrayList<>();
        for (PropPrompt item : data) {
            PropPromptModel prompt = new PropPromptModel();
            prompt.setExtendAttr(item.getExtendAttr());
            prompt.setItemText(item.getItemText());
            prompt.setItemValue(item.getItemValue());
            result.add(prompt);
        }
        return result;
    }

    private void clearHistory() {
        // Rows are deleted only on confirm, and cancel does nothing. After all rows are deleted,
        // load(null) empties the list and the footer is removed.
        new AlertDialog.Builder(this).setTitle(getString(R.string.friendship_tip))
                .setMessage(getString(R.string.determine_clear_history))
                .setPositiveButton(getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                DataSupport.deleteAll(PropPrompt.class);
                                load(null);
                                showClear(false);
                                toast(getResources().getString(R.string.propsearch_clear_history));
                            }
                        }).setNegativeButton(getString(R.string.cancel), null).show();
    }

    /**
     * Adds or removes the footer row; any exception from the ListView call is printed and
     * swallowed.
     */
    private void showClear(boolean isShow) {
        try {
            if (isShow) {
                lv_callsearch_history.addFooterView(footerView);
            } else {
                lv_callsearch_history.removeFooterView(footerView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
