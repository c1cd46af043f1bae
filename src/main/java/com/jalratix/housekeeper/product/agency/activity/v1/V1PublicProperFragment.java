/*
 * Shows a property list with filter and sort controls, and can save and restore named search
 * conditions. A condition is stored as a PropCondition row holding a Gson JSON copy of the request
 * model. On load, prePared turns the default condition back into the inherited fields
 * (getPropsParamReq, tradeType, the filter_* strings, the flag booleans, SortField, Ascending) and
 * into the texts of the trade, price and filter buttons. Sort choices, a new default picked in
 * PropConditionActivity, and saving all work on that same inherited state. Every change that
 * should refresh the list calls reset() and then request(), in that order.
 */
package com.jalratix.housekeeper.product.agency.activity.v1;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.PropConditionActivity;
import com.jalratix.housekeeper.product.agency.api.GetPropsParamReqModel;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.PropConditionUtil;
import com.jalratix.housekeeper.product.agency.util.PropRecentBrowseUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.sqlitemodel.PropCondition;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Adds three controls to the inherited list screen: save condition, open saved conditions, and
 * sort. It fills the inherited filter state from the stored default condition.
 */
public class V1PublicProperFragment extends V1AbsPropertyFragment {

    /**
     * Request code for PropConditionActivity; onActivityResult matches on it.
     */
    public static final int CONDITION_REQUEST = 333;
    private AppCompatTextView atv_save_condition, atv_prop_condition, atv_sort;
    /**
     * Default condition loaded from PropConditionUtil in onResume and prePared; null when no
     * default exists.
     */
    private PropCondition propCondition;
    /**
     * One field serves both sort dialogs. Each show call replaces it with a new Dialog, and
     * sortDialogClickListener dismisses whichever was shown last.
     */
    private Dialog mPriceSortDialog;//出租出售从大到小，等排序
    private final String noConditonLabel = "暂无默认搜索";
    /**
     * Holds the extra-filter text last built by getCurCondition through getMoreFilterlabel.
     */
    private String filter_laebl = "";

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base class; the view ids looked up in initView must exist in it.
        return R.layout.v1_fragment_public_prop;
    }

    @Override
    protected void initView() {
        // The base class must inflate and bind first, because the lookups below go through its
        // view field.
        super.initView();
        atv_save_condition = (AppCompatTextView) view.findViewById(R.id.atv_save_condition);
        atv_prop_condition = (AppCompatTextView) view.findViewById(R.id.atv_prop_condition);
        atv_sort = (AppCompatTextView) view.findViewById(R.id.atv_sort);

        // The sort control stays at its layout visibility unless the presenter asks for it to be
        // shown.
        if (propertyFragmentPresenter.showSortView())
            atv_sort.setVisibility(View.VISIBLE);
        // Resets this preference to true each time the view is built; getMoreFilterlabel reads it
        // to decide whether to append the default status text for Shenzhen.
        SprfUtil.setBoolean(getContext(), "PROP_FILTER_STATUS_TAG", true);
    }

    @Override
    protected void appendEvents() {
        super.appendEvents();
        // Tells the inherited list to mark properties that were already viewed; onItemClick
        // records those views.
        markBrowsed = true;//设置显示已经预览过的房源

        atv_save_condition.setOnClickListener(this);
        atv_prop_condition.setOnClickListener(this);
        atv_sort.setOnClickListener(this);

        // Sends the starting keyword text to the listener before any condition is loaded; prePared
        // calls this again once the default condition is applied.
        setKeyWords(getPropsParamReq);
    }

    /**
     * 关键字
     */
    private void setKeyWords(GetPropsParamReqModel getPropsParamReq) {
        // Does nothing until a result listener is attached. Otherwise it builds the keyword text
        // from the inherited keyWord and adds the house number when the presenter enables that and
        // the given model has one. For example, keyWord "abc" and house number "12" produce "abc ,
        // 12".
        if (resultListener != null) {
            String words = keyWord;
            if (propertyFragmentPresenter.getKeyWordWithHouseNum() && !TextUtils.isEmpty(getPropsParamReq.getHouseNo()))
                words = words + " , " + getPropsParamReq.getHouseNo().toString();
            resultListener.onGetKeyWord(words);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the return from PropConditionActivity, so the label
        // always shows the current default or the placeholder.
        super.onResume();

        propCondition = PropConditionUtil.getDefault();

        if (propCondition != null)
            atv_prop_condition.setText("默认：" + propCondition.getAlias());
        else
            atv_prop_condition.setText("暂无默认搜索");
    }

    @Override
    protected void prePared() {
        // Reads the default again instead of reusing the field, so a default changed elsewhere is
        // picked up.
        propCondition = PropConditionUtil.getDefault();

        if (propCondition != null) {
            // Rebuilds the request model from the stored JSON and makes it the live request. From
            // here on, getPropsParamReq and getPropsParamReqModel are the same object, so changes
            // made through either one are visible through the other.
            GetPropsParamReqModel getPropsParamReqModel = new Gson().fromJson(propCondition.getConditionJson(), GetPropsParamReqModel.class);
            getPropsParamReq = getPropsParamReqModel;
            tradeType = getPropsParamReqModel.getTrustType();
            isVideo = getPropsParamReq.isVideo();//是否视频房源

            // Shenzhen only: when the saved model has the registered-trusts flag and a tag list, a
            // fixed tag id is appended to that list. filter_proptag is later assigned the same
            // list, so the added id is part of it too.
            if (CityCodeUtil.isShenZhen(getContext())) {
                if (getPropsParamReq.isHasRegisterTrusts()) {
                    if (getPropsParamReq.getPropertyboolTag() != null)
                        getPropsParamReq.getPropertyboolTag().add("4310c009-88bd-4c0d-a97b-5d2eca2a3b65");
                }
            }
            // Because both variables point to one object, this writes the house number back to the
            // model it came from.
            if (propertyFragmentPresenter.getKeyWordWithHouseNum() && !TextUtils.isEmpty(getPropsParamReqModel.getHouseNo()))
                getPropsParamReq.setHouseNo(getPropsParamReqModel.getHouseNo());

            atv_prop_condition.setText("默认：" + propCondition.getAlias());

            // Copies each saved flag into the inherited field that drives the filter UI and the
            // next request.
            keyWord = getPropsParamReqModel.getKeywords();
            isNewProIn72 = getPropsParamReqModel.isNewProIn72();
            isRecommend = getPropsParamReqModel.isRecommend();
            isOnlyTrust = getPropsParamReqModel.isOnlyTrust();//己信托
            hasPropertyKey = getPropsParamReqModel.isHasPropertyKey();//有钥匙
            isRealSurvey = getPropsParamReqModel.isRealSurvey();//实勘房源
            IsPanorama = getPropsParamReqModel.isPanorama();//360度
            isHasPropertyExands = getPropsParamReqModel.isHasPropertyExands();//房源点评
            isHasNoPropertyExands = getPropsParamReqModel.isHasNoPropertyExands();//暂无房源点评
            isHasMyAdm = getPropsParamReqModel.isHasMyAdm();//我的放盘
            isHasMyNoAdm = getPropsParamReqModel.isHasMyNoAdm();//未放盘


            // Sends the restored keyword and house number to the listener.
            setKeyWords(getPropsParamReqModel);

            // The checks below run in order, and each one that matches overwrites filterIndex,
            // filter_tag and the button text, so the last true flag wins. For example, when
            // isRecommend and isNewProIn72 are both true, the result is index 1 with the 72-hour
            // text.
            if (isRecommend) {
                filterIndex = 0;
                filter_tag = sortFilterKeys[filterIndex];
                btnSort.setText("推荐房源");
            }
            if (isNewProIn72) {
                filterIndex = 1;
                filter_tag = sortFilterKeys[filterIndex];
                btnSort.setText("72小时新增房源");
            }

            // The presenter decides which index layout sortFilterKeys uses. In this branch index 2
            // is the trust filter, index 3 is keys, and index 4 means no filter with an empty tag.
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

                // No flag in this branch is set, so the "unlimited" choice at index 4 is selected.
                if (!isNewProIn72 && !isRecommend && !isOnlyTrust && !hasPropertyKey) {
                    filterIndex = 4;
                    filter_tag = "";
                    btnSort.setText("不限");
                }
            } else {
                // In this branch the unlimited text is set first at index 2. It is then moved to
                // index 4 when the key and survey flags are also false. Any later matching flag
                // overrides both.
                if (!isNewProIn72 && !isRecommend) {
                    filterIndex = 2;
                    filter_tag = "";
                    btnSort.setText("不限");
                }
                if (!isNewProIn72 && !isRecommend && !hasPropertyKey && !isRealSurvey) {
                    filterIndex = 4;//选择不限
                    filter_tag = "";
                    btnSort.setText("不限");
                }

                // Each flag check below only reads the flag. Later checks win, so with
                // isRealSurvey and IsPanorama both true the button shows the 360-degree text, and
                // isHasMyNoAdm beats every other check.
                if (propertyFragmentPresenter.hasPropertyKeyExceptIsOnlyTrust() && hasPropertyKey) {
                    filterIndex = 2;
                    filter_tag = sortFilterKeys[filterIndex];
                    btnSort.setText("钥匙");
                }
                if (propertyFragmentPresenter.isRealSurvey() && isRealSurvey) {
                    filterIndex = 3;
                    filter_tag = sortFilterKeys[filterIndex];
                    btnSort.setText("实勘");
                }

                if (IsPanorama) {
                    filterIndex = 3;
                    filter_tag = sortFilterKeys[filterIndex];
                    btnSort.setText("360度全景");
                }

                if (isHasPropertyExands) {
                    filterIndex = 4;
                    filter_tag = sortFilterKeys[filterIndex];
                    btnSort.setText("房源点评");
                }

                if (isHasNoPropertyExands) {
                    filterIndex = 5;
                    filter_tag = sortFilterKeys[filterIndex];
                    btnSort.setText("暂无房源点评");
                }

                if (isHasMyAdm) {
                    filterIndex = 6;
                    filter_tag = sortFilterKeys[filterIndex];
                    btnSort.setText("我的放盘");
                }

                if (isHasMyNoAdm) {
                    filterIndex = 7;
                    filter_tag = sortFilterKeys[filterIndex];
                    btnSort.setText("未放盘");
                }
            }

            // Each filter string is replaced only when the saved value is non-null. A null value
            // leaves whatever the inherited field already held.
            if (getPropsParamReqModel.getSquareFrom() != null)
                filter_squarefrom = getPropsParamReqModel.getSquareFrom().toString();
            if (getPropsParamReqModel.getSquareTo() != null)
                filter_squareto = getPropsParamReqModel.getSquareTo().toString();

            if (getPropsParamReqModel.getSalePriceFrom() != null)
                filter_salefrom = getPropsParamReqModel.getSalePriceFrom().toString();
            if (getPropsParamReqModel.getSalePriceTo() != null)
                filter_saleto = getPropsParamReqModel.getSalePriceTo().toString();

            if (getPropsParamReqModel.getRentPriceFrom() != null)
                filter_rentfrom = getPropsParamReqModel.getRentPriceFrom().toString();
            if (getPropsParamReqModel.getRentPriceTo() != null)
                filter_rentto = getPropsParamReqModel.getRentPriceTo().toString();
            if (getPropsParamReqModel.getPropNumbering() != null)
                filter_prop_numbering = getPropsParamReqModel.getPropNumbering();

            // These casts require the saved lists to be ArrayList instances, which is what Gson
            // produces for List fields when it deserializes.
            filter_roomtype = (ArrayList<String>) getPropsParamReqModel.getPropertyTypes();
            // ApiReplaceUtil chooses between two parallel sets of model fields (property* and
            // prop*). The same choice is repeated for status, situation, level and square type so
            // that reading and writing stay consistent.
            if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                filter_propstatus = (ArrayList<String>) getPropsParamReqModel.getPropertyStatus();
            } else {
                filter_propstatus = (ArrayList<String>) getPropsParamReqModel.getPropStatus();
            }

            filter_direction = (ArrayList<String>) getPropsParamReqModel.getHouseDirection();
            filter_proptag = (ArrayList<String>) getPropsParamReqModel.getPropertyboolTag();
            filter_buildingtype = (ArrayList<String>) getPropsParamReqModel.getBulidTypes();
            if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                // A single situation value is wrapped in a one-item list. An empty value leaves
                // filter_propsituation unchanged.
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

            // Same wrapping for the level value, picked from the field set that ApiReplaceUtil
            // selects.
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

            if (getPropsParamReqModel.getSquareFrom() != null)
                filter_squarefrom = getPropsParamReqModel.getSquareFrom().toString();
            if (getPropsParamReqModel.getSquareTo() != null)
                filter_squareto = getPropsParamReqModel.getSquareTo().toString();

            if (getPropsParamReqModel.getSalePriceFrom() != null)
                filter_salefrom = getPropsParamReqModel.getSalePriceFrom().toString();
            if (getPropsParamReqModel.getSalePriceTo() != null)
                filter_saleto = getPropsParamReqModel.getSalePriceTo().toString();

            if (getPropsParamReqModel.getRentPriceFrom() != null)
                filter_rentfrom = getPropsParamReqModel.getRentPriceFrom().toString();
            if (getPropsParamReqModel.getRentPriceTo() != null)
                filter_rentto = getPropsParamReqModel.getRentPriceTo().toString();

            // The local parseInt returns null for empty or non-numeric text instead of throwing,
            // so missing bounds become null here.
            salePriceFrom = parseInt(filter_salefrom);
            salePriceTo = parseInt(filter_saleto);
            rentPriceFrom = parseInt(filter_rentfrom);
            rentPriceTo = parseInt(filter_rentto);

            // Maps the saved trust type to the trade selector index, the price-range index and the
            // button text. Any other non-null value falls through and leaves all three unchanged.
            if (tradeType != null) {
                switch (tradeType) {
                    case 4:
                        tradeTypeIndex = 2;
                        priceAreaIndex = 0;
                        btnTradeType.setText("出租");

                        break;
                    case 5:
                        tradeTypeIndex = 1;
                        priceAreaIndex = 1;
                        btnTradeType.setText("出售");
                        break;
                    case 3:
                        tradeTypeIndex = 3;
                        priceAreaIndex = 1;
                        btnTradeType.setText("租售");
                        break;
                    case 6:
                        tradeTypeIndex = 0;
                        priceAreaIndex = 1;
                        btnTradeType.setText(tradeArr[0]);
                        break;
                }
            } else {
                btnTradeType.setText(tradeArr[0]);
            }


            // Only the price and square fields are set from here on; the model is created if it is
            // missing.
            if (getPropsParamReq == null) {
                getPropsParamReq = new GetPropsParamReqModel();
            }
            // Only trade type 4 (rent) and 5 (sale) pick a single price kind. Every other type, or
            // null, goes to the combined branch.
            boolean rentFlag = false;
            boolean saleFalg = false;
            if (tradeType != null) {
                switch (tradeType) {
                    case 4://出租
                        rentFlag = true;
                        break;
                    case 5://出售
                        saleFalg = true;
                        break;
                }
            }
            boolean seted = false;
            if (rentFlag) {
                // Both bounds must be present. For example, "2000" and "5000" set both rent bounds
                // and show "2000-5000元". Integer.parseInt here throws on text that is not a
                // number, whereas the helper above does not.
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
                // With no single trade kind, the sale range is applied first and decides the
                // button text. The rent range is still written to the request, but it only sets
                // the text when no sale range was shown.
                boolean showSale = false;
                if (!TextUtils.isEmpty(filter_salefrom) && !TextUtils.isEmpty(filter_saleto)) {
                    salePriceFrom = Integer.parseInt(filter_salefrom);
                    salePriceTo = Integer.parseInt(filter_saleto);
                    getPropsParamReq.setSalePriceFrom(salePriceFrom);
                    getPropsParamReq.setSalePriceTo(salePriceTo);
                    btnPrice.setText(salePriceFrom + "-" + salePriceTo + "万元");
                    seted = true;
                    showSale = true;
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

            // Neither range was complete, so the button goes back to its plain price label.
            if (!seted) {
                btnPrice.setText("价格");
            }

            // The square type is always set to 1 in whichever field set is active when a default
            // condition loads.
            if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                getPropsParamReq.setPropertySquareType(1);
            } else {
                getPropsParamReq.setPropSquareType(1);
            }

            // A missing sort field leaves both SortField and the request's sort field as they
            // were. Ascending, by contrast, is always overwritten below.
            if (getPropsParamReqModel.getSortField() != null) {
                SortField = getPropsParamReqModel.getSortField().toString();
                getPropsParamReq.setSortField(SortField);//排序字段
            }

            if (getPropsParamReqModel.isAscending()) {
                Ascending = true;
            } else {
                Ascending = false;
            }

        } else {
            // No default is saved: show the placeholder and the first trade label, and leave the
            // filter state as it is.
            atv_prop_condition.setText("暂无默认搜索");
            btnTradeType.setText(tradeArr[0]);
        }
    }

    @Override
    protected boolean click(int id) {

        // Returns true only for the save and condition buttons. The sort button leaves isStop
        // false, and the return value goes to the calling base-class code.
        boolean isStop = false;
        switch (id) {
            case R.id.atv_save_condition:
                isStop = true;
                showSaveCondition();
                break;
            case R.id.atv_prop_condition:
                isStop = true;
                Intent intent = new Intent(getActivity(), PropConditionActivity.class);
                // The result is handled in onActivityResult under CONDITION_REQUEST.
                startActivityForResult(intent, CONDITION_REQUEST);
                break;
            case R.id.atv_sort:
                //按价格排序，再次点击切换升降序
                if (CityCodeUtil.isShenZhen(getContext())) {
                    showSZSortView();
                } else {
                    // Outside Shenzhen, when the trade label is a single kind, each tap toggles
                    // the direction without opening a dialog. For example, with the label "出租" and
                    // Ascending false, a tap sorts RentPrice ascending. The combined and all
                    // labels open the dialog instead.
                    if (!(btnTradeType.getText().equals("租售") || btnTradeType.getText().equals("全部"))) {
                        SortField = "SalePrice";
                        if (btnTradeType.getText().equals("出租")) {
                            SortField = "RentPrice";
                        }
                        Ascending = !Ascending;
                        // The list is reset before the new request so the sorted results replace
                        // it rather than being appended.
                        reset();
                        request();
                    } else {
                        showSortDialog();
                    }

                }
                break;
        }
        return isStop;
    }

    //深圳排序弹窗
    private void showSZSortView() {
        // Shenzhen dialog: adds unit-price, area and default rows to the four price rows. Every
        // row uses the shared listener.
        mPriceSortDialog = new Dialog(getActivity(), R.style.publicproperfragment_sort_dialog);
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.alert_prop_list_sort_sz, null);

        view.findViewById(R.id.atv_prop_list_sort_sale_from_big_to_small).setOnClickListener(sortDialogClickListener);
        view.findViewById(R.id.atv_prop_list_sort_sale_from_small_to_big).setOnClickListener(sortDialogClickListener);
        view.findViewById(R.id.atv_prop_list_sort_rent_from_big_to_small).setOnClickListener(sortDialogClickListener);
        view.findViewById(R.id.atv_prop_list_sort_rent_from_small_to_big).setOnClickListener(sortDialogClickListener);
        //单价排序
        view.findViewById(R.id.sale_price_positive).setOnClickListener(sortDialogClickListener);
        view.findViewById(R.id.sale_price_reverse).setOnClickListener(sortDialogClickListener);
        //面积排序
        view.findViewById(R.id.square_positive).setOnClickListener(sortDialogClickListener);
        view.findViewById(R.id.square_reverse).setOnClickListener(sortDialogClickListener);
        //默认排序
        view.findViewById(R.id.atv_prop_list_sort_default).setOnClickListener(sortDialogClickListener);

        // The sale label hides the two rent rows, and the rent label hides all four sale-related
        // rows. Any other label shows every row.
        boolean 出售 = btnTradeType.getText().equals("出售");
        view.findViewById(R.id.atv_prop_list_sort_rent_from_big_to_small).setVisibility(出售 ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.atv_prop_list_sort_rent_from_small_to_big).setVisibility(出售 ? View.GONE : View.VISIBLE);
        boolean 出租 = btnTradeType.getText().equals("出租");
        view.findViewById(R.id.atv_prop_list_sort_sale_from_big_to_small).setVisibility(出租 ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.atv_prop_list_sort_sale_from_small_to_big).setVisibility(出租 ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.sale_price_positive).setVisibility(出租 ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.sale_price_reverse).setVisibility(出租 ? View.GONE : View.VISIBLE);

        // Highlights the current choice from the request model's sort field, not from SortField.
        // The ascending flag decides which of each pair of rows is colored.
        if (getPropsParamReq.getSortField() != null) {
            switch (getPropsParamReq.getSortField()) {
                case "SalePrice":
                    if (Ascending) {//从小到大
                        ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_sale_from_small_to_big)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    } else {//从大到小
                        ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_sale_from_big_to_small)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    }
                    break;
                case "RentPrice":
                    if (Ascending) {
                        ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_rent_from_small_to_big)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    } else {
                        ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_rent_from_big_to_small)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    }
                    break;
                //单价排序 SalePriceUnit
                case "SalePriceUnit":
                    // For unit price and area, the "reverse" row matches ascending and the
                    // "positive" row matches descending, the same mapping the listener uses when
                    // these rows are tapped.
                    if (Ascending) {
                        ((AppCompatTextView) view.findViewById(R.id.sale_price_reverse)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    } else {
                        ((AppCompatTextView) view.findViewById(R.id.sale_price_positive)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    }
                    break;
                //面积排序 P.Square
                case "P.Square":
                    if (Ascending) {
                        ((AppCompatTextView) view.findViewById(R.id.square_reverse)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    } else {
                        ((AppCompatTextView) view.findViewById(R.id.square_positive)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    }
                    break;
            }
        } else {
            ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_default)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
        }

        //将布局设置给Dialog
        mPriceSortDialog.setContentView(view);
        // Tapping outside the dialog closes it without changing the sort.
        mPriceSortDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mPriceSortDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);//底部
        dialogWindow.setWindowAnimations(R.style.publicproperfragment_dialogstyle);//添加动画
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // The window spans the full screen width and wraps its height, and gravity places it at
        // the bottom.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9f;      //这句就是设置dialog的窗口透明度,0.0为完全透明，1.0为完全不透明
        view.measure(0, 0);
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        VdsAgent.showDialog(mPriceSortDialog);//显示对话框
    }

    /**
     * Sort dialog for other cities: four price rows plus the default row, with no visibility
     * filtering.
     */
    private void showSortDialog() {
        mPriceSortDialog = new Dialog(getActivity(), R.style.publicproperfragment_sort_dialog);
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.alert_prop_list_sort, null);

        view.findViewById(R.id.atv_prop_list_sort_sale_from_big_to_small).setOnClickListener(sortDialogClickListener);
        view.findViewById(R.id.atv_prop_list_sort_sale_from_small_to_big).setOnClickListener(sortDialogClickListener);
        view.findViewById(R.id.atv_prop_list_sort_rent_from_big_to_small).setOnClickListener(sortDialogClickListener);
        view.findViewById(R.id.atv_prop_list_sort_rent_from_small_to_big).setOnClickListener(sortDialogClickListener);
        view.findViewById(R.id.atv_prop_list_sort_default).setOnClickListener(sortDialogClickListener);

        // Only SalePrice and RentPrice are highlighted here. Any other sort field leaves every row
        // uncolored, and a null field colors the default row.
        if (getPropsParamReq.getSortField() != null) {
            switch (getPropsParamReq.getSortField()) {
                case "SalePrice":
                    if (Ascending) {//从小到大
                        ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_sale_from_small_to_big)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    } else {//从大到小
                        ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_sale_from_big_to_small)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    }
                    break;
                case "RentPrice":
                    if (Ascending) {
                        ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_rent_from_small_to_big)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    } else {
                        ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_rent_from_big_to_small)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    }
                    break;
            }
        } else {
            ((AppCompatTextView) view.findViewById(R.id.atv_prop_list_sort_default)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
        }

        //将布局设置给Dialog
        mPriceSortDialog.setContentView(view);
        mPriceSortDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mPriceSortDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);//底部
        dialogWindow.setWindowAnimations(R.style.publicproperfragment_dialogstyle);//添加动画
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9f;      //这句就是设置dialog的窗口透明度,0.0为完全透明，1.0为完全不透明
        view.measure(0, 0);
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        VdsAgent.showDialog(mPriceSortDialog);//显示
    }

    /**
     * Shared by both sort dialogs. It maps the tapped row to a sort field and direction, closes
     * the dialog, then resets and requests the list again.
     */
    private View.OnClickListener sortDialogClickListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            // Reports the click to the analytics SDK before it is handled.
            VdsAgent.onClick(this, v);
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
                    // The default row clears the sort field and resets the direction to
                    // descending.
                    Ascending = false;
                    SortField = null;
                    break;
                //单价排序
                case R.id.sale_price_positive:
                    SortField = "SalePriceUnit";
                    Ascending = false;
                    break;
                case R.id.sale_price_reverse:
                    SortField = "SalePriceUnit";
                    Ascending = true;
                    break;
                //面积排序
                case R.id.square_positive:
                    SortField = "P.Square";
                    Ascending = false;
                    break;
                case R.id.square_reverse:
                    SortField = "P.Square";
                    Ascending = true;
                    break;
            }
            // Any other id in the dialog also reaches these three calls with SortField and
            // Ascending unchanged, which reloads the list with the current sort.
            mPriceSortDialog.dismiss();
            reset();
            request();
        }
    };

    @Override
    public void onItemClick(String keyId) {
        // Records the opened property as browsed, then refreshes the adapter so its browsed marker
        // is drawn.
        PropRecentBrowseUtil.addKeyId(getActivity(), keyId);
        propListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results with data are handled. Request code 2 is accepted and ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 2:
                    break;
                case CONDITION_REQUEST:
                    String action = "";
                    if (data != null)
                        action = data.getAction();
                    // When the activity returns the update action, only the default label is
                    // refreshed and the list is not reloaded.
                    if (!TextUtils.isEmpty(action)) {
                        if (data.getAction().equals(PropConditionActivity.ACTION_UPDATE_CONDITION)) {
                            PropCondition result = PropConditionUtil.getDefault();
                            if (result == null)
                                atv_prop_condition.setText("暂无默认搜索");
                            else
                                atv_prop_condition.setText("默认：" + result.getAlias());
                        }
                    } else {
                        // With no action, the chosen condition is applied. Extra options are
                        // cleared first so prePared's field-by-field restore does not mix with old
                        // filters. The list is then reset and requested again.
                        resetMoreOptions();
                        prePared();
                        reset();
                        request();
                    }
                    break;
            }
        }
    }


    private void showSaveCondition() {
        // Runs the presenter's video check on the current tag list before the dialog is built.
        propertyFragmentPresenter.getIsVideo(filter_proptag);

        // Ten stored conditions is the limit; at ten or more the user gets a toast and no dialog
        // opens.
        if (DataSupport.count(PropCondition.class) >= 10) {
            toast("最多可保存10条搜索条件记录，当前已达到上限！");
            return;
        }
        final View saveConditionLayout = LayoutInflater.from(getActivity()).inflate(R.layout.alert_save_condition, null);
        final AppCompatTextView btn_alert_ok = (AppCompatTextView) saveConditionLayout.findViewById(R.id.btn_alert_ok);
        final AppCompatTextView btn_alert_cancel = (AppCompatTextView) saveConditionLayout.findViewById(R.id.btn_alert_cancel);
        final AppCompatTextView atv_cur_condition = (AppCompatTextView) saveConditionLayout.findViewById(R.id.atv_cur_condition);
        final AppCompatEditText aet_condition_name = (AppCompatEditText) saveConditionLayout.findViewById(R.id.aet_condition_alias);
        final SwitchCompat asc_condition_default = (SwitchCompat) saveConditionLayout.findViewById(R.id.asc_condition_default);

        // The summary text is computed once, before the dialog opens, and the same string is saved
        // as the record's label.
        final String conditionLaebl = getCurCondition();//将搜索条件展示出来
        atv_cur_condition.setText(conditionLaebl);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(saveConditionLayout).show();
        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                String alias = aet_condition_name.getText().toString().trim();//别名
                // An alias that is empty after trimming is rejected, and the dialog stays open.
                if (TextUtils.isEmpty(alias)) {
                    toast("为方便您区分搜索条件，请输入搜索条件别名");
                    return;
                }

                // Duplicate aliases are rejected so each saved condition can be told apart by its
                // alias.
                if (PropConditionUtil.isExistConditionAlias(alias)) {
                    toast("为方便您区分搜索条件，请不要保存重复的别名");
                    return;
                }

                // The whole current request model is serialized; prePared later reads this JSON
                // back with Gson.
                String jsonStr = new Gson().toJson(getPropsParamReq);//搜索条件

                boolean isChecked = asc_condition_default.isChecked();//设置默认
                // When the new record is to be the default, the label is updated and
                // PropConditionUtil.cancelAllDefault runs before the new record is saved with its
                // default flag.
                if (isChecked) {
                    atv_prop_condition.setText("默认：" + alias);
                    PropConditionUtil.cancelAllDefault();
                }
                // A new local record, separate from the propCondition field, which is only
                // refreshed on resume or load.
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
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cancel closes the dialog without saving.
                dialog.dismiss();
            }
        });

    }

    private String getCurCondition() {
        // The trade label comes from the button text, and the price bounds come from the request
        // model. String.valueOf turns an unset Integer into the text "null", which the checks
        // below compare against.
        String tradeType_show = btnTradeType.getText().toString();
        String saleFrom = String.valueOf(getPropsParamReq.getSalePriceFrom());
        String saleTo = String.valueOf(getPropsParamReq.getSalePriceTo());
        String rentFrom = String.valueOf(getPropsParamReq.getRentPriceFrom());
        String rentTo = String.valueOf(getPropsParamReq.getRentPriceTo());
        String filter_quareArea = "";//建筑面积最小最大值
        String prop_no = "";//房源编号
        String salePriceArea = "";//价格最小最大值
        String rentPriceArea = "";//价格最小最大值

        // Area is shown only when both bounds are present, for example "50~90m²".
        if (!TextUtils.isEmpty(filter_squarefrom) && filter_squarefrom != "null" && !TextUtils.isEmpty(filter_squareto) && filter_squareto != "null")
            filter_quareArea = filter_squarefrom + "~" + filter_squareto + "m²";
        if (!TextUtils.isEmpty(filter_prop_numbering))
            prop_no = filter_prop_numbering;
        if (!TextUtils.isEmpty(saleFrom) && saleFrom != "null" && !TextUtils.isEmpty(saleTo) && saleTo != "null") {
            // When the upper bound equals the value tested here, the label shows only the lower
            // bound followed by "以上". A lower bound of "0" shows only the upper bound followed by
            // "以下". For example, 0 and 300 give "300万元以下", while 100 and 300 give "100~300万元".
            if (saleTo.equals("9999999")) {
                salePriceArea = saleFrom + "万元以上";
            } else {
                if (saleFrom.equals("0"))
                    salePriceArea = saleTo + "万元以下";
                else
                    salePriceArea = saleFrom + "~" + saleTo + "万元";
            }
        }
        // Rent follows the same rules as sale, with the unit "元" instead of "万元".
        if (!TextUtils.isEmpty(rentFrom) && rentFrom != "null" && !TextUtils.isEmpty(rentTo) && rentTo != "null") {
            if (rentTo.equals("9999999")) {
                rentPriceArea = rentFrom + "元以上";
            } else {
                if (rentFrom.equals("0"))
                    rentPriceArea = rentTo + "元以下";
                else
                    rentPriceArea = rentFrom + "~" + rentTo + "元";
            }
        }
        StringBuffer sbf = new StringBuffer();
        String KeyWords = keyWord;
        // Unlike setKeyWords, the house number is appended here whenever it is present, whatever
        // the presenter setting.
        if (!TextUtils.isEmpty(getPropsParamReq.getHouseNo()))
            KeyWords = KeyWords + " , " + getPropsParamReq.getHouseNo();
        // StringUtil adds each value under its title. The result's trailing newline is removed
        // below.
        StringUtil.addForStringBufferAndTile(sbf, KeyWords, "关键字：");
        StringUtil.addForStringBufferAndTile(sbf, tradeType_show, "交易类型：");
        StringUtil.addForStringBufferAndTile(sbf, filter_quareArea, "建筑面积：");
        StringUtil.addForStringBufferAndTile(sbf, prop_no, "房源编号：");
        StringUtil.addForStringBufferAndTile(sbf, salePriceArea, "出售价格：");
        StringUtil.addForStringBufferAndTile(sbf, rentPriceArea, "出租价格：");
        StringUtil.addForStringBufferAndTile(sbf, filter_tag, "标签：");
        // The extra-filter text is also kept in filter_laebl.
        filter_laebl = getMoreFilterlabel();
        sbf.append(filter_laebl);
        String result = sbf.toString();

        if (result.endsWith("\n"))//删除末尾换行符
            result = result.substring(0, result.length() - 1);
        return result;
    }

    /**
     * Returns null instead of throwing for null, empty or non-numeric text. For example, "abc"
     * gives null and "120" gives 120.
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
     * 获取筛选条件标签数值
     */
    private String getMoreFilterlabel() {
        // Turns the stored value ids of each filter into display text using the system parameter
        // lists, then adds each group under its title.
        StringBuffer sbf = new StringBuffer();

        List<String> roomTypeLables = getPropsParamReq.getPropertyTypes();
        List<String> propStatusLables;
        if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
            propStatusLables = getPropsParamReq.getPropertyStatus();
        } else {
            propStatusLables = getPropsParamReq.getPropStatus();
        }
        List<String> directionLables = getPropsParamReq.getHouseDirection();
        // Tags come from filter_proptag, while the other groups come from the request model.
        List<String> propTagLables = filter_proptag;
        List<String> buildingTypeLables = getPropsParamReq.getBulidTypes();
        // The situation value is wrapped in a list even when it is null or empty; convertForValue
        // skips such entries.
        ArrayList<String> propSituationLables = new ArrayList<>();
        if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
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
        if (!TextUtils.isEmpty(level))
            levelTypeLables.add(level + "级");
        // Each system parameter list is looked up by its numeric type id, and its items map value
        // ids to display text.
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

        // When no status could be shown, and the city is Shenzhen and the preference set in
        // initView is still true, a default status text is appended instead.
        if (_propStatusLables.size() == 0) {
            boolean tag = SprfUtil.getBoolean(getActivity(), "PROP_FILTER_STATUS_TAG", true);
            if (CityCodeUtil.isShenZhen(getActivity()) && tag)
                sbf.append("房源状态：有效");
        }

        // The tag choices come from the presenter instead of directly from the parameter list, so
        // tag labels follow the presenter's filtering.
        List<SelectItemDto> propTagList = propertyFragmentPresenter.getPropTagList(propTag);

        ArrayList<String> _propTagLables = convertForValue(propTagLables, propTagList);
        StringUtil.appendFilterLabel(sbf, _propTagLables, "房源标签：");

        return sbf.toString();
    }

    /**
     * For each non-empty value, adds the text of the first item whose value matches. Values with
     * no match are dropped, and a null list gives an empty result. For example, ["a","b"] with
     * only "a"→"X" defined gives ["X"].
     */
    private ArrayList<String> convertForValue(List<String> value, List<SelectItemDto> itemDtos) {
        ArrayList<String> result = new ArrayList<>();
        if (value == null)
            return result;
        for (String item : value) {
            if (!TextUtils.isEmpty(item)) {
                for (SelectItemDto dto : itemDtos) {
                    if (item.equals(dto.getItemValue())) {
                        result.add(dto.getItemText());
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public boolean havePer() {
        // Access is granted unless the user lacks this menu permission.
        boolean havePer = true;

        if (!PermUserUtil.hasMenuPermisstion("Property.war-zone")) {
            havePer = false;
        }

        return havePer;
    }


}
