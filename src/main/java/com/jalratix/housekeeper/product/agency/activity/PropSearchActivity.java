/*
 * Runs a property search screen where the user types or dictates a keyword and picks an entry from
 * a shared list. Each text edit sends a hint request through propParamHintReqApi, and response()
 * fills the list with the returned hints. An empty box instead shows locally stored history:
 * PropPrompt rows filtered by jump_from and sorted newest first. The list footer switches between
 * a clear-history row and a load-more row. Picking an entry records it in history and returns its
 * keyword through setResult and finish(). For "楼盘" entries, when the presenter allows it, the
 * screen first asks for a house number; the calendar flow chains another screen and forwards its
 * result. appendEvents relies on the views and the presenter that initView sets up.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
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
import com.jalratix.housekeeper.product.agency.adapter.SearchResultAdapter;
import com.jalratix.housekeeper.product.agency.api.PropParamHintReqApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.PropParamHintBean;
import com.jalratix.housekeeper.product.agency.bean.PropPromptModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.util.EditTextInputUtils;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;
import com.jalratix.housekeeper.sqlitemodel.PropPrompt;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.crud.DataSupport;

public class PropSearchActivity extends AgencyActivity implements RecognizerDialogListener,
        View.OnClickListener, IPropSearchView {
	/**
	 * Request code for both chained screens; onActivityResult forwards only results that carry
	 * this code.
	 */
	public static final int REQCODE_SEARCH_HOUSENUM = 10010;
	/**
	 * Intent extra key; when true, appendEvents starts speech listening after a 100 ms delay.
	 */
	public static String ISSPEECH = "isSpeech";
	private boolean speechUI = true;
	private AppCompatEditText atv_proplist_search;
	private AppCompatEditText atv_proplist_house_num;
	/**
	 * Partitions history rows by their FromType column; defaults to "find" when the JUMP_TAG extra
	 * is absent or empty.
	 */
	private String jump_from;
	private ImageView img_proplist_title_clear;
	private SearchResultAdapter searchaAdapter;
	private PropParamHintReqApi propParamHintReqApi;
	private AppCompatTextView tv_clear_history;
	private ListView lv_search_history;
	private SpeechUtil speechUtil;
	private long mLastTime;
	private String mSs;
	/**
	 * Last hint response; showClear(false) checks its size to decide whether to offer load-more.
	 */
	private PropParamHintBean propParamHintBean;
	private AppCompatTextView footerView;
	/**
	 * Comes from TAG_HOUSESEARCH_TYPE, default 4: type 5 locks the box to a given keyword, and
	 * type 3 changes the hint and chains a second search in the calendar flow.
	 */
	private int estateSelectType;
	private AbsPropSearchPresenter propSearchPresenter;
	/**
	 * The "楼盘" entry waiting for a house number; every edit of the search box resets it to null,
	 * so the search actions only submit while the box still holds the picked text.
	 */
	private PropPromptModel houseNumPropPromptModel;
	/**
	 * Used both as the default number of hints requested and as the history cap per jump_from
	 * value.
	 */
	private final int hintCount = 10;
	/**
	 * One-shot flag: set false before a programmatic setText so textChanged skips the request,
	 * then set back to true.
	 */
	private boolean TextChanged = true;
	private boolean isNeedSoftInput = true;
	/**
	 * Intent extra key; the chained type-5 screen receives false so the keyboard is not shown
	 * there.
	 */
	private static String NEEDSHOWSOFTINPUT = "SHOWSOFTINPUT";

	@Override
	protected int setLayoutId() {
		return R.layout.activity_est_search;
	}

	@Override
	protected void initView() {
		setToolbar(R.id.toolbar);
		setToolbar("", true);
		View v = getLayoutInflater().inflate(R.layout.toolbar_search, null);
		getSupportActionBar().setCustomView(v);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		// The presenter's canSearchHouseNum decides whether the house-number flow and stored house
		// numbers apply.
		propSearchPresenter = (AbsPropSearchPresenter) PresenterCreator.create(this, this, AbsPropSearchPresenter.class);
		HashMap<String, String> param = new HashMap<>();
		param.clone();
		if (this.propParamHintReqApi == null)
			this.propParamHintReqApi = new PropParamHintReqApi(this, this);

		atv_proplist_search = (AppCompatEditText) findViewById(R.id.atv_proplist_search);

		// setCompoundDrawables draws nothing unless bounds are set, so they are set here from the
		// drawable's minimum size.
		Drawable d = getResources().getDrawable(R.drawable.ic_main_search2x);
		d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());

		img_proplist_title_clear = (ImageView) findViewById(R.id.img_proplist_title_clear);

		// changeToolbar comes from the base class and selects the search icon, the hint colour and
		// the larger voice icon.
		if (changeToolbar) {
			atv_proplist_search.setCompoundDrawables(d, null, null, null);
			atv_proplist_search.setHintTextColor(ContextCompat.getColor(this, R.color.hintColor));
			img_proplist_title_clear.setImageResource(R.drawable.ic_action_voice_2x);
		}

		atv_proplist_house_num = (AppCompatEditText) findViewById(R.id.atv_proplist_house_num);
		// Adds the filterSpace filter and a 15-character length limit to the house-number field.
		EditTextInputUtils.setEditTextAddArrayrFilter(atv_proplist_house_num, EditTextInputUtils.filterSpace,
				new InputFilter.LengthFilter(15));
		lv_search_history = (ListView) findViewById(R.id.lv_search_history);
		jump_from = StringUtil.isNullOrEmpty(getIntent().getStringExtra("JUMP_TAG")) ? "find"
				: getIntent().getStringExtra("JUMP_TAG");

		estateSelectType = getIntent().getIntExtra("TAG_HOUSESEARCH_TYPE", 4);
		isNeedSoftInput = getIntent().getBooleanExtra(NEEDSHOWSOFTINPUT,true);

		// The footer is built in code; showClear switches its text, and onItemClick reads that
		// text to choose between load-more and clear-history.
		footerView = new AppCompatTextView(this);

		footerView.setTextSize(20);
		footerView.setText(getResources().getString(R.string.publicestlist_clearHistory_text));
		footerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
		footerView.setPadding(0, 15, 0, 15);
		footerView.setBackgroundColor(getResources().getColor(R.color.app_backgroud));
		footerView.setTextColor(getResources().getColor(R.color.gray));
		lv_search_history.addFooterView(footerView);

		// With no history stored for this jump_from, no clear-history row is shown.
		if(getHistory().size() == 0)
			lv_search_history.removeFooterView(footerView);

		speechUtil = new SpeechUtil(this, this);
		// Type 5 disables the box, fills it from TAG_PROP_KEYWORD, hides the voice/clear button
		// and sends a hint request at once.
		if (estateSelectType == 5) {
			atv_proplist_search.setHint("请选择栋坐");
			img_proplist_title_clear.setVisibility(View.GONE);
			atv_proplist_search.setEnabled(false);
			atv_proplist_search.setText(getIntent().getStringExtra("TAG_PROP_KEYWORD"));
			request(getIntent().getStringExtra("TAG_PROP_KEYWORD"));
		} else if (estateSelectType == 3) {
			atv_proplist_search.setHint("请输入楼盘名");
		}
		if (isNeedSoftInput)
			myshowSoftInPut(atv_proplist_search);
	}
    /**
     * Shows the keyboard from a Timer thread 200 ms later instead of immediately.
     */
    private void myshowSoftInPut(final AppCompatEditText editText) {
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
	 * An empty text shows history with the clear footer. Other text sends a request unless a
	 * programmatic setText cleared TextChanged. Example: an entry click sets the flag false and
	 * calls setText("X"); the watcher calls textChanged("X"), which skips the request and resets
	 * the flag.
	 */
	private void textChanged(String ss) {
		if (TextUtils.isEmpty(ss)) {
			showClear(true);
			load(getHistory());
			return;
		} else if(TextChanged) {
			request(ss);
		}
		TextChanged = true;
	}

	@Override
	public void response(Object obj) {
		super.response(obj);
		if (checkResponseData(obj)) {
			if (obj instanceof PropParamHintBean) {
				propParamHintBean = (PropParamHintBean) obj;
				// If the search box is empty, the history list is shown instead of
				// the hint result. A late response for cleared text then won't overwrite the
				// history.
				if (TextUtils.isEmpty(atv_proplist_search.getText())) {
					showClear(true);
					load(getHistory());
				} else {
					// Shows the hints, then showClear(false) may turn the footer into load-more.
					load(propParamHintBean.getPropPrompts());
					showClear(false);
				}
			}
		}
	}

	/**
	 * Creates the adapter once and then swaps its source. A null list empties the adapter and
	 * drops the footer, so it needs an adapter already created by an earlier non-null call. An
	 * empty list sets the footer by whether the box has text.
	 */
	private void load(List<PropPromptModel> listData) {
		if (listData != null) {
			if (listData.size() <= 0) {
				if (atv_proplist_search.getText().length() != 0) {
					showClear(false);
				} else {
					showClear(true);
				}
			}
			if (searchaAdapter == null) {
				searchaAdapter = new SearchResultAdapter(listData);
				lv_search_history.setAdapter(searchaAdapter);
			} else {
				searchaAdapter.setPropSource(listData);
				searchaAdapter.notifyDataSetChanged();
			}
		} else {
			if(lv_search_history.getFooterViewsCount() == 1)
				lv_search_history.removeFooterView(footerView);
			searchaAdapter.setPropSource(null);
			searchaAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Resets the top count to 10 on each typed request, so an enlarged load-more count applies
	 * only to the footer-triggered request. The reply arrives in response().
	 */
	private void request(String ss) {
		this.propParamHintReqApi.setName(ss);
		this.propParamHintReqApi.setTopCount(hintCount);
		this.propParamHintReqApi.setEstateSelectType(estateSelectType);
		this.propParamHintReqApi.setBuildName("");

		aRequest(this.propParamHintReqApi);
	}

	/**
	 * Looks for a row in this jump_from with the same item value. A match refreshes its saveDate,
	 * writes all fetched rows back, and stops the loop. Otherwise it inserts a new row, first
	 * deleting one row when the cap of 10 is reached.
	 */
	private void addHistory(PropPromptModel item) {
		List<PropPrompt> datas = DataSupport.where("FromType = ?", jump_from).find(PropPrompt.class);
		boolean isExistent = false;
		Date now = new Date();
		for (PropPrompt chi : datas) {
			if (chi.getItemValue().equals(item.getItemValue())) {
				if(!propSearchPresenter.canSearchHouseNum()) {
					isExistent = true;
					chi.setSaveDate(now);
					DataSupport.saveAll(datas);
					break;
				}
				// With house-number search on, a matching value counts as the same entry when the
				// item carries its own house number. It also matches when both the item and the
				// typed field are empty and the row has none, or when the typed number equals the
				// row's.
				String housnum = atv_proplist_house_num.getText().toString().trim();
				String housnum1 = item.getHouseNum();
				if (!TextUtils.isEmpty(housnum1)) {
					isExistent = true;
					chi.setSaveDate(now);
					DataSupport.saveAll(datas);
					break;
				} else if (TextUtils.isEmpty(housnum1) && TextUtils.isEmpty(housnum)) {
					if (TextUtils.isEmpty(chi.getHouseNum())) {
						isExistent = true;
						chi.setSaveDate(now);
						DataSupport.saveAll(datas);
						break;
					}
				} else if (TextUtils.isEmpty(housnum)) {
					continue;
				} else {
					if (StringUtil.nullToEmpty(chi.getHouseNum()).equals(housnum)) {
						isExistent = true;
						chi.setSaveDate(now);
						DataSupport.saveAll(datas);
						break;
					}
				}

			}

		}

		if (!isExistent) {
			if (datas.size() >= hintCount) {
				// Re-runs the query and deletes the first row it returns, which frees one slot
				// before the insert.
				DataSupport.where("FromType = ?", jump_from).find(PropPrompt.class).get(0).delete();
			}
			PropPrompt prompt = new PropPrompt();
			prompt.setFromType(jump_from);
			prompt.setExtendAttr(item.getExtendAttr());
			prompt.setItemValue(item.getItemValue());
			prompt.setItemText(item.getItemText());
			prompt.setDistrictName(item.getDistrictName());
			prompt.setAreaName(item.getAreaName());
			prompt.setSaveDate(now);
			// A house number is stored only for "楼盘" entries when the presenter allows it; it is
			// saved as typed, without trimming.
			if (propSearchPresenter.canSearchHouseNum() &&
					item.getExtendAttr().equals("楼盘")) {
				prompt.setHouseNum(atv_proplist_house_num.getText().toString());
			}
			prompt.save();
		}
	}

	/**
	 * Reads this jump_from's rows newest first and copies them into models. A house number is
	 * copied only for "楼盘" entries when allowed. This needs propSearchPresenter, which initView
	 * creates before its first call here.
	 */
	private List<PropPromptModel> getHistory() {
		List<PropPrompt> dbData = DataSupport.where("FromType = ?", jump_from).order("saveDate desc")
				.find(PropPrompt.class);
		List<PropPromptModel> localData = new ArrayList<PropPromptModel>();
		for (PropPrompt db : dbData) {
			PropPromptModel temp = new PropPromptModel();
			temp.setExtendAttr(db.getExtendAttr());
			temp.setItemText(db.getItemText());
			temp.setItemValue(db.getItemValue());
			temp.setDistrictName(db.getDistrictName());
			temp.setAreaName(db.getAreaName());
			if (propSearchPresenter.canSearchHouseNum() &&
					db.getExtendAttr().equals("楼盘")) {
				temp.setHouseNum(db.getHouseNum());
			}
			localData.add(temp);
		}
		return localData;

	}

	private void clearHistory() {
		new AlertDialog.Builder(this).setTitle("友情提示").setMessage("您确定要清除历史搜索记录吗？")
				.setPositiveButton("确定", new  DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Deletes the PropPrompt rows of every FromType, not only the current
						// jump_from; load(null) then empties the list.
						DataSupport.deleteAll(PropPrompt.class);
						load(null);
						toast(getResources().getString(R.string.propsearch_clear_history));
						lv_search_history.removeFooterView(footerView);
					}
				}).setNegativeButton("取消", null).show();
	}

	@Override
	protected void appendEvents() {
		img_proplist_title_clear.setOnClickListener(this);
		atv_proplist_search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(final Editable s) {

				// Any edit drops a pending house-number selection and clears and hides the house
				// field, so a house number is never attached to a different keyword.
				houseNumPropPromptModel = null;

				if (atv_proplist_house_num.getVisibility() == View.VISIBLE) {
					atv_proplist_house_num.getText().clear();
					atv_proplist_house_num.setVisibility(View.GONE);
				}
				// Edits more than 1 ms after the previous one take the full path; otherwise only
				// an emptied box reloads the history.
				if (System.currentTimeMillis() - mLastTime > 1) {
					mLastTime = System.currentTimeMillis();
					// Resets the top count so that a load-more size set by showClear does not
					// carry into the new search.
					propParamHintReqApi.setTopCount(hintCount);
					mSs = s.toString();

					if (TextUtils.isEmpty(mSs)) {
						showSpeech();
					} else {
						showClear();
					}

					textChanged(mSs);

				} else {
					mSs = s.toString();
					mLastTime = System.currentTimeMillis();
					if(TextUtils.isEmpty(mSs)) {
						showClear(true);
						load(getHistory());
					}
				}
			}
		});

		// The search key on the house field submits the pending entry with the typed house number;
		// with none pending, it still consumes the action.
		atv_proplist_house_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (houseNumPropPromptModel != null) {
						ToSearchData(houseNumPropPromptModel,v.getText().toString());
					}
					return true;
				}
				return false;
			}
		});

		// The search key on the main box works only after an entry is picked; otherwise it shows a
		// toast.
		atv_proplist_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (houseNumPropPromptModel != null) {
						String houseNum = atv_proplist_house_num.getText().toString();
						ToSearchData(houseNumPropPromptModel, houseNum);
					} else {
						toast("请在智能提示中选择！");
					}
					return true;
				}
				return false;
			}
		});

		lv_search_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Positions at or past the adapter count belong to the footer. The load-more text
				// removes the footer and resends the request with the count set by showClear; any
				// other footer text asks to clear history.
				if (position >= searchaAdapter.getCount()) {
					if (footerView.getText().toString().equals("加载更多")) {

						lv_search_history.removeFooterView(footerView);
						aRequest(propParamHintReqApi);
					} else
						clearHistory();
				} else {
					showSoftInPut(atv_proplist_search);
					// Calendar flow: passes the entry text and the current box text on. Type 3
					// reopens this activity as type 5 without a keyboard, and other types open
					// HouseNumSearchActivity; either result is forwarded by onActivityResult.
					if (jump_from != null && jump_from.equals("JUMP_CALENDAR")) {
						Intent intent = new Intent();
						PropPromptModel obj = searchaAdapter.getPropSource().get(position);
						String houseSearchName = atv_proplist_search.getText().toString();
						String keyWord = obj.getItemText();
						intent.putExtra("TAG_PROP_KEYWORD", keyWord);
						intent.putExtra("TAG_HOUSESEARCH_NAME", houseSearchName);

						if (estateSelectType == 3) {
							addHistory(obj);
							intent.setClass(PropSearchActivity.this, PropSearchActivity.class);
							intent.putExtra("TAG_HOUSESEARCH_TYPE", 5);
							intent.putExtra("JUMP_TAG", "JUMP_CALENDAR");
							intent.putExtra(PropSearchActivity.NEEDSHOWSOFTINPUT,false);
							startActivityForResult(intent, REQCODE_SEARCH_HOUSENUM);
						} else {
							intent.setClass(PropSearchActivity.this, HouseNumSearchActivity.class);
							startActivityForResult(intent, REQCODE_SEARCH_HOUSENUM);
						}
						return;
					}
					if (propSearchPresenter.canSearchHouseNum() &&
							searchaAdapter.getPropSource().get(position).getExtendAttr().equals("楼盘")) {
						houseNumPropPromptModel = searchaAdapter.getPropSource().get(position);
						// A history entry that already stores a house number submits directly.
						if (!TextUtils.isEmpty(houseNumPropPromptModel.getHouseNum())) {
							ToSearchData(houseNumPropPromptModel, houseNumPropPromptModel.getHouseNum());
						} else {
							TextChanged = false;
							atv_proplist_search.setText(searchaAdapter.getPropSource().get(position).getItemText());
							// Assigned again because the setText above fires afterTextChanged,
							// which nulls this field.
							houseNumPropPromptModel = searchaAdapter.getPropSource().get(position);
							Selection.setSelection(atv_proplist_search.getText(), atv_proplist_search.getText().length());

							if (atv_proplist_house_num.getVisibility() == View.VISIBLE) {
								atv_proplist_house_num.getText().clear();
							} else {
								atv_proplist_house_num.setVisibility(View.VISIBLE);
							}
						}

					} else {
						// A plain entry is recorded and its keyword and type are returned at once.
						PropPromptModel obj = searchaAdapter.getPropSource().get(position);
						addHistory(obj);
						Intent intent = new Intent();
						String keyWord = obj.getItemText();
						String keyWord_type = obj.getExtendAttr();
						intent.putExtra("TAG_PROP_KEYWORD", keyWord);
						intent.putExtra("TAG_PROP_KEYWORD_TYPE", keyWord_type);
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				}
			}
		});
		load(getHistory());
		final boolean isSpeech = getIntent().getBooleanExtra(ISSPEECH, false);
		// After 100 ms, hides the keyboard and starts listening when ISSPEECH was requested.
		Handler m = new Handler();
		m.postDelayed(new Runnable() {

			@Override
			public void run() {
				hideSoftInPut(atv_proplist_search);
				if (isSpeech) {
					speechUtil.startListen();
				}
			}
		}, 100);
	}

	/**
	 * addHistory reads the house-number field itself; the houseNum argument only goes into the
	 * returned intent with the keyword and type.
	 */
	private void ToSearchData(PropPromptModel houseNumPropPromptModel, String houseNum) {
		addHistory(houseNumPropPromptModel);
		Intent intent = new Intent();
		String keyWord = houseNumPropPromptModel.getItemText();
		String keyWord_type = houseNumPropPromptModel.getExtendAttr();

		intent.putExtra("TAG_PROP_KEYWORD", keyWord);
		intent.putExtra("TAG_PROP_KEYWORD_TYPE", keyWord_type);
		intent.putExtra("TAG_PROP_KEYWORD_HOUSE_NUM", houseNum);

		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * Default mode sets the clear-history text: with no footer attached it adds one only if
	 * history exists, and with one attached it removes it. Load-more mode needs exactly 10 hints
	 * and a top count other than 50. Example: 10 hints at count 10 for jump_from "find" show
	 * load-more and set the count to 10000000; a later reply of 37 hints drops the footer.
	 */
	private void showClear(boolean isDefault) {
		try {
			if (isDefault) {
				footerView.setText("清除搜索历史记录");
				if (lv_search_history.getFooterViewsCount() == 0) {
					List<PropPromptModel> historyData = getHistory();
					if (historyData.size() == 0) {
						lv_search_history.removeFooterView(footerView);
					} else {
						lv_search_history.addFooterView(footerView);
					}

				} else {
					lv_search_history.removeFooterView(footerView);
				}
			} else if (propParamHintBean != null && propParamHintBean.getPropPrompts().size() == 10
					&& propParamHintReqApi.getTopCount() != 50) {
				footerView.setText("加载更多");
				if (lv_search_history.getFooterViewsCount() == 0) {
					lv_search_history.addFooterView(footerView);
					lv_search_history.setAdapter(searchaAdapter);
				}
				if(StringUtil.isNullOrEmpty(jump_from)) {
					propParamHintReqApi.setTopCount(50);
				} else {
					propParamHintReqApi.setTopCount(10000000);
				}

			} else {
				if (lv_search_history.getFooterViewsCount() == 1) {
					lv_search_history.removeFooterView(footerView);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the speech helper before the base class is destroyed.
		speechUtil.destory();
		super.onDestroy();
	}

	@Override
	public void onResult(RecognizerResult recognizerResult, boolean isLast) {
		String result = speechUtil.paseResult(recognizerResult);
		atv_proplist_search.setText(result);
		atv_proplist_search.setSelection(atv_proplist_search.length());
	}

	@Override
	public void onError(SpeechError speechError) {

	}

	/**
	 * The "clear" tag tells onClick to empty the box instead of starting speech.
	 */
	private void showClear() {
		img_proplist_title_clear.setTag("clear");
		img_proplist_title_clear.setImageResource(R.drawable.ic_action_clear);
		speechUI = false;
	}

	private void showSpeech() {
		img_proplist_title_clear.setTag("speech");
		if (changeToolbar) {
			img_proplist_title_clear.setImageResource(R.drawable.ic_action_voice_2x);
		} else {
			img_proplist_title_clear.setImageResource(R.drawable.ic_action_voice);
		}
		speechUI = true;
	}

	@Override
	public void onClick(View v) {

		// Any tag other than "clear", including none at start, starts listening. Emptying the box
		// makes the watcher show history.
		if (v.getId() == R.id.img_proplist_title_clear) {
			if ("clear".equals(img_proplist_title_clear.getTag())) {
				atv_proplist_search.setText("");
				showSpeech();
			} else {
				speechUtil.startListen();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards a chained screen's OK result to this activity's caller and finishes; other
		// results are ignored.
		if (resultCode == Activity.RESULT_OK && requestCode == REQCODE_SEARCH_HOUSENUM) {
			setResult(Activity.RESULT_OK, data);
			finish();
		}
	}
	protected void showSoftInPut(EditText mEditText) {
		InputMethodManager inputManager =
				(InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(mEditText, 0);
	}

	/**
	 * The activity serves as the presenter's context, and as the listener that receives hint
	 * replies in response().
	 */
	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public ResponseListener getResponseListener() {
		return this;
	}
}
