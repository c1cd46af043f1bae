/*
 * Shows a paged list of property records and lets the user narrow it through three drop-down bars
 * (trade type, price, sort tag), a keyword search screen and a multi-field filter screen. All
 * filter state lives in this fragment's fields. Every change ends with reset() and request(),
 * which copy those fields into one shared GetPropsParamReqModel and send it through PropListsApi.
 * response() sorts replies by bean type: list pages go to loadPropLists, and photo or upload-limit
 * replies open image screens. initView builds the presenter and adapters that appendEvents and the
 * popups rely on, and registers fragmentPrepared, which sends the first request. Subclasses supply
 * click(), onItemClick(), prePared() and havePer().
 */
package com.jalratix.housekeeper.product.agency.activity.v1;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centaim.CustomRongIM;
import com.jalratix.centalib.base.BaseFragment;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.WLog;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.activity.LoginActivity;
import com.jalratix.housekeeper.product.ads.activity.HousingAlbumActivity;
import com.jalratix.housekeeper.product.agency.activity.AgencyBrowseListActivity;
import com.jalratix.housekeeper.product.agency.activity.AgencyImgBrowseActivity;
import com.jalratix.housekeeper.product.agency.activity.PropFilterActivity;
import com.jalratix.housekeeper.product.agency.activity.PropSearchActivity;
import com.jalratix.housekeeper.product.agency.activity.UploadImageActivity;
import com.jalratix.housekeeper.product.agency.adapter.FilterAdapter;
import com.jalratix.housekeeper.product.agency.adapter.FilterCommonAdapter;
import com.jalratix.housekeeper.product.agency.adapter.PriceAreaAdapter;
import com.jalratix.housekeeper.product.agency.adapter.PropListAdapter;
import com.jalratix.housekeeper.product.agency.api.GetPropsParamReqModel;
import com.jalratix.housekeeper.product.agency.api.PropListsApi;
import com.jalratix.housekeeper.product.agency.api.RealProtectedDurationApi;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;
import com.jalratix.housekeeper.product.agency.bean.PropListsBean;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.product.agency.bean.RealPhotosBean;
import com.jalratix.housekeeper.product.agency.bean.RealProtectedDurationBean;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SimpleBean;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.constant.AgencyConstant;
import com.jalratix.housekeeper.product.agency.constant.AgencySysParamType;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class V1AbsPropertyFragment extends AgencyFragment implements View.OnClickListener
        , PropListAdapter.EstListClickListener, MeListView.OnRefreshCallBack, BaseFragment.FragmentPrepared, IPropertyFragmentView {

    /**
     * Request codes for startActivityForResult, matched in onActivityResult. This class itself
     * starts only codes 1 (search screen), 2 (filter screen) and 4 (detail from a list row). Code
     * 3 is handled by a full reload when a result arrives with it.
     */
    protected static final int SEARCH_CONDITION_REQUSET_CODE = 1;
    protected static final int SREACH_FILTER_REQUSET_CODE = 2;
    protected static final int PROP_DETAIL_REQUSET_CODE = 3;
    protected static final int LIST_PROP_DETAIL_REQUSET_CODE = 4;
    /**
     * Page size sent with each request. loadPropLists also compares each returned page with it: a
     * page of 7 rows is shorter than 10, so load-more is switched off. A full page of 10 leaves
     * load-more on.
     */
    private final int pageCount = 10;
    protected MeListView mlv_prop;
    protected PropListAdapter propListAdapter;
    protected PropListsApi api;
    /**
     * One request model is reused for every list request. Setters called on it from
     * onActivityResult stay in force for later requests until they are overwritten. request()
     * creates it lazily, but setHouseNum and onActivityResult write into it directly, so they need
     * request() to have run at least once.
     */
    protected GetPropsParamReqModel getPropsParamReq;


    protected AbsPropertyFragmentPresenter propertyFragmentPresenter;
    /**
     * Labels shown in the sort popup. filterIndex is the highlighted row and starts at the last
     * entry, which is "不限" in the list fixed in initView.
     */
    protected String[] sortFilterKeys;
    protected int filterIndex;
    protected int tradeTypeIndex = 0;
    /**
     * Indexes the rows of priceAreaAdapter. In the three-row list ("出租价格(元)", "出售价格(万元)", "不限"), 0
     * is the rent range, 1 the sale range and 2 no price limit. In the two-row lists used for a
     * single trade type, 0 is that trade's range and 1 is no limit.
     */
    protected int priceAreaIndex = 2;

    //排序的升序降序参数
    protected String SortField;
    /**
     * Copied into the request on every call. Choosing a trade type in tradeDrop resets them to
     * null and false.
     */
    protected boolean Ascending;
    /**
     * Sort-popup flags copied into the request by request(). Each option in sortDrop sets its own
     * flag and clears the others, so at most one of these is normally true.
     */
    protected boolean isNewProIn72 = false;
    protected boolean isRecommend = false;
    protected boolean hasPropertyKey = false;
    protected boolean IsPanorama = false;
    protected boolean isRealSurvey = false;
    protected boolean isVideo = false;
    protected boolean isOnlyTrust = false;

    /**
     * Further sort-popup flags. Most options clear all four of them, while "VR全景" and "72小时新增房"
     * leave them as they were.
     */
    protected boolean isHasPropertyExands = false;
    protected boolean isHasNoPropertyExands = false;
    protected boolean isHasMyAdm = false;
    protected boolean isHasMyNoAdm = false;

    /**
     * Trade filter sent as TrustType. The mapping in tradeType() is "租售" to 3, "出租" to 4, "出售" to
     * 5, and null for no trade filter. It keeps 6 unless one of the rights checked in
     * fragmentPrepared is present. With 6, the price switch in request() leaves the model's price
     * fields untouched.
     */
    protected Integer tradeType = 6;//交易类型
    /**
     * Passed to PropListAdapter only when the adapter is first created in loadPropLists.
     */
    protected boolean markBrowsed = false;//标记已浏览
    protected AppCompatTextView btnTradeType; //交易类型
    protected AppCompatTextView btnPrice; //价格
    protected AppCompatTextView btnSort; //排序
    /**
     * Told the display text of a new keyword search. The text is the keyword plus ", house number"
     * when a house number was given.
     */
    protected ResultListener resultListener;
    //房源关键字
    protected String keyWord;
    //关键字类型
    protected String keyWord_type;
    //删选的标签
    protected String filter_tag = "";
    /**
     * Copy of the filter-screen tag list that is actually sent as PropertyboolTag. It is a copy so
     * one tag id can be removed without altering filter_proptag.
     */
    protected ArrayList<String> mFilter_proptag2;
    //筛选类型
    protected ArrayList<String> filter_roomtype, filter_propstatus, filter_propsituation, filter_direction, filter_buildingtype, filter_leveltype, filter_proptag;
    /**
     * Filter-screen values kept as strings so toFilter can hand them back to the filter screen
     * unchanged. resetMoreOptions sets them all to "" and the lists to empty.
     */
    protected String filter_prop_numbering;
    protected String filter_salefrom, filter_saleto, filter_squarefrom, filter_squareto, filter_rentfrom, filter_rentto;

    //交易类型arr
    protected String[] tradeArr = new String[]{"全部", "出售", "出租", "租售"};

    /**
     * Rebuilt from sortFilterKeys each time sortDrop opens, so a key list replaced in initView is
     * reflected.
     */
    private FilterAdapter filterAdapter;

    /**
     * One popup is shared by the sort, price and trade drop-downs. Each opener dismisses any popup
     * still showing before replacing this reference.
     */
    private PopupWindow popupWindow = null;
    /**
     * Created in fragmentPrepared before the first request, then handed to PropListAdapter when
     * loadPropLists creates it.
     */
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    /**
     * Decides in loadPropLists whether the returned page replaces the list (DOWN) or is appended
     * (UP).
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;
    private int pageIndex = 1;
    /**
     * True while a load-more request is in flight, so a failed one can step pageIndex back.
     */
    private boolean upLoading = false;
    private FilterCommonAdapter tradeTypeAdapter;
    /**
     * Bucket list inside the price popup. It is looked up again each time priceDrop inflates a new
     * popup view.
     */
    private ListView lv_trade_price;
    private boolean IsLockRoom = false;
    /**
     * Area rows of the price popup. priceDrop replaces this with a two- or three-row adapter that
     * matches the current trade type label.
     */
    private PriceAreaAdapter priceAreaAdapter = new PriceAreaAdapter(new String[]{"出租价格(元)", "出售价格(万元)", "不限"});
    /**
     * Price bucket rows. setChanged and setbjChanged swap its labels between the rent and sale
     * arrays, or to null when the "no limit" row is chosen.
     */
    private FilterCommonAdapter priceAdapter;

    /**
     * Price bounds taken from the AgencyConstant tables or from the filter screen. Null means no
     * bound for that side.
     */
    protected Integer salePriceFrom, salePriceTo, rentPriceFrom, rentPriceTo;

    /**
     * Bucket rows last picked for sale and for rent, so setChanged can highlight them again when
     * the area row is switched back. -1 means nothing is picked. Both are cleared when the trade
     * type changes or "no limit" is chosen.
     */
    private int selectedSaleIndex = -1;
    private int selectedRentIndex = -1;

    //默认的物业类型
    private Integer defaultPropType;
    //物业类型，可通过setPropType进行设置
    private int propType;
    /**
     * keyId of the last thumbnail tapped in imgClick. response() reads it when the
     * RealProtectedDurationBean reply arrives, so it can open the upload screen for that property.
     */
    private String tempKeyId;
    /**
     * Row last opened from the list. It is set right after itemClick, and read when the detail
     * screen returns with code 4 to patch that row in place.
     */
    private int itemPosition;

    /**
     * Stored only; it takes effect on the next request().
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setKeyWord_type(String keyWord_type) {
        this.keyWord_type = keyWord_type;
    }

    /**
     * Writes the house number straight into the shared request model, which must already exist.
     */
    public void setHouseNum(String houseNum) {
        getPropsParamReq.setHouseNo(houseNum);
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Sets both the current and the default property type. A propType of 5 makes request() check
     * the favourites menu permission before sending anything.
     */
    public void setPropType(int propType) {
        this.propType = propType;
        defaultPropType = propType;
    }

    /**
     * Routes results from the search, filter and detail screens. Codes 1 and 2 rebuild filters and
     * reload from page 1, code 3 reloads, and code 4 patches one row without a request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing intent returns here before the result code is looked at, so even an OK result
        // without data is ignored.
        if (data == null) {
            WLog.p("崩溃原因:intent");
            return;
        }

        // Cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                /**
                 * 搜索条件
                 */
                case SEARCH_CONDITION_REQUSET_CODE:
                    // Keyword search result. The keyword and its type replace the previous ones.
                    keyWord = data.getStringExtra("TAG_PROP_KEYWORD");
                    keyWord_type = data.getStringExtra("TAG_PROP_KEYWORD_TYPE");

                    // Maps the keyword type label to EstateSelectType: "楼盘" gives 3, "地理片区" gives
                    // 2 and "行政区" gives 1. Any other label keeps the previous value. request()
                    // later forces 4 whenever the keyword is null or empty.
                    if (keyWord_type.equals("楼盘")) {
                        getPropsParamReq.setEstateSelectType(3);
                    } else if (keyWord_type.equals("地理片区")) {
                        getPropsParamReq.setEstateSelectType(2);
                    } else if (keyWord_type.equals("行政区")) {
                        getPropsParamReq.setEstateSelectType(1);
                    }
                    // An empty house number is sent as null, so the house-number filter is cleared
                    // rather than set to "".
                    getPropsParamReq.setHouseNo(!TextUtils.isEmpty(data.getStringExtra("TAG_PROP_KEYWORD_HOUSE_NUM")) ? data.getStringExtra("TAG_PROP_KEYWORD_HOUSE_NUM") : null);
                    if (resultListener != null) {
                        // Display text for the listener. For example, keyword "A" with house
                        // number "12" gives "A , 12", while a keyword with no house number is
                        // passed alone.
                        String words = keyWord;
                        if (!TextUtils.isEmpty(data.getStringExtra("TAG_PROP_KEYWORD_HOUSE_NUM"))) {
                            words += " , " + data.getStringExtra("TAG_PROP_KEYWORD_HOUSE_NUM");
                        }
                        resultListener.onGetKeyWord(words);
                    }
                    // reset() puts the list back on page 1 with a DOWN refresh, so the new results
                    // replace the old rows instead of being appended.
                    reset();
                    request();
                    break;
                /**
                 * 条件筛选
                 */
                case SREACH_FILTER_REQUSET_CODE:
                    //筛选状态置空,否则请求的时候会请求默认值
                    SprfUtil.setBoolean(getContext(), "PROP_FILTER_STATUS_TAG", false);

                    // Each filter list replaces the previous one outright. No filter value from
                    // earlier filter-screen results is merged.
                    filter_roomtype = data.getStringArrayListExtra("ROOM_TYPE");
                    filter_propstatus = data.getStringArrayListExtra("PROP_STATUS");
                    filter_propsituation = data.getStringArrayListExtra("PROP_SITUATION");
                    filter_direction = data.getStringArrayListExtra("DIRECTION");
                    filter_proptag = data.getStringArrayListExtra("PROP_TAG");
                    filter_buildingtype = data.getStringArrayListExtra("BUILDING_TYPE");
                    filter_prop_numbering = data.getStringExtra("PROP_NUMBERING");
                    filter_leveltype = data.getStringArrayListExtra("PROP_LEVEL");
                    filter_squarefrom = data.getStringExtra("SQUARE_FROM");
                    filter_squareto = data.getStringExtra("SQUARE_TO");
                    filter_salefrom = data.getStringExtra("SALE_FROM");
                    filter_saleto = data.getStringExtra("SALE_TO");
                    filter_rentfrom = data.getStringExtra("RENT_FROM");
                    filter_rentto = data.getStringExtra("RENT_TO");

                    filter_prop_numbering = data.getStringExtra("PROP_NUMBERING");

                    //请求参数设置
                    getPropsParamReq.setPropertyTypes(filter_roomtype);
                    // shouldReplaceModel picks which of two parallel setter families on the
                    // request model is filled. The same check repeats for status, situation,
                    // level, square type, property type and permission time.
                    if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                        getPropsParamReq.setPropertyStatus(filter_propstatus);
                    } else {
                        getPropsParamReq.setPropStatus(filter_propstatus);
                    }
                    // Only the first chosen situation is sent. An empty selection sends null,
                    // which clears any earlier value.
                    if (filter_propsituation.size() > 0) {
                        if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                            getPropsParamReq.setPropertySituation(filter_propsituation.get(0));
                        } else {
                            getPropsParamReq.setPropSituation(filter_propsituation.get(0));
                        }
                    } else {
                        if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                            getPropsParamReq.setPropertySituation(null);
                        } else {
                            getPropsParamReq.setPropSituation(null);
                        }
                    }
                    getPropsParamReq.setHouseDirection(filter_direction);
                    getPropsParamReq.setPropNumbering(filter_prop_numbering);
                    getPropsParamReq.setBulidTypes(filter_buildingtype);
                    // Level follows the same rule: the first item only, or null when nothing is
                    // chosen.
                    if (filter_leveltype.size() > 0) {
                        if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                            getPropsParamReq.setPropertyLevel(filter_leveltype.get(0));
                        } else {
                            getPropsParamReq.setPropLevel(filter_leveltype.get(0));
                        }
                    } else {
                        if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                            getPropsParamReq.setPropertyLevel(null);
                        } else {
                            getPropsParamReq.setPropLevel(null);
                        }
                    }
                    // The presenter reads the tag list and turns it into four separate booleans on
                    // the request.
                    getPropsParamReq.setTrustsApproved(propertyFragmentPresenter.getTrustsApproved(filter_proptag));
                    getPropsParamReq.setCredentials(propertyFragmentPresenter.getIsCredentials(filter_proptag));
                    getPropsParamReq.setHasRegisterTrusts(propertyFragmentPresenter.getHasRegisterTrusts(filter_proptag));
                    getPropsParamReq.setVideo(propertyFragmentPresenter.getIsVideo(filter_proptag));
                    // The tag list is copied. When the video flag is on, one fixed tag id is
                    // removed from the copy so it goes out only as the boolean. toFilter adds the
                    // same id back to filter_proptag so the filter screen shows it as selected.
                    mFilter_proptag2 = new ArrayList<>(filter_proptag);
                    isVideo = getPropsParamReq.isVideo();
                    if (isVideo && propertyFragmentPresenter.getIsVideo(filter_proptag)) {
                        mFilter_proptag2 = new ArrayList<>(filter_proptag);
                        mFilter_proptag2.remove("91fa2b53-3ddc-40c6-8784-609f1b40f97e");
                    }
                    getPropsParamReq.setPropertyboolTag(mFilter_proptag2);
                    // A null bound stays null, giving an open range. Any other string must parse
                    // as an int.
                    Integer square1 = filter_squarefrom == null ? null : Integer.parseInt(filter_squarefrom);
                    Integer square2 = filter_squareto == null ? null : Integer.parseInt(filter_squareto);

                    getPropsParamReq.setSquareFrom(square1);
                    getPropsParamReq.setSquareTo(square2);

                    boolean rentFlag = false;
                    boolean saleFalg = false;
                    // Only tradeType 4 (rent) and 5 (sale) narrow which bounds apply. Case 3, null
                    // and any other value fall to the branch that applies both sale and rent.
                    if (tradeType != null)
                        switch (tradeType) {
                            case 3:

                                break;
                            case 4:
                                rentFlag = true;
                                break;
                            case 5:
                                saleFalg = true;
                                break;
                        }

                    // Old bounds and the price button text are cleared first, so a side left empty
                    // on the filter screen is not carried over from an earlier choice.
                    salePriceFrom = null;
                    salePriceTo = null;
                    rentPriceFrom = null;
                    rentPriceTo = null;


                    btnPrice.setText(getResources().getString(R.string.price));
                    // For example, with tradeType 4 and rent bounds "1000" and "3000", both rent
                    // fields are set and the button reads "1000-3000元". A side is applied only
                    // when both of its bounds are present.
                    if (rentFlag) {
                        if (filter_rentfrom != null && filter_rentto != null) {
                            rentPriceFrom = Integer.parseInt(filter_rentfrom);
                            rentPriceTo = Integer.parseInt(filter_rentto);
                            getPropsParamReq.setRentPriceFrom(rentPriceFrom);
                            getPropsParamReq.setRentPriceTo(rentPriceTo);
                            btnPrice.setText(rentPriceFrom + "-" + rentPriceTo + "元");
                        }
                    } else if (saleFalg) {
                        if (filter_salefrom != null && filter_saleto != null) {
                            salePriceFrom = Integer.parseInt(filter_salefrom);
                            salePriceTo = Integer.parseInt(filter_saleto);
                            getPropsParamReq.setSalePriceFrom(salePriceFrom);
                            getPropsParamReq.setSalePriceTo(salePriceTo);
                            btnPrice.setText(salePriceFrom + "-" + salePriceTo + "万元");
                        }

                    } else {
                        // When both sale and rent ranges are given, the button shows the sale
                        // range. For example, sale 100-200 and rent 2000-5000 show "100-200万元",
                        // and both ranges go into the request.
                        boolean showSale = false;
                        if (filter_salefrom != null && filter_saleto != null) {
                            salePriceFrom = Integer.parseInt(filter_salefrom);
                            salePriceTo = Integer.parseInt(filter_saleto);
                            getPropsParamReq.setSalePriceFrom(salePriceFrom);
                            getPropsParamReq.setSalePriceTo(salePriceTo);
                            btnPrice.setText(salePriceFrom + "-" + salePriceTo + "万元");
                            showSale = true;
                        }
                        if (filter_rentfrom != null && filter_rentto != null) {
                            rentPriceFrom = Integer.parseInt(filter_rentfrom);
                            rentPriceTo = Integer.parseInt(filter_rentto);
                            getPropsParamReq.setRentPriceFrom(rentPriceFrom);
                            getPropsParamReq.setRentPriceTo(rentPriceTo);
                            if (!showSale)
                                btnPrice.setText(rentPriceFrom + "-" + rentPriceTo + "元");
                        }
                    }

                    // Square type is always set to 1 after a filter-screen result, through
                    // whichever setter family the model uses.
                    if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                        getPropsParamReq.setPropertySquareType(1);
                    } else {
                        getPropsParamReq.setPropSquareType(1);
                    }

                    reset();
                    request();
                    break;
                case PROP_DETAIL_REQUSET_CODE:

                    // A result under code 3 reloads the whole list from page 1.
                    downRefresh();
                    break;

                /**
                 * 详情页跳转
                 */

                case LIST_PROP_DETAIL_REQUSET_CODE: {
                    // The presenter decides whether a row may be patched in place. If so, six
                    // fields from the detail screen are copied into the model at itemPosition and
                    // the adapter is refreshed, with no request sent. Any exception is swallowed,
                    // and a log line is written only when the adapter is missing.
                    if (propertyFragmentPresenter.canUpdateListViewItem()) {
                        try {
                            int type = data.getIntExtra("TAG_PROPERTY_TYPE", 0);
                            String salePrice = data.getStringExtra("TAG_PROPERTY_SALE_PRICE");
                            String rentPrice = data.getStringExtra("TAG_PROPERTY_RENT_PRICE");
                            String saleUnitPrice = data.getStringExtra("TAG_PROPERTY_SALE_UNIT_PRICE");
                            String houseDirection = data.getStringExtra("TAG_PROPERTY_HOUSEDIRECTION");
                            String square = data.getStringExtra("TAG_PROPERTY_SQUARE");
                            ((PropertyModel) propListAdapter.getSource().get(itemPosition)).setTrustType(type);
                            ((PropertyModel) propListAdapter.getSource().get(itemPosition)).setSalePrice(salePrice);
                            ((PropertyModel) propListAdapter.getSource().get(itemPosition)).setRentPrice(rentPrice);
                            ((PropertyModel) propListAdapter.getSource().get(itemPosition)).setSalePriceUnit(saleUnitPrice);
                            ((PropertyModel) propListAdapter.getSource().get(itemPosition)).setHouseDirection(houseDirection);
                            ((PropertyModel) propListAdapter.getSource().get(itemPosition)).setSquare(square);
                            propListAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            if (propListAdapter == null) {
                                WLog.p("崩溃原因:propListAdapter");
                            }
                        }
                    }

                }
                break;
            }
        }

    }

    @Override
    protected int getLayoutId() {

        return R.layout.v1_fragment_prop_list;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        // The presenter supplies the default sort labels and trade labels. filterIndex starts on
        // the last sort label.
        this.propertyFragmentPresenter = PresenterCreator.create(getActivity(), this, AbsPropertyFragmentPresenter.class);
        this.sortFilterKeys = propertyFragmentPresenter.getSortFilterKeys();
        filterIndex = sortFilterKeys.length - 1;
        //城市代码为0769且类型为1时使用固定的排序选项
        int poopType = getActivity().getIntent().getExtras().getInt("TAG_PROP_TYPE");
        String cityCode = SprfUtil.getString(getActivity(), "CITY_CODE", "");
        // With city code "0769" and type 1, a fixed five-label sort list replaces the presenter's,
        // and filterIndex moves to its last entry, "不限".
        if (poopType == 1 && cityCode.equals("0769")) {
            sortFilterKeys = new String[]{"推荐房源", "72小时新增房源", "钥匙", "实勘", "不限"};
            filterIndex = sortFilterKeys.length - 1;
        }
        filterAdapter = new FilterAdapter(sortFilterKeys);

        // The trade labels come from the presenter, and tradeTypeIndex indexes into this array.
        tradeArr = propertyFragmentPresenter.getTradeArray();
        tradeTypeAdapter = new FilterCommonAdapter(tradeArr);
        // Registers this fragment so fragmentPrepared runs, which is where the first request is
        // sent.
        setFragmentPrepared(this);
        mlv_prop = view.findViewById(R.id.mlv_prop);

        btnTradeType = view.findViewById(R.id.btn_tradeType);
        btnPrice = view.findViewById(R.id.btn_price);
        btnSort = view.findViewById(R.id.btn_sort);

        // The sort button starts on "不限", matching the default filterIndex.
        btnSort.setText("不限");
        resetMoreOptions();
        // Beijing uses its own bucket labels. The bj variants of the price methods read the
        // matching bj price tables.
        if (CityCodeUtil.isBeiJing(getContext())) {
            priceAdapter = new FilterCommonAdapter(AgencyConstant.bjSalePriceLabels);
        } else {
            priceAdapter = new FilterCommonAdapter(AgencyConstant.salePriceLabels);
        }
    }

    /**
     * Empty lists and empty strings, not nulls, so toFilter always passes non-null extras to the
     * filter screen.
     */
    protected void resetMoreOptions() {
        filter_roomtype = new ArrayList<>();
        filter_propstatus = new ArrayList<>();
        filter_propsituation = new ArrayList<>();
        filter_direction = new ArrayList<>();
        filter_proptag = new ArrayList<>();
        filter_buildingtype = new ArrayList<>();
        filter_leveltype = new ArrayList<>();
        filter_squarefrom = "";
        filter_squareto = "";
        filter_salefrom = "";
        filter_saleto = "";
        filter_rentfrom = "";
        filter_rentto = "";
    }

    @SuppressWarnings("unchecked")
    protected void request() {
        // The last permission update time is sent with every request. response() refreshes
        // permissions when the reply carries a permissions model.
        String permissionUpdate = PermUserUtil.getAgencyPermisstion().getRightUpdateTime();
        WLog.p("【上次权限更新时间】：" + permissionUpdate);

        // Property type 5 needs the favourites menu permission. Without it the spinner stops, a
        // toast is shown and nothing is sent. The request model is not touched.
        if (propType == 5 && !PermUserUtil.hasMenuPermisstion("Property.my-favorite")) {
            mlv_prop.setRefresh(false);

            toast("抱歉，您没有相关权限！");

            return;
        }

        // Scope is worked out again on every request, so permission changes picked up from a reply
        // apply to the next page.
        int scope = getAccessModelScope();

        if (getPropsParamReq == null)
            getPropsParamReq = new GetPropsParamReqModel();

        if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
            getPropsParamReq.setUpdatePermisstionsTime(permissionUpdate);
        } else {
            getPropsParamReq.setUpdPermisstionsTime(permissionUpdate);
        }
        // pageIndex was set by reset, downRefresh or upRefresh before this call. The page size is
        // always pageCount.
        getPropsParamReq.setPageIndex(pageIndex);
        getPropsParamReq.setPageSize(pageCount);

        if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
            getPropsParamReq.setPropertyType(propType);
        } else {
            getPropsParamReq.setPropType(propType);
        }
        getPropsParamReq.setScope(scope);
        getPropsParamReq.setTrustType(tradeType);
        getPropsParamReq.setKeywords(keyWord);
        // No keyword means EstateSelectType 4. This overrides any type chosen in onActivityResult.
        if (keyWord == null || keyWord.equals(""))
            getPropsParamReq.setEstateSelectType(4);

        getPropsParamReq.setKeywordType(keyWord_type);
        getPropsParamReq.setIsNewProIn72(isNewProIn72);
        getPropsParamReq.setIsRecommend(isRecommend);
        getPropsParamReq.setPanorama(IsPanorama);
        getPropsParamReq.setHasPropertyKey(hasPropertyKey);
        getPropsParamReq.setRealSurvey(isRealSurvey);
        getPropsParamReq.setIsOnlyTrust(isOnlyTrust);
        getPropsParamReq.setSortField(SortField);
        getPropsParamReq.setAscending(Ascending);
        // For Shenzhen, while the stored status tag is still true (its default), the "有效" item of
        // the PROP_STATUS system parameter becomes the only status sent. A filter-screen result
        // sets the tag to false, so the user's own status choice is then kept.
        boolean statusTag = SprfUtil.getBoolean(getActivity(), "PROP_FILTER_STATUS_TAG", true);
        if (CityCodeUtil.isShenZhen(getActivity()) && statusTag) {
            SysParamModel propStatus = AgencySysParamUtil.getSysParamByTypeId(getContext(), AgencySysParamType.PROP_STATUS);
            List<SelectItemDto> items = propStatus.getItems();
            for (SelectItemDto model :
                    items) {
                if (model.getItemText().equals("有效")) {
                    getPropsParamReq.setPropStatus(Arrays.asList(model.getItemValue()));
                }
            }
        }

        getPropsParamReq.setHasMyAdm(isHasMyAdm);
        getPropsParamReq.setHasMyNoAdm(isHasMyNoAdm);
        getPropsParamReq.setHasPropertyExands(isHasPropertyExands);
        getPropsParamReq.setHasNoPropertyExands(isHasNoPropertyExands);

        // Price bounds follow the trade type. Null and 3 send both ranges, 4 sends rent and clears
        // sale, and 5 sends sale and clears rent. Any other value, such as the initial 6, leaves
        // what the model already holds.
        if (tradeType == null) {
            getPropsParamReq.setSalePriceFrom(salePriceFrom);
            getPropsParamReq.setSalePriceTo(salePriceTo);
            getPropsParamReq.setRentPriceFrom(rentPriceFrom);
            getPropsParamReq.setRentPriceTo(rentPriceTo);
        } else {
            switch (tradeType) {
                case 3:
                    getPropsParamReq.setSalePriceFrom(salePriceFrom);
                    getPropsParamReq.setSalePriceTo(salePriceTo);
                    getPropsParamReq.setRentPriceFrom(rentPriceFrom);
                    getPropsParamReq.setRentPriceTo(rentPriceTo);
                    break;
                case 4:
                    getPropsParamReq.setRentPriceFrom(rentPriceFrom);
                    getPropsParamReq.setRentPriceTo(rentPriceTo);
                    getPropsParamReq.setSalePriceFrom(null);
                    getPropsParamReq.setSalePriceTo(null);
                    break;
                case 5:
                    getPropsParamReq.setSalePriceFrom(salePriceFrom);
                    getPropsParamReq.setSalePriceTo(salePriceTo);
                    getPropsParamReq.setRentPriceFrom(null);
                    getPropsParamReq.setRentPriceTo(null);
                    break;
                default:
                    break;
            }

        }


        // The API object is created once and reused. Each call hands it the same model instance.
        if (api == null)
            api = new PropListsApi(getActivity(), this);
        api.setPropLists(getPropsParamReq);

        // For Shenzhen, a copy of the tag list is made with every occurrence of one fixed tag id
        // removed, and that copy is stored back on the model after it was handed to the API.
        if (CityCodeUtil.isShenZhen(getContext())) {
            List<String> tag = getPropsParamReq.getPropertyboolTag();
            if (tag != null) {
                List<String> temp = new ArrayList<>(tag);
                while (temp.contains("4310c009-88bd-4c0d-a97b-5d2eca2a3b65"))
                    temp.remove("4310c009-88bd-4c0d-a97b-5d2eca2a3b65");
                getPropsParamReq.setPropertyboolTag(temp);
            }
        }

        // The reply comes back through response(), or through responseError on a network failure.
        aRequest(api);
    }

    /**
     * The narrowest right is checked first, so it wins. A user holding both Search-MySelf and
     * Search-All gets 4. A user holding none of the three gets 4 as well.
     */
    private int getAccessModelScope() {
        //按权限确定查询范围(1：全部；3：部门；4：个人)，无相关权限时为4
        if (PermUserUtil.hasRight("Property.Contribution.Search-MySelf"))
            return 4;
        else if (PermUserUtil.hasRight("Property.Contribution.Search-MyDepartment"))
            return 3;
        else if (PermUserUtil.hasRight("Property.Contribution.Search-All"))
            return 1;
        return 4;
    }

    /**
     * Stops the refresh spinner first. A null page leaves the current rows unchanged.
     */
    private void loadPropLists(List<PropertyModel> data, MeListView.RefreshType refreshType) {

        mlv_prop.setRefresh(false);
        if (data == null) {
            return;
        }

        if (data.size() < pageCount)
            mlv_prop.setCanRefreshMore(false);// 删除尾部
        else
            mlv_prop.setCanRefreshMore(true);
        // A DOWN refresh scrolls to the top and clears existing rows before the new page is added.
        // An UP refresh keeps them and appends.
        if (refreshType == MeListView.RefreshType.DOWN) {
            mlv_prop.smoothScrollToPosition(0);
            if (propListAdapter != null)
                propListAdapter.getSource().clear();
        }

        // On the first page, the returned list itself becomes the adapter's source. Later pages
        // are added into that source, followed by a refresh of the list view.
        if (propListAdapter != null)
            propListAdapter.getSource().addAll(data);
        if (propListAdapter == null) {
            propListAdapter = new PropListAdapter(data, drawableRequestBuilder, getActivity()).setEstListClickListener(this);
            propListAdapter.setMarkBrowsed(markBrowsed);
            mlv_prop.setAdapter(propListAdapter);
        } else
            mlv_prop.notifyDataSetChanged();



    }

    /**
     * 判断属性是否是房源这个对象
     * 判断对象是否为真实数据
     */
    @Override
    public void response(Object obj) {

        // Handles every bean the list, photo, upload-limit and favourite calls return, telling
        // them apart by type.
        super.response(obj);
        // Any list reply, successful or not, ends the in-flight load-more, so a later network
        // error does not step pageIndex back a second time.
        if (obj instanceof PropListsBean) upLoading = false;
        if (this.checkResponseData(obj)) {
            //房源
            if (obj instanceof PropListsBean) {
                PropListsBean bean = (PropListsBean) obj;
                // Permissions carried by the reply are stored before havePer() is asked, so that
                // check sees the updated rights.
                if (bean.getPermisstionsModel() != null) {
                    PermUserUtil.updateUserPermission(getActivity(), bean.getPermisstionsModel());
                }
                //判断是否有经纪人权限
                if (!havePer()) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("抱歉，您没有相关权限！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getActivity().finish();
                                }
                            })
                            .setCancelable(false)
                            .show();
                    return;
                }

                // Uses the refreshType field set by reset, downRefresh or upRefresh for the
                // request that produced this page.
                loadPropLists(bean.getPropertysModel(), refreshType);
                return;
            } else if (obj instanceof RealProtectedDurationBean) {
                // Reply to validateRealProtectedDuration. It closes the loading dialog that call
                // opened, then opens the upload screen for tempKeyId with the width, height and
                // count limits from the reply.
                cancelLoadingDiloag();
                RealProtectedDurationBean realProtectedDurationBean = (RealProtectedDurationBean) obj;

                WLog.p("图片比例：" + realProtectedDurationBean.getWidth() + ":" + realProtectedDurationBean.getHigh());
                WLog.p("图片限制：" + realProtectedDurationBean.getImgUploadCount());

                startActivity(new Intent(getActivity(), UploadImageActivity.class)
                        .putExtra("KEY_ID", tempKeyId)
                        .putExtra("PIC_SCALE_WITH", realProtectedDurationBean.getWidth())
                        .putExtra("PIC_SCALE_HEIGHT", realProtectedDurationBean.getHigh())
                        .putExtra("PIC_LIMIT_COUNT", realProtectedDurationBean.getImgUploadCount())
                        .putExtra("PIC_ROOM_LIMIT_COUNT", realProtectedDurationBean.getImgRoomMaxCount())
                        .putExtra("PIC_AREA_LIMIT_COUNT", realProtectedDurationBean.getImgAreaMaxCount()));
            }
            if (obj instanceof SimpleBean) {
                toast("取消收藏成功!");
            }
            // Photos reply. The album screen opens on the first photo, with the photo list passed
            // as a serializable extra.
            if (obj instanceof RealPhotosBean) {
                cancelLoadingDiloag();
                RealPhotosBean realPhotosBean = (RealPhotosBean) obj;
                Intent intent = new Intent();
                intent.setClass(getActivity(), HousingAlbumActivity.class);

                intent.putExtra("HousingAlbumActivity.POSITION", 0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("HousingAlbumActivity.IMG_LIST", realPhotosBean.getPhotos());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            // Failed replies always close the loading dialog. For a list reply, permissions are
            // updated. If none remain, stored login state is wiped and the login screen opens. The
            // spinner is stopped either way.
            cancelLoadingDiloag();
            //房源
            if (obj instanceof PropListsBean) {
                PropListsBean bean = (PropListsBean) obj;
                if (bean.getPermisstionsModel() != null) {
                    PermUserUtil.updateUserPermission(getActivity(), bean.getPermisstionsModel());
                }

                if (!PermUserUtil.isHavePerm()) {
                    toLoginPage();
                }

                mlv_prop.setRefresh(false);
            }
        }

    }

    /**
     * Prepares for a fresh first-page load and shows the spinner. It sends nothing itself, so
     * every caller follows it with request().
     */
    protected void reset() {
        pageIndex = 1;
        upLoading = false;
        refreshType = MeListView.RefreshType.DOWN;
        mlv_prop.setRefresh(true);
    }

    /**
     * Only a failed load-more steps the page back. For example, if loading page 3 fails, pageIndex
     * returns to 2 and the next pull-up asks for page 3 again. A failed first-page load keeps
     * pageIndex at 1.
     */
    @Override
    public void responseError(VolleyError volleyError) {
        if (upLoading) {
            upLoading = false;
            pageIndex--;
        }
        mlv_prop.setRefresh(false);
        super.responseError(volleyError);
    }


    /**
     * The subclass's click() sees every id first. If it returns true, the built-in handling for
     * the trade, search, price and sort buttons is skipped.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (click(id)) return;
        switch (id) {
            case R.id.btn_tradeType:
                tradeDrop(view);
                break;
            case R.id.atv_proplist_search:
                Intent intent = new Intent(getActivity(), PropSearchActivity.class);
                startActivityForResult(intent, SEARCH_CONDITION_REQUSET_CODE);
                break;
            case R.id.btn_price:
                priceDrop(view);
                break;
            case R.id.btn_sort:
                sortDrop(view);
                break;
        }
    }

    /**
     * Returns true when the subclass has handled the click with this view id.
     */
    protected abstract boolean click(int id);

    /**
     * Opens the filter screen with the current filter values, so it reopens showing the previous
     * choices. The result comes back under code 2.
     */
    public void toFilter() {
        Intent intent = new Intent(getActivity(), PropFilterActivity.class);
        intent.putExtra("TradeType", tradeType);

        intent.putStringArrayListExtra("ROOM_TYPE", filter_roomtype);
        intent.putStringArrayListExtra("PROP_STATUS", filter_propstatus);
        intent.putStringArrayListExtra("PROP_SITUATION", filter_propsituation);
        intent.putStringArrayListExtra("DIRECTION", filter_direction);
        //已选视频时带上视频标签
        if (isVideo) {
            // The id is appended to filter_proptag itself, not to a copy. The filter screen's
            // reply then replaces the whole list.
            filter_proptag.add("91fa2b53-3ddc-40c6-8784-609f1b40f97e");
        }

        intent.putStringArrayListExtra("PROP_TAG", filter_proptag);
        intent.putStringArrayListExtra("BUILDING_TYPE", filter_buildingtype);
        intent.putStringArrayListExtra("PROP_LEVEL", filter_leveltype);

        intent.putExtra("SQUARE_FROM", filter_squarefrom);
        intent.putExtra("SQUARE_TO", filter_squareto);

        intent.putExtra("SALE_FROM", filter_salefrom);
        intent.putExtra("SALE_TO", filter_saleto);

        intent.putExtra("RENT_FROM", filter_rentfrom);
        intent.putExtra("RENT_TO", filter_rentto);

        // Null becomes "", so the filter screen always receives a string.
        intent.putExtra("PROP_NUMBERING", StringUtil.nullToEmpty(filter_prop_numbering));

        startActivityForResult(intent, SREACH_FILTER_REQUSET_CODE);

    }

    /**
     * Thumbnail tap. A property with no survey photos goes to the presenter's no-image path, which
     * needs upload permission. One with photos goes to browsing, which needs browse permission.
     * The keyId is kept for the upload-limit reply.
     */
    @Override
    public void imgClick(int position) {
        //查看房源是否有照片，如有则直接进入查看照片页面；无，则来到上传照片页面
        PropertyModel proper = (PropertyModel) propListAdapter.getSource().get(position);
        tempKeyId = proper.getKeyId();
        int rCount = proper.getRealSurveyCount();
        // A count of zero or less is treated as having no photos.
        if (rCount <= 0) {
            if (!propertyFragmentPresenter.canUploadImage()) {
                this.toast("抱歉，您没有相关权限！");
                return;
            }
            propertyFragmentPresenter.noImageClick(propListAdapter, position);
        } else {
            if (!propertyFragmentPresenter.canBrowseImage()) {
                this.toast("抱歉，您没有相关权限！");
                return;
            }
            propertyFragmentPresenter.browseImage(propListAdapter, position);
        }


    }

    /**
     * Opens the detail screen for the tapped row with its identifying fields. The title is the
     * estate name followed directly by the building name. A non-empty photo path gets "?width=200"
     * appended, and an empty one is sent as "". The subclass hook runs before the screen starts,
     * and the result returns under code 4.
     */
    public void itemClick(int index) {
        PropertyModel model = (PropertyModel) mlv_prop.getAdapter().getItem(index);
        String keyId = model.getKeyId();
        String houseNo = model.getHouseNo();
        Intent intent = new Intent(getActivity(), V1PropDetailActivity.class);
        intent.putExtra("TAG_PROPERTY_KEYID", keyId);
        intent.putExtra("TAG_HASREGISTERTRUSTS", model.isHasRegisterTrusts());
        intent.putExtra("TAG_SHANRE_TITLE", model.getEstateName());
        intent.putExtra("TAG_PROPERTY_NO", houseNo);
        intent.putExtra("TAG_PROPERTY_TITLE", model.getEstateName() + model.getBuildingName());
        intent.putExtra("TAG_PROPERTY_BUILD", model.getBuildingName());
        intent.putExtra("TAG_PROPERTY_TYPE", model.getTrustType());
        intent.putExtra("TAG_TAKETOSEECOUNT", model.getTakeToSeeCount());
        if (!TextUtils.isEmpty(model.getPhotoPath()))
            intent.putExtra("TAG_PROP_PHOTO", model.getPhotoPath() + "?width=200");
        else
            intent.putExtra("TAG_PROP_PHOTO", "");
        onItemClick(keyId);

        startActivityForResult(intent, LIST_PROP_DETAIL_REQUSET_CODE);
    }

    /**
     * Hook given the keyId of the tapped row, called before the detail screen is started.
     */
    public abstract void onItemClick(String keyId);

    /**
     * Pull-down reload from page 1. Unlike reset(), it does not turn the spinner on.
     */
    @Override
    public void downRefresh() {
        refreshType = MeListView.RefreshType.DOWN;
        pageIndex = 1;
        upLoading = false;
        request();
    }

    @Override
    public void upRefresh() {
        // An UP refresh appends the next page to the rows already shown. For example, with page 1
        // loaded, pageIndex becomes 2.
        refreshType = MeListView.RefreshType.UP;
        // The page index is raised before the request. A network failure steps it back in
        // responseError.
        pageIndex++;
        upLoading = true;
        request();
    }


    /**
     * 排序筛选弹窗
     */
    private void sortDrop(View view) {
        // Builds a new full-screen, focusable popup each time, with a transparent background.
        // Tapping the outer layout dismisses it, and dismissing it puts the sort button back to
        // gray.
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        filterAdapter = new FilterAdapter(sortFilterKeys);
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.pop_sort, null);
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btnSort.setTextColor(getResources().getColor(R.color.dark_gray));
            }
        });
        LinearLayout ll_pop_sort = (LinearLayout) popupView.findViewById(R.id.ll_pop_sort);
        ll_pop_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        ListView lv_sort = (ListView) popupView.findViewById(R.id.lv_sort);
        // Highlights the row matching the current filterIndex before the list is shown.
        filterAdapter.selectChangeIndex(filterIndex);
        lv_sort.setAdapter(filterAdapter);
        lv_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int filterIndex, long id) {

                // The listener's parameter shadows the field, so the field is set through the
                // outer-class reference. isNewProIn72 and IsPanorama are cleared before the
                // switch, so only the options that set them turn them on.
                isNewProIn72 = false;

                V1AbsPropertyFragment.this.filterIndex = filterIndex;
                filter_tag = sortFilterKeys[filterIndex];
                IsPanorama = false;
                switch (filter_tag) {

                    case "推荐房源":
                        isHasMyAdm = false;
                        isHasMyNoAdm = false;
                        isHasPropertyExands = false;
                        isHasNoPropertyExands = false;
                        isRecommend = true;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        btnSort.setText("推荐房源");
                        break;
                    case "不限":
                        isHasMyAdm = false;
                        isHasMyNoAdm = false;
                        isHasPropertyExands = false;
                        isHasNoPropertyExands = false;
                        // "不限" clears filter_tag to "", while the sort button still shows "不限".
                        filter_tag = "";
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        btnSort.setText("不限");
                        break;
                    case "72小时新增房源":
                        isHasMyAdm = false;
                        isHasMyNoAdm = false;
                        isHasPropertyExands = false;
                        isHasNoPropertyExands = false;
                        isRecommend = false;
                        isNewProIn72 = true;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        btnSort.setText("72小时新增房源");
                        break;

                    case "钥匙":
                        isHasMyAdm = false;
                        isHasMyNoAdm = false;
                        isHasPropertyExands = false;
                        isHasNoPropertyExands = false;
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = true;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        btnSort.setText("钥匙");
                        break;
                    // "独家" and "签约" both send the same only-trust flag and differ only in the
                    // button label.
                    case "独家":
                        isHasMyAdm = false;
                        isHasMyNoAdm = false;
                        isHasPropertyExands = false;
                        isHasNoPropertyExands = false;
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = true;
                        isRealSurvey = false;
                        btnSort.setText("独家");
                        break;
                    case "签约":
                        isHasMyAdm = false;
                        isHasMyNoAdm = false;
                        isHasPropertyExands = false;
                        isHasNoPropertyExands = false;
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = true;
                        isRealSurvey = false;
                        btnSort.setText("签约");
                        break;
                    case "实勘":
                        isHasMyAdm = false;
                        isHasMyNoAdm = false;
                        isHasPropertyExands = false;
                        isHasNoPropertyExands = false;
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = true;
                        btnSort.setText("实勘");
                        break;
                    // Unlike most options, this one leaves the four listing and comment flags as
                    // they were. "72小时新增房" below does the same.
                    case "VR全景":
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        IsPanorama = true;
                        btnSort.setText("VR全景");
                        break;

                    case "360度全景":
                        isHasMyAdm = false;
                        isHasMyNoAdm = false;
                        isHasPropertyExands = false;
                        isHasNoPropertyExands = false;
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        IsPanorama = true;
                        btnSort.setText("360度全景");
                        break;
                    case "房源点评":
                        isHasMyAdm = false;
                        isHasMyNoAdm = false;
                        isHasPropertyExands = true;
                        isHasNoPropertyExands = false;
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        IsPanorama = false;
                        btnSort.setText("房源点评");
                        break;
                    case "暂无房源点评":
                        isHasMyAdm = false;
                        isHasMyNoAdm = false;
                        isHasPropertyExands = false;
                        isHasNoPropertyExands = true;
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        IsPanorama = false;
                        btnSort.setText("暂无房源点评");
                        break;
                    case "72小时新增房":
                        isRecommend = false;
                        isNewProIn72 = true;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        btnSort.setText("72小时新增房");
                        break;

                    case "我的放盘":
                        isHasMyAdm = true;
                        isHasMyNoAdm = false;
                        isHasPropertyExands = false;
                        isHasNoPropertyExands = false;
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        IsPanorama = false;
                        btnSort.setText("我的放盘");
                        break;
                    case "未放盘":
                        isHasMyAdm = false;
                        isHasMyNoAdm = true;
                        isHasPropertyExands = false;
                        isHasNoPropertyExands = false;
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        IsPanorama = false;
                        btnSort.setText("未放盘");
                        break;
                }
                // A label not covered by the switch still reloads, with the other flags unchanged.
                // The new row is highlighted and the popup closes after the request is sent.
                reset();
                filterAdapter.selectChangeIndex(V1AbsPropertyFragment.this.filterIndex);
                request();
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(popupView);
        popupWindow.showAsDropDown(view, 0, 1);
        btnSort.setTextColor(getResources().getColor(R.color.select_red));
    }


    // 价格筛选

    private void priceDrop(View view) {
        // Same popup pattern as sortDrop. The left list picks rent, sale or no limit, and the
        // right list picks a price bucket for that choice.
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.v1_pop_public_estlist_price, null);

        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btnPrice.setTextColor(getResources().getColor(R.color.dark_gray));
            }
        });
        LinearLayout ll_pop_price = (LinearLayout) popupView.findViewById(R.id.ll_pop_price);
        ll_pop_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        final ListView lv_price_area = (ListView) popupView.findViewById(R.id.lv_price_interval);
        lv_trade_price = (ListView) popupView.findViewById(R.id.lv_trade_price);

        // This highlight goes to the adapter about to be replaced. The new adapter gets its
        // highlight through setChanged or setbjChanged further down.
        priceAreaAdapter.selectChangeIndex(priceAreaIndex);
        // The rows depend on the trade button's text. "出租" gives rent and no limit, "出售" gives
        // sale and no limit, and anything else gives rent, sale and no limit.
        if (btnTradeType.getText().equals("出租")) {
            priceAreaAdapter = new PriceAreaAdapter(new String[]{"出租价格(元)", "不限"});
        } else if (btnTradeType.getText().equals("出售")) {
            priceAreaAdapter = new PriceAreaAdapter(new String[]{"出售价格(万元)", "不限"});
        } else {
            priceAreaAdapter = new PriceAreaAdapter(new String[]{"出租价格(元)", "出售价格(万元)", "不限"});
        }
        lv_price_area.setAdapter(priceAreaAdapter);
        lv_price_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (CityCodeUtil.isBeiJing(getContext())) {
                    setbjChanged(position);
                } else {
                    setChanged(position);
                }
                if (btnTradeType.getText().toString().equals("全部") || btnTradeType.getText().toString().equals("租售")) {
                    if (position == 2) {
                        selectedRentIndex = -1;
                        selectedSaleIndex = -1;
                        salePriceFrom = null;
                        salePriceTo = null;
                        rentPriceFrom = null;
                        rentPriceTo = null;
                        reset();
                        request();
                        btnPrice.setText(priceAreaAdapter.getSource()[position]);

                        popupWindow.dismiss();
                    }
                } else {
                    if (position == 1) {
                        selectedRentIndex = -1;
                        selectedSaleIndex = -1;
                        salePriceFrom = null;
                        salePriceTo = null;
                        rentPriceFrom = null;
                        rentPriceTo = null;
                        reset();
                        request();
                        btnPrice.setText(priceAreaAdapter.getSource()[position]);

                        popupWindow.dismiss();
                    }
                }
            }
        });
        // After the bucket list is bound, the current area index loads its labels and highlights
        // the bucket picked before.
        lv_trade_price.setAdapter(priceAdapter);
        if (CityCodeUtil.isBeiJing(getContext())) {
            setbjChanged(priceAreaIndex);
        } else {
            setChanged(priceAreaIndex);
        }

        // Picking a bucket sets its bounds from the price table, updates the button label and
        // forces the trade type to match the trade button: rent 4, sale 5, rent-and-sale 3. For
        // "全部", tradeType is left as tradeType() set it.
        lv_trade_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                priceAdapter.selectChangeIndex(position);
                if (CityCodeUtil.isBeiJing(getContext())) {
                    bjSwitchPriceInterval(position);
                } else {
                    switchPriceInterval(position);
                }
                switch (btnTradeType.getText().toString()) {
                    case "全部":
                        btnPrice.setText(priceAdapter.getSource()[position]);
                        // After "全部", priceAreaIndex goes back to 2, so the popup reopens on the
                        // no-limit row. The bounds just set stay in force until cleared.
                        priceAreaIndex = 2;

                        break;
                    // For a single trade type, the button shows the bucket only when area row 0,
                    // the priced row, was active, which is the one case in which
                    // switchPriceInterval set bounds.
                    case "出租":
                        if (priceAreaIndex == 0)
                            btnPrice.setText(priceAdapter.getSource()[position]);
                        tradeType = 4;
                        priceAreaIndex = 0;
                        break;
                    case "出售":
                        if (priceAreaIndex == 0)
                            btnPrice.setText(priceAdapter.getSource()[position]);
                        tradeType = 5;
                        priceAreaIndex = 0;

                        break;
                    case "租售":
                        btnPrice.setText(priceAdapter.getSource()[position]);
                        tradeType = 3;
                        priceAreaIndex = 2;

                        break;
                }

                // The popup's dismiss listener would also restore the gray text. It is set here
                // before the reload.
                btnPrice.setTextColor(getResources().getColor(R.color.dark_gray));
                reset();
                request();
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(popupView);
        popupWindow.showAsDropDown(view, 0, 1);
        btnPrice.setTextColor(getResources().getColor(R.color.select_red));
    }

    /**
     * Turns a bucket row into a from/to pair from AgencyConstant's 2D tables, chosen by the trade
     * label and the active area row. For example, with "出售", area row 0 and bucket 2, the sale
     * bounds become salePrices[2][0] and salePrices[2][1]. Single-trade labels act only on area
     * row 0. "全部" and "租售" use row 0 for rent and row 1 for sale.
     */
    private void switchPriceInterval(int position) {
        switch (btnTradeType.getText().toString()) {
            case "出租":
                switch (priceAreaIndex) {
                    case 0:
                        selectedRentIndex = position;

                        rentPriceFrom = AgencyConstant.rentPrices[position][0];
                        rentPriceTo = AgencyConstant.rentPrices[position][1];

                        break;
                }
                break;
            case "出售":
                switch (priceAreaIndex) {
                    case 0:
                        selectedSaleIndex = position;

                        salePriceFrom = AgencyConstant.salePrices[position][0];
                        salePriceTo = AgencyConstant.salePrices[position][1];

                        break;
                }
                break;
            case "全部":
            case "租售":
                switch (priceAreaIndex) {
                    case 0:
                        selectedRentIndex = position;

                        rentPriceFrom = AgencyConstant.rentPrices[position][0];
                        rentPriceTo = AgencyConstant.rentPrices[position][1];

                        break;
                    case 1:
                        selectedSaleIndex = position;

                        salePriceFrom = AgencyConstant.salePrices[position][0];
                        salePriceTo = AgencyConstant.salePrices[position][1];

                        break;
                }
                break;
        }
    }

    /**
     * Beijing counterpart of switchPriceInterval. It reads the bj tables that match the bj labels
     * chosen in initView and setbjChanged.
     */
    private void bjSwitchPriceInterval(int position) {
        switch (btnTradeType.getText().toString()) {
            case "出租":
                switch (priceAreaIndex) {
                    case 0:
                        selectedRentIndex = position;

                        rentPriceFrom = AgencyConstant.bjRentPrices[position][0];
                        rentPriceTo = AgencyConstant.bjRentPrices[position][1];

                        break;
                }
                break;
            case "出售":
                switch (priceAreaIndex) {
                    case 0:
                        selectedSaleIndex = position;

                        salePriceFrom = AgencyConstant.bjSalePrices[position][0];
                        salePriceTo = AgencyConstant.bjSalePrices[position][1];

                        break;
                }
                break;
            case "全部":
            case "租售":
                switch (priceAreaIndex) {
                    case 0:
                        selectedRentIndex = position;

                        rentPriceFrom = AgencyConstant.bjRentPrices[position][0];
                        rentPriceTo = AgencyConstant.bjRentPrices[position][1];

                        break;
                    case 1:
                        selectedSaleIndex = position;

                        salePriceFrom = AgencyConstant.bjSalePrices[position][0];
                        salePriceTo = AgencyConstant.bjSalePrices[position][1];

                        break;
                }
                break;
        }
    }

    /**
     * Records the chosen area row, highlights it, and loads the bucket labels for it (null for the
     * no-limit row). It then highlights the bucket remembered for that side. For example, "全部"
     * with area row 1 shows the sale labels and highlights selectedSaleIndex, or nothing when that
     * is -1.
     */
    private void setChanged(int position) {
        priceAreaIndex = position;
        priceAreaAdapter.selectChangeIndex(position);
        switch (btnTradeType.getText().toString()) {
            case "出租":
                switch (position) {
                    case 0:
                        priceAdapter.setSource(AgencyConstant.rentPriceLabels);

                        break;
                    case 1:
                        priceAdapter.setSource(null);
                        break;
                }
                break;
            case "出售":
                switch (position) {
                    case 0:
                        priceAdapter.setSource(AgencyConstant.salePriceLabels);

                        break;
                    case 1:
                        priceAdapter.setSource(null);
                        break;
                }
                break;
            case "全部":
            case "租售":
                switch (position) {
                    case 0:
                        priceAdapter.setSource(AgencyConstant.rentPriceLabels);

                        break;
                    case 1:
                        priceAdapter.setSource(AgencyConstant.salePriceLabels);

                        break;
                    case 2:
                        priceAdapter.setSource(null);
                        break;
                }
                break;
        }
        if (btnTradeType.getText().equals("出售")) {
            if (priceAreaIndex == 0)
                priceAdapter.selectChangeIndex(selectedSaleIndex);
        } else if (btnTradeType.getText().equals("出租")) {
            if (priceAreaIndex == 0)
                priceAdapter.selectChangeIndex(selectedRentIndex);
        } else {
            switch (priceAreaIndex) {
                case 0:
                    priceAdapter.selectChangeIndex(selectedRentIndex);

                    break;
                case 1:
                    priceAdapter.selectChangeIndex(selectedSaleIndex);
                    break;
            }
        }
    }

    /**
     * Beijing counterpart of setChanged, using the bj label arrays.
     */
    private void setbjChanged(int position) {
        priceAreaIndex = position;
        priceAreaAdapter.selectChangeIndex(position);
        switch (btnTradeType.getText().toString()) {
            case "出租":
                switch (position) {
                    case 0:
                        priceAdapter.setSource(AgencyConstant.bjRentPriceLabels);

                        break;
                    case 1:
                        priceAdapter.setSource(null);
                        break;
                }
                break;
            case "出售":
                switch (position) {
                    case 0:
                        priceAdapter.setSource(AgencyConstant.bjSalePriceLabels);

                        break;
                    case 1:
                        priceAdapter.setSource(null);
                        break;
                }
                break;
            case "全部":
            case "租售":
                switch (position) {
                    case 0:
                        priceAdapter.setSource(AgencyConstant.bjRentPriceLabels);

                        break;
                    case 1:
                        priceAdapter.setSource(AgencyConstant.bjSalePriceLabels);

                        break;
                    case 2:
                        priceAdapter.setSource(null);
                        break;
                }
                break;
        }
        if (btnTradeType.getText().equals("出售")) {
            if (priceAreaIndex == 0)
                priceAdapter.selectChangeIndex(selectedSaleIndex);
        } else if (btnTradeType.getText().equals("出租")) {
            if (priceAreaIndex == 0)
                priceAdapter.selectChangeIndex(selectedRentIndex);
        } else {
            switch (priceAreaIndex) {
                case 0:
                    priceAdapter.selectChangeIndex(selectedRentIndex);

                    break;
                case 1:
                    priceAdapter.selectChangeIndex(selectedSaleIndex);
                    break;
            }
        }
    }

    /**
     * Same popup pattern as sortDrop. Picking a row clears the sort field and direction, records
     * the row and applies the label through tradeType().
     */
    private void tradeDrop(View view) {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.pop_trade_type, null);
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btnTradeType.setTextColor(getResources().getColor(R.color.dark_gray));
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        LinearLayout ll_pop_trade_type = (LinearLayout) popupView.findViewById(R.id.ll_pop_trade_type);
        ll_pop_trade_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        ListView lv_trade_type = (ListView) popupView.findViewById(R.id.lv_trade_type);
        lv_trade_type.setAdapter(tradeTypeAdapter);
        lv_trade_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortField = null;
                Ascending = false;
                tradeTypeAdapter.selectChangeIndex(position);
                V1AbsPropertyFragment.this.tradeTypeIndex = position;
                // The label is read from tradeArr at the clicked position, so tradeArr must line
                // up with the rows of tradeTypeAdapter.
                tradeType(tradeArr[position]);
            }
        });
        popupWindow.setContentView(popupView);
        popupWindow.showAsDropDown(view, 0, 1);
        btnTradeType.setTextColor(getResources().getColor(R.color.select_red));
    }

    /**
     * 交易类型过滤
     *  @param filter
     */
    private void tradeType(String filter) {
        //"全部"对应的交易类型，按权限确定
        Integer allInt = null;
        // The permission checks run in order and later ones overwrite earlier ones. If a user
        // holds both AllTrade.Search and Sale.Search-All, "全部" maps to 5 and tradeArr becomes the
        // sale list. With none of the three rights, "全部" maps to null.
        if (PermUserUtil.hasRight("Property.AllTrade.Search")) {
            allInt = null;
            tradeArr = new String[]{"全部", "出售", "出租", "租售"};
        }
        if (PermUserUtil.hasRight("Property.Rent.Search-All")) {
            allInt = 4;
            tradeArr = new String[]{"全部", "出租", "租售"};
        }
        if (PermUserUtil.hasRight("Property.Sale.Search-All")) {
            allInt = 5;
            tradeArr = new String[]{"全部", "出售", "租售"};
        }

        // The price button goes back to its default text, because the price state is cleared
        // below.
        btnTradeType.setText(filter);

        btnTradeType.setTextColor(getResources().getColor(R.color.dark_gray));
        btnPrice.setText(getResources().getString(R.string.price));
        // Sale and rent open the price popup on area row 0. "全部" and "租售" open it on the no-limit
        // row 2. A label not listed here leaves tradeType and priceAreaIndex unchanged.
        switch (filter) {
            case "全部":
                tradeType = allInt;
                priceAreaIndex = 2;

                break;
            case "出售":
                tradeType = 5;
                priceAreaIndex = 0;

                break;
            case "出租":
                tradeType = 4;
                priceAreaIndex = 0;

                break;
            case "租售":
                tradeType = 3;
                priceAreaIndex = 2;

                break;
        }

        // Every trade change drops all price bounds and remembered buckets, then reloads from page
        // 1 and closes the popup.
        selectedRentIndex = -1;
        selectedSaleIndex = -1;
        rentPriceFrom = null;
        rentPriceTo = null;
        salePriceFrom = null;
        salePriceTo = null;
        reset();
        request();
        popupWindow.dismiss();
    }


    /**
     * 页面已准备就绪
     */
    @SuppressWarnings("unchecked")
    @Override
    public void fragmentPrepared() {
        // The Glide builder is created before the first request, so the adapter built on the first
        // page receives it.
        mlv_prop.setRefresh(true);
        drawableRequestBuilder = GlideProvider.init(this);

        //按权限设置默认交易类型
        if (PermUserUtil.hasRight("Property.AllTrade.Search"))
            tradeType = null;
        if (PermUserUtil.hasRight("Property.Rent.Search-All"))
            tradeType = 4;
        if (PermUserUtil.hasRight("Property.Sale.Search-All"))
            tradeType = 5;

        // The subclass hook runs before the first request, so any keyword, flag or type it sets is
        // included in that request.
        prePared();
        request();

    }

    protected abstract void prePared();

    @Override
    protected void appendEvents() {
        // Restores the highlighted trade and price-area rows, then sets a timeout of 30000 and a
        // retry count of 0 for requests sent through the base fragment.
        tradeTypeAdapter.selectChangeIndex(tradeTypeIndex);
        priceAreaAdapter.selectChangeIndex(priceAreaIndex);
        setDefaultTimeOut(30000);
        setDefaultRetryCount(0);
        mlv_prop.setOnRefreshCallBack(this);
        mlv_prop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> view, View v, int position, long id) {
                // itemClick starts the detail screen first, then the position is stored. Both
                // happen in the same click, before the result can return to onActivityResult.
                itemClick(position);
                itemPosition = position;
            }
        });
        btnTradeType.setOnClickListener(this);
        btnPrice.setOnClickListener(this);
        btnSort.setOnClickListener(this);
        mlv_prop.setOnRefreshCallBack(this);
    }

    /**
     * 判断是否有经纪人权限
     */
    public abstract boolean havePer();

    /**
     * Logs the user out locally: it deletes stored permissions, clears private chat conversations
     * and disconnects, stops push, cancels all notifications and blanks the stored session. It
     * then opens the login screen and closes the host activity.
     */
    private void toLoginPage() {
        //清空用户权限
        PermUserUtil.deleteUserInfo(getActivity());
        RongIMClient client = CustomRongIM.getClient();
        client.clearConversations(RongIMClient.ConversationType.PRIVATE);
        client.disconnect(false);
        JPushInterface.stopPush(getActivity());
        NotificationManager mNotifyMgr = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancelAll();
        SprfUtil.setString(getActivity(), "HK_SESSION", "");

        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is what the presenter and API calls receive as their
        // context.
        return getActivity();
    }

    @Override
    public ResponseListener getResponseListener() {
        // Makes this fragment the listener for requests the presenter builds, so their replies
        // arrive in response() and responseError().
        return this;
    }

    @Override
    public void toBrowseImage(String keyId) {
        // Guangzhou and Shenzhen open the list-style photo browser. Other cities open the
        // single-image browser. Both get the property keyId.
        startActivity(new Intent(getActivity(), CityCodeUtil.isGuangZhou(getActivity()) || CityCodeUtil.isShenZhen(getActivity()) ? AgencyBrowseListActivity.class : AgencyImgBrowseActivity.class)
                .putExtra("KEY_ID", keyId));
    }

    @Override
    public void validateRealProtectedDuration(String keyId) {
        // Asks for the upload limits of a property and shows a loading dialog. response() closes
        // the dialog when the RealProtectedDurationBean arrives, and the failure path of
        // response() closes it too.
        RealProtectedDurationApi realProtectedDurationApi = new RealProtectedDurationApi(getActivity(), this);
        realProtectedDurationApi.setKeyId(keyId);
        aRequest(realProtectedDurationApi);
        loadingDialog();
    }

    @Override
    public void showToast(String msg) {
        this.toast(msg);
    }

    /**
     * Receives the display text of a new keyword search, as built in onActivityResult.
     */
    public interface ResultListener {
        void onGetKeyWord(String keyword);
    }
}
