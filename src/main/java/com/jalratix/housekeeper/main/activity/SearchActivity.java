/*
 * Searches either property listings or new estates by a typed or spoken keyword, and keeps a
 * per-type history of opened results in a local LitePal table. Typed text or a voice result goes
 * to search(), which sends either a property-list request or a new-estate request. response()
 * turns either reply into SearchModel rows, caches them per type in ershou or yishou, and copies
 * them into list, which backs the result ListView. Opening a row starts the matching detail
 * screen, and InsertTask stores that row as history, trimmed to ten per type. HistoryTask reloads
 * the history and decides whether results, history or the empty image is shown.
 */
package com.jalratix.housekeeper.main.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.adapter.SearchAdapter;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.api.GetPropsParamReqModel;
import com.jalratix.housekeeper.product.agency.api.PropListsApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.PropListsBean;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.MathFormat;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.product.liandong.activity.NewEstDetailActivity;
import com.jalratix.housekeeper.product.liandong.api.NewEstSearchApi;
import com.jalratix.housekeeper.product.liandong.bean.EstListBean;
import com.jalratix.housekeeper.product.liandong.bean.Estate;
import com.jalratix.housekeeper.sqlitemodel.SearchModel;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

/**
 * Implements the recognizer dialog listener, so voice results arrive in onResult and errors in
 * onError.
 */
public class SearchActivity extends AgencyActivity implements RecognizerDialogListener {
    private AppCompatEditText atv_search;
    private ImageView img_prop_clear;
    private ListView lv_search;
    private AppCompatSpinner asp_spinner;
    private ListView lv_history;
    private SearchAdapter searchAdapter;
    private SearchAdapter historyAdapter;
    /**
     * Boolean intent extra; when true, voice listening starts as soon as initView builds the
     * screen.
     */
    public static final String ISSPEECH = "ISSPEECH";
    private ImageView img_default_list;

    private SpeechUtil speechUtil;
    private int serachType = 0;//0   放盘 1 新房
    private NewEstSearchApi newEstSearchApi;
    private PropListsApi propListsApi;
    private GetPropsParamReqModel getPropsParamReqModel;

    /**
     * Rows shown by lv_search. It is only cleared and refilled from yishou or ershou, never
     * reassigned, because searchAdapter holds this same instance.
     */
    private List<SearchModel> list = new ArrayList<>();
    /**
     * Latest new-estate results (estType 1), kept so a history reload for type 1 can show them
     * again.
     */
    private List<SearchModel> yishou = new ArrayList<>();
    /**
     * Latest property results (estType 0), the counterpart of yishou for type 0.
     */
    private List<SearchModel> ershou = new ArrayList<>();

    /**
     * Backing list for historyAdapter; HistoryTask refills it in place.
     */
    private List<SearchModel> historyList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        // Without the permission the screen shows a message and calls finish(), but the layout id
        // is still returned.
        if (!PermUserUtil.hasMenuPermisstion("Property.war-zone")) {
            toast("抱歉，您没有相关权限！");
            finish();
        }
        return R.layout.activity_search;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        setDisplayHomeAsUpEnabled(true);

        // This activity is passed to SpeechUtil as the listener, so recognized text comes back
        // through onResult.
        speechUtil = new SpeechUtil(this, this);
        if (getIntent().getBooleanExtra(ISSPEECH, false)) {
            speechUtil.startListen();
        }

        img_default_list = (ImageView) findViewById(R.id.img_default_list);

