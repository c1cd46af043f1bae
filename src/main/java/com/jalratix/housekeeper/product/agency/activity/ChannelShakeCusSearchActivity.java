/*
 * Lets the user find a person or department by keyword, typed or spoken, and hands the chosen
 * entry back to the calling screen. Each edit of the search field either sends a server search or,
 * when the field is empty, shows an empty list. Server replies arrive in response() and fill one
 * shared ListView adapter, which first shows locally stored history. Picking a row stores it in a
 * LitePal history table capped at hintCount rows, then finishes with RESULT_OK. The title icon
 * switches between a clear button and a voice button, tracked by its view tag, and a footer row
 * offers to clear history.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ChannelShakeCusSearchAdapter;
import com.jalratix.housekeeper.product.agency.api.ChannelShakeCusSearchApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.ChannelShakeCusSearchBean;
import com.jalratix.housekeeper.product.agency.bean.UserDepartmentDatas;
import com.jalratix.housekeeper.product.agency.util.EditTextInputUtils;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.sqlitemodel.ChannelShakleCusmpt;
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
 * 晒客户 搜索页
 */
public class ChannelShakeCusSearchActivity extends AgencyActivity implements RecognizerDialogListener, View.OnClickListener {

    /**
     * 传递数据的key
     */
    public static final String ChannelShakeCusSearch = "ChannelShakeCusSearch";

    /**
     * Intent extra read in appendEvents; when the caller passes true, voice listening starts
     * automatically about 100 ms after setup.
     */
    public static String CHANNELSHAKECUS = "isSpeech";

    /**
     * api
     */
    private ChannelShakeCusSearchApi channelShakeCusSearchApi;

    /**
     * 顶部
     */
    private AppCompatEditText aet_channelshakecus_search;
    /**
     * Acts as a clear button when its tag is "clear" and starts voice input otherwise, including
     * before any tag is set.
     */
    private ImageView img_channelshakecus_title_clear;
    private RelativeLayout rl_channelshakecus_root;
    /**
     * 搜索结果及历史记录的条数上限
     */
    private final int hintCount = 10;
    /**
     * 语音自动匹配
     */
    private SpeechUtil speechUtil;
    /**
     * 当前是否是语音界面
     */
    private boolean speechUI = true;

    /**
     * 主页面
     */
    private ListView lv_shakecustomersearch_history;
    /**
     * Text row appended below the list that opens the clear-history dialog; showClear(boolean)
     * adds or removes it.
     */
    private AppCompatTextView footerView;

