/*
 * Looks up one property by house number inside an estate and building passed in through the
 * intent, shows its details, and hands its identifiers back to the calling screen. initView reads
 * the two extras, binds the label and value views of six included rows and inflates the sale and
 * rent stubs. The search button calls request(), which sends a list query. response() then runs
 * twice in a chain: the list result triggers a detail request for its first entry, and the detail
 * result fills the panel through setInfo. Both results stay in fields, and the panel's click
 * handler reads both of them to build the returned intent.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.GetPropsParamReqModel;
import com.jalratix.housekeeper.product.agency.api.PropDetailApi;
import com.jalratix.housekeeper.product.agency.api.PropListsApi;
import com.jalratix.housekeeper.product.agency.api.PropListsNewApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.PropDetialBean;
import com.jalratix.housekeeper.product.agency.bean.PropListsBean;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.MathFormat;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class HouseNumSearchActivity extends AgencyActivity {
    private AppCompatTextView atv_proplist_search;
    /**
     * Estate name and building name from the launching intent. They are shown in the toolbar and
     * sent as the keyword and building names of every query.
     */
    private String house;
    private String build;
    private TextView tv_housename;
    private EditText et_housenum;
    private Button btn_search;
    AppCompatTextView atv_houseinfo_item_key_line1_left;
    AppCompatTextView atv_houseinfo_item_value_line1_left;
    AppCompatTextView atv_houseinfo_item_key_line1_right;
    AppCompatTextView atv_houseinfo_item_value_line1_right;
    AppCompatTextView atv_houseinfo_item_key_line2_left;
    AppCompatTextView atv_houseinfo_item_value_line2_left;
    AppCompatTextView atv_houseinfo_item_key_line2_right;
    AppCompatTextView atv_houseinfo_item_value_line2_right;
    AppCompatTextView atv_houseinfo_item_key_line3_left;
    AppCompatTextView atv_houseinfo_item_value_line3_left;
    AppCompatTextView atv_houseinfo_item_key_line3_right;
    AppCompatTextView atv_houseinfo_item_value_line3_right;
    AppCompatTextView atv_houseinfo_sale_amount;
    AppCompatTextView atv_houseinfo_square;
    AppCompatTextView atv_houseinfo_unit_price_key;
    AppCompatTextView atv_houseinfo_unit_price_value;
    AppCompatTextView atv_houseinfo_rent_amount;
    private AppCompatTextView atv_houseinfo_rent_square;
    View rentView;
    View saleView;
    /**
     * Last list result. Its first entry supplies the key id, the trust type and the viewing count,
     * and in Chongqing also the area.
     */
    private PropListsBean propListsBean;
    /**
     * Last detail result, read by setInfo and by the panel click handler.
     */
    private PropDetialBean propDetailBean;
    private LinearLayout ll_housedetail;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_housenum_search;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        View toolbarTitle = getLayoutInflater().inflate(R.layout.toolbar_housenum_search, null);
        getSupportActionBar().setCustomView(toolbarTitle);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        atv_proplist_search = (AppCompatTextView) findViewById(R.id.atv_proplist_search);


        // The toolbar search text is display only and shows "estate-building", so extras "A" and
        // "3" give "A-3". A missing extra becomes the text "null" through string concatenation.
        atv_proplist_search.setEnabled(false);
        house = getIntent().getStringExtra("TAG_HOUSESEARCH_NAME");
        build = getIntent().getStringExtra("TAG_PROP_KEYWORD");
        atv_proplist_search.setText(house + "-" + build);

        tv_housename = (TextView) findViewById(R.id.tv_housename);
        et_housenum = (EditText) findViewById(R.id.et_housenum);
        btn_search = (Button) findViewById(R.id.btn_search);
        ll_housedetail = (LinearLayout) findViewById(R.id.ll_housedetail);

        View houseinfo_line1_left = (View) findViewById(R.id.houseinfo_line1_left);
        View houseinfo_line1_right = (View) findViewById(R.id.houseinfo_line1_right);

        View houseinfo_line2_left = (View) findViewById(R.id.houseinfo_line2_left);
        View houseinfo_line2_right = (View) findViewById(R.id.houseinfo_line2_right);

        View houseinfo_line3_left = (View) findViewById(R.id.houseinfo_line3_left);
        View houseinfo_line3_right = (View) findViewById(R.id.houseinfo_line3_right);

        // All six rows reuse the same key and value ids. Each lookup is therefore scoped to its
        // row container, because an activity-wide lookup would return only the first match.
        atv_houseinfo_item_key_line1_left = (AppCompatTextView) houseinfo_line1_left
                .findViewById(R.id.atv_houseinfo_item_key);
        atv_houseinfo_item_value_line1_left = (AppCompatTextView) houseinfo_line1_left
                .findViewById(R.id.atv_houseinfo_item_value);
        atv_houseinfo_item_key_line1_right = (AppCompatTextView) houseinfo_line1_right
                .findViewById(R.id.atv_houseinfo_item_key);
        atv_houseinfo_item_value_line1_right = (AppCompatTextView) houseinfo_line1_right
                .findViewById(R.id.atv_houseinfo_item_value);

        atv_houseinfo_item_key_line2_left = (AppCompatTextView) houseinfo_line2_left
                .findViewById(R.id.atv_houseinfo_item_key);
        atv_houseinfo_item_value_line2_left = (AppCompatTextView) houseinfo_line2_left
                .findViewById(R.id.atv_houseinfo_item_value);
        atv_houseinfo_item_key_line2_right = (AppCompatTextView) houseinfo_line2_right
                .findViewById(R.id.atv_houseinfo_item_key);
        atv_houseinfo_item_value_line2_right = (AppCompatTextView) houseinfo_line2_right
                .findViewById(R.id.atv_houseinfo_item_value);

        atv_houseinfo_item_key_line3_left = (AppCompatTextView) houseinfo_line3_left
                .findViewById(R.id.atv_houseinfo_item_key);
        atv_houseinfo_item_value_line3_left = (AppCompatTextView) houseinfo_line3_left
                .findViewById(R.id.atv_houseinfo_item_value);
        atv_houseinfo_item_key_line3_right = (AppCompatTextView) houseinfo_line3_right
                .findViewById(R.id.atv_houseinfo_item_key);
        atv_houseinfo_item_value_line3_right = (AppCompatTextView) houseinfo_line3_right
                .findViewById(R.id.atv_houseinfo_item_value);

        // The first row's left label is set only for these six cities; anywhere else it keeps
        // whatever text the layout gives it.
        if (CityCodeUtil.isShenZhen(this) || CityCodeUtil.isBeiJing(this) ||
                CityCodeUtil.isNanJing(this) || CityCodeUtil.isGuangZhou(this)||
                CityCodeUtil.isChongQing(this)|| CityCodeUtil.isTianJin(this)) {
            atv_houseinfo_item_key_line1_left.setText("房型:");
        }

        atv_houseinfo_item_key_line1_right.setText("朝向:");
        atv_houseinfo_item_key_line2_left.setText("楼层:");
        atv_houseinfo_item_key_line2_right.setText("房屋现状:");
        atv_houseinfo_item_key_line3_left.setText("产权:");
        atv_houseinfo_item_key_line3_right.setText("带看次数:");
        // The viewing-count value in the third row is drawn in a fixed orange-red, set apart from
        // the other values.
        atv_houseinfo_item_value_line3_right.setTextColor(Color.parseColor("#fb4506"));

        // Both stubs are inflated once, up front, so setInfo only has to toggle visibility. The
        // unit price key and value reuse the row item ids, so they are looked up inside saleView.
        ViewStub vs_sale = (ViewStub) findViewById(R.id.vs_sale);
        saleView = vs_sale.inflate();
        ViewStub vs_rent = (ViewStub) findViewById(R.id.vs_rent);
        rentView = vs_rent.inflate();

        atv_houseinfo_sale_amount = (AppCompatTextView) saleView.findViewById(R.id.atv_houseinfo_sale_amount);
        atv_houseinfo_square = (AppCompatTextView) saleView.findViewById(R.id.atv_houseinfo_square);
        atv_houseinfo_unit_price_key = (AppCompatTextView) saleView.findViewById(R.id.atv_houseinfo_item_key);
        atv_houseinfo_unit_price_value = (AppCompatTextView) saleView.findViewById(R.id.atv_houseinfo_item_value);
        atv_houseinfo_rent_amount = (AppCompatTextView) rentView.findViewById(R.id.atv_houseinfo_rent_amount);
        atv_houseinfo_rent_square = (AppCompatTextView) rentView.findViewById(R.id.atv_houseinfo_rent_square);


    }

    @Override
    protected void appendEvents() {
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideSoftInPut(v);
                // The emptiness check runs on trimmed text, while request() sends the field text
                // exactly as typed.
                if (!TextUtils.isEmpty(et_housenum.getText().toString().trim())) {
                    request();
                } else {
                    toast("房号不能为空!");
                }
            }
        });
        // Returns the shown property to the caller with RESULT_OK and closes the screen. It reads
        // the first list entry and the detail bean, so it depends on both responses having been
        // stored.
        ll_housedetail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.putExtra("TAG_PROPERTY_PROPERTYSTATUSCATEGORY",
                        propListsBean.getPropertysModel().get(0).getTrustType());
                intent.putExtra("TAG_SALE_PRICE", propDetailBean.getSalePrice());
                intent.putExtra("TAG_RENT_PRICE", propDetailBean.getRentPrice());
                intent.putExtra("TAG_HOUSESEARCH_NAME", propDetailBean.getAllHouseInfo());
                intent.putExtra("TAG_KEYID", propListsBean.getPropertysModel().get(0).getKeyId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    /**
     * Builds the list query for the typed house number within the estate and building, and sends
     * it. The answer comes back through response().
     */
    private void request() {
        // The status filter comes from system parameter type 75. Only the values of items whose
        // text equals one of the two status labels are kept, and if none match, an empty list is
        // sent.
        SysParamModel sysParamModelGender = AgencySysParamUtil
                .getSysParamByTypeId(this, 75);
        ArrayList<String> propStatus = new ArrayList<>();
        for (int i = 0; i < sysParamModelGender.getItems().size(); i++) {
            if (sysParamModelGender.getItems().get(i).getItemText().equals("有效")
                    || sysParamModelGender.getItems().get(i).getItemText().equals("精选")) {
                propStatus.add(sysParamModelGender.getItems().get(i).getItemValue());
            }

        }

        // The dialog stays up across both chained requests. response() closes it either on an
        // empty list or when the detail arrives.
        loadingDialog();

        GetPropsParamReqModel getPropsParamReqModel = new GetPropsParamReqModel();
        getPropsParamReqModel.setHasPropertyKey(false);
        // Asks for page 1 of 10 results, newest first, although response() only ever uses the
        // first entry.
        getPropsParamReqModel.setPageSize(10);
        getPropsParamReqModel.setAscending(false);
        getPropsParamReqModel.setHouseNo(et_housenum.getText().toString());
        // The property type goes into one of two model fields, depending on the replacement-model
        // check or Shenzhen. The status field at the next branch depends on the replacement check
        // alone, so in Shenzhen the two choices can differ.
        if (ApiReplaceUtil.shouldReplaceModel(this
        )||CityCodeUtil.isShenZhen(this)) {
            getPropsParamReqModel.setPropertyType(1);
        } else {
            getPropsParamReqModel.setPropType(1);
        }

        getPropsParamReqModel.setIsNewProIn72(false);
        getPropsParamReqModel.setIsOnlyTrust(false);
        getPropsParamReqModel.setPageIndex(1);
        getPropsParamReqModel.setKeywordType("楼盘");
        getPropsParamReqModel.setKeywords(house);
        getPropsParamReqModel.setIsRecommend(false);
        getPropsParamReqModel.setScope(4);
        getPropsParamReqModel.setEstateSelectType(3);
        getPropsParamReqModel.setBuildingNames(build);
        if (ApiReplaceUtil.shouldReplaceModel(this)) {
            getPropsParamReqModel.setPropertyStatus(propStatus);
        } else {
            getPropsParamReqModel.setPropStatus(propStatus);
        }
        // Tianjin and Shenzhen use PropListsNewApi, and every other city uses PropListsApi. Both
        // receive the same model and report back to this activity.
        if (CityCodeUtil.isTianJin(this)||CityCodeUtil.isShenZhen(this)) {
            PropListsNewApi propListsApi = new PropListsNewApi(this, this);
            propListsApi.setPropLists(getPropsParamReqModel);
            aRequest(propListsApi);
        } else {
            PropListsApi propListsApi = new PropListsApi(this, this);
            propListsApi.setPropLists(getPropsParamReqModel);
            aRequest(propListsApi);
        }
    }

    /**
     * Tells the two stages apart by result type. A list with entries starts the detail request
     * while the loading dialog stays open. An empty list hides the panel and shows a toast.
     */
    @Override
    public void response(Object data) {
        if (data instanceof PropListsBean) {
            propListsBean = (PropListsBean) data;
            if (propListsBean.getPropertysModel().size() > 0) {
                getHouseDetail(propListsBean.getPropertysModel().get(0).getKeyId());
            } else {
                ll_housedetail.setVisibility(View.GONE);
                cancelLoadingDialog();
                toast("没有搜索到房源");
            }
        } else if (data instanceof PropDetialBean) {
            cancelLoadingDialog();
            propDetailBean = (PropDetialBean) data;
            setInfo(propDetailBean);
        }
    }

    /**
     * Requests the full detail for one key id; the result arrives as a PropDetialBean in
     * response().
     */
    private void getHouseDetail(String KeyId) {
        PropDetailApi propDetailApi = new PropDetailApi(this, this);
        propDetailApi.setKeyId(KeyId);
        aRequest(propDetailApi);
    }

    /**
     * Shows the panel and fills the shared rows from the detail. The viewing count and trust type
     * come from the first list entry instead, so both beans must belong to the same property.
     */
    private void setInfo(PropDetialBean propDetailBean) {
        ll_housedetail.setVisibility(View.VISIBLE);
        tv_housename.setText(propDetailBean.getAllHouseInfo());

        atv_houseinfo_item_value_line1_left.setText(propDetailBean.getRoomType());
        atv_houseinfo_item_value_line1_right.setText(propDetailBean.getHouseDirection());
        atv_houseinfo_item_value_line2_left.setText(propDetailBean.getFloor());
        atv_houseinfo_item_value_line2_right.setText(propDetailBean.getPropertySituation());
        atv_houseinfo_item_value_line3_left.setText(propDetailBean.getPropertyCardClassName());
        atv_houseinfo_item_value_line3_right.setText(
                propListsBean.getPropertysModel().get(0).getTakeToSeeCount());
        // Trust type 1 shows only the sale block, 2 only the rent block, and 3 both. Any other
        // value fills neither block and changes neither view's visibility.
        switch (propListsBean.getPropertysModel().get(0).getTrustType()) {
            case 1:
                String saleUnit;
                // A null unit price becomes an empty string before formatting here. Case 3 passes
                // getSaleUnitPrice() to the formatter unchanged.
                if (propDetailBean.getSaleUnitPrice() == null) {
                    saleUnit = "";
                } else {
                    saleUnit = propDetailBean.getSaleUnitPrice();
                }
                atv_houseinfo_sale_amount.setText(MathFormat.salePriceFormat(propDetailBean.getSalePrice()));
                atv_houseinfo_unit_price_key.setText("单价:");
                atv_houseinfo_unit_price_value.setText(MathFormat.mathForamt(saleUnit) + "元/㎡");
                // In Chongqing the area is taken from the list entry; elsewhere it comes from the
                // detail.
                if (CityCodeUtil.isChongQing(this)) {
                    atv_houseinfo_square.setText(MathFormat.mathForamt(propListsBean.getPropertysModel().get(0).getSquare()));
                } else {
                    atv_houseinfo_square.setText(MathFormat.mathForamt(propDetailBean.getSquare()));
                }

                saleView.setVisibility(View.VISIBLE);
                rentView.setVisibility(View.GONE);
                break;
            case 2:
                saleView.setVisibility(View.GONE);
                rentView.setVisibility(View.VISIBLE);
                if (CityCodeUtil.isChongQing(this)){
                    atv_houseinfo_rent_square.setText(MathFormat.mathForamt(propListsBean.getPropertysModel().get(0).getSquare()));
                }else {
                    atv_houseinfo_rent_square.setText(MathFormat.mathForamt(propDetailBean.getSquare()));
                }

                atv_houseinfo_rent_amount.setText(MathFormat.mathForamt(propDetailBean.getRentPrice()));
                break;
            case 3:
                saleView.setVisibility(View.VISIBLE);
                rentView.setVisibility(View.VISIBLE);
                if (CityCodeUtil.isChongQing(this)){
                    atv_houseinfo_square.setText(MathFormat.mathForamt(propListsBean.getPropertysModel().get(0).getSquare()));
                }else {
                    atv_houseinfo_square.setText(MathFormat.mathForamt(propDetailBean.getSquare()));
                }

                atv_houseinfo_sale_amount.setText(MathFormat.salePriceFormat(propDetailBean.getSalePrice()));
                atv_houseinfo_unit_price_key.setText("单价:");
                atv_houseinfo_unit_price_value.setText(
                        MathFormat.mathForamt(propDetailBean.getSaleUnitPrice()) + "元/㎡");
                atv_houseinfo_rent_amount.setText(MathFormat.mathForamt(propDetailBean.getRentPrice()));
                break;
            default:
                break;
        }

    }

}