        atv_search = (AppCompatEditText) findViewById(R.id.atv_search);
        img_prop_clear = (ImageView) findViewById(R.id.img_prop_clear);
        img_prop_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set by showClear or showSpeech. It lets this one button clear the
                // text when there is text and start voice input when there is none.
                if (img_prop_clear.getTag().equals("clear")) {
                    atv_search.setText("");
                    showSpeech();
                } else {
                    speechUtil.startListen();
                }
            }
        });

        atv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Both the keyboard's search action and a hardware Enter key start a search;
                // returning true marks the event as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String query = v.getText().toString();
                    search(query);
                    flag = true;
                }
                return flag;
            }
        });

        atv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box drops both cached result sets, so the history reload that
                // follows shows history and not earlier results.
                if (TextUtils.isEmpty(s.toString())) {
                    yishou.clear();
                    ershou.clear();
                    new HistoryTask().execute(serachType);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After every edit the icon and tag are swapped: empty text gets the microphone,
                // any text gets the clear icon.
                String ss = s.toString();
                if (TextUtils.isEmpty(ss)) {
                    showSpeech();
                } else {
                    showClear();
                }
            }
        });

        // Sets the hint and loads history for the starting type 0; only atv_search is needed here,
        // so it can run before the spinner is set up.
        setSearchType();

        asp_spinner = (AppCompatSpinner) findViewById(R.id.asp_spinner);
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(this, R.array.houseType,
                R.layout.toolbar_spinner_text);
        arrayAdapter.setDropDownViewResource(R.layout.toolbar_spinner_dropdown_item);
        asp_spinner.setAdapter(arrayAdapter);
        asp_spinner.setSelection(0, false);//首次进入时，不执行spinner的点击事件
        asp_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is used directly as the search type, so R.array.houseType
                // must list property first and new estate second to match the 0 and 1 checks.
                serachType = position;
                setSearchType();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        lv_search = (ListView) findViewById(R.id.lv_search);
        searchAdapter = new SearchAdapter(list);
        lv_search.setAdapter(searchAdapter);
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list directly because lv_search has no header or footer
                // views.
                SearchModel searchModel = list.get(position);
                // estType 1 rows are new estates and are opened by id alone. estType 0 rows are
                // properties, which pass the title, building, trust type, viewing count and photo
                // to the detail screen.
                if (searchModel.getEstType() != 0) {
                    startActivity(new Intent(SearchActivity.this, NewEstDetailActivity.class)
                            .putExtra("ID_EST", searchModel.getSearchId()));
                } else {
                    Intent intent;
                    if (CityCodeUtil.isLoadNewView(SearchActivity.this)) {
                        intent = new Intent(SearchActivity.this, V1PropDetailActivity.class);
                    } else {
                        intent = new Intent(SearchActivity.this, V1PropDetailActivity.class);
                    }
                    intent.putExtra("TAG_PROPERTY_KEYID", searchModel.getSearchId());
                    intent.putExtra("TAG_SHANRE_TITLE", searchModel.getTitle());
                    // The property title is the estate name with the building name appended
                    // straight after it, with no separator.
                    intent.putExtra("TAG_PROPERTY_TITLE", searchModel.getTitle() + searchModel.getParam_prop_buid());
                    intent.putExtra("TAG_PROPERTY_TYPE", searchModel.getTrustType());
                    intent.putExtra("TAG_TAKETOSEECOUNT", searchModel.getParam_prop_see_count());
                    intent.putExtra("TAG_PROP_PHOTO", searchModel.getParam_prop_photo_path());
                    startActivity(intent);
                }
                // Every opened row is recorded as history after the detail screen has been
                // started.
                insertDB(searchModel);
            }
        });

        lv_history = (ListView) findViewById(R.id.lv_history);
        // The clear-history row is added as a footer view, so it scrolls at the end of the history
        // list.
        View clear = getLayoutInflater().inflate(R.layout.layout_clear_history, null);
        LinearLayout ll_history = (LinearLayout) clear.findViewById(R.id.ll_history);
        ll_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
                AlertDialog alertDialog = builder.setMessage("清空搜索历史？")
                        .setPositiveButton("取消", null)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //esType 0 房源,1 楼盘
                                DataSupport.deleteAll(SearchModel.class, "estType =  ?", String.valueOf(serachType));
                                // Reloading after the delete empties historyList, so the view
                                // switches to cached results or to the empty image.
                                new HistoryTask().execute(serachType);
                            }
                        }).create();
                alertDialog.show();
            }
        });
        lv_history.addFooterView(clear);
        historyAdapter = new SearchAdapter(historyList);
        lv_history.setAdapter(historyAdapter);
        lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same routing as a result click, except that TAG_SHANRE_TITLE is not passed to
                // the property detail screen.
                SearchModel searchModel = historyList.get(position);
                if (searchModel.getEstType() != 0) {
                    startActivity(new Intent(SearchActivity.this, NewEstDetailActivity.class)
                            .putExtra("ID_EST", searchModel.getSearchId()));
                } else {
                    Intent intent;
                    if (CityCodeUtil.isLoadNewView(SearchActivity.this)) {
                        intent = new Intent(SearchActivity.this, V1PropDetailActivity.class);
                    } else {
                        intent = new Intent(SearchActivity.this, V1PropDetailActivity.class);
                    }
                    intent.putExtra("TAG_PROPERTY_KEYID", searchModel.getSearchId());
                    intent.putExtra("TAG_PROPERTY_TITLE", searchModel.getTitle() + searchModel.getParam_prop_buid());
                    intent.putExtra("TAG_PROPERTY_TYPE", searchModel.getTrustType());
                    intent.putExtra("TAG_TAKETOSEECOUNT", searchModel.getParam_prop_see_count());
                    intent.putExtra("TAG_PROP_PHOTO", searchModel.getParam_prop_photo_path());
                    startActivity(intent);
                }
                // Re-saving a reopened history row gives it a new modDate, which moves it to the
                // top of the history.
                insertDB(searchModel);
            }
        });

        // Each API object is created once and reused; search() only changes its keyword before
        // each request.
        newEstSearchApi = new NewEstSearchApi(this, this);
        propListsApi = new PropListsApi(this, this);

        // Asks for the keyboard on the search box when the screen is built.
        myshowSoftInPut(atv_search);
    }

    /**
     * 弹出软键盘
     */
    @SuppressWarnings("ConstantConditions")
    private void myshowSoftInPut(final AppCompatEditText editText) {
        // The keyboard request runs 200 ms later on the Timer's own thread, not straight away.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 200);
    }

    /**
     * 设置聚合 搜索的 类型
     * 新房 放盘
     */
    private void setSearchType() {
        // Type 0 asks for a residential compound name and type 1 for a new-estate name. The
        // keyboard is then hidden and that type's history is reloaded.
        if (serachType == 0) {
            atv_search.setHint("请输入小区");
        } else {
            atv_search.setHint("请输入楼盘名");
        }
        hideSoftInPut(atv_search);
        new HistoryTask().execute(serachType);
    }

    @Override
    protected void appendEvents() {

    }


    @Override
    public void response(Object obj) {
        // Closes the loading dialog opened in search() and hides the empty image before the
        // results are filled in.
        cancelLoadingDialog();
        img_default_list.setVisibility(View.GONE);
        // New-estate replies fill yishou and list with estType 1 rows; only the id, name and
        // modDate are set.
        if (obj instanceof EstListBean) {
            EstListBean estListBean = (EstListBean) obj;
            List<Estate> temp = estListBean.getList();
            yishou.clear();
            list.clear();
            // A null or empty reply leaves list empty and shows a toast, so the result ListView
            // goes blank but stays visible.
            if (temp != null && temp.size() != 0) {
                for (Estate estate : temp) {
                    SearchModel searchModel = new SearchModel();
                    searchModel.setSearchId(estate.getEstId());
                    searchModel.setTitle(estate.getEstName());
                    searchModel.setModDate(System.currentTimeMillis());
                    searchModel.setEstType(1);
                    yishou.add(searchModel);
                }
                list.addAll(yishou);
            } else {
                toast("没有搜索到结果");
            }
            searchAdapter.notifyDataSetChanged();
        } else if (obj instanceof PropListsBean) {
            PropListsBean propListsBean = (PropListsBean) obj;
            List<PropertyModel> temp = propListsBean.getPropertysModel();
            ershou.clear();
            list.clear();
            if (temp != null && temp.size() != 0) {
                for (PropertyModel propertyModel : temp) {
                    SearchModel searchModel = new SearchModel();
                    searchModel.setSearchId(propertyModel.getKeyId());
                    searchModel.setTitle(propertyModel.getEstateName());
                    searchModel.setParam_prop_buid(propertyModel.getBuildingName());
                    searchModel.setParam_prop_other(MathFormat.salePriceFormat(propertyModel.getSalePrice()) + "/" +
                            propertyModel.getSquare() + "平/" + propertyModel.getHouseType());
                    searchModel.setParam_prop_see_count(propertyModel.getTakeToSeeCount());
                    searchModel.setParam_prop_see_favorite(propertyModel.isFavoriteFlag());
                    // The photo path gets ?width=200 appended before it is stored and passed on to
                    // the detail screen.
                    searchModel.setParam_prop_photo_path(propertyModel.getPhotoPath() + "?width=200");
                    searchModel.setTrustType(propertyModel.getTrustType());
                    searchModel.setModDate(System.currentTimeMillis());
                    searchModel.setEstType(0);
                    ershou.add(searchModel);
                }
                list.addAll(ershou);
            } else {
                toast("没有搜索到结果");
            }
            searchAdapter.notifyDataSetChanged();
        }

        //让软键盘取消掉，直接让他不焦点在编辑框上
        mToolbar.setFocusable(true);
        mToolbar.setFocusableInTouchMode(true);
        mToolbar.requestFocus();
        mToolbar.requestFocusFromTouch();
    }

    @Override
    public void responseError(VolleyError volleyError) {
        // Only the loading dialog is closed here; list and the visibility of the views stay as
        // they were before the request.
        super.responseError(volleyError);
        cancelLoadingDialog();
    }

    private void insertDB(SearchModel searchModel) {
        new InsertTask().execute(searchModel);
    }

    class InsertTask extends AsyncTask<SearchModel, Void, Void> {

        @Override
        protected Void doInBackground(SearchModel... params) {
            // Only the first argument is read; insertDB always passes exactly one model.
            SearchModel searchModel = params[0];

            // The delete matches searchId only, not estType, so an earlier row with the same id is
            // removed whatever its type.
            DataSupport.deleteAll(SearchModel.class, "searchId = ?", searchModel.getSearchId());

            //删除已有数据，重新保存，以到达更新的目的
            SearchModel model = new SearchModel();
            // A new model is built from the clicked one, so save() inserts a fresh row stamped
            // with the current time.
            model.setSearchId(searchModel.getSearchId());
            model.setTitle(searchModel.getTitle());
            model.setParam_prop_buid(searchModel.getParam_prop_buid());
            model.setParam_prop_other(searchModel.getParam_prop_other());
            model.setParam_prop_see_count(searchModel.getParam_prop_see_count());
            model.setParam_prop_see_favorite(searchModel.isParam_prop_see_favorite());
            model.setTrustType(searchModel.getTrustType());
            model.setEstType(searchModel.getEstType());
            model.setModDate(System.currentTimeMillis());
            model.setParam_prop_photo_path(searchModel.getParam_prop_photo_path());
            model.save();

            // Trims each type's history to its ten newest rows by modDate. For example, with 11
            // rows of estType 0, the oldest row's searchId is not in the subquery and that row is
            // deleted; rows of the other type are left alone.
            SQLiteDatabase sqdb = Connector.getWritableDatabase();
            sqdb.execSQL("delete from searchmodel where estType = '" + searchModel.getEstType() +
                    "' and searchId not in (select searchId from searchmodel where estType = '" + searchModel.getEstType() + "' " +
                    "order by modDate desc limit 10)");
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the speech helper before the activity is torn down.
        speechUtil.destory();
        super.onDestroy();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Hides the keyboard before any toolbar item, including home-up, is handled.
        hideSoftInPut(atv_search);
        return super.onOptionsItemSelected(item);
    }

    /**
     * 主动搜索 放盘用 可以看到 更多信息
     *
     * @param query
     */
    private void search(String query) {
        // An empty query is ignored without any feedback, and no dialog or view change happens.
        if (!TextUtils.isEmpty(query)) {
            loadingDialog("搜索中...");
            lv_search.setVisibility(View.VISIBLE);
            lv_history.setVisibility(View.GONE);
            // Type 0 searches property listings. The request model is built once on first use,
            // with page 1, 50 rows and fixed filters, and later searches only change its keywords.
            if (serachType == 0) {
                if (getPropsParamReqModel == null) {
                    getPropsParamReqModel = new GetPropsParamReqModel();
                    getPropsParamReqModel.setPageIndex(1);
                    getPropsParamReqModel.setPageSize(50);
                    // ApiReplaceUtil decides which of two property-type fields carries the value
                    // 1.
                    if (ApiReplaceUtil.shouldReplaceModel(this)) {
                        getPropsParamReqModel.setPropertyType(1);
                    } else {
                        getPropsParamReqModel.setPropType(1);
                    }
                    getPropsParamReqModel.setEstateSelectType(3);
                    getPropsParamReqModel.setTrustType(6);
                    getPropsParamReqModel.setKeywordType("楼盘");
                    getPropsParamReqModel.setIsNewProIn72(false);
                }
                getPropsParamReqModel.setKeywords(query);
                propListsApi.setPropLists(getPropsParamReqModel);
                aRequest(propListsApi);
            } else {
                // Type 1 sends the query to the new-estate search.
                newEstSearchApi.setSearchKey(query);
                aRequest(newEstSearchApi);
            }
        }
    }

    private void showClear() {
        // The tag is what the button's click listener checks to choose between clearing and
        // listening.
        img_prop_clear.setTag("clear");
        img_prop_clear.setImageResource(R.drawable.ic_action_clear);
    }

    private void showSpeech() {
        img_prop_clear.setTag("speech");
        img_prop_clear.setImageResource(R.drawable.ic_action_voice);
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        // Writing the recognized text into the box also flips the button to the clear icon through
        // the text watcher. The cursor is then moved to the end and the text is searched; an empty
        // result is ignored by search().
        String result = speechUtil.paseResult(recognizerResult);
        atv_search.setText(result);
        atv_search.setSelection(atv_search.length());
        search(result);
    }

    /**
     * Recognition errors are not handled; the box keeps its current text.
     */
    @Override
    public void onError(SpeechError speechError) {

    }

    /**
     * Loads the saved history for one estType off the UI thread, then picks which list or
     * placeholder is visible.
     */
    class HistoryTask extends AsyncTask<Integer, Void, List<SearchModel>> {
        @Override
        protected List<SearchModel> doInBackground(Integer... params) {
            // read on a background thread; historyList, the adapter's backing list, is filled in
            // onPostExecute on the UI thread
            return DataSupport.where("estType = ?",
                    String.valueOf(params[0])).order("modDate desc")
                    .find(SearchModel.class);
        }

        @Override
        protected void onPostExecute(List<SearchModel> temp) {
            super.onPostExecute(temp);
            // historyList is refilled in place because historyAdapter holds this instance; a null
            // result counts as no history.
            historyList.clear();
            if (temp != null) {
                historyList.addAll(temp);
            }
            img_default_list.setVisibility(View.GONE);
            // list is rebuilt from the cache for serachType as it is when the task finishes, which
            // may differ from the type the task was started with.
            list.clear();
            // Cached results for the current type are shown ahead of history. History is shown
            // only when there are no cached results, and the empty image only when there is
            // neither.
            if (historyList.size() > 0) {
                historyAdapter.notifyDataSetChanged();
                if (serachType == 0 && ershou.size() > 0) {
                    list.addAll(ershou);
                    lv_search.setVisibility(View.VISIBLE);
                    lv_history.setVisibility(View.GONE);
                } else if (serachType == 1 && yishou.size() > 0) {
                    list.addAll(yishou);
                    lv_search.setVisibility(View.VISIBLE);
                    lv_history.setVisibility(View.GONE);
                } else {
                    lv_search.setVisibility(View.GONE);
                    lv_history.setVisibility(View.VISIBLE);
                }
                searchAdapter.notifyDataSetChanged();
            } else {
                if (serachType == 0 && ershou.size() > 0) {
                    list.addAll(ershou);
                    lv_search.setVisibility(View.VISIBLE);
                    lv_history.setVisibility(View.GONE);
                } else if (serachType == 1 && yishou.size() > 0) {
                    list.addAll(yishou);
                    lv_search.setVisibility(View.VISIBLE);
                    lv_history.setVisibility(View.GONE);
                } else {
                    lv_search.setVisibility(View.GONE);
                    lv_history.setVisibility(View.GONE);
                    img_default_list.setVisibility(View.VISIBLE);
                }
                historyAdapter.notifyDataSetChanged();
                searchAdapter.notifyDataSetChanged();
            }
        }
    }
}
