/*
 * Lets the user find an estate by typing or speaking a name, and returns the chosen entry to the
 * caller as an activity result. Each edit sends a hint request. response then shows either the
 * server's hints or the locally stored history, depending on whether the box is empty. A single
 * footer view serves as either "clear history" or "load more". showClear decides its text and
 * whether it is shown, and when the last hint page held exactly 10 entries it raises the request's
 * top count to 50, so tapping the footer refetches a larger page. Picked entries are saved to a
 * LitePal history table that is capped at hintCount rows.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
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

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.SearchResultAdapter;
import com.jalratix.housekeeper.product.agency.api.PropParamHintReqApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.PropParamHintBean;
import com.jalratix.housekeeper.product.agency.bean.PropPromptModel;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.sqlitemodel.ProspectingFilterBlocks;
import com.jalratix.housekeeper.sqlitemodel.ProspectingFilterHouses;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 楼盘搜索页面
 */
public class ProspectingSearchHouseActivity extends AgencyActivity implements RecognizerDialogListener,View.OnClickListener
{

    /**
     * Intent extra key; when true, voice recognition starts shortly after the page opens.
     */
    static public String ISSPEECH = "isSpeech";

    private AppCompatEditText atv_proplist_search;
    //当前是否显示语音按钮
    private boolean speechUI = true;
    /**
     * Its tag, "clear" or "speech", is set by showClear() and showSpeech() and decides what a tap
     * does in onClick.
     */
    private ImageView img_proplist_title_clear;//清除或者语音

    private ListView lv_search_history;

    private AppCompatTextView tv_clear_history;

    /**
     * The last hint response; showClear(false) reads its size to decide whether to offer "load
     * more".
     */
    private PropParamHintBean propParamHintBean;

    private PropParamHintReqApi propParamHintReqApi;

    private SearchResultAdapter searchaAdapter;

    /**
     * Default page size of hint requests, and also the most history rows addHistory keeps.
     */
    private final int hintCount = 10;

    private SpeechUtil speechUtil;

    private AppCompatTextView footerView;

    private String hint;

    /**
     * Sent unchanged with every hint request built by request().
     */
    private int estateSelectType = 3;

    @Override
    protected int setLayoutId()
    {
        return R.layout.activity_est_search;
    }

    @Override
    protected void initView()
    {
        setToolbar(R.id.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        View toolbarTitle = getLayoutInflater().inflate(R.layout.toolbar_search, null);
        getSupportActionBar().setCustomView(toolbarTitle);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        if (propParamHintReqApi == null)
        {
            propParamHintReqApi = new PropParamHintReqApi(ProspectingSearchHouseActivity.this, ProspectingSearchHouseActivity.this);
        }
        // The caller supplies the hint text for the search box; if the extra is absent the hint is
        // null and the box shows none.
        hint = getIntent().getStringExtra("PROSPECTING_FILTER_SEARCHHINT");
        atv_proplist_search = (AppCompatEditText) findViewById(R.id.atv_proplist_search);
        atv_proplist_search.setHint(hint);
        img_proplist_title_clear = (ImageView) findViewById(R.id.img_proplist_title_clear);
        lv_search_history = (ListView) findViewById(R.id.lv_search_history);
        footerView = new AppCompatTextView(this);
        footerView.setTextSize(20);
        footerView.setText(getResources().getString(R.string.publicestlist_clearHistory_text));
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, 15, 0, 15);//上下内间距
        footerView.setBackgroundColor(getResources().getColor(R.color.app_backgroud));
        footerView.setTextColor(getResources().getColor(R.color.gray));
        // The footer is added before any adapter is set, then removed at once when no history is
        // saved, so a page without history shows no "clear history" row.
        lv_search_history.addFooterView(footerView);
        if (getHistory().size() == 0)
        {
            lv_search_history.removeFooterView(footerView);
        }

        //语音
        speechUtil = new SpeechUtil(this, ProspectingSearchHouseActivity.this);
    }

    private void textChanged(String sea)
    {
        request(sea);
    }

    @Override
    public void response(Object object)
    {
        super.response(object);
        if (checkResponseData(object))
        {
            //模糊搜索
            if (object instanceof PropParamHintBean)
            {
                propParamHintBean = (PropParamHintBean) object;
                // An empty box still produces a request with an empty name, but its hints are
                // ignored here and the newest-first history is shown instead.
                if (TextUtils.isEmpty(atv_proplist_search.getText()))
                {
                    if (getHistory().size() > 0)
                    {
                        //显示历史记录
                        load(getHistory());
                        showClear(true);
                    }
                    else
                    {
                        // An empty list rather than null, so the adapter is still created or
                        // refreshed and load re-evaluates the footer.
                        load(new ArrayList<PropPromptModel>());
                    }
                }
                else
                {
                    load(propParamHintBean.getPropPrompts());
                    // Picks "load more" or no footer, based on how many hints came back.
                    showClear(false);
                }
            }
        }
    }

