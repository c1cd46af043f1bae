/*
 * Shows a paged list of properties with four drop-down filter bars (trade type, price, tag, more)
 * and opens search and filter screens for their results. Each filter change writes into shared
 * fields and into the reusable GetPropsParamReqModel, then calls reset() and request(). request()
 * copies those fields into the model and sends PropListsApi, and response() passes the returned
 * PropListsBean to loadPropLists(). loadPropLists() either replaces or appends adapter rows,
 * depending on refreshType. pageIndex and upLoading work as a pair, so a failed load-more steps
 * back one page. Subclasses supply click routing, item-click handling, the permission check and
 * the prePared() hook that runs before the first request.
 */
package com.jalratix.housekeeper.product.agency.fragment;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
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
import com.jalratix.housekeeper.main.event.PostionEvent;
import com.jalratix.housekeeper.product.ads.activity.HousingAlbumActivity;
import com.jalratix.housekeeper.product.agency.activity.AgencyBrowseListActivity;
import com.jalratix.housekeeper.product.agency.activity.AgencyImgBrowseActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.PropFilterActivity;
import com.jalratix.housekeeper.product.agency.activity.PropSearchActivity;
import com.jalratix.housekeeper.product.agency.activity.UploadImageActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.V2RealSurveyActivity;
import com.jalratix.housekeeper.product.agency.adapter.FilterAdapter;
import com.jalratix.housekeeper.product.agency.adapter.FilterCommonAdapter;
import com.jalratix.housekeeper.product.agency.adapter.MoreFilterFlowLayoutAdapter;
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
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.widget.FlowLayout;
import com.jalratix.housekeeper.widget.TagFlowLayout;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses must implement click(), onItemClick(), havePer() and prePared(). The fragment itself
 * serves as the list refresh callback, the button click listener, the request response listener
 * and the view for both presenters.
 */
