/*
 * A property-list screen whose filters can be saved as named search conditions and restored later.
 * When the screen is prepared it reads the default saved condition, turns its stored JSON into the
 * inherited request object and copies each field into the inherited filter fields and button
 * labels. Users can save the current request under a unique alias (up to 10 records), pick a
 * condition in PropConditionActivity, or change the price sort order through a bottom dialog or a
 * direct toggle. Every sort or condition change ends with reset() followed by request(). The
 * fragment registers with EventBus in initView and unregisters in onDestroy; the events it
 * receives update the result count, the current row position and the back-to-top button.
 */
package com.jalratix.housekeeper.product.agency.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.event.NewProIn72Event;
import com.jalratix.housekeeper.main.event.PostionEvent;
import com.jalratix.housekeeper.product.agency.activity.PropConditionActivity;
import com.jalratix.housekeeper.product.agency.api.GetPropsParamReqModel;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.PropConditionUtil;
import com.jalratix.housekeeper.product.agency.util.PropRecentBrowseUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.sqlitemodel.PropCondition;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class PublicProperFragment extends AbsPropertyFragment {
    /**
     * Request code for opening PropConditionActivity; onActivityResult uses it to tell that
     * activity's results apart from other requests.
     */
    public static final int CONDITION_REQUEST = 333;

    private Button atv_save_condition;// 保存搜索条件
    private AppCompatTextView atv_prop_condition;// 使用条件
    /**
     * The condition currently marked as default. onResume and prePared reload it, and it is null
     * when no saved condition is marked default.
     */
    private PropCondition propCondition;
    /**
     * Shown on atv_prop_condition whenever PropConditionUtil.getDefault returns null.
     */
    private final String noConditonLabel = "暂无默认搜索";
    /**
     * Hidden once a NewProIn72Event arrives; no code here shows it again.
     */
    private RelativeLayout mBottomBar;

    /**
     * Shows the 1-based position of the current row, taken from MeListViewEvent.
     */
    private AppCompatTextView mItemPostion;
    /**
     * Shows "/total", taken from PostionEvent.
     */
    private AppCompatTextView mItemCount;
    /**
     * Hidden by response when the list is empty and shown again when it has rows.
     */
    private LinearLayout mPostionLayout;
    private AppCompatTextView mTopBtn;//返回顶部按钮
    private AppCompatTextView atv_sort;
    private TextView mHeaderText;
    private LinearLayout mSortLayout;
    /**
     * The dialog built most recently by showSortDialog. sortDialogClickListener dismisses this
     * reference, so it always points at the dialog whose option was tapped.
     */
    private Dialog mPriceSortDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_prop;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        atv_save_condition = (Button) view.findViewById(R.id.atv_save_condition);
        atv_prop_condition = (AppCompatTextView) view.findViewById(R.id.atv_prop_condition);
        mBottomBar = (RelativeLayout) view.findViewById(R.id.prop_bottom_bar);
        atv_sort = (AppCompatTextView) view.findViewById(R.id.atv_sort);
        mTopBtn = (AppCompatTextView) view.findViewById(R.id.house_list_topper);
        mHeaderText = (TextView) view.findViewById(R.id.listview_header);
        mTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the list back to row 0. The button itself only appears after
                // setItemPostion reports an index above 1.
                mlv_prop.smoothScrollToPosition(0);
            }
        });
        view.findViewById(R.id.house_list_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortDialog();
            }
        });
        mItemPostion = (AppCompatTextView) view.findViewById(R.id.house_list_postion);
        mItemCount = (AppCompatTextView) view.findViewById(R.id.house_list_count);
        mPostionLayout = (LinearLayout) view.findViewById(R.id.postion_layout);
        // atv_sort is only ever made visible here and never hidden, so when the presenter returns
        // false it keeps the visibility set in the layout.
        if (propertyFragmentPresenter.showSortView()) {
            atv_sort.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void appendEvents() {
        super.appendEvents();
        markBrowsed = true;
        atv_save_condition.setOnClickListener(this);
        atv_prop_condition.setOnClickListener(this);
        atv_sort.setOnClickListener(this);
        setKeyWords(getPropsParamReq);
    }

    /**
     * Sends the keyword text to resultListener. When the presenter wants the house number
     * included, the number is appended; for example, keyWord "Park" with house number "12" gives
     * "Park , 12". If keyWord_prop_no is not empty, a second call sends that text alone, so the
     * listener receives the property number last. getPropsParamReq must be non-null whenever the
     * presenter flag is true.
     */
    private void setKeyWords(GetPropsParamReqModel getPropsParamReq) {
        if (resultListener != null) {
            String words = keyWord;
            if (propertyFragmentPresenter.getKeyWordWithHouseNum()) {
                if (!TextUtils.isEmpty(getPropsParamReq.getHouseNo())) {
                    words += " , " + getPropsParamReq.getHouseNo().toString();
                }
                resultListener.onGetKeyWord(words);
            }
            if (!StringUtil.isNullOrEmpty(keyWord_prop_no)) {
                words = keyWord_prop_no;
                resultListener.onGetKeyWord(words);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        propCondition = PropConditionUtil.getDefault();
        if (propCondition != null) {
            atv_prop_condition.setText("默认：" + propCondition.getAlias());
        } else {
            atv_prop_condition.setText(noConditonLabel);
        }
    }

    @Override
    protected void prePared() {
        propCondition = PropConditionUtil.getDefault();
        Boolean isHomeTag = getActivity().getIntent().getExtras().getBoolean("HOME_TAG");
        if (isHomeTag) {
            return;
        }
        if (propCondition != null) {
            // The saved JSON replaces the inherited request object entirely, so the request now
            // holds exactly the fields that were saved.
            GetPropsParamReqModel getPropsParamReqModel = new Gson().fromJson(propCondition.getConditionJson(), GetPropsParamReqModel.class);
            getPropsParamReq = getPropsParamReqModel;
            tradeType = getPropsParamReqModel.getTrustType();
            if (propertyFragmentPresenter.getKeyWordWithHouseNum()) {
                if (!TextUtils.isEmpty(getPropsParamReqModel.getHouseNo())) {
                    getPropsParamReq.setHouseNo(getPropsParamReqModel.getHouseNo());
                }
            }
            atv_prop_condition.setText("默认：" + propCondition.getAlias());
            keyWord = getPropsParamReqModel.getKeywords();
            isNewProIn72 = getPropsParamReqModel.isNewProIn72();
            isRecommend = getPropsParamReqModel.isRecommend();// 推荐房源
            isOnlyTrust = getPropsParamReqModel.isOnlyTrust();
            hasPropertyKey = getPropsParamReqModel.isHasPropertyKey();// 钥匙
            isRealSurvey = getPropsParamReqModel.isRealSurvey();// 实勘
            if (resultListener != null) {
                setKeyWords(getPropsParamReqModel);
            }
            // These checks run one after another, so when several flags are set the last matching
            // block wins. For example, isRecommend and isNewProIn72 both true end at filterIndex 1
            // with the 72-hour label. The chosen index selects the entry of sortFilterKeys that
            // becomes filter_tag.
            if (isRecommend) {
                filterIndex = 0;
                filter_tag = sortFilterKeys[filterIndex];
                btnSort.setText("推荐房源");
            }
            if (isNewProIn72) {
                filterIndex = 1;
                filter_tag = sortFilterKeys[filterIndex];
                btnSort.setText("72小时新增房");
            }
            if (propertyFragmentPresenter.canSelectIsOnlyTrust()) {
                if (isOnlyTrust) {
                    filterIndex = 2;
                    filter_tag = sortFilterKeys[filterIndex];
                    btnSort.setText(propertyFragmentPresenter.getIsOnlyTrustText());
                }
                if (hasPropertyKey) {
                    filterIndex = 3;
                    filter_tag = sortFilterKeys[filterIndex];
                    btnSort.setText("钥匙");
                }

                if (!isNewProIn72 && !isRecommend && !isOnlyTrust && !hasPropertyKey) {
                    filterIndex = 4;
                    filter_tag = "";
                    btnSort.setText("不限");
                }
            } else {
                // Without the trust option, this block picks index 2 with an empty tag, and the
                // next block moves it to 4 when there is also no key or survey flag. For example,
                // hasPropertyKey true with key support gives 2 here and then sortFilterKeys[2]
                // below. Without key support it stays at 2 with the label 不限.
                if (!isNewProIn72 && !isRecommend) {
                    filterIndex = 2;
                    filter_tag = "";
                    btnSort.setText("不限");
                }
                if (!isNewProIn72 && !isRecommend && !hasPropertyKey && !isRealSurvey) {
                    filterIndex = 4;
                    filter_tag = "";
                    btnSort.setText("不限");
                }
                if (propertyFragmentPresenter.hasPropertyKeyExceptIsOnlyTrust()) {
                    if (hasPropertyKey) {
                        filterIndex = 2;
                        filter_tag = sortFilterKeys[filterIndex];
                        btnSort.setText("钥匙");
                    }
                }
                if (propertyFragmentPresenter.isRealSurvey()) {
                    if (isRealSurvey) {
                        filterIndex = 3;
                        filter_tag = sortFilterKeys[filterIndex];
                        btnSort.setText("实勘");
                    }
                }

            }

            // A bound is copied only when it was saved; a missing bound leaves whatever value the
            // filter field already held.
            if (getPropsParamReqModel.getSquareFrom() != null) {
                filter_squarefrom = getPropsParamReqModel.getSquareFrom().toString();
            }
            if (getPropsParamReqModel.getSquareTo() != null) {
                filter_squareto = getPropsParamReqModel.getSquareTo().toString();
            }
            if (getPropsParamReqModel.getSalePriceFrom() != null) {
                filter_salefrom = getPropsParamReqModel.getSalePriceFrom().toString();
            }
            if (getPropsParamReqModel.getSalePriceTo() != null) {
                filter_saleto = getPropsParamReqModel.getSalePriceTo().toString();
            }
            if (getPropsParamReqModel.getRentPriceFrom() != null) {
                filter_rentfrom = getPropsParamReqModel.getRentPriceFrom().toString();
            }
            if (getPropsParamReqModel.getRentPriceTo() != null) {
                filter_rentto = getPropsParamReqModel.getRentPriceTo().toString();
            }
            if (getPropsParamReqModel.getPropNumbering() != null) {
                filter_prop_numbering = getPropsParamReqModel.getPropNumbering();
            }

            // The lists are cast directly, so a list that was not saved leaves the field null.
            filter_roomtype = (ArrayList) getPropsParamReqModel.getPropertyTypes();

            // ApiReplaceUtil decides which of the model's two sets of field names is read. The
            // same test repeats below and in getMoreFilterlabel and must stay consistent with it.
            if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                filter_propstatus = (ArrayList) getPropsParamReqModel.getPropertyStatus();
            } else {
                filter_propstatus = (ArrayList) getPropsParamReqModel.getPropStatus();
            }

            filter_direction = (ArrayList) getPropsParamReqModel.getHouseDirection();
            filter_proptag = (ArrayList) getPropsParamReqModel.getPropertyboolTag();
            filter_buildingtype = (ArrayList) getPropsParamReqModel.getBulidTypes();


            if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                // The single saved value is wrapped in a one-element list only when it is not
                // empty; otherwise filter_propsituation is left unchanged.
                if (!TextUtils.isEmpty(getPropsParamReqModel.getPropertySituation())) {
                    filter_propsituation = new ArrayList<String>();
                    filter_propsituation.add(getPropsParamReqModel.getPropertySituation());
                }
            } else {
                if (!TextUtils.isEmpty(getPropsParamReqModel.getPropSituation())) {
                    filter_propsituation = new ArrayList<String>();
                    filter_propsituation.add(getPropsParamReqModel.getPropSituation());
                }
            }


            String level;
            if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                level = getPropsParamReqModel.getPropertyLevel();
            } else {
                level = getPropsParamReqModel.getPropLevel();
            }
            if (!TextUtils.isEmpty(level)) {
                filter_leveltype = new ArrayList<String>();
                filter_leveltype.add(level);
            }


            if (getPropsParamReqModel.getSquareFrom() != null) {
                filter_squarefrom = getPropsParamReqModel.getSquareFrom().toString();
            }
            if (getPropsParamReqModel.getSquareTo() != null) {
                filter_squareto = getPropsParamReqModel.getSquareTo().toString();
            }
            if (getPropsParamReqModel.getSalePriceFrom() != null) {
                filter_salefrom = getPropsParamReqModel.getSalePriceFrom().toString();
            }
            if (getPropsParamReqModel.getSalePriceTo() != null) {
                filter_saleto = getPropsParamReqModel.getSalePriceTo().toString();
            }
            if (getPropsParamReqModel.getRentPriceFrom() != null) {
                filter_rentfrom = getPropsParamReqModel.getRentPriceFrom().toString();
            }
            if (getPropsParamReqModel.getRentPriceTo() != null) {
                filter_rentto = getPropsParamReqModel.getRentPriceTo().toString();
            }
            // The local parseInt returns null instead of throwing, so these four fields may be
            // null when a bound is missing.
            salePriceFrom = parseInt(filter_salefrom);
            salePriceTo = parseInt(filter_saleto);
            rentPriceFrom = parseInt(filter_rentfrom);
            rentPriceTo = parseInt(filter_rentto);

            if (tradeType != null) {
                // Maps the trust type to button state: 6 gives index 0 with tradeArr[0], 5 gives
                // sale, 4 gives rent with priceAreaIndex 0, and 3 gives rent and sale. Any other
                // value leaves the indices and label as they were.
                switch (tradeType) {
                    case 6:
                        tradeTypeIndex = 0;
                        priceAreaIndex = 1;
                        btnTradeType.setText(tradeArr[0]);
                        break;
                    case 5:
                        tradeTypeIndex = 1;
                        priceAreaIndex = 1;
                        btnTradeType.setText("出售");
                        break;
                    case 4:
                        tradeTypeIndex = 2;
                        priceAreaIndex = 0;
                        btnTradeType.setText("出租");
                        break;
                    case 3:
                        tradeTypeIndex = 3;
                        priceAreaIndex = 1;
                        btnTradeType.setText("租售");
                        break;
                }
            } else {
                btnTradeType.setText(tradeArr[0]);
            }


            if (getPropsParamReq == null) {
                getPropsParamReq = new GetPropsParamReqModel();
            }

            // Type 4 means rent only and type 5 means sale only; every other type, 3 included,
            // falls through to the branch that handles both.
            boolean rentFlag = false;
            boolean saleFalg = false;

            if (tradeType != null) {
                switch (tradeType) {
                    case 4:
                        rentFlag = true;
                        break;
                    case 5:
                        saleFalg = true;
                        break;
                    case 3:
                        break;
                }
            }


            boolean seted = false;

            // A range is applied only when both of its ends are present. With both ranges present,
            // sale wins the label; for example, sale 100–200 and rent 3000–5000 under type 3 show
            // "100-200万元" while the request still carries both ranges. When no range is applied,
            // the label becomes 价格.
            if (rentFlag) {
                if (!TextUtils.isEmpty(filter_rentfrom) && !TextUtils.isEmpty(filter_rentto)) {
                    rentPriceFrom = Integer.parseInt(filter_rentfrom);
                    rentPriceTo = Integer.parseInt(filter_rentto);
                    getPropsParamReq.setRentPriceFrom(rentPriceFrom);
                    getPropsParamReq.setRentPriceTo(rentPriceTo);
                    btnPrice.setText(rentPriceFrom + "-" + rentPriceTo + "元");
                    seted = true;
                }
            } else if (saleFalg) {
                if (!TextUtils.isEmpty(filter_salefrom) && !TextUtils.isEmpty(filter_saleto)) {
                    salePriceFrom = Integer.parseInt(filter_salefrom);
                    salePriceTo = Integer.parseInt(filter_saleto);
                    getPropsParamReq.setSalePriceFrom(salePriceFrom);
                    getPropsParamReq.setSalePriceTo(salePriceTo);
                    btnPrice.setText(salePriceFrom + "-" + salePriceTo + "万元");
                    seted = true;
                }
            } else {
                boolean showSale = false;
                if (!TextUtils.isEmpty(filter_salefrom) && !TextUtils.isEmpty(filter_saleto)) {
                    salePriceFrom = Integer.parseInt(filter_salefrom);
                    salePriceTo = Integer.parseInt(filter_saleto);
                    getPropsParamReq.setSalePriceFrom(salePriceFrom);
                    getPropsParamReq.setSalePriceTo(salePriceTo);
                    btnPrice.setText(salePriceFrom + "-" + salePriceTo + "万元");
                    showSale = true;
                    seted = true;
                }
                if (!TextUtils.isEmpty(filter_rentfrom) && !TextUtils.isEmpty(filter_rentto)) {
                    rentPriceFrom = Integer.parseInt(filter_rentfrom);
                    rentPriceTo = Integer.parseInt(filter_rentto);
                    getPropsParamReq.setRentPriceFrom(rentPriceFrom);
                    getPropsParamReq.setRentPriceTo(rentPriceTo);
                    if (!showSale) {
                        btnPrice.setText(rentPriceFrom + "-" + rentPriceTo + "元");
                        seted = true;
                    }
                }
            }
            if (!seted) {
                btnPrice.setText("价格");
            }


            // The square type is written as 1 under whichever field name the replace check
            // selects.
            if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                getPropsParamReq.setPropertySquareType(1);
            } else {
                getPropsParamReq.setPropSquareType(1);
            }
            // SortField is overwritten only when a sort field was saved, but Ascending is always
            // taken from the saved model.
            if (getPropsParamReqModel.getSortField() != null) {
                SortField = getPropsParamReqModel.getSortField().toString();
                getPropsParamReq.setSortField(SortField);
            }
            Ascending = getPropsParamReqModel.isAscending();
        } else {
            // With no default condition, only the two labels are reset; every other filter keeps
            // its current value.
            atv_prop_condition.setText(noConditonLabel);
            btnTradeType.setText(tradeArr[0]);
        }
        // 房源状态有效
        SysParamModel propStatus = AgencySysParamUtil.getSysParamByTypeId(getContext(), 75);
        // Looks up system parameter type 75 and adds the value of each item whose text is 有效 to
        // req_filter_propstatus. The lookup must return a model with items, because neither is
        // null-checked.
        List<SelectItemDto> items = propStatus.getItems();
        for (SelectItemDto model : items) {
            if ("有效".equals(model.getItemText())) {
                req_filter_propstatus.add(model.getItemValue());
            }
        }
    }

    @Override
    protected boolean click(int vId) {
        boolean isStop = false;
        switch (vId) {
            case R.id.atv_save_condition:
                isStop = true;
                showSaveCondition();
                break;
            case R.id.atv_prop_condition:
                isStop = true;
                Intent intent = new Intent(getActivity(), PropConditionActivity.class);
                startActivityForResult(intent, CONDITION_REQUEST);
                break;
            case R.id.atv_sort:
                // Under 租售 or 全部 both prices apply, so the dialog asks which one to sort by.
                // Otherwise each tap flips the direction on the single relevant price: with 出租 and
                // Ascending false, the result is RentPrice ascending.
                if (btnTradeType.getText().equals("租售") || btnTradeType.getText().equals("全部")) {
                    showSortDialog();
                } else {
                    SortField = "SalePrice";
                    if (btnTradeType.getText().equals("出租")) {
                        SortField = "RentPrice";
                    }
                    Ascending = !Ascending;
                    reset();
                    request();
                }
                break;

        }
        return isStop;
    }

    private void showSortDialog() {
        // A new dialog is built on every call, and the field then points at this one.
        mPriceSortDialog = new Dialog(getActivity(), R.style.publicproperfragment_sort_dialog);
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.alert_prop_list_sort, null);
        view.findViewById(R.id.atv_prop_list_sort_sale_from_big_to_small).setOnClickListener(sortDialogClickListener);
        view.findViewById(R.id.atv_prop_list_sort_sale_from_small_to_big).setOnClickListener(sortDialogClickListener);
        view.findViewById(R.id.atv_prop_list_sort_rent_from_big_to_small).setOnClickListener(sortDialogClickListener);
        view.findViewById(R.id.atv_prop_list_sort_rent_from_small_to_big).setOnClickListener(sortDialogClickListener);
        view.findViewById(R.id.atv_prop_list_sort_default).setOnClickListener(sortDialogClickListener);
        // Highlights the current option using the request's sort field together with Ascending. A
        // null sort field highlights the default option; any value other than the two prices
        // highlights nothing.
        if (getPropsParamReq.getSortField() != null) {
            switch (getPropsParamReq.getSortField()) {
                case "RentPrice":
                    if (Ascending) {
                        ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_rent_from_small_to_big)).setTextColor
                                (getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    } else {
                        ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_rent_from_big_to_small)).setTextColor
                                (getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    }
                    break;
                case "SalePrice":
                    if (Ascending) {
                        ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_sale_from_small_to_big)).setTextColor
                                (getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    } else {
                        ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_sale_from_big_to_small)).setTextColor
                                (getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    }
                    break;
            }

        } else {
            ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_default)).setTextColor
                    (getResources().getColor(R.color.alert_prop_list_sort_item_color));

        }

        mPriceSortDialog.setContentView(view);
        mPriceSortDialog.setCanceledOnTouchOutside(true);
        // Anchors the dialog window to the bottom edge at full screen width, with height set to
        // fit its content.
        Window dialogWindow = mPriceSortDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.publicproperfragment_dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9.0f; // 透明度
        view.measure(0, 0);
        dialogWindow.setAttributes(lp);
        mPriceSortDialog.show();
    }

    /**
     * Shared by all five options. It sets SortField and Ascending, dismisses the dialog, then
     * reloads. The default option clears SortField to null and sets Ascending to false. A view
     * with an unlisted id still dismisses the dialog and reloads.
     */
    private View.OnClickListener sortDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.atv_prop_list_sort_sale_from_big_to_small:
                    SortField = "SalePrice";
                    Ascending = false;
                    break;
                case R.id.atv_prop_list_sort_sale_from_small_to_big:
                    SortField = "SalePrice";
                    Ascending = true;
                    break;
                case R.id.atv_prop_list_sort_rent_from_big_to_small:
                    SortField = "RentPrice";
                    Ascending = false;
                    break;
                case R.id.atv_prop_list_sort_rent_from_small_to_big:
                    SortField = "RentPrice";
                    Ascending = true;
                    break;
                case R.id.atv_prop_list_sort_default:
                    Ascending = false;
                    SortField = null;
                    break;
            }
            mPriceSortDialog.dismiss();
            reset();
            request();
        }
    };

    @Override
    public void onItemClick(String keyId) {
        PropRecentBrowseUtil.addKeyId(getActivity(), keyId);
        propListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Results that are not RESULT_OK, or that carry no data, are ignored for every request
        // code.
        if (resultCode != activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 2:
                break;
            case CONDITION_REQUEST:
                // A non-empty action equal to ACTION_UPDATE_CONDITION only refreshes the label. An
                // empty action means a condition was chosen to be applied. Any other action does
                // nothing.
                String action = "";
                if (data != null) {
                    action = data.getAction();
                }
                if (!TextUtils.isEmpty(action)) {
                    // 搜索条件更新
                    if (data.getAction().equals(PropConditionActivity.ACTION_UPDATE_CONDITION)) {
                        PropCondition result = PropConditionUtil.getDefault();
                        if (result == null) {
                            atv_prop_condition.setText(noConditonLabel);
                        } else {
                            atv_prop_condition.setText("默认：" + result.getAlias());
                        }
                        return;
                    }
                } else {// 使用搜索条件信息
                    // resetMoreOptions runs before prePared because prePared only overwrites
                    // fields that were saved. prePared reads PropConditionUtil.getDefault, so the
                    // filters applied are those of the current default condition.
                    resetMoreOptions();
                    prePared();
                    reset();
                    request();
                }
                break;
        }
    }

    private void showSaveCondition() {
        // The limit is checked before the dialog opens; saving through the open dialog does not
        // check the count again.
        if (DataSupport.count(PropCondition.class) >= 10) {
            toast("最多可保存10条搜索条件记录，当前已达到上限！");
            return;
        }
        View saveConditionLayout = LayoutInflater.from(getActivity()).inflate(R.layout.alert_save_condition, null);
        AppCompatTextView btn_alert_ok = (AppCompatTextView) saveConditionLayout.findViewById(R.id.btn_alert_ok);
        AppCompatTextView btn_alert_cancel = (AppCompatTextView) saveConditionLayout.findViewById(R.id.btn_alert_cancel);
        final AppCompatTextView atv_cur_condition = (AppCompatTextView) saveConditionLayout.findViewById(R.id.atv_cur_condition);
        final AppCompatEditText aet_condition_name = (AppCompatEditText) saveConditionLayout.findViewById(R.id.aet_condition_alias);
        final SwitchCompat asc_condition_default = (SwitchCompat) saveConditionLayout.findViewById(R.id.asc_condition_default);
        // The summary is built once, when the dialog opens, and that text is stored as the label.
        // The JSON, however, is serialized from getPropsParamReq at the moment OK is tapped.
        final String conditionLaebl = getCurCondition();
        atv_cur_condition.setText(conditionLaebl);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(saveConditionLayout)
                .show();

        View.OnClickListener okListener;
        btn_alert_ok.setOnClickListener(okListener = new View.OnClickListener() {
            public void onClick(View v) {
                // The alias is trimmed first, so whitespace-only input counts as empty. On either
                // validation failure the dialog stays open for another try.
                String alias = aet_condition_name.getText().toString().trim();
                if (TextUtils.isEmpty(alias)) {// 别名输入为空
                    toast("为方便您区分搜索条件，请输入搜索条件别名");
                    return;
                }
                if (PropConditionUtil.isExistConditionAlias(alias)) {// 别名重复
                    toast("为方便您区分搜索条件，请不要保存重复的别名");
                    return;
                }
                String jsonStr = new Gson().toJson(getPropsParamReq);
                boolean isChecked = asc_condition_default.isChecked();
                if (isChecked) {
                    atv_prop_condition.setText("默认：" + alias);
                    // cancelAllDefault runs before the new record is saved, so it cannot affect
                    // the new record.
                    PropConditionUtil.cancelAllDefault();
                }
                PropCondition propCondition = new PropCondition();
                propCondition.setSaveDate(new Date());
                propCondition.setAlias(alias);
                propCondition.setDefault(isChecked);
                propCondition.setLabel(conditionLaebl);
                propCondition.setConditionJson(jsonStr);
                propCondition.save();
                toast("保存成功！");
                dialog.dismiss();
            }
        });
        btn_alert_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 获取当前筛选条件备注
     */
    private String getCurCondition() {
        // Builds a multi-line summary of the current filters. Prices come from the request through
        // String.valueOf, so a null bound becomes the text "null".
        String tradeType_show = btnTradeType.getText().toString();
        String saleFrom = String.valueOf(getPropsParamReq.getSalePriceFrom());
        String saleTo = String.valueOf(getPropsParamReq.getSalePriceTo());
        String rentFrom = String.valueOf(getPropsParamReq.getRentPriceFrom());
        String rentTo = String.valueOf(getPropsParamReq.getRentPriceTo());
        String filter_quareArea = "";
        String prop_no = "";
        String salePriceArea = "";
        String rentPriceArea = "";
        if (!TextUtils.isEmpty(filter_squarefrom) && filter_squarefrom != "null"
                && !TextUtils.isEmpty(filter_squareto) && filter_squareto != "null") {
            filter_quareArea = filter_squarefrom + "~" + filter_squareto + "m²";
        }
        if (!TextUtils.isEmpty(filter_prop_numbering)) {
            prop_no = filter_prop_numbering;
        }
        if (!TextUtils.isEmpty(saleFrom) && saleFrom != "null" && !TextUtils.isEmpty(saleTo) && saleTo != "null") {
            // 9999999 as the upper bound means no upper limit, and 0 as the lower bound means no
            // lower limit. For example, sale 0–150 gives "150万元以下", 300–9999999 gives "300万元以上"
            // and 100–200 gives "100~200万元". The rent block below uses the same rule with 元.
            if (saleTo.equals("9999999")) {
                salePriceArea = saleFrom + "万元以上";
            } else if (saleFrom.equals("0")) {
                salePriceArea = saleTo + "万元以下";
            } else {
                salePriceArea = saleFrom + "~" + saleTo + "万元";
            }
        }
        if (!TextUtils.isEmpty(rentFrom) && rentFrom != "null" && !TextUtils.isEmpty(rentTo) && rentTo != "null") {
            if (rentTo.equals("9999999")) {
                rentPriceArea = rentFrom + "元以上";
            } else if (rentFrom.equals("0")) {
                rentPriceArea = rentTo + "元以下";
            } else {
                rentPriceArea = rentFrom + "~" + rentTo + "元";
            }
        }
        String sortText = "默认排序";
        // Maps SortField and Ascending to display text; a null or unrecognised field stays 默认排序.
        if ("SalePrice".equals(SortField) && !Ascending) {
            sortText = "售价从大到小";
        } else if ("SalePrice".equals(SortField) && Ascending) {
            sortText = "售价从小到大";
        } else if ("RentPrice".equals(SortField) && !Ascending) {
            sortText = "租价从大到小";
        } else if ("RentPrice".equals(SortField) && Ascending) {
            sortText = "租价从小到大";
        }

        StringBuffer sbf = new StringBuffer();
        String KeyWords = keyWord;
        if (!TextUtils.isEmpty(getPropsParamReq.getHouseNo())) {
            KeyWords += " , " + getPropsParamReq.getHouseNo();
        }
        // This writes 不限 back into the filter_tag field itself, so the field keeps that text after
        // the summary is built.
        if (TextUtils.isEmpty(filter_tag)) {
            filter_tag = "不限";
        }

        // Sections are appended in a fixed order, and the more-filter text from getMoreFilterlabel
        // follows them.
        StringUtil.addForStringBufferAndTile(sbf, KeyWords, "关键字：");
        StringUtil.addForStringBufferAndTile(sbf, tradeType_show, "交易类型：");
        StringUtil.addForStringBufferAndTile(sbf, filter_quareArea, "建筑面积：");
        StringUtil.addForStringBufferAndTile(sbf, prop_no, "房源编号：");
        StringUtil.addForStringBufferAndTile(sbf, salePriceArea, "出售价格：");
        StringUtil.addForStringBufferAndTile(sbf, rentPriceArea, "出租价格：");
        StringUtil.addForStringBufferAndTile(sbf, filter_tag, "标签：");
        StringUtil.addForStringBufferAndTile(sbf, sortText, "排序：");
        // The more-filter text is also kept in filter_laebl as a side effect.
        filter_laebl = getMoreFilterlabel();
        sbf.append(filter_laebl);
        String result = sbf.toString();
        // Only one trailing newline is removed.
        if (result.endsWith("\n")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Returns null for a null, empty, non-numeric or out-of-range string, because Integer.valueOf
     * throws NumberFormatException in each of those cases.
     */
    private Integer parseInt(String num) {
        Integer result = null;
        try {
            result = Integer.valueOf(num);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Holds the more-filter text from the last getCurCondition call.
     */
    private String filter_laebl = "";

    /**
     * 获取更多筛选相关条件备注
     */
    private String getMoreFilterlabel() {

        // Turns the stored values into display text using system parameter types 25, 75, 24, 8 and
        // 4. Tag values are mapped through the presenter's filtered list built from type 27. The
        // level is not looked up; the suffix 级 is simply appended to it.
        StringBuffer sbf = new StringBuffer();
        List<String> roomTypeLables = getPropsParamReq.getPropertyTypes();
        List<String> propStatusLables;
        if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
            propStatusLables = getPropsParamReq.getPropertyStatus();
        } else {
            propStatusLables = getPropsParamReq.getPropStatus();
        }
        List<String> directionLables = getPropsParamReq.getHouseDirection();
        List<String> propTagLables = getPropsParamReq.getPropertyboolTag();
        List<String> buildingTypeLables = getPropsParamReq.getBulidTypes();
        ArrayList<String> propSituationLables = new ArrayList<>();
        if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
            // The situation value is added even when null; convertForValue skips it because it is
            // empty.
            propSituationLables.add(getPropsParamReq.getPropertySituation());
        } else {
            propSituationLables.add(getPropsParamReq.getPropSituation());
        }
        ArrayList<String> levelTypeLables = new ArrayList<>();
        String level;
        if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
            level = getPropsParamReq.getPropertyLevel();
        } else {
            level = getPropsParamReq.getPropLevel();
        }
        if (!TextUtils.isEmpty(level)) {
            levelTypeLables.add(level + "级");
        }

        SysParamModel roomType = AgencySysParamUtil.getSysParamByTypeId(getActivity(), 25);
        SysParamModel propStatus = AgencySysParamUtil.getSysParamByTypeId(getActivity(), 75);
        SysParamModel propSituation = AgencySysParamUtil.getSysParamByTypeId(getActivity(), 24);
        SysParamModel direction = AgencySysParamUtil.getSysParamByTypeId(getActivity(), 8);
        SysParamModel propTag = AgencySysParamUtil.getSysParamByTypeId(getActivity(), 27);
        SysParamModel buildingType = AgencySysParamUtil.getSysParamByTypeId(getActivity(), 4);

        ArrayList<String> _roomTypeLables = convertForValue(roomTypeLables, roomType.getItems());
        ArrayList<String> _propStatusLables = convertForValue(propStatusLables, propStatus.getItems());
        ArrayList<String> _propSituationLables = convertForValue(propSituationLables, propSituation.getItems());
        ArrayList<String> _directionLables = convertForValue(directionLables, direction.getItems());
        ArrayList<String> _buildingTypeLables = convertForValue(buildingTypeLables, buildingType.getItems());


        StringUtil.appendFilterLabel(sbf, _roomTypeLables, "房型：");
        StringUtil.appendFilterLabel(sbf, _propStatusLables, "房源状态：");
        StringUtil.appendFilterLabel(sbf, _propSituationLables, "房源现状：");
        StringUtil.appendFilterLabel(sbf, _directionLables, "朝向：");
        StringUtil.appendFilterLabel(sbf, _buildingTypeLables, "建筑类型：");
        StringUtil.appendFilterLabel(sbf, levelTypeLables, "房源等级：");


        List<SelectItemDto> propTagList = propertyFragmentPresenter.getPropTagList(propTag);
        ArrayList<String> _propTagLables = convertForValue(propTagLables, propTagList);
        StringUtil.appendFilterLabel(sbf, _propTagLables, "房源标签：");
        return sbf.toString();
    }

    private ArrayList<String> convertForValue(List<String> value, List<SelectItemDto> itemDtos) {
        // A null value list gives an empty result. Each non-empty value maps to the text of the
        // first item with the same value, values with no match are dropped, and duplicates are
        // kept. For example, ["2","9"] with a single item 2→A gives [A].
        ArrayList<String> result = new ArrayList<>();
        if (value == null)
            return result;
        for (String item : value) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            for (SelectItemDto dto : itemDtos) {
                if (item.equals(dto.getItemValue())) {
                    result.add(dto.getItemText());
                    break;
                }
            }
        }
        return result;
    }


    @Override
    public boolean havePer() {
        // The screen is available only to users holding this menu permission key.
        return PermUserUtil.hasMenuPermisstion("Property.war-zone");
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        // Runs after the base handling so it sees the updated adapter source. An empty list hides
        // both the position bar and the top button; a non-empty list shows the position bar but
        // leaves the top button to setItemPostion.
        List<PropertyModel> source = propListAdapter.getSource();
        if (source.size() == 0) {
            mPostionLayout.setVisibility(View.GONE);
            mTopBtn.setVisibility(View.GONE);

        } else {
            mPostionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPostionCount(PostionEvent event) {
        // The event message is the total, shown as "/N" and in the header sentence.
        mItemCount.setText(String.format("/%s", event.getMsg()));
        String format = String.format("共找到%s套房源", event.getMsg());
        mHeaderText.setText(format);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setItemPostion(MeListView.MeListViewEvent event) {
        // The event index is 0-based, so 1 is added for display; index 0 shows "1". The top button
        // appears from index 2 on, which is the third row.
        mItemPostion.setText(String.valueOf(event.getMsg() + 1));
        if (event.getMsg() > 1) {
            mTopBtn.setVisibility(View.VISIBLE);
        } else {
            mTopBtn.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNewProIn72(NewProIn72Event event) {
        // Switches the list to the 72-hour filter and hides the bottom bar. filterIndex takes the
        // last sortFilterKeys entry whose text matches and stays unchanged if none matches.
        // Clearing req_filter_propstatus drops the 有效 status restriction added in prePared before
        // reloading.
        mBottomBar.setVisibility(View.GONE);
        isNewProIn72 = true;
        btnSort.setText("72小时新增房");
        for (int i = 0; i < sortFilterKeys.length; i++) {
            if (sortFilterKeys[i].equals("72小时新增房")) {
                filterIndex = i;
            }
        }
        req_filter_propstatus.clear();
        reset();
        request();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops delivering events to this
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