    /**
     * Created on the first load() and then reused, so later loads only swap its data and notify.
     */
    private ChannelShakeCusSearchAdapter searchaAdapter;
    private AppCompatTextView tv_clear_history;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_channelshakecus_search;
    }

    @Override
    protected void initView() {
        //设置toolbar
        setToolbar(R.id.toolbar);
        setToolbar("", true);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        View v = getLayoutInflater().inflate(R.layout.toolbar_channelshakecus_search, null);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        aet_channelshakecus_search = (AppCompatEditText) findViewById(R.id.aet_channelshakecus_search);//输入框
        img_channelshakecus_title_clear = (ImageView) findViewById(R.id.img_channelshakecus_title_clear);//清除/语音
        lv_shakecustomersearch_history = (ListView) findViewById(R.id.lv_shakecustomersearch_history);//列表
        rl_channelshakecus_root = (RelativeLayout) findViewById(R.id.rl_channelshakecus_root);//搜索框backgroud

        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first or the search icon would not appear.
        Drawable searchImageIcon = getResources().getDrawable(R.drawable.ic_main_search2x);
        searchImageIcon.setBounds(0, 0, searchImageIcon.getMinimumWidth(), searchImageIcon.getMinimumHeight());
        // changeToolbar is an inherited flag that selects the larger 2x assets and the framed
        // search background.
        if (changeToolbar) {
            //2倍
            rl_channelshakecus_root.setBackgroundResource(R.drawable.table_shape);
            img_channelshakecus_title_clear.setImageResource(R.drawable.ic_action_voice_2x);
            aet_channelshakecus_search.setCompoundDrawables(searchImageIcon, null, null, null);
        }

        // Added once here so the initial history list shows the clear-history row.
        footerView = new AppCompatTextView(this);
        footerView.setTextSize(20);
        footerView.setText(getResources().getString(R.string.publicestlist_clearHistory_text));
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, 15, 0, 15);
        footerView.setBackgroundColor(getResources().getColor(R.color.app_backgroud));
        footerView.setTextColor(getResources().getColor(R.color.gray));
        lv_shakecustomersearch_history.addFooterView(footerView);

        speechUtil = new SpeechUtil(this, this);
    }

    /**
     * Example for an empty keyword: showClear(true) adds the footer, then load() of an empty list
     * removes it again, so the net result is an empty list with no footer.
     */
    private void textChanged(String ss) {
        if (TextUtils.isEmpty(ss)) {
            showClear(true);
            //关键字为空
            load(new ArrayList<UserDepartmentDatas>());
        } else {
            request(ss);
        }
    }

    /**
     * The result is applied only while the field still has text, so a reply that arrives after the
     * field was cleared does not overwrite the empty list. The footer is removed for any search
     * reply because it belongs to the history view.
     */
    @Override
    public void response(Object tag) {
        super.response(tag);
        if (checkResponseData(tag)) {
            if (tag instanceof ChannelShakeCusSearchBean) {
                ChannelShakeCusSearchBean channelShakeCusSearchBean = (ChannelShakeCusSearchBean) tag;
                //搜索结果
                if (!TextUtils.isEmpty(aet_channelshakecus_search.getText())) {
                    load(channelShakeCusSearchBean.getResult());
                }
                showClear(false);
            }
        }
    }

    /**
     * Empty lists drop the footer, since there is nothing to clear; a non-null list either creates
     * the adapter or replaces its data.
     */
    private void load(List<UserDepartmentDatas> listData) {
        if (listData != null) {
            if (listData.size() <= 0) {
                showClear(false);
            }
            if (searchaAdapter == null) {
                searchaAdapter = new ChannelShakeCusSearchAdapter(listData);
                lv_shakecustomersearch_history.setAdapter(searchaAdapter);
            } else {
                searchaAdapter.setUserDepartmentDatas(listData);
                searchaAdapter.notifyDataSetChanged();
            }
        } else {
            showClear(false);
            searchaAdapter.setUserDepartmentDatas(null);
            searchaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One API object is reused and its keyword overwritten on each call; the request runs through
     * aRequest and its reply comes back through response().
     */
    private void request(String ss) {
        if (channelShakeCusSearchApi == null) {
            channelShakeCusSearchApi = new ChannelShakeCusSearchApi(this, this);
        }
        channelShakeCusSearchApi.setKeyWords(ss);
        channelShakeCusSearchApi.setTopCount(hintCount);
        channelShakeCusSearchApi.setIsMobileRequest(true);
        aRequest(channelShakeCusSearchApi);
    }

    /**
     * 保存记录
     */
    private void addHistory(UserDepartmentDatas userDepartmentDatas) {
        // An existing row is matched by resultKeyId; a match only gets a new saveDate, so each
        // person or department is stored once. At hintCount (10) rows, one row is deleted before
        // the insert, keeping the table at 10.
        List<ChannelShakleCusmpt> propPrompts = DataSupport.findAll(ChannelShakleCusmpt.class);
        Date date = new Date();
        boolean hasData = false;
        //防止重复存储 修改时间即可
        for (ChannelShakleCusmpt propPrompt : propPrompts) {
            if (propPrompt.getResultKeyId().equals(userDepartmentDatas.getResultKeyId())) {
                hasData = true;
                propPrompt.setSaveDate(date);
                //修改记录
                DataSupport.saveAll(propPrompts);
                break;
            }
        }
        //添加数据
        if (!hasData) {
            //历史记录最多保留10条
            if (propPrompts.size() >= hintCount) {
                //将最早插入的删除
                DataSupport.findFirst(ChannelShakleCusmpt.class).delete();
            }
            ChannelShakleCusmpt weChatPrompt = new ChannelShakleCusmpt();
            weChatPrompt.setDepartmentKeyId(userDepartmentDatas.getDepartmentKeyId());
            weChatPrompt.setDepartmentName(userDepartmentDatas.getDepartmentName());
            weChatPrompt.setResultKeyId(userDepartmentDatas.getResultKeyId());
            weChatPrompt.setResultName(userDepartmentDatas.getResultName());
            weChatPrompt.setSaveDate(date);
            weChatPrompt.setUserOrDepart(userDepartmentDatas.getUserOrDepart());
            weChatPrompt.save();
        }
    }

    /**
     * 读取记录
     */
    private List<UserDepartmentDatas> getHistory() {
        // Rows are sorted by saveDate descending, so the most recently picked entry comes first;
        // each row is copied into a UserDepartmentDatas so the same adapter can show history and
        // search results.
        List<ChannelShakleCusmpt> data = DataSupport.order("saveDate desc").find(ChannelShakleCusmpt.class);
        List<UserDepartmentDatas> result = new ArrayList<>();
        for (ChannelShakleCusmpt d : data) {
            UserDepartmentDatas r = new UserDepartmentDatas();
            r.setDepartmentKeyId(d.getDepartmentKeyId());
            r.setDepartmentName(d.getDepartmentName());
            r.setResultKeyId(d.getResultKeyId());
            r.setResultName(d.getResultName());
            r.setUserOrDepart(d.getUserOrDepart());
            result.add(r);
        }
        return result;
    }

    /**
     * Nothing is deleted unless the user confirms; the cancel button just closes the dialog.
     */
    private void clearHistory() {
        new AlertDialog.Builder(this)
                .setTitle("友情提示")
                .setMessage("您确定要清除历史搜索记录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Analytics hook, kept as the first statement of the handler.
                        VdsAgent.onClick(this, dialog, which);
                        //清掉数据库历史记录
                        DataSupport.deleteAll(ChannelShakleCusmpt.class);
                        //移除footer
                        load(new ArrayList<UserDepartmentDatas>());
                        //移除清除历史记录
                        showClear(false);
                        toast(getResources().getString(R.string.propsearch_clear_history));
                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    protected void appendEvents() {
        img_channelshakecus_title_clear.setOnClickListener(this);
        // Applies the utility's input filter to the search field before the text watcher is
        // attached.
        EditTextInputUtils.setEditTextInhibitInputSpeChat(aet_channelshakecus_search);
        aet_channelshakecus_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs for every change, including setText from voice results and from the clear
            // button, so each of those also triggers a search or a reset.
            @Override
            public void afterTextChanged(Editable s) {
                String ss = s.toString();
                if (TextUtils.isEmpty(ss)) {
                    showSpeech();
                } else {
                    showClear();
                }
                //请求搜索
                textChanged(ss);
            }
        });
        lv_shakecustomersearch_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The footer sits right after the adapter's items, so a position equal to the
                // count is the footer. Example: with 3 items, positions 0–2 are entries and
                // position 3 opens the dialog.
                if (position >= searchaAdapter.getCount()) {
                    clearHistory();
                } else {
                    // No header views are added, so the list position indexes the adapter's data
                    // directly.
                    UserDepartmentDatas userDepartmentDatas = searchaAdapter.getUserDepartmentDatas().get(position);
                    //存储
                    addHistory(userDepartmentDatas);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ChannelShakeCusSearch, userDepartmentDatas);
                    intent.putExtras(bundle);
                    // The caller reads the selected entry from the extras under the
                    // ChannelShakeCusSearch key.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // The list starts with stored history before any keyword is typed.
        load(getHistory());
        final boolean isSpeech = getIntent().getBooleanExtra(CHANNELSHAKECUS, false);


        // Listening is delayed by 100 ms so it starts after initView and appendEvents have
        // finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSpeech) {
                    speechUtil.startListen();
                }
            }
        }, 100);
    }


    /**
     * Exceptions from adding or removing the footer are caught and printed, so a failed toggle
     * leaves the list as it was.
     */
    private void showClear(boolean isShow) {
        try {
            if (isShow) {
                lv_shakecustomersearch_history.addFooterView(footerView);
            } else {
                lv_shakecustomersearch_history.removeFooterView(footerView);
            }
        } catch (Exception e) {
            e.printStackTrace();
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
        // Each result replaces the field text, which fires afterTextChanged and thus a new search;
        // the cursor is then moved to the end of the text.
        String result = speechUtil.paseResult(recognizerResult);
        aet_channelshakecus_search.setText(result);
        aet_channelshakecus_search.setSelection(aet_channelshakecus_search.length());
    }

    @Override
    public void onError(SpeechError speechError) {
    }

    /**
     * Marks the icon as a clear button; onClick reads this tag.
     */
    private void showClear() {
        img_channelshakecus_title_clear.setTag("clear");
        img_channelshakecus_title_clear.setImageResource(R.drawable.ic_action_clear);
        speechUI = false;
    }

    /**
     * Marks the icon as a voice button, matching its image to the toolbar size chosen in initView.
     */
    private void showSpeech() {
        img_channelshakecus_title_clear.setTag("speech");
        if (changeToolbar) {
            img_channelshakecus_title_clear.setImageResource(R.drawable.ic_action_voice_2x);
        } else {
            img_channelshakecus_title_clear.setImageResource(R.drawable.ic_action_voice);
        }
        speechUI = true;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.img_channelshakecus_title_clear) {
            // Clearing the text also fires the watcher, which resets the list; any tag other than
            // "clear", including none, starts voice listening.
            if ("clear".equals(img_channelshakecus_title_clear.getTag())) {
                aet_channelshakecus_search.setText("");
                showSpeech();
            } else {
                speechUtil.startListen();
            }
        }
    }
}