public abstract class AbsPropertyFragment
        extends AgencyFragment
        implements View.OnClickListener,
        PropListAdapter.EstListClickListener,
        MeListView.OnRefreshCallBack,
        BaseFragment.FragmentPrepared,
        IPropertyFragmentView, IPropFilterView {
    /**
     * Request codes handed to startActivityForResult and dispatched in onActivityResult. 1 is the
     * keyword search screen, 2 the filter screen, 3 a detail screen whose result reloads the whole
     * list, and 4 a list-row detail whose edits are patched into the row at itemPosition.
     */
    protected static final int SEARCH_CONDITION_REQUSET_CODE = 1;
    protected static final int SREACH_FILTER_REQUSET_CODE = 2;
    protected static final int PROP_DETAIL_REQUSET_CODE = 3;
    protected static final int LIST_PROP_DETAIL_REQUSET_CODE = 4;
    /**
     * Page size sent with every request. loadPropLists treats a shorter page as the last one: 7
     * rows returned turns load-more off, while 10 rows keeps it on.
     */
    private final int pageCount = 10;
    protected MeListView mlv_prop;
    protected AppCompatTextView btnTradeType;
    protected AppCompatTextView btnPrice;
    protected AppCompatTextView btnSort;
    protected AppCompatTextView btnMore;
    protected String keyWord;
    protected String keyWord_type;
    protected String keyWord_prop_no;
    /**
     * Selected row in the tag pop-up. initView sets it to 0, or to the last entry when the special
     * five-entry tag set is used.
     */
    protected int filterIndex;
    /**
     * Selected row in the trade-type list; appendEvents restores the highlight from it.
     */
    protected int tradeTypeIndex = 0;
    /**
     * Active price column. In 全部 or 租售 mode, 0 is rent, 1 is sale and 2 is unlimited. In 出租 or 出售
     * mode, 0 is the single price column and 1 has no preset list. It starts at 2.
     */
    protected int priceAreaIndex = 2;
    /**
     * The tag pop-up sets at most one of the first seven flags to true, and 不限 sets none. isVideo
     * is set instead from the filter screen's tag list. request() copies all of them into the
     * model.
     */
    protected boolean isNewProIn72 = false;// 72小时新增房
    protected boolean isRecommend = false; // 推荐房源
    protected boolean hasPropertyKey = false;// 有钥匙的房源
    protected boolean isOnlyTrust = false;// 独家的房源
    protected boolean IsPanorama = false;// 360度全景
    protected boolean isRealSurvey = false;// 是否是实勘
    protected boolean isNoCall = false;// 是否是免打扰房
    protected boolean isVideo = false;// 是否为视频房源
    protected PropListAdapter propListAdapter;
    protected AbsPropertyFragmentPresenter propertyFragmentPresenter;
    /**
     * Price bounds, where null means no bound on that side. request() sends only the pair that
     * matches tradeType, and every trade-type change clears all four.
     */
    protected Integer salePriceTo;
    protected Integer salePriceFrom;
    protected Integer rentPriceFrom;// 租价条件
    protected Integer rentPriceTo;
    protected FilterAdapter filterAdapter;
    /**
     * Sort order sent with each request. Choosing a trade type clears both SortField and
     * Ascending.
     */
    protected boolean Ascending;
    protected String SortField;
    /**
     * Trade code sent as the trust type: 5 for 出售, 4 for 出租, 3 for 租售, and null or a
     * permission-derived value for 全部. It starts at 6, and fragmentPrepared overwrites it only
     * when the user holds one of the three trade rights.
     */
    protected Integer tradeType = 6;
    protected String[] sortFilterKeys;
    /**
     * Passed to the adapter only when the adapter is first created in loadPropLists.
     */
    protected boolean markBrowsed = false;// 是否标记已浏览
    protected String filter_prop_numbering;
    protected String filter_tag = "";
    // 筛选条件
    protected ArrayList<String> filter_roomtype;
    protected ArrayList<String> filter_propstatus;
    protected ArrayList<String> filter_propsituation;
    protected ArrayList<String> filter_direction;
    protected ArrayList<String> filter_proptag;
    // 临时
    protected ArrayList<String> mFilter_proptag2;
    protected ArrayList<String> filter_buildingtype;
    protected ArrayList<String> filter_leveltype;
    /**
     * Range strings as returned by the filter screen. resetMoreOptions sets them to empty strings
     * rather than null.
     */
    protected String filter_squarefrom;
    protected String filter_squareto;
    protected String filter_salefrom;
    protected String filter_saleto;
    protected String filter_rentfrom;
    protected String filter_rentto;
    // 筛选条件2
    protected ArrayList<String> req_filter_roomtype;
    protected ArrayList<String> req_filter_propstatus;
    protected ArrayList<String> req_filter_propsituation;
    protected ArrayList<String> req_filter_direction;
    protected ArrayList<String> req_filter_proptag;
    protected ArrayList<String> req_filter_buildingtype;
    protected ArrayList<String> req_filter_leveltype;
    /**
     * Created on first use in request() and reused afterwards; each call hands it the current
     * parameter model.
     */
    protected PropListsApi api;
    /**
     * The one request model reused for every request. Filter paths write into it directly, and
     * request() overwrites the paging, type, keyword, tag and price fields on each call. Fields
     * set only by a filter path therefore stay in every later request until something changes
     * them.
     */
    protected GetPropsParamReqModel getPropsParamReq;
    /**
     * Labels for the trade-type list. initView replaces them with the presenter's array, and
     * tradeType() may replace them again according to the user's rights.
     */
    protected String[] tradeArr = {"全部", "出售", "出租", "租售"};
    protected ResultListener resultListener;
    /**
     * Glide request builder created in fragmentPrepared and given to the adapter when the adapter
     * is first built.
     */
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    /**
     * Key of the property whose image was last tapped. When the duration check replies, it tells
     * the upload or survey screen which property to open.
     */
    private String tempKeyId;
    private FilterCommonAdapter tradeTypeAdapter;
    /**
     * Decides whether the next page replaces the list (DOWN) or is appended to it (UP).
     * downRefresh, upRefresh and reset set it.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;
    /**
     * A single pop-up shared by all four drop-downs. Each opener dismisses a showing pop-up before
     * building its own.
     */
    private PopupWindow popupWindow = null;
    /**
     * 1-based page number sent with each request.
     */
    private int pageIndex = 1;
    /**
     * True while a load-more request is in flight, so a failed one can step pageIndex back.
     */
    private boolean upLoading = false;
    private int propType;
    /**
     * Row last tapped in the list. The detail result with code 4 patches this row.
     */
    private int itemPosition;
    private Integer defaultPropType;
    private boolean IsLockRoom = false;
    /**
     * Custom price inputs in the price pop-up. setChanged clears and refills them whenever the
     * active column changes.
     */
    private AppCompatEditText popPriceFrom;
    private AppCompatEditText popPriceTo;
    /**
     * Preset price-range list shared across pop-ups. setChanged swaps its labels between rent
     * labels, sale labels and none.
     */
    private FilterCommonAdapter priceAdapter = new FilterCommonAdapter(AgencyConstant.salePriceLabels);
    /**
     * Column list in the price pop-up. priceDrop rebuilds it with one or two entries, depending on
     * the trade label.
     */
    private PriceAreaAdapter priceAreaAdapter = new PriceAreaAdapter(new String[]{"出租价格(元)", "出售价格(万元)", "不限"});
    //更多筛选
    private AppCompatEditText mHouse_list_area_from;
    private AppCompatEditText mHouse_list_area_to;
    private MoreFilterFlowLayoutAdapter mAdapter_direction;
    private MoreFilterFlowLayoutAdapter mAdapter_propStatus;
    private MoreFilterFlowLayoutAdapter mAdapter_roomType;
    private MoreFilterFlowLayoutAdapter mAdapter_propSituation;
    /**
     * Supplies the tag list for the more pop-up.
     */
    private AbsPropFilterPresenter mAbsPropFilterPresenter;
    private MoreFilterFlowLayoutAdapter mAdapter_buildingType;
    private MoreFilterFlowLayoutAdapter mAdapter_propLevel;
    private MoreFilterFlowLayoutAdapter mAdapter_propTag;
    //记录选中的位置
    private int selectedSaleIndex = -1;
    private int selectedRentIndex = -1;
    /**
     * Area bounds last applied from the more pop-up, already ordered low to high. They refill the
     * inputs when the pop-up opens again.
     */
    private Integer mSquareFromInt;
    private Integer mSquareToInt;

    public AbsPropertyFragment() {
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setKeyWord_type(String keyWord_type) {
        this.keyWord_type = keyWord_type;
    }

    public void setPropNo(String propNo) {
        this.keyWord_prop_no = propNo;
    }

    /**
     * Writes straight into the request model, so the model must already exist. initView creates it
     * only on the home-tag path; otherwise request() creates it.
     */
    public void setHouseNum(String houseNum) {
        getPropsParamReq.setHouseNo(houseNum);
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * propType selects the kind of list sent to the server. request() refuses type 5 unless the
     * user holds the my-favorite menu permission.
     */
    public void setPropType(int propType) {
        this.propType = propType;
        defaultPropType = propType;
    }

    /**
     * Acts only when data is non-null and the result code is RESULT_OK. A null intent is just
     * logged, and any other result code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            switch (requestCode) {
                // Search-screen result. A property number takes priority over a keyword. For a
                // keyword, its type sets the estate select type (楼盘 3, 地理片区 2, 行政区 1), and the
                // house number is set or cleared. Both paths restart the list at page 1.
                case SEARCH_CONDITION_REQUSET_CODE:
                    if (StringUtil.isNullOrEmpty(data.getStringExtra("PROP_NO"))) {
                        if (!StringUtil.isNullOrEmpty(data.getStringExtra("TAG_PROP_KEYWORD"))) {
                            keyWord = data.getStringExtra("TAG_PROP_KEYWORD");
                            keyWord_type = data.getStringExtra("TAG_PROP_KEYWORD_TYPE");
                            if (keyWord_type.equals("楼盘")) {
                                getPropsParamReq.setEstateSelectType(3);
                            } else if (keyWord_type.equals("地理片区")) {
                                getPropsParamReq.setEstateSelectType(2);
                            } else if (keyWord_type.equals("行政区")) {
                                getPropsParamReq.setEstateSelectType(1);
                            }
                            getPropsParamReq.setHouseNo(TextUtils.isEmpty(data.getStringExtra("TAG_PROP_KEYWORD_HOUSE_NUM")) ? null : data.getStringExtra("TAG_PROP_KEYWORD_HOUSE_NUM"));
                            // The listener receives the keyword with the house number appended.
                            // For example, keyword A with house 12 gives "A , 12".
                            if (resultListener != null) {
                                String words = keyWord;
                                if (!TextUtils.isEmpty(data.getStringExtra("TAG_PROP_KEYWORD_HOUSE_NUM"))) {
                                    words += " , " + data.getStringExtra("TAG_PROP_KEYWORD_HOUSE_NUM");
                                }
                                resultListener.onGetKeyWord(words);
                            }
                        }
                    } else {
                        keyWord_prop_no = data.getStringExtra("PROP_NO").trim();
                        resultListener.onGetKeyWord(keyWord_prop_no);
                    }
                    reset();
                    request();
                    break;
                // Filter-screen result. Every filter list and range string is replaced by the
                // returned extras and then mirrored into the request model. At each step,
                // shouldReplaceModel picks between the two setter families on the model.
                case SREACH_FILTER_REQUSET_CODE:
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
                    // req_filter_propstatus is kept in step here because request() sends the
                    // status list from it on every call.
                    req_filter_propstatus.clear();
                    req_filter_propstatus.addAll(filter_propstatus);
                    getPropsParamReq.setPropertyTypes(filter_roomtype);
                    if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                        getPropsParamReq.setPropertyStatus(filter_propstatus);
                    } else {
                        getPropsParamReq.setPropStatus(filter_propstatus);
                    }
                    // Situation and level are single choice. Only the first entry is sent, and an
                    // empty list clears the field.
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
                    // The presenter derives these four boolean request fields from the selected
                    // tag list.
                    getPropsParamReq.setTrustsApproved(propertyFragmentPresenter.getTrustsApproved(filter_proptag));
                    getPropsParamReq.setCredentials(propertyFragmentPresenter.getIsCredentials(filter_proptag));
                    getPropsParamReq.setHasRegisterTrusts(propertyFragmentPresenter.getHasRegisterTrusts(filter_proptag));
                    getPropsParamReq.setVideo(propertyFragmentPresenter.getIsVideo(filter_proptag));

                    // The video tag is removed from the bool tag list because it travels as the
                    // separate video flag. toFilter adds it back while isVideo is true, so the
                    // filter screen shows it ticked.
                    mFilter_proptag2 = filter_proptag;
                    isVideo = getPropsParamReq.isVideo();
                    if (propertyFragmentPresenter.getIsVideo(filter_proptag)) {
                        mFilter_proptag2.remove("91fa2b53-3ddc-40c6-8784-609f1b40f97e");
                    }
                    getPropsParamReq.setPropertyboolTag(mFilter_proptag2);
                    // Area strings become Integers, and a null string stays null, meaning no
                    // bound.
                    Integer squareFromInt = filter_squarefrom == null ? null : Integer.parseInt(filter_squarefrom);
                    Integer squareToInt = filter_squareto == null ? null : Integer.parseInt(filter_squareto);
                    getPropsParamReq.setSquareFrom(squareFromInt);
                    getPropsParamReq.setSquareTo(squareToInt);
                    //判断是否有输入价格
                    boolean rentFlag = false;
                    boolean saleFalg = false;

                    // With tradeType 4 only the rent range is applied, and with 5 only the sale
                    // range. Any other value, including null, applies each range whose two ends
                    // are both present. When both ranges exist, the button shows the sale range.
                    if (tradeType != null) {
                        switch (tradeType) {
                            case 4:
                                rentFlag = true;
                                break;
                            case 5:
                                saleFalg = true;
                                break;
                            default:
                                break;
                        }
                    }
                    // Labels read, for example, "1000-3000元" for a rent range of 1000 to 3000, and
                    // "100-200万元" for a sale range of 100 to 200.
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
                            if (!showSale) {
                                btnPrice.setText(rentPriceFrom + "-" + rentPriceTo + "元");
                            }
                        }
                    }
                    // Square type 1 is sent with every filter-screen result, just as fliterRequest
                    // sends it.
                    if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                        getPropsParamReq.setPropertySquareType(1);
                    } else {
                        getPropsParamReq.setPropSquareType(1);
                    }
                    reset();
                    request();
                    break;
                // A detail opened with this code asks for a full reload from page 1.
                case PROP_DETAIL_REQUSET_CODE:
                    downRefresh();

                    break;
                // If the presenter allows it, only the tapped row is patched with the values the
                // detail screen returned, without a reload. A failure while patching leaves the
                // list as it was, and a log line is written if the adapter is missing.
                case LIST_PROP_DETAIL_REQUSET_CODE:
                    if (propertyFragmentPresenter.canUpdateListViewItem()) {
                        try {
                            int type = data.getIntExtra("TAG_PROPERTY_TYPE", 0);
                            String salePrice = data.getStringExtra("TAG_PROPERTY_SALE_PRICE");
                            String rentPrice = data.getStringExtra("TAG_PROPERTY_RENT_PRICE");
                            String saleUnitPrice = data.getStringExtra("TAG_PROPERTY_SALE_UNIT_PRICE");
                            String houseDirection = data.getStringExtra("TAG_PROPERTY_HOUSEDIRECTION");
                            String square = data.getStringExtra("TAG_PROPERTY_SQUARE");
                            propListAdapter.getSource().get(itemPosition).setTrustType(type);
                            propListAdapter.getSource().get(itemPosition).setSalePrice(salePrice);
                            propListAdapter.getSource().get(itemPosition).setRentPrice(rentPrice);
                            propListAdapter.getSource().get(itemPosition).setSalePriceUnit(saleUnitPrice);
                            propListAdapter.getSource().get(itemPosition).setHouseDirection(houseDirection);
                            propListAdapter.getSource().get(itemPosition).setSquare(square);
                            propListAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            if (propListAdapter == null) {
                                WLog.p("崩溃原因:propListAdapter");
                            }
                            break;
                        }
                    }

                    break;
                default:
                    WLog.p("default");
                    break;
            }
        } else {
            WLog.p("崩溃原因:intent");
        }

    }

    /**
     * Applies the committed more-pop-up selections and the area inputs to the request model, then
     * restarts the list at page 1.
     */
    private void fliterRequest() {
        getPropsParamReq.setPropertyTypes(req_filter_roomtype);

        String area_from = mHouse_list_area_from.getText().toString().trim();
        String area_to = mHouse_list_area_to.getText().toString().trim();
        // An empty area input means no bound on that side.
        mSquareFromInt = TextUtils.isEmpty(area_from) ? null : Integer.valueOf(Integer.parseInt(area_from));
        mSquareToInt = TextUtils.isEmpty(area_to) ? null : Integer.valueOf(Integer.parseInt(area_to));
        // When both bounds are present but reversed, they are swapped without a temporary.
        // Starting from 120 and 80: from becomes 200, to becomes 120, then from becomes 80, giving
        // 80 to 120.
        if (mSquareFromInt != null && mSquareToInt != null && mSquareFromInt > mSquareToInt) {
            mSquareFromInt = mSquareFromInt + mSquareToInt;
            mSquareToInt = mSquareFromInt - mSquareToInt;
            mSquareFromInt = mSquareFromInt - mSquareToInt;
        }
        getPropsParamReq.setSquareFrom(mSquareFromInt);
        getPropsParamReq.setSquareTo(mSquareToInt);
        if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
            getPropsParamReq.setPropertyStatus(req_filter_propstatus);
        } else {
            getPropsParamReq.setPropStatus(req_filter_propstatus);
        }
        // Situation and level are single choice: the first selected entry is sent, and otherwise
        // the field is cleared.
        if (filter_propsituation.size() > 0) {
            if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                getPropsParamReq.setPropertySituation(req_filter_propsituation.get(0));
            } else {
                getPropsParamReq.setPropSituation(req_filter_propsituation.get(0));
            }
        } else {
            if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                getPropsParamReq.setPropertySituation(null);
            } else {
                getPropsParamReq.setPropSituation(null);
            }
        }
        getPropsParamReq.setHouseDirection(req_filter_direction);
        getPropsParamReq.setBulidTypes(req_filter_buildingtype);
        if (filter_leveltype.size() > 0) {
            if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                getPropsParamReq.setPropertyLevel(req_filter_leveltype.get(0));
            } else {
                getPropsParamReq.setPropLevel(req_filter_leveltype.get(0));
            }
        } else {
            if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
                getPropsParamReq.setPropertyLevel(null);
            } else {
                getPropsParamReq.setPropLevel(null);
            }
        }
        // The tag-derived booleans come from the presenter, and the full committed tag list is
        // sent as the bool tag list.
        getPropsParamReq.setTrustsApproved(propertyFragmentPresenter.getTrustsApproved(req_filter_proptag));
        getPropsParamReq.setCredentials(propertyFragmentPresenter.getIsCredentials(req_filter_proptag));
        getPropsParamReq.setHasRegisterTrusts(propertyFragmentPresenter.getHasRegisterTrusts(req_filter_proptag));
        getPropsParamReq.setPropertyboolTag(req_filter_proptag);
        if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
            getPropsParamReq.setPropertySquareType(1);
        } else {
            getPropsParamReq.setPropSquareType(1);
        }
        reset();
        request();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prop_list;
    }

    /**
     * Creates both presenters, the tag and trade adapters and the filter buttons, and resets both
     * sets of filter lists. When launched from the home screen, it also applies the passed
     * property number or keyword.
     */
    @Override
    protected void initView() {
        propertyFragmentPresenter = PresenterCreator.create(getActivity(), this, AbsPropertyFragmentPresenter.class);
        mAbsPropFilterPresenter = PresenterCreator.create(getActivity(), this, AbsPropFilterPresenter.class);
        sortFilterKeys = propertyFragmentPresenter.getSortFilterKeys();
        filterIndex = 0;
        // For TAG_PROP_TYPE 1 with the stored city code 0769, the tag list is replaced by a fixed
        // five-entry set. Its default selection is the last entry, 不限.
        int poopType = getActivity().getIntent().getIntExtra("TAG_PROP_TYPE", 0);
        String cityCode = SprfUtil.getString(getActivity(), "CITY_CODE", "");
        if (poopType == 1 && cityCode.equals("0769")) {
            sortFilterKeys = new String[]{"推荐房源", "72小时新增房", "钥匙", "实勘", "不限"};
            filterIndex = sortFilterKeys.length - 1;
        }
        filterAdapter = new FilterAdapter(sortFilterKeys);

        tradeArr = propertyFragmentPresenter.getTradeArray();
        tradeTypeAdapter = new FilterCommonAdapter(tradeArr);
        // Registers for the fragmentPrepared callback, which issues the list's first request.
        setFragmentPrepared(this);
        mlv_prop = (MeListView) view.findViewById(R.id.mlv_prop);
        btnTradeType = (AppCompatTextView) view.findViewById(R.id.btn_tradeType);
        btnPrice = (AppCompatTextView) view.findViewById(R.id.btn_price);
        btnSort = (AppCompatTextView) view.findViewById(R.id.btn_sort);
        btnMore = (AppCompatTextView) view.findViewById(R.id.btn_more);
        btnSort.setText("标签");
        // Both filter sets must exist before any pop-up or result handler uses them; they start
        // out empty.
        resetMoreOptions();
        resetMoreOptions2();
        // HOME_TAG starts either a search by property number (PROP_SEARCH_TYPE true) or a keyword
        // search via searchHome. The model is created first because searchHome writes into it.
        Boolean isHomeTag = getActivity().getIntent().getBooleanExtra("HOME_TAG", false);
        if (isHomeTag) {
            boolean propSearchType = getActivity().getIntent().getExtras().getBoolean("PROP_SEARCH_TYPE");
            if (getPropsParamReq == null) {
                getPropsParamReq = new GetPropsParamReqModel();
            }
            if (propSearchType) {
                keyWord_prop_no = (getActivity().getIntent().getExtras().getString("PROP_NO", "")).trim();
                if (resultListener != null) {
                    resultListener.onGetKeyWord(keyWord_prop_no);
                }
            } else {
                Intent mIntent = getActivity().getIntent();
                searchHome(mIntent);
            }
        }

    }

    /**
     * 重置更多筛选条件
     */
    protected void resetMoreOptions() {
        // Each list is replaced by a new empty one, and each range string is set to empty rather
        // than null.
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

    /**
     * Creates the committed lists empty. Later, only setMoreRequestParams and the filter-screen
     * status update fill them.
     */
    private void resetMoreOptions2() {
        req_filter_roomtype = new ArrayList<>();
        req_filter_propstatus = new ArrayList<>();
        req_filter_propsituation = new ArrayList<>();
        req_filter_direction = new ArrayList<>();
        req_filter_proptag = new ArrayList<>();
        req_filter_buildingtype = new ArrayList<>();
        req_filter_leveltype = new ArrayList<>();
    }

    /**
     * 房源列表请求
     */
    protected void request() {
        // Copies the current page, type, scope, keyword, tag flags, sort and price fields into the
        // shared model and sends it. Filter-specific fields already in the model are sent
        // unchanged.
        String permissionUpdate = PermUserUtil.getAgencyPermisstion().getRightUpdateTime();
        WLog.p("【上次权限更新时间】：" + permissionUpdate);
        // 我的收藏没有权限时的提示
        if (propType == 5 && !PermUserUtil.hasMenuPermisstion("Property.my-favorite")) {
            mlv_prop.setRefresh(false);
            toast("抱歉，您没有相关权限！");
            return;
        }

        // The scope code comes from the first matching right; see getAccessModelScope.
        int scope = getAccessModelScope();

        if (getPropsParamReq == null) {
            getPropsParamReq = new GetPropsParamReqModel();
        }

        // The permission update time goes into whichever field shouldReplaceModel selects, like
        // the other paired setters.
        if (ApiReplaceUtil.shouldReplaceModel(getActivity())) {
            getPropsParamReq.setUpdatePermisstionsTime(permissionUpdate);
        } else {
            getPropsParamReq.setUpdPermisstionsTime(permissionUpdate);
        }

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
        // With no keyword, estate select type 4 is sent, replacing any type an earlier search
        // result set.
        if (keyWord == null || keyWord.equals("")) {
            getPropsParamReq.setEstateSelectType(4);
        }
        getPropsParamReq.setKeywordType(keyWord_type);
        getPropsParamReq.setIsNewProIn72(isNewProIn72);
        getPropsParamReq.setIsRecommend(isRecommend);
        getPropsParamReq.setHasPropertyKey(hasPropertyKey);
        getPropsParamReq.setRealSurvey(isRealSurvey);
        getPropsParamReq.setNoCall(isNoCall);
        getPropsParamReq.setIsOnlyTrust(isOnlyTrust);
        getPropsParamReq.setPanorama(IsPanorama);
        getPropsParamReq.setRealSurvey(isRealSurvey);
        getPropsParamReq.setSortField(SortField);
        getPropsParamReq.setAscending(Ascending);
        // The status list always comes from the committed req_filter_propstatus.
        getPropsParamReq.setPropertyStatus(req_filter_propstatus);
        // A property number from search is sent as the numbering filter, replacing any numbering
        // the filter screen set.
        getPropsParamReq.setPropNumbering(keyWord_prop_no);
        // A null tradeType sends both price ranges, and so does 3. Code 4 sends rent and clears
        // sale, and 5 sends sale and clears rent. Other codes, such as the initial 6, leave the
        // model's price fields as they were.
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

        // The API object is built once, with this fragment as its listener, and reused for every
        // page.
        if (api == null) {
            api = new PropListsApi(getActivity(), this);
        }
        api.setPropLists(getPropsParamReq);
        aRequest(api);
    }

    /**
     * Checks rights in the order self, department, all, returning 4, 3 and 1 respectively. The
     * first right found wins, and with none of them it falls back to 4.
     */
    private int getAccessModelScope() {
        int scope = 4;
        if (PermUserUtil.hasRight("Property.Contribution.Search-MySelf")) { // 我自己
            scope = 4;
        } else if (PermUserUtil.hasRight("Property.Contribution.Search-MyDepartment")) { // 我的部门
            scope = 3;
        } else if (PermUserUtil.hasRight("Property.Contribution.Search-All")) { // 公司
            scope = 1;
        }
        return scope;
    }

    /**
     * Stops the refresh spinner. A null page ends here. Otherwise it sets whether load-more is
     * possible, then replaces the rows (DOWN) or appends to them (UP). The first non-null page
     * creates the adapter.
     */
    private void loadPropLists(List<PropertyModel> data, MeListView.RefreshType refreshType) {
        mlv_prop.setRefresh(false);
        if (data == null) {
            return;
        }
        // 仅当返回结果小于每页条数时，才判定为已无更多数据
        if (data.size() < pageCount) {
            mlv_prop.setCanRefreshMore(false);
        } else {
            mlv_prop.setCanRefreshMore(true);
        }

        // A pull-down scrolls to the top and clears the old rows before the new page is added.
        if (refreshType == MeListView.RefreshType.DOWN) {
            mlv_prop.smoothScrollToPosition(0);
            if (propListAdapter != null) {
                propListAdapter.getSource().clear();
            }
        }

        if (propListAdapter != null) {
            propListAdapter.getSource().addAll(data);
        }
        // When no adapter exists yet, the page list itself becomes the adapter's source, and later
        // pages are added to getSource().
        if (propListAdapter == null) {
            propListAdapter = new PropListAdapter(data, drawableRequestBuilder, getActivity()).setEstListClickListener(this);
            propListAdapter.setMarkBrowsed(markBrowsed);
            mlv_prop.setAdapter(propListAdapter);
        } else {
            mlv_prop.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches by bean type: property pages, duration checks, unfavourite confirmations and real
     * photos. On an unsuccessful reply, it closes the loading dialog. For property pages it also
     * stores the returned permissions and sends the user to login when no permission remains.
     */
    @Override
    public void response(Object obj) {
        super.response(obj);
        // Any property-list reply, successful or not, ends the load-more state, so only a network
        // error rolls pageIndex back.
        if (obj instanceof PropListsBean) upLoading = false;
        if (checkResponseData(obj)) {
            if (obj instanceof PropListsBean) {
                PropListsBean bean = (PropListsBean) obj;
                int recordCount = bean.getRecordCount();
                // The total record count is posted to EventBus as a PostionEvent.
                EventBus.getDefault().post(new PostionEvent(recordCount));
                // Permissions that arrive with the page are stored before havePer() runs, so the
                // check sees the updated rights.
                if (bean.getPermisstionsModel() != null) {
                    PermUserUtil.updateUserPermission(getActivity(), bean.getPermisstionsModel());
                }

                // Without permission, a non-cancelable dialog appears whose button finishes the
                // host activity, and the page is not shown.
                if (!havePer()) {
                    new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("抱歉，您没有相关权限！").setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getActivity().finish();
                                }
                            }).setCancelable(false).show();
                    return;
                }

                loadPropLists(bean.getPropertysModel(), refreshType);

            } else if (obj instanceof RealProtectedDurationBean) {
                // Duration-check reply. It opens the survey screen when CityCodeUtil.isTianJin is
                // true, and otherwise the upload screen with the picture ratio and count limits.
                // Both are keyed by tempKeyId from the last image tap.
                cancelLoadingDiloag();
                RealProtectedDurationBean realProtectedDurationBean = (RealProtectedDurationBean) obj;
                WLog.p("图片比例：" + realProtectedDurationBean.getWidth() + ":" + realProtectedDurationBean.getHigh());
                WLog.p("图片限制：" + realProtectedDurationBean.getImgUploadCount());

                if (CityCodeUtil.isTianJin(getContext())) {
                    startActivity(new Intent(getActivity(), V2RealSurveyActivity.class).putExtra("TAG_PROPERTY_KEYID", tempKeyId));
                } else {

                    startActivity(new Intent(getActivity(), UploadImageActivity.class).putExtra("KEY_ID", tempKeyId).putExtra("PIC_SCALE_WITH", realProtectedDurationBean.getWidth())
                            .putExtra("PIC_SCALE_HEIGHT", realProtectedDurationBean.getHigh())
                            .putExtra("PIC_LIMIT_COUNT", realProtectedDurationBean.getImgUploadCount())
                            .putExtra("PIC_ROOM_LIMIT_COUNT", realProtectedDurationBean.getImgRoomMaxCount())
                            .putExtra("PIC_AREA_LIMIT_COUNT", realProtectedDurationBean.getImgAreaMaxCount()));
                }
            }
            // A SimpleBean reply is taken as a successful unfavourite.
            if (obj instanceof SimpleBean) {
                toast("取消收藏成功!");
            }
            // Opens the album at the first photo, using the returned photo list.
            if (obj instanceof RealPhotosBean) {//跳转到图片大图
                cancelLoadingDiloag();
                RealPhotosBean realPhotosBean = (RealPhotosBean) obj;
                Intent intent = new Intent();
                intent.setClass(getActivity(), HousingAlbumActivity.class);
                intent.putExtra("HousingAlbumActivity.POSITION", 0);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("HousingAlbumActivity.IMG_LIST", realPhotosBean.getPhotos());
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        } else {
            // Failure path. The loading dialog closes for every bean type.
            cancelLoadingDiloag();
            if (obj instanceof PropListsBean) {
                PropListsBean lists = (PropListsBean) obj;
                if (lists.getPermisstionsModel() != null) {
                    PermUserUtil.updateUserPermission(getActivity(), lists.getPermisstionsModel());
                }
                // If the stored permissions now show none, all login state is cleared and the
                // login screen opens.
                if (!PermUserUtil.isHavePerm()) {
                    toLoginPage();
                }
                mlv_prop.setRefresh(false);
            }
        }
    }

    /**
     * Prepares a fresh first-page load: page 1, no load-more in flight, replace mode and the
     * refresh spinner shown. Callers follow it with request().
     */
    protected void reset() {
        pageIndex = 1;
        upLoading = false;
        refreshType = MeListView.RefreshType.DOWN;
        mlv_prop.setRefresh(true);
    }

    /**
     * A failed load-more steps pageIndex back. For example, if page 3 fails, it returns to 2, so
     * the next pull-up asks for 3 again. A failed first-page load leaves it at 1.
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
     * The subclass sees the view id first through click(). Returning true skips the built-in
     * handling of the four filter buttons and the search box.
     */
    @Override
    public void onClick(View view) {
        if (click(view.getId())) return;
        switch (view.getId()) {
            case R.id.btn_tradeType:
                tradeDrop(view);
                break;
            case R.id.btn_price:
                priceDrop(view);
                break;
            case R.id.btn_sort:
                sortDrop(view);
                break;
            case R.id.btn_more:
                moreDrop(view);
                break;
            case R.id.atv_proplist_search:
                Intent intent = new Intent(getActivity(), PropSearchActivity.class);
                startActivityForResult(intent, SEARCH_CONDITION_REQUSET_CODE);
                break;
        }
    }

    /**
     * Returns true when the subclass has handled the view id.
     */
    protected abstract boolean click(int vid);

    /**
     * Opens the filter screen with the current trade code and working selections. The result
     * returns under request code 2.
     */
    public void toFilter() {
        Intent intent = new Intent(getActivity(), PropFilterActivity.class);
        intent.putExtra("TradeType", tradeType);
        intent.putStringArrayListExtra("ROOM_TYPE", filter_roomtype);
        intent.putStringArrayListExtra("PROP_STATUS", filter_propstatus);
        intent.putStringArrayListExtra("PROP_SITUATION", filter_propsituation);
        intent.putStringArrayListExtra("DIRECTION", filter_direction);
        // Puts back the video tag id that the result handler removed, so the filter screen shows
        // video as selected.
        if (isVideo) {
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
        intent.putExtra("PROP_NUMBERING", StringUtil.nullToEmpty(filter_prop_numbering));
        startActivityForResult(intent, SREACH_FILTER_REQUSET_CODE);
    }

    /**
     * Remembers the tapped key, then routes by survey count. With zero photos it needs upload
     * permission and hands off to the presenter's no-image handling. With any photos it needs
     * browse permission and opens browsing.
     */
    @Override
    public void imgClick(int position) {
        PropertyModel proper = propListAdapter.getSource().get(position);
        this.tempKeyId = proper.getKeyId();
        // 点照片
        int rCount = proper.getRealSurveyCount();
        if (rCount <= 0) { // 无照片
            if (!propertyFragmentPresenter.canUploadImage()) {
                toast("抱歉，您没有相关权限！");
                return;
            }
            propertyFragmentPresenter.noImageClick(propListAdapter, position);
        } else {
            if (!propertyFragmentPresenter.canBrowseImage()) {
                toast("抱歉，您没有相关权限！");
                return;
            }
            // 有照片
            propertyFragmentPresenter.browseImage(propListAdapter, position);
        }
    }

    /**
     * Opens the detail screen with the row's key, titles, trust type, viewing count and photo
     * path. The photo path gets "?width=200" appended, or is an empty string when missing. The
     * subclass is told the key before the screen starts.
     */
    public void itemClick(int position) {
        PropertyModel model = ((PropertyModel) mlv_prop.getAdapter().getItem(position));
        String keyId = model.getKeyId();
        Intent i = new Intent(getActivity(), V1PropDetailActivity.class);
        i.putExtra("TAG_PROPERTY_KEYID", keyId);
        i.putExtra("TAG_HASREGISTERTRUSTS", model.isHasRegisterTrusts());
        i.putExtra("TAG_SHANRE_TITLE", model.getEstateName());
        i.putExtra("TAG_PROPERTY_TITLE", model.getEstateName() + model.getBuildingName());
        i.putExtra("TAG_PROPERTY_TYPE", model.getTrustType());
        i.putExtra("TAG_TAKETOSEECOUNT", model.getTakeToSeeCount());
        if (!TextUtils.isEmpty(model.getPhotoPath())) {
            i.putExtra("TAG_PROP_PHOTO", model.getPhotoPath() + "?width=200");
        } else {
            i.putExtra("TAG_PROP_PHOTO", "");
        }
        onItemClick(keyId);
        startActivityForResult(i, LIST_PROP_DETAIL_REQUSET_CODE);
    }

    /**
     * Called with the tapped property's key just before the detail screen opens.
     */
    public abstract void onItemClick(String keyId);

    /**
     * Pull-down: restarts at page 1 in replace mode and clears any load-more state.
     */
    @Override
    public void downRefresh() {
        refreshType = MeListView.RefreshType.DOWN;
        pageIndex = 1;
        upLoading = false;
        request();
    }

    /**
     * Pull-up: asks for the next page in append mode and marks the load so responseError can undo
     * the increment.
     */
    @Override
    public void upRefresh() {
        refreshType = MeListView.RefreshType.UP;
        pageIndex += 1;
        upLoading = true;
        request();
    }

    /**
     * Opens the more-filters pop-up. Confirm copies the working selections into the committed
     * lists and applies them. Reset only clears the pop-up's selections and sends no request.
     */
    private void moreDrop(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        final View popupView = getActivity().getLayoutInflater().inflate(R.layout.item_house_list_pop, null);
        popupWindow = new PopupWindow(popupView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btnMore.setTextColor(Color.parseColor("#333333"));
            }
        });
        //更多筛选
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                morePopView(popupView);
            }
        }, 50);

        // The tag groups are filled by the runnable posted above, 50 ms later, after the window is
        // already showing.
        popupWindow.setContentView(popupView);

        popupWindow.showAsDropDown(view, 0, 1);
        btnMore.setTextColor(getResources().getColor(R.color.select_red));
        // The order matters: setMoreRequestParams must run before fliterRequest, which reads only
        // the req_filter_* lists.
        popupView.findViewById(R.id.house_list_pop_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMoreRequestParams();
                fliterRequest();
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.house_list_pop_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPop();
            }
        });
    }

    /**
     * Fills each tag group from the system parameters. Each group is preselected from what the
     * request model currently holds, copied into the working filter_* list that the group's
     * adapter is built on.
     */
    private void morePopView(View popupView) {
        // 房源户型
        TagFlowLayout layout_roomType = ((TagFlowLayout) popupView.findViewById(R.id.gv_morefilter_room_type));

        SysParamModel roomType = AgencySysParamUtil.getSysParamByTypeId(getContext(), AgencySysParamType.ROOM_TYPE);
        // The model's list is copied first because filter_roomtype is cleared next and may be the
        // same list object the model was given.
        ArrayList<String> propertyTypes = (ArrayList<String>) getPropsParamReq.getPropertyTypes();
        if (propertyTypes == null) {
            propertyTypes = new ArrayList<>();
        }
        propertyTypes = new ArrayList<>(propertyTypes);
        if (filter_roomtype != null && propertyTypes != null) {
            filter_roomtype.clear();
            filter_roomtype.addAll(propertyTypes);
        }

        // The first argument is true for the list-valued groups and false for situation and level,
        // which the request sends as a single value.
        mAdapter_roomType = new MoreFilterFlowLayoutAdapter(true, roomType.getItems(), filter_roomtype);
        layout_roomType.setAdapter(mAdapter_roomType);
        layout_roomType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mAdapter_roomType.addSelect(position);
                mAdapter_roomType.notifyDataChanged();
                return true;
            }
        });
        mHouse_list_area_from = (AppCompatEditText) popupView.findViewById(R.id.house_list_area_from);
        mHouse_list_area_to = (AppCompatEditText) popupView.findViewById(R.id.house_list_area_to);
        // The area inputs are refilled from the last applied bounds, or left empty.
        mHouse_list_area_from.setText(mSquareFromInt == null ? "" : String.valueOf(mSquareFromInt));
        mHouse_list_area_to.setText(mSquareToInt == null ? "" : String.valueOf(mSquareToInt));
        //房源状态
        TagFlowLayout layout_propStatus = ((TagFlowLayout) popupView.findViewById(R.id.gv_morefilter_prop_status));

        SysParamModel propStatus = AgencySysParamUtil.getSysParamByTypeId(getContext(), AgencySysParamType.PROP_STATUS);
        List<String> propertyStatus = getPropsParamReq.getPropertyStatus();
        if (propertyStatus == null) {
            propertyStatus = new ArrayList<>();
        }
        propertyStatus = new ArrayList<>(propertyStatus);
        if (filter_propstatus != null && propertyStatus != null) {
            filter_propstatus.clear();
            filter_propstatus.addAll(propertyStatus);
        }

        mAdapter_propStatus = new MoreFilterFlowLayoutAdapter(true, propStatus.getItems(), filter_propstatus);
        layout_propStatus.setAdapter(mAdapter_propStatus);
        layout_propStatus.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mAdapter_propStatus.addSelect(position);
                mAdapter_propStatus.notifyDataChanged();
                return true;
            }
        });
        //房屋状况
        TagFlowLayout layout_propSituation = ((TagFlowLayout) popupView.findViewById(R.id.gv_morefilter_prop_situation));

        SysParamModel propSituation = AgencySysParamUtil.getSysParamByTypeId(getContext(), AgencySysParamType.PROP_SITUATION);
        // Situation and level hold a single string. An empty value still becomes a one-entry list
        // holding an empty string.
        String propertySituation = getPropsParamReq.getPropertySituation();
        if (TextUtils.isEmpty(propertySituation)) {
            propertySituation = "";
        }
        if (filter_propsituation != null) {
            filter_propsituation.clear();
            filter_propsituation.add(propertySituation);
        }

        mAdapter_propSituation = new MoreFilterFlowLayoutAdapter(false, propSituation.getItems(), filter_propsituation);
        layout_propSituation.setAdapter(mAdapter_propSituation);
        layout_propSituation.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mAdapter_propSituation.addSelect(position);
                mAdapter_propSituation.notifyDataChanged();
                return true;
            }
        });
        //房屋等级
        TagFlowLayout layout_propLevel = ((TagFlowLayout) popupView.findViewById(R.id.gv_morefilter_prop_level));
        // A separate presenter instance is created here just for the level list.
        AbsPropFilterPresenter absPresenter = PresenterCreator.create(getActivity(), this, AbsPropFilterPresenter.class);
        List<SelectItemDto> levelData = absPresenter.getPropLevelList();
        String propertyLevel = getPropsParamReq.getPropertyLevel();
        if (TextUtils.isEmpty(propertyLevel)) {
            propertyLevel = "";
        }
        if (filter_leveltype != null) {
            filter_leveltype.clear();
            filter_leveltype.add(propertyLevel);
        }
        mAdapter_propLevel = new MoreFilterFlowLayoutAdapter(false, levelData, filter_leveltype);
        layout_propLevel.setAdapter(mAdapter_propLevel);
        layout_propLevel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mAdapter_propLevel.addSelect(position);
                mAdapter_propLevel.notifyDataChanged();
                return true;
            }
        });
        // 房源朝向
        TagFlowLayout layout_direction = ((TagFlowLayout) popupView.findViewById(R.id.gv_morefilter_direction));

        SysParamModel direction = AgencySysParamUtil.getSysParamByTypeId(getContext(), AgencySysParamType.DIRECTION);
        List<String> houseDirection = getPropsParamReq.getHouseDirection();
        if (houseDirection == null) {
            houseDirection = new ArrayList<>();
        }
        houseDirection = new ArrayList<>(houseDirection);
        if (filter_direction != null && houseDirection != null) {
            filter_direction.clear();
            filter_direction.addAll(houseDirection);
        }

        mAdapter_direction = new MoreFilterFlowLayoutAdapter(true, direction.getItems(), filter_direction);
        layout_direction.setAdapter(mAdapter_direction);
        layout_direction.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mAdapter_direction.addSelect(position);
                mAdapter_direction.notifyDataChanged();
                return true;
            }
        });
        // 房源特点
        TagFlowLayout layout_propTag = ((TagFlowLayout) popupView.findViewById(R.id.gv_morefilter_prop_tag));
        SysParamModel propTag = AgencySysParamUtil.getSysParamByTypeId(getContext(), AgencySysParamType.PROP_TAG);
        List<SelectItemDto> propTagList = mAbsPropFilterPresenter.getPropTagList(propTag);
        // Tag preselection comes from the model's bool tag list.
        List<String> propertyboolTag = getPropsParamReq.getPropertyboolTag();
        if (propertyboolTag == null) {
            propertyboolTag = new ArrayList<>();
        }
        propertyboolTag = new ArrayList<>(propertyboolTag);
        if (filter_proptag != null && propertyboolTag != null) {
            filter_proptag.clear();
            filter_proptag.addAll(propertyboolTag);
        }
        mAdapter_propTag = new MoreFilterFlowLayoutAdapter(true, propTagList, filter_proptag);
        layout_propTag.setAdapter(mAdapter_propTag);
        mAdapter_propTag.notifyDataChanged();
        layout_propTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mAdapter_propTag.addSelect(position);
                mAdapter_propTag.notifyDataChanged();
                return true;
            }
        });
        //楼房类型
        TagFlowLayout layout_buildingType = ((TagFlowLayout) popupView.findViewById(R.id.gv_morefilter_building_type));

        SysParamModel buildingType = AgencySysParamUtil.getSysParamByTypeId(getContext(), AgencySysParamType.BUILDING_TYPE);
        List<String> bulidTypes = getPropsParamReq.getBulidTypes();
        if (bulidTypes == null) {
            bulidTypes = new ArrayList<>();
        }
        bulidTypes = new ArrayList<>(bulidTypes);
        if (filter_buildingtype != null && bulidTypes != null) {
            filter_buildingtype.clear();
            filter_buildingtype.addAll(bulidTypes);
        }
        mAdapter_buildingType = new MoreFilterFlowLayoutAdapter(true, buildingType.getItems(), filter_buildingtype);
        layout_buildingType.setAdapter(mAdapter_buildingType);
        layout_buildingType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mAdapter_buildingType.addSelect(position);
                mAdapter_buildingType.notifyDataChanged();
                return true;
            }
        });
    }

    /**
     * Copies every working list into its committed twin with clear and addAll, so each committed
     * list keeps its identity.
     */
    private void setMoreRequestParams() {
        req_filter_roomtype.clear();
        req_filter_roomtype.addAll(filter_roomtype);
        req_filter_propstatus.clear();
        req_filter_propstatus.addAll(filter_propstatus);
        req_filter_propsituation.clear();
        req_filter_propsituation.addAll(filter_propsituation);
        req_filter_direction.clear();
        req_filter_direction.addAll(filter_direction);
        req_filter_proptag.clear();
        req_filter_proptag.addAll(filter_proptag);
        req_filter_buildingtype.clear();
        req_filter_buildingtype.addAll(filter_buildingtype);
        req_filter_leveltype.clear();
        req_filter_leveltype.addAll(filter_leveltype);
    }

    /**
     * Opens the tag pop-up with a new adapter highlighting filterIndex. A choice sets the matching
     * flag, relabels the button, restarts the list and closes the pop-up.
     */
    private void sortDrop(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        filterAdapter = new FilterAdapter(sortFilterKeys);
        final View popupView = getActivity().getLayoutInflater().inflate(R.layout.pop_sort, null);
        popupWindow = new PopupWindow(popupView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btnSort.setTextColor(Color.parseColor("#333333"));
            }
        });
        LinearLayout ll_pop_sort = (LinearLayout) popupView.findViewById(R.id.ll_pop_sort);
        ll_pop_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ListView lv_sort = (ListView) popupView.findViewById(R.id.lv_sort);
        filterAdapter.selectChangeIndex(filterIndex);
        lv_sort.setAdapter(filterAdapter);
        lv_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // The choice is matched by its label text. A label that matches no case leaves the
                // other flags as they were, although isNewProIn72 is always cleared first.
                isNewProIn72 = false;
                filterIndex = position;
                filter_tag = sortFilterKeys[position];
                switch (filter_tag) {
                    case "72小时新增房":
                        isRecommend = false;
                        isNewProIn72 = true;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        isNoCall = false;
                        IsPanorama = false;
                        btnSort.setText("72小时新增房");
                        break;
                    case "独家":
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = true;
                        isRealSurvey = false;
                        isNoCall = false;
                        IsPanorama = false;
                        btnSort.setText("独家");
                        break;
                    case "钥匙":
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = true;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        isNoCall = false;
                        IsPanorama = false;
                        btnSort.setText("钥匙");
                        break;
                    case "免扰房":
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        isNoCall = true;
                        IsPanorama = false;
                        btnSort.setText("免扰房");
                        break;
                    case "360度全景":
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        isNoCall = false;
                        IsPanorama = true;
                        btnSort.setText("360度全景");
                        break;
                    case "实勘":
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = true;
                        isNoCall = false;
                        IsPanorama = false;
                        btnSort.setText("实勘");
                        break;
                    // 不限 clears every flag and filter_tag, and restores the default 标签 label.
                    case "不限":
                        filter_tag = "";
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        isNoCall = false;
                        IsPanorama = false;
                        btnSort.setText("标签");
                        break;
                    case "推荐房源":
                        isRecommend = true;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = false;
                        isRealSurvey = false;
                        isNoCall = false;
                        IsPanorama = false;
                        btnSort.setText("推荐房源");
                        break;
                    // 签约 sets the same isOnlyTrust flag as 独家 and differs only in the button
                    // label.
                    case "签约":
                        isRecommend = false;
                        isNewProIn72 = false;
                        hasPropertyKey = false;
                        isOnlyTrust = true;
                        isRealSurvey = false;
                        isNoCall = false;
                        IsPanorama = false;
                        btnSort.setText("签约");
                        break;
                    default:
                        break;
                }
                // reset() comes before request() so the new tag loads from page 1 in replace mode.
                reset();
                filterAdapter.selectChangeIndex(filterIndex);
                request();
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(popupView);
        popupWindow.showAsDropDown(view, 0, 1);
        btnSort.setTextColor(getResources().getColor(R.color.select_red));
    }

    /**
     * Opens the price pop-up. It has a column list, a preset range list and custom from/to inputs
     * with a confirm button. Each route updates the price bounds, the button label and the list,
     * then closes the pop-up.
     */
    private void priceDrop(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        final View popupView = getActivity().getLayoutInflater().inflate(R.layout.pop_public_estlist_price, null);
        popupWindow = new PopupWindow(popupView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btnPrice.setTextColor(Color.parseColor("#333333"));
            }
        });
        popupView.findViewById(R.id.price_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ListView lv_price_area = (ListView) popupView.findViewById(R.id.lv_price_interval);
        ListView lv_trade_price = (ListView) popupView.findViewById(R.id.lv_trade_price);
        popPriceFrom = (AppCompatEditText) popupView.findViewById(R.id.pop_price_from);
        popPriceTo = (AppCompatEditText) popupView.findViewById(R.id.pop_price_to);
        priceAreaAdapter.selectChangeIndex(priceAreaIndex);
        // The column entries depend on the trade label: 出租 and 出售 get one column, and any other
        // label gets rent and sale.
        if (btnTradeType.getText().equals("出租")) {
            priceAreaAdapter = new PriceAreaAdapter(new String[]{"出租价格(元)"});
        } else if (btnTradeType.getText().equals("出售")) {
            priceAreaAdapter = new PriceAreaAdapter(new String[]{"出售价格(万元)"});
        } else {
            priceAreaAdapter = new PriceAreaAdapter(new String[]{"出租价格(元)", "出售价格(万元)"});
        }
        lv_price_area.setAdapter(priceAreaAdapter);
        // In 全部 or 租售 mode, the sale column opens preselected only when a sale bound exists;
        // otherwise the rent column, index 0, opens.
        if ((btnTradeType.getText().toString().equals("全部") || btnTradeType.getText().toString().equals("租售"))) {
            if (salePriceFrom == null && salePriceTo == null) {
                setChanged(0, popPriceFrom, popPriceTo);
            } else {
                setChanged(1, popPriceFrom, popPriceTo);
            }
        } else {
            setChanged(0, popPriceFrom, popPriceTo);
        }
        lv_price_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Switching column rebuilds the presets and inputs. Only position 2 in 全部 or 租售
                // mode, or position 1 otherwise, clears every price, relabels the button and
                // reloads.
                setChanged(position, popPriceFrom, popPriceTo);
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

        // Re-applies the column chosen above now that the preset list has its adapter.
        lv_trade_price.setAdapter(priceAdapter);
        setChanged(priceAreaIndex, popPriceFrom, popPriceTo);
        lv_trade_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // In mixed modes, the active column decides between rent and sale presets. The
                // first row clears every price and reloads. Any other row takes its bounds from
                // the rentPrices or salePrices table at the same index.
                priceAdapter.selectChangeIndex(position);
                switch (btnTradeType.getText().toString()) {
                    case "全部":
                    case "租售":
                        switch (priceAreaIndex) {
                            case 0:
                                if (position == 0) {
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
                                } else {
                                    selectedRentIndex = position;
                                    selectedSaleIndex = -1;
                                    salePriceFrom = null;
                                    salePriceTo = null;
                                    // Preset row n gives rentPrices[n][0] as the lower bound and
                                    // rentPrices[n][1] as the upper. The request is sent at the
                                    // end of this handler.
                                    rentPriceFrom = AgencyConstant.rentPrices[position][0];
                                    rentPriceTo = AgencyConstant.rentPrices[position][1];
                                }
                                break;
                            case 1:
                                if (position == 0) {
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
                                } else {
                                    selectedRentIndex = -1;
                                    selectedSaleIndex = position;
                                    rentPriceFrom = null;
                                    rentPriceTo = null;
                                    salePriceFrom = AgencyConstant.salePrices[position][0];
                                    salePriceTo = AgencyConstant.salePrices[position][1];
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case "出租":
                        if (priceAreaIndex == 0) {
                            if (position == 0) {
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
                            } else {
                                selectedRentIndex = position;
                                selectedSaleIndex = -1;
                                salePriceFrom = null;
                                salePriceTo = null;
                                rentPriceFrom = AgencyConstant.rentPrices[position][0];
                                rentPriceTo = AgencyConstant.rentPrices[position][1];
                            }
                        }
                        break;
                    case "出售":
                        if (priceAreaIndex == 0) {
                            if (position == 0) {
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
                            } else {
                                selectedRentIndex = -1;
                                selectedSaleIndex = position;
                                rentPriceFrom = null;
                                rentPriceTo = null;
                                salePriceFrom = AgencyConstant.salePrices[position][0];
                                salePriceTo = AgencyConstant.salePrices[position][1];
                            }
                        }
                        break;
                    default:
                        break;

                }
                // The label and state follow the trade label. 全部 keeps its code and resets the
                // column to 2; 出售 forces code 5, 出租 code 4, and 租售 code 3.
                switch (btnTradeType.getText().toString()) {
                    case "全部":
                        btnPrice.setText(priceAdapter.getSource()[position]);
                        priceAreaIndex = 2;
                        break;
                    case "出售":
                        if (priceAreaIndex == 0) {
                            btnPrice.setText(priceAdapter.getSource()[position]);
                        }
                        tradeType = 5;
                        priceAreaIndex = 0;
                        break;
                    case "出租":
                        if (priceAreaIndex == 0) {
                            btnPrice.setText(priceAdapter.getSource()[position]);
                        }
                        tradeType = 4;
                        priceAreaIndex = 0;
                        break;
                    case "租售":
                        btnPrice.setText(priceAdapter.getSource()[position]);
                        tradeType = 3;
                        priceAreaIndex = 2;
                        break;
                    default:
                        break;

                }
                // Every preset tap ends by restarting the list from page 1 with the new bounds and
                // closing the pop-up.
                btnPrice.setTextColor(Color.parseColor("#333333"));
                reset();
                request();
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(popupView);
        popupWindow.showAsDropDown(view, 0, 1);
        btnPrice.setTextColor(getResources().getColor(R.color.select_red));
        AppCompatTextView popPriceConfirm = (AppCompatTextView) popupView.findViewById(R.id.pop_price_confirm);
        // Custom input applies to the active column. Column 0 sets the rent bounds and clears
        // sale; column 1 sets the sale bounds and clears rent. An empty input means no bound. The
        // label reads "a—b", "a以上" or "b以下", or 价格 when both are empty; for example, from 2000
        // with to empty reads "2000以上".
        popPriceConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String priceFrom = popPriceFrom.getText().toString();
                String priceTo = popPriceTo.getText().toString();
                switch (priceAreaIndex) {
                    case 0:
                        //重置选中位置
                        selectedRentIndex = -1;
                        selectedSaleIndex = -1;
                        salePriceFrom = null;
                        salePriceTo = null;
                        // The inputs were limited by setChanged to 8 characters for rent and 6 for
                        // sale.
                        rentPriceFrom = TextUtils.isEmpty(priceFrom) ? null : Integer.valueOf(priceFrom);
                        rentPriceTo = TextUtils.isEmpty(priceTo) ? null : Integer.valueOf(priceTo);
                        reset();
                        request();
                        if (rentPriceFrom != null && rentPriceTo != null) {
                            btnPrice.setText(rentPriceFrom + "—" + rentPriceTo);
                        }
                        if (rentPriceFrom != null && rentPriceTo == null) {
                            btnPrice.setText(rentPriceFrom + "以上");
                        }
                        if (rentPriceFrom == null && rentPriceTo != null) {
                            btnPrice.setText(rentPriceTo + "以下");
                        }
                        if (rentPriceFrom == null && rentPriceTo == null) {
                            btnPrice.setText("价格");
                        }
                        popupWindow.dismiss();
                        break;
                    case 1:
                        //重置选中位置
                        selectedRentIndex = -1;
                        selectedSaleIndex = -1;
                        salePriceFrom = TextUtils.isEmpty(priceFrom) ? null : Integer.valueOf(priceFrom);
                        salePriceTo = TextUtils.isEmpty(priceTo) ? null : Integer.valueOf(priceTo);
                        rentPriceFrom = null;
                        rentPriceTo = null;
                        reset();
                        request();
                        if (salePriceFrom != null && salePriceTo != null) {
                            btnPrice.setText(salePriceFrom + "—" + salePriceTo);
                        }
                        if (salePriceFrom != null && salePriceTo == null) {
                            btnPrice.setText(salePriceFrom + "以上");
                        }
                        if (salePriceFrom == null && salePriceTo != null) {
                            btnPrice.setText(salePriceTo + "以下");
                        }
                        if (salePriceFrom == null && salePriceTo == null) {
                            btnPrice.setText("价格");
                        }
                        popupWindow.dismiss();
                        break;
                    default:
                        break;

                }
            }
        });
    }

    /**
     * Makes position the active price column. It highlights the column, clears the inputs, swaps
     * the preset labels, refills the inputs from the stored bounds, and sets the input length
     * limits and the highlighted preset.
     */
    private void setChanged(int position, AppCompatEditText popPriceFrom, AppCompatEditText popPriceTo) {
        priceAreaIndex = position;
        priceAreaAdapter.selectChangeIndex(position);
        popPriceFrom.setText(null);
        popPriceTo.setText(null);
        //更新交易区间
        switch (btnTradeType.getText().toString()) {
            case "全部":
            case "租售":
                switch (position) {
                    case 0:
                        priceAdapter.setSource(AgencyConstant.rentPriceLabels);
                        if (rentPriceFrom != null) {
                            popPriceFrom.setText(String.valueOf(rentPriceFrom));
                        }
                        if (rentPriceTo != null) {
                            popPriceTo.setText(String.valueOf(rentPriceTo));
                        }
                        break;
                    case 1:
                        priceAdapter.setSource(AgencyConstant.salePriceLabels);
                        if (salePriceFrom != null) {
                            popPriceFrom.setText(String.valueOf(salePriceFrom));
                        }
                        if (salePriceTo != null) {
                            popPriceTo.setText(String.valueOf(salePriceTo));
                        }
                        break;
                    // The unlimited column has no preset list.
                    case 2:
                        priceAdapter.setSource(null);
                        break;
                    default:
                        break;

                }
                break;
            case "出租":
                switch (position) {
                    case 0:
                        priceAdapter.setSource(AgencyConstant.rentPriceLabels);
                        if (rentPriceFrom != null) {
                            popPriceFrom.setText(String.valueOf(rentPriceFrom));
                        }
                        if (rentPriceTo != null) {
                            popPriceTo.setText(String.valueOf(rentPriceTo));
                        }
                        break;
                    case 1:
                        priceAdapter.setSource(null);
                        break;
                    default:
                        break;

                }
                break;
            case "出售":
                switch (position) {
                    case 0:
                        priceAdapter.setSource(AgencyConstant.salePriceLabels);
                        if (salePriceFrom != null) {
                            popPriceFrom.setText(String.valueOf(salePriceFrom));
                        }
                        if (salePriceTo != null) {
                            popPriceTo.setText(String.valueOf(salePriceTo));
                        }
                        break;
                    case 1:
                        priceAdapter.setSource(null);
                        break;
                    default:
                        break;

                }
                break;
            default:
                break;

        }
        //硬编码，限制价格输入
        if (btnTradeType.getText().equals("出售")) {
            // Sale inputs are capped at 6 characters (rent inputs at 8 below), and the preset
            // highlight returns to the stored index, or -1 for none.
            if (priceAreaIndex == 0) {
                popPriceFrom.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                popPriceTo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                priceAdapter.selectChangeIndex(selectedSaleIndex);
            }

        } else if (btnTradeType.getText().equals("出租")) {
            if (priceAreaIndex == 0) {
                priceAdapter.selectChangeIndex(selectedRentIndex);
                popPriceFrom.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                popPriceTo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            }

        } else {
            switch (priceAreaIndex) {
                case 0:
                    priceAdapter.selectChangeIndex(selectedRentIndex);
                    popPriceFrom.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                    popPriceTo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                    break;
                case 1:
                    priceAdapter.selectChangeIndex(selectedSaleIndex);
                    popPriceFrom.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    popPriceTo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Opens the trade-type list. Choosing an entry clears the sort, records the index and applies
     * the label through tradeType().
     */
    private void tradeDrop(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        final View popupView = getActivity().getLayoutInflater().inflate(R.layout.pop_trade_type, null);
        popupWindow = new PopupWindow(popupView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btnTradeType.setTextColor(Color.parseColor("#333333"));
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        LinearLayout ll_pop_trade_type = (LinearLayout) popupView.findViewById(R.id.ll_pop_trade_type);
        ll_pop_trade_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // 列表
        ListView lv_trade_type = (ListView) popupView.findViewById(R.id.lv_trade_type);
        lv_trade_type.setAdapter(tradeTypeAdapter);
        lv_trade_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, final int position, long id) {
                SortField = null;
                Ascending = false;
                tradeTypeAdapter.selectChangeIndex(position);
                tradeTypeIndex = position;
                tradeType(tradeArr[position]);
            }
        });
        popupWindow.setContentView(popupView);
        popupWindow.showAsDropDown(view, 0, 1);
        btnTradeType.setTextColor(getResources().getColor(R.color.select_red));
    }

    private void tradeType(String string) {
        // Rights checked later override earlier ones. With both the rent-all and sale-all rights,
        // 全部 maps to 5 and the labels leave out 出租. With no right at all, 全部 maps to null.
        Integer allInt = null;
        boolean hasRight = PermUserUtil.hasRight("Property.AllTrade.Search");
        if (hasRight) {
            tradeArr = new String[]{"全部", "出售", "出租", "租售"};
            allInt = null;
        }
        if (PermUserUtil.hasRight("Property.Rent.Search-All")) {
            tradeArr = new String[]{"全部", "出租", "租售"};
            allInt = 4;
        }
        if (PermUserUtil.hasRight("Property.Sale.Search-All")) {
            tradeArr = new String[]{"全部", "出售", "租售"};
            allInt = 5;
        }
        // The price button goes back to its default text, since all prices are cleared below.
        btnTradeType.setText(string);
        btnTradeType.setTextColor(Color.parseColor("#333333"));
        btnPrice.setText(getResources().getString(R.string.price));

        switch (string) {
            case "全部":
                //不限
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
            default:
                break;

        }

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
     * First load. It shows the spinner and creates the Glide builder the adapter needs. It then
     * picks the default trade code by the same precedence as tradeType(): sale over rent over all,
     * keeping the initial 6 when none apply. Finally it runs the subclass hook and requests page
     * 1.
     */
    @Override
    public void fragmentPrepared() {
        mlv_prop.setRefresh(true);
        drawableRequestBuilder = GlideProvider.init(this);
        //按权限设置默认交易类型
        if (PermUserUtil.hasRight("Property.AllTrade.Search")) {
            tradeType = null;
        }
        if (PermUserUtil.hasRight("Property.Rent.Search-All")) {
            tradeType = 4;
        }
        if (PermUserUtil.hasRight("Property.Sale.Search-All")) {
            tradeType = 5;
        }

        prePared();

        request();
    }

    /**
     * Runs after the default trade code is chosen and before the first request.
     */
    protected abstract void prePared();

    /**
     * Wires the listeners and request defaults: a 30-second timeout and no retries. The row
     * listener records itemPosition, so the detail result patches the tapped row.
     */
    @Override
    protected void appendEvents() {
        tradeTypeAdapter.selectChangeIndex(tradeTypeIndex);
        priceAreaAdapter.selectChangeIndex(priceAreaIndex);
        setDefaultTimeOut(30000);
        setDefaultRetryCount(0);
        mlv_prop.setOnRefreshCallBack(this);
        mlv_prop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClick(position);
                itemPosition = position;
            }
        });
        btnTradeType.setOnClickListener(this);
        btnPrice.setOnClickListener(this);
        btnSort.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        mlv_prop.setOnRefreshCallBack(this);

    }

    /**
     * Checked on every successful page. False shows a blocking dialog that finishes the activity.
     */
    public abstract boolean havePer();

    /**
     * Clears the saved user, the private chat conversations and connection, push, notifications
     * and the stored session, then opens login and closes this screen.
     */
    private void toLoginPage() {
        PermUserUtil.deleteUserInfo(getActivity());

        RongIMClient rongIMClient = CustomRongIM.getClient();
        //清理聊天列表
        rongIMClient.clearConversations(RongIMClient.ConversationType.PRIVATE);
        rongIMClient.disconnect(false);

        // 停止推送
        JPushInterface.stopPush(getActivity());
        //清除通知
        NotificationManager mNotifyMgr =
                (NotificationManager) getActivity().getSystemService(getActivity().NOTIFICATION_SERVICE);
        mNotifyMgr.cancelAll();

        // 清理SESSION，即保持的登录状态
        SprfUtil.setString(getActivity(), "HK_SESSION", "");

        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    /**
     * 跳转到图片浏览
     *
     * @param keyId
     */
    @Override
    public void toBrowseImage(String keyId) {
        // Opens the list browser when CityCodeUtil.isGuangZhou is true and the image browser
        // otherwise, passing the key.
        startActivity(new Intent(getActivity(),
                CityCodeUtil.isGuangZhou(getActivity()) ? AgencyBrowseListActivity.class : AgencyImgBrowseActivity.class).putExtra("KEY_ID",
                keyId));
    }

    /**
     * Asks the server for the upload limits for this key. The reply in response() closes the
     * loading dialog and opens the upload or survey screen.
     */
    @Override
    public void validateRealProtectedDuration(String keyId) {
        RealProtectedDurationApi realProtectedDurationApi = new RealProtectedDurationApi(getActivity(), this);
        realProtectedDurationApi.setKeyId(keyId);
        aRequest(realProtectedDurationApi);
        loadingDialog();
    }

    @Override
    public void showToast(String message) {
        toast(message);
    }

    /**
     * 重置
     */
    private void resetPop() {
        // Clears only the pop-up's selections and area inputs; the committed lists and the model
        // stay as they were until confirm. It needs morePopView to have run, since the adapters
        // and inputs are created there.
        mAdapter_roomType.clearSelected();
        mAdapter_roomType.notifyDataChanged();

        mSquareFromInt = null;
        mSquareToInt = null;
        mHouse_list_area_from.setText(mSquareFromInt == null ? "" : String.valueOf(mSquareFromInt));
        mHouse_list_area_to.setText(mSquareToInt == null ? "" : String.valueOf(mSquareToInt));

        mAdapter_propStatus.clearSelected();
        mAdapter_propStatus.notifyDataChanged();

        mAdapter_propSituation.clearSelected();
        mAdapter_propSituation.notifyDataChanged();

        mAdapter_direction.clearSelected();
        mAdapter_direction.notifyDataChanged();

        mAdapter_propTag.clearSelected();
        mAdapter_propTag.notifyDataChanged();

        mAdapter_buildingType.clearSelected();
        mAdapter_buildingType.notifyDataChanged();

        mAdapter_propLevel.clearSelected();
        mAdapter_propLevel.notifyDataChanged();
    }

    /**
     * Applies a keyword search passed from the home screen, in the same way as the search-screen
     * result, then restarts the list. The keyword is read from the activity's own intent, which
     * initView also passes in as mIntent.
     */
    private void searchHome(Intent mIntent) {
        keyWord = getActivity().getIntent().getStringExtra("TAG_PROP_KEYWORD");
        keyWord_type = mIntent.getStringExtra("TAG_PROP_KEYWORD_TYPE");
        if (keyWord_type.equals("楼盘")) {
            getPropsParamReq.setEstateSelectType(3);
        } else if (keyWord_type.equals("地理片区")) {
            getPropsParamReq.setEstateSelectType(2);
        } else if (keyWord_type.equals("行政区")) {
            getPropsParamReq.setEstateSelectType(1);
        }
        getPropsParamReq.setHouseNo(TextUtils.isEmpty(mIntent.getStringExtra("TAG_PROP_KEYWORD_HOUSE_NUM")) ? null : mIntent.getStringExtra("TAG_PROP_KEYWORD_HOUSE_NUM"));
        if (resultListener != null) {
            String words = keyWord;
            if (!TextUtils.isEmpty(mIntent.getStringExtra("TAG_PROP_KEYWORD_HOUSE_NUM"))) {
                words += " , " + mIntent.getStringExtra("TAG_PROP_KEYWORD_HOUSE_NUM");
            }
            resultListener.onGetKeyWord(words);
        }
        reset();
        request();
    }

    /**
     * Receives the text to show in the search box after a keyword or property-number search.
     */
    public interface ResultListener {
        void onGetKeyWord(String words);
    }

}
