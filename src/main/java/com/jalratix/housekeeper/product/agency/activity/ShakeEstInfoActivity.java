/*
 * Shows the detail of one public listing and controls how much of its house number the user may
 * see. appendEvents reads the listing key from the intent and sends a PublicEstateDetailApi
 * request with it. response stores the returned bean and fills the labels through setText. The
 * presenter created in initView decides whether the room-type row, the turn menu and the full
 * house number are shown. Tapping the house-number label runs showHouseNum, which checks a per-day
 * count in HouseNoLimitUtil against PermUserUtil's limit before revealing the number.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.PublicEstateDetailApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.PublicEstateDetailBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeEstInfoPresenter;
import com.jalratix.housekeeper.product.agency.util.MathFormat;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IShakeEstInfoView;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.HouseNoLimitUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ShakeEstInfoActivity extends AgencyActivity implements IShakeEstInfoView {

    private AppCompatTextView atv_public_est_detail_name;
    private AppCompatTextView atv_public_est_house_number;
    private AppCompatTextView atv_public_est_sale_price;
    private AppCompatTextView atv_public_est_detail_unit_price;
    private AppCompatTextView atv_public_est_detail_trade_type;
    private AppCompatTextView atv_public_est_detail_house_type;
    private AppCompatTextView atv_public_est_detail_room_type;
    private AppCompatTextView atv_public_est_detail_square;
    private AppCompatTextView atv_public_est_detail_square_use;
    private AppCompatTextView atv_public_est_detail_floor;
    private AppCompatTextView atv_public_est_detail_direction;
    private AppCompatTextView atv_public_est_detail_property_right_nature;
    private AppCompatTextView atv_public_est_detail_property_carddate;
    private AppCompatTextView atv_public_est_detail_property_situation;
    private AppCompatTextView atv_public_est_detail_inquirySource;
    private AppCompatTextView atv_public_est_detail_rent_price;
    private LinearLayout ll_public_est_detail_room_type;
    private LinearLayout ll_public_est_sale_price;
    private LinearLayout ll_public_est_detail_unit_price;
    private LinearLayout ll_public_est_detail_rent_price;

    /**
     * Listing key from the TAG_KEYID extra; it is sent with the detail request, checked against
     * the daily reveal list and passed on by trunEst.
     */
    private String keyId;
    /**
     * Stays null until a response passes checkResponseData, so the house-number tap does nothing
     * before the data arrives.
     */
    private PublicEstateDetailBean bean;
    /**
     * showHouseNum replaces this with a fresh instance on every tap, so later saves and checks go
     * through that newest instance.
     */
    private HouseNoLimitUtil houseNoLimitUtil;
    /**
     * Only overwritten when the response carries a non-empty status, so an empty status keeps any
     * earlier value.
     */
    private String propStatus;

    private AbsShakeEstInfoPresenter shakeEstInfoPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shake_est_info;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("公盘详情", true);
        // The presenter must exist before the row lookups below and before onCreateOptionsMenu,
        // because both ask it for permissions.
        shakeEstInfoPresenter = (AbsShakeEstInfoPresenter) PresenterCreator.create(this, this, AbsShakeEstInfoPresenter.class);
        houseNoLimitUtil = new HouseNoLimitUtil();
        atv_public_est_detail_name = (AppCompatTextView) findViewById(R.id.atv_public_est_detail_name);
        atv_public_est_house_number = (AppCompatTextView) findViewById(R.id.atv_public_est_house_number);
        atv_public_est_sale_price = (AppCompatTextView) findViewById(R.id.atv_public_est_sale_price);
        atv_public_est_detail_unit_price = (AppCompatTextView) findViewById(R.id.atv_public_est_detail_unit_price);
        atv_public_est_detail_trade_type = (AppCompatTextView) findViewById(R.id.atv_public_est_detail_trade_type);
        atv_public_est_detail_house_type = (AppCompatTextView) findViewById(R.id.atv_public_est_detail_house_type);
        atv_public_est_detail_room_type = (AppCompatTextView) findViewById(R.id.atv_public_est_detail_room_type);
        atv_public_est_detail_square = (AppCompatTextView) findViewById(R.id.atv_public_est_detail_square);
        atv_public_est_detail_square_use = (AppCompatTextView) findViewById(R.id.atv_public_est_detail_square_use);
        atv_public_est_detail_floor = (AppCompatTextView) findViewById(R.id.atv_public_est_detail_floor);
        atv_public_est_detail_direction = (AppCompatTextView) findViewById(R.id.atv_public_est_detail_direction);
        atv_public_est_detail_property_right_nature = (AppCompatTextView) findViewById(R.id.atv_public_est_detail_property_right_nature);
        atv_public_est_detail_property_carddate = (AppCompatTextView) findViewById(R.id.atv_public_est_detail_property_carddate);
        atv_public_est_detail_property_situation = (AppCompatTextView) findViewById(R.id.atv_public_est_detail_property_situation);
        atv_public_est_detail_inquirySource = (AppCompatTextView) findViewById(R.id.atv_public_est_detail_inquirySource);
        atv_public_est_detail_rent_price = (AppCompatTextView) findViewById(R.id.atv_public_est_detail_rent_price);
        ll_public_est_detail_room_type = (LinearLayout) findViewById(R.id.ll_public_est_detail_room_type);
        // The room-type row is hidden once, here, and nothing later in this activity makes it
        // visible again.
        if (!shakeEstInfoPresenter.canShowPublicEstDetailRoomType()) {
            ll_public_est_detail_room_type.setVisibility(View.GONE);
        }
        ll_public_est_sale_price = (LinearLayout) findViewById(R.id.ll_public_est_sale_price);
        ll_public_est_detail_unit_price = (LinearLayout) findViewById(R.id.ll_public_est_detail_unit_price);
        ll_public_est_detail_rent_price = (LinearLayout) findViewById(R.id.ll_public_est_detail_rent_price);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With no inflated menu the action bar has no menu_turn item, so trunEst cannot be
        // reached.
        if (shakeEstInfoPresenter.canAddApplyTurnEstMenu()) {
            getMenuInflater().inflate(R.menu.menu_shake_est_info, menu);
        }
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The super result is ignored; every selection is reported as handled by returning true.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.menu_turn) {
            trunEst();
        }
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    /**
     * Opens AddFollowActivity in FOLLOW_TRUN mode for this listing. The property status extra is
     * added only when a non-empty status has arrived, so a tap made before the response omits it.
     */
    private void trunEst() {
        Intent intent = new Intent(this, AddFollowActivity.class);
        intent.putExtra("TAG_ADDFOLLOW_TYPE", "FOLLOW_TRUN");
        intent.putExtra("TAG_KEYID", keyId);
        if (!TextUtils.isEmpty(propStatus)) {
            intent.putExtra("TAG_PROPERTY_STATUS", propStatus);
        }
        startActivity(intent);
    }

    @Override
    protected void appendEvents() {
        // The key is read here rather than in initView, so the request and the click handler below
        // see the same value.
        keyId = getIntent().getStringExtra("TAG_KEYID");
        PublicEstateDetailApi publicEstateDetailApi = new PublicEstateDetailApi(this, this);
        publicEstateDetailApi.setKeyId(keyId);
        atv_public_est_house_number.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps made before the detail arrives are ignored, which is why showHouseNum can
                // use bean without a null check.
                if (bean != null) {
                    showHouseNum();
                }
            }
        });
        aRequest(publicEstateDetailApi);
        // RESULT_OK is set before any response arrives, so a caller that started this for a result
        // sees OK. In ShakeResultActivity that only causes a list refresh.
        setResult(RESULT_OK);
    }

    @Override
    public void response(Object object) {
        // Calls the base handler first. The fields are filled only when checkResponseData accepts
        // the object, so a rejected response leaves bean as it was.
        super.response(object);
        if (checkResponseData(object)) {
            bean = (PublicEstateDetailBean) object;
            // setText runs before propStatus is updated, and the presenter check below may
            // overwrite the name setText just wrote.
            setText();
            if (!TextUtils.isEmpty(bean.getPropertyStatus())) {
                propStatus = bean.getPropertyStatus();
            }
            // When the presenter allows it, the full house number is shown without any daily-limit
            // check or save.
            if (shakeEstInfoPresenter.showHouseNumFlag()) {
                String houseNo = bean.getEstateName() + bean.getBuildingName() + bean.getHouseNo();
                atv_public_est_detail_name.setText(houseNo);
                atv_public_est_house_number.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills every label from bean, which must already be non-null. The trust type picks which
     * price rows are visible. For example, a rental hides the sale and unit price rows and shows
     * the rent row. Any other type name leaves the rows as the layout set them.
     */
    private void setText() {
        String trustType = bean.getTrustTypeName();
        if (trustType.equals("出售")) {
            ll_public_est_sale_price.setVisibility(View.VISIBLE);
            ll_public_est_detail_unit_price.setVisibility(View.VISIBLE);
            ll_public_est_detail_rent_price.setVisibility(View.GONE);
        } else if (trustType.equals("出租")) {
            ll_public_est_sale_price.setVisibility(View.GONE);
            ll_public_est_detail_unit_price.setVisibility(View.GONE);
            ll_public_est_detail_rent_price.setVisibility(View.VISIBLE);
        } else if (trustType.equals("租售")) {
            ll_public_est_sale_price.setVisibility(View.VISIBLE);
            ll_public_est_detail_unit_price.setVisibility(View.VISIBLE);
            ll_public_est_detail_rent_price.setVisibility(View.VISIBLE);
        }

        // By default the name shows only estate and building, and the house number waits behind
        // the tap in showHouseNum.
        atv_public_est_detail_name.setText(bean.getEstateName() + bean.getBuildingName());
        int limit = PermUserUtil.getPropNOLimit(this);
        // The full name is shown at once if this key is already saved in the reveal list or the
        // limit is below 1 (for example 0). In either case the reveal label is hidden.
        if (houseNoLimitUtil.isExist(keyId) || limit < 1) {
            atv_public_est_detail_name.setText(bean.getEstateName() + bean.getBuildingName() + bean.getHouseNo());
            atv_public_est_house_number.setVisibility(View.GONE);
        }
        // Each value gets its unit suffix only when its formatted text is non-empty, so a missing
        // value shows blank rather than a bare unit.
        String salePrice = MathFormat.salePriceFormat(bean.getSalePrice());
        String unitPrice = MathFormat.priceFormat(bean.getSaleUnitPrice());
        if (!TextUtils.isEmpty(unitPrice))
            unitPrice += "/m\u00b2";
        String floor = bean.getFloor();
        if (!TextUtils.isEmpty(floor)) {
            floor += "层";
        }
        String rentPrice = StringUtil.nullToEmpty(bean.getRentPrice());
        if (!TextUtils.isEmpty(rentPrice)) {
            rentPrice += "元";
        }
        String square = MathFormat.mathForamt(bean.getSquare());
        if (!TextUtils.isEmpty(square)) {
            square += "m\u00b2";
        }
        String squareUse = MathFormat.mathForamt(bean.getSquareUse());
        if (!TextUtils.isEmpty(squareUse)) {
            squareUse += "m\u00b2";
        }
        String propertyCardDate = bean.getPropertyCardDate();
        // The card date is passed through DateUtil.getFullTime only when present; an empty or null
        // date is shown unchanged.
        if (!TextUtils.isEmpty(propertyCardDate))
            propertyCardDate = DateUtil.getFullTime(propertyCardDate);

        atv_public_est_sale_price.setText(salePrice);
        atv_public_est_detail_unit_price.setText(unitPrice);
        atv_public_est_detail_trade_type.setText(bean.getTrustTypeName());
        atv_public_est_detail_house_type.setText(bean.getHouseType());
        atv_public_est_detail_room_type.setText(bean.getRoomType());
        atv_public_est_detail_square.setText(square);
        atv_public_est_detail_square_use.setText(squareUse);
        atv_public_est_detail_floor.setText(floor);
        atv_public_est_detail_direction.setText(bean.getHouseDirection());
        atv_public_est_detail_property_right_nature.setText(bean.getPropertyRightNature());
        atv_public_est_detail_property_carddate.setText(propertyCardDate);
        atv_public_est_detail_property_situation.setText(bean.getPropertySituation());
        atv_public_est_detail_inquirySource.setText(bean.getPropertySourceName());
        atv_public_est_detail_rent_price.setText(rentPrice);

    }

    /**
     * Decides whether to reveal the house number for this key. A key already saved is shown with
     * no cost. A limit below 1 shows it and saves the key. A used-up quota only shows a toast.
     * Otherwise a confirm dialog asks first, and the key is saved only when the user confirms.
     */
    private void showHouseNum() {
        int limit = PermUserUtil.getPropNOLimit(this);
        houseNoLimitUtil = new HouseNoLimitUtil();
        // This count is taken before clearNotToday and is the figure used for the remaining views
        // in the dialog message.
        final int curLength = houseNoLimitUtil.getValidDataLength();

        // Entries not from today are dropped before the quota test, so the test below counts only
        // today's reveals.
        houseNoLimitUtil.clearNotToday();
        int length = houseNoLimitUtil.getValidDataLength();

        final String houseNo = bean.getEstateName() + bean.getBuildingName() + bean.getHouseNo();
        if (houseNoLimitUtil.isExist(keyId)) {
            atv_public_est_detail_name.setText(houseNo);
            atv_public_est_house_number.setVisibility(View.GONE);
            return;
        }
        if (limit < 1) {
            atv_public_est_detail_name.setText(houseNo);
            atv_public_est_house_number.setVisibility(View.GONE);
            houseNoLimitUtil.save(keyId);
            return;
        }
        // For example, with limit 3 and 3 keys saved today the toast is shown and nothing is
        // revealed. With 2 keys saved, the dialog opens.
        if (length >= limit) {
            toast("您今日浏览房号次数已用完！");
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("提醒")
                .setMessage("您今天剩余查看次数：" + (limit - curLength) + "，是否继续查看？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // bean is checked again inside the callback; if it is null the number is
                        // not shown and an error dialog appears instead.
                        if (bean != null) {
                            atv_public_est_detail_name.setText(houseNo);
                            atv_public_est_house_number.setVisibility(View.GONE);
                            // Saving the key makes isExist true for it, so later taps and setText
                            // show the number without using another view.
                            houseNoLimitUtil.save(keyId);
                        } else {
                            showErrorDialog("数据获取失败...");
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

}