    /**
     * Shows listData, creating the adapter on the first non-null call. Null means history was just
     * wiped: the footer is removed and the existing adapter is emptied. A null call therefore
     * needs the adapter that appendEvents already created from getHistory(). An empty list
     * re-evaluates the footer: clear mode when the box is empty, otherwise load-more or none.
     */
    private void load(@Nullable List<PropPromptModel> listData)
    {
        if (listData != null)
        {
            if (listData.size() <= 0)
            {
                if (atv_proplist_search.getText().length() == 0)
                {
                    //无输入，显示清除历史记录
                    showClear(true);
                }
                else
                {
                    //有输入
                    showClear(false);

                }
            }
            if (searchaAdapter == null)
            {
                lv_search_history.setAdapter(searchaAdapter = new SearchResultAdapter(listData));
            }
            else
            {
                searchaAdapter.setPropSource(listData);
                searchaAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            if (lv_search_history.getFooterViewsCount() == 1)
            {
                lv_search_history.removeFooterView(footerView);
            }
            searchaAdapter.setPropSource(null);
            searchaAdapter.notifyDataSetChanged();
        }

    }

    //region search
    private void request(String text)
    {
        // Every fresh query sets the top count back to hintCount, undoing any 50 set by showClear,
        // so a new search always starts at 10 results.
        propParamHintReqApi.setName(text);
        propParamHintReqApi.setTopCount(hintCount);
        propParamHintReqApi.setEstateSelectType(estateSelectType);
        aRequest(propParamHintReqApi);
    }
    //endregion

    //region 历史记录
    private void addHistory(PropPromptModel result)
    {
        // Inserts or updates a picked entry in history, matched by item value. A match only gets a
        // new save date, which moves it to the top of getHistory's newest-first order.
        List<ProspectingFilterHouses> propPrompts = DataSupport.findAll(ProspectingFilterHouses.class);
        Date now = new Date();
        boolean isExist = false;//是否已存在
        for (ProspectingFilterHouses prompt : propPrompts)
        {
            if (prompt.getItemValue().equals(result.getItemValue()))
            {
                isExist = true;
                prompt.setSaveDate(now);
                // Saves the whole list, though only the matched row changed.
                DataSupport.saveAll(propPrompts);
                break;
            }
        }
        if (!isExist)
        {
            // Eviction, for example with 10 rows stored: the row returned by findFirst, plus the
            // block rows whose HouseName equals its item text, are deleted before the new row is
            // saved, leaving 10 again.
            if (propPrompts.size() >= hintCount)
            {
                //历史记录已满，删除第一条
                DataSupport.deleteAll(ProspectingFilterBlocks.class, "HouseName = ?", DataSupport.findFirst(ProspectingFilterHouses.class).getItemText());
                DataSupport.findFirst(ProspectingFilterHouses.class).delete();
            }
            ProspectingFilterHouses propPrompt = new ProspectingFilterHouses();
            propPrompt.setExtendAttr(result.getExtendAttr());
            propPrompt.setItemValue(result.getItemValue());
            propPrompt.setItemText(result.getItemText());
            propPrompt.setSaveDate(now);
            propPrompt.save();
        }
    }

    private List<PropPromptModel> getHistory()
    {
        // Newest save date first; each row is copied into a PropPromptModel so history feeds the
        // same adapter as server hints.
        List<ProspectingFilterHouses> data = DataSupport.order("saveDate desc").find(ProspectingFilterHouses.class);
        List<PropPromptModel> histories = new ArrayList<>();
        PropPromptModel model;
        for (ProspectingFilterHouses one : data)
        {
            model = new PropPromptModel();
            model.setExtendAttr(one.getExtendAttr());
            model.setItemText(one.getItemText());
            model.setItemValue(one.getItemValue());
            histories.add(model);
        }

        return histories;
    }

    private void clearHistory()
    {

        // Only the positive button deletes anything. It removes both the house history and every
        // block row, empties the list, and drops the footer.
        new AlertDialog.Builder(ProspectingSearchHouseActivity.this).setTitle("友情提示").setMessage("您确定要清除历史搜索记录吗？").setPositiveButton("确定", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                DataSupport.deleteAll(ProspectingFilterHouses.class);
                DataSupport.deleteAll(ProspectingFilterBlocks.class);
                load(null);
                toast(getResources().getString(R.string.propsearch_clear_history));
                lv_search_history.removeFooterView(footerView);
            }
        }).setNegativeButton("取消", null).show();
    }
    //endregion

    @Override
    protected void appendEvents()
    {

        img_proplist_title_clear.setOnClickListener(this);

        atv_proplist_search.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Resets the page size before the text-driven request; request() sets it again.
                propParamHintReqApi.setTopCount(hintCount);
                String sea = s.toString();
                // Empty text switches the icon to voice input; any other text switches it to
                // clear.
                if (TextUtils.isEmpty(sea))
                {
                    showSpeech();
                }
                else
                {
                    showClear();
                }
                textChanged(sea);

            }
        });

        lv_search_history.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Positions at or past the adapter's count belong to the footer, because ListView
                // numbers footers after the adapter's items.
                if (position >= searchaAdapter.getCount())
                {
                    //点击底部：有输入时加载更多，否则清除历史记录
                    if (atv_proplist_search.getText().length() != 0)
                    {
                        // The footer is removed and the request is resent as it stands. It carries
                        // the top count last set in showClear (50 after a full page of 10), so the
                        // larger page replaces the list.
                        lv_search_history.removeFooterView(footerView);
                        aRequest(propParamHintReqApi);
                    }
                    else
                    {
                        clearHistory();
                    }
                }
                else
                {
                    //选中条目
                    PropPromptModel result = (PropPromptModel) searchaAdapter.getPropSource().get(position);
                    // The pick is stored first, so next time it appears at the top of the history.
                    addHistory(result);
                    Intent intent = new Intent();
                    String prop = result.getItemText();
                    String propId = result.getItemValue();
                    // The caller reads the chosen name and its value under these two extra keys.
                    intent.putExtra("TAG_PROP_KEYWORD", prop);
                    intent.putExtra("TAG_PROP_KEYWORD_ID", propId);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        // The initial list is the saved history; this call also creates the adapter that later
        // load(null) calls rely on.
        load(getHistory());

        boolean isSpeech = getIntent().getBooleanExtra(ISSPEECH, false);

        // When the intent asked for speech, listening begins from a runnable posted with a 100 ms
        // delay.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (isSpeech)
                {
                    speechUtil.startListen();
                }
            }
        }, 100);


    }

    //底部视图：显示清除历史记录，或在结果满10条时显示加载更多(最多50条)
    private void showClear(boolean isClear)
    {
        try
        {
            if (isClear)
            {
                footerView.setText("清除搜索历史记录");
                // The footer is added only when it is absent and history exists, so an empty
                // history never shows a clear row.
                if (lv_search_history.getFooterViewsCount() == 0 && getHistory().size() != 0)
                {
                    lv_search_history.addFooterView(footerView);
                }

            }
            else
            {
                // Exactly 10 hints, the same as hintCount, counts as a full first page. For
                // example, 10 results give "load more" and a top count of 50, while 7 results
                // remove the footer. A page of 50 fails this test, so no further load-more is
                // offered.
                if (propParamHintBean != null && propParamHintBean.getPropPrompts().size() == 10)
                {
                    footerView.setText("加载更多");
                    if (lv_search_history.getFooterViewsCount() == 0)
                    {
                        lv_search_history.addFooterView(footerView);
                        // The adapter is set again after the footer is added, so the list picks up
                        // a footer added after its first setAdapter.
                        lv_search_history.setAdapter(searchaAdapter);
                    }
                    propParamHintReqApi.setTopCount(50);
                }
                else
                {
                    if (lv_search_history.getFooterViewsCount() == 1)
                    {
                        lv_search_history.removeFooterView(footerView);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onDestroy()
    {
        speechUtil.destory();
        super.onDestroy();
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast)
    {
        String result = speechUtil.paseResult(recognizerResult);
        // Setting the text fires the text watcher, so recognized speech triggers a hint search
        // just like typing.
        atv_proplist_search.setText(result);
        atv_proplist_search.setSelection(atv_proplist_search.length());
    }

    @Override
    public void onError(SpeechError speechError)
    {

    }

    private void showClear()
    {
        img_proplist_title_clear.setTag("clear");
        img_proplist_title_clear.setImageResource(R.drawable.ic_action_clear);
        speechUI = false;
    }

    private void showSpeech()
    {
        img_proplist_title_clear.setTag("speech");
        img_proplist_title_clear.setImageResource(R.drawable.ic_action_voice);
        speechUI = true;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.img_proplist_title_clear)
        {
            // The tag set by showClear/showSpeech decides the action. Clearing the text also fires
            // the watcher, which sends a request that brings back the history.
            if ("clear".equals(img_proplist_title_clear.getTag()))
            {
                atv_proplist_search.setText("");
                showSpeech();
            }
            else
            {
                speechUtil.startListen();
            }
        }
    }
}
