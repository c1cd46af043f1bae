/*
 * Shows one customer inquiry's details and lets a user with the right permission transfer it with
 * a single menu action. initView binds every text view and asks the presenter whether the
 * house-type row may stay visible. appendEvents reads the key id and contact name from the
 * launching intent and sends a detail request. Both the detail request and the transfer request
 * report back to response(), which tells them apart by bean type: a detail bean fills the views
 * and hides the rows that don't fit the trade type, while a SimpleBean sets RESULT_OK carrying the
 * key id. keyId is the shared state linking the detail load, the transfer request and the returned
 * result.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.PublicCustomerDetailReqApi;
import com.jalratix.housekeeper.product.agency.api.TransferPrivateInquiryReqApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.PublicCustomerDetailRespBean;
import com.jalratix.housekeeper.product.agency.bean.SimpleBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeCustomerInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * The activity is its own view for the presenter and its own response listener, so every request
 * built with (this, this) delivers its result to response() below.
 */
public class ShakeCustomerInfoActivity extends AgencyActivity implements IShakeCustomerInfoView {
    /**
     * Container row for the house type, hidden once in initView when the presenter refuses it;
     * nothing in this class makes it visible again.
     */
    private LinearLayout ll_shake_housetype;

    /**
     * These text views stay empty until a detail bean arrives, since setText is their only writer.
     */
    private AppCompatTextView atv_shake_account_name;
    private AppCompatTextView atv_shake_detail_tradeType;
    private AppCompatTextView atv_shake_detail_status;
    private AppCompatTextView atv_shake_detail_showTags;
    private AppCompatTextView atv_shake_detail_area;
    private AppCompatTextView atv_shake_detail_targetEst;
    private AppCompatTextView atv_shake_detail_house_type;
    private AppCompatTextView atv_shake_detail_room_type;
    private AppCompatTextView atv_shake_detail_houseArea;
    private AppCompatTextView atv_shake_detail_salePrice;
    private AppCompatTextView atv_shake_detail_rentPrice;
    private AppCompatTextView atv_shake_detail_rent_expireDate;
    private AppCompatTextView atv_shake_detail_prop_usage;
    private AppCompatTextView atv_shake_detail_building_type;
    private AppCompatTextView atv_shake_detail_direction;
    private AppCompatTextView atv_shake_detail_floor;
    private AppCompatTextView atv_shake_detail_decoration_situation;
    private AppCompatTextView atv_shake_detail_buy_reason;
    private AppCompatTextView atv_shake_detail_emergency;
    private AppCompatTextView atv_shake_detail_familySize;
    private AppCompatTextView atv_shake_detail_inquiryPayment;
    private AppCompatTextView atv_shake_detail_paycommission_type;
    private AppCompatTextView atv_shake_detail_transportations;
    private AppCompatTextView atv_shake_detail_inquirySource;

    /**
     * Set in appendEvents from the intent extras, then read by the transfer request and the result
     * intent, so the menu action depends on appendEvents having run first.
     */
    private String keyId;
    /**
     * Used only for the two permission checks, canShowHouseType and canTurnCustomer.
     */
    private AbsShakeCustomerInfoPresenter shakeCustomerInfoPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shake_account_info;
    }

    @Override
    protected void initView() {
        // The first overload binds the toolbar view and the second sets its title, so they run in
        // this order.
        setToolbar(R.id.toolbar);
        setToolbar(R.string.customer_detail_info, true);
        // Must be created before the canShowHouseType check at the end of this method.
        shakeCustomerInfoPresenter = (AbsShakeCustomerInfoPresenter) PresenterCreator.create(ShakeCustomerInfoActivity.this,
                ShakeCustomerInfoActivity.this, AbsShakeCustomerInfoPresenter.class);
        // The dialog is dismissed only in response() when a detail bean passes checkResponseData;
        // no other path here cancels it.
        loadingDialog(getString(R.string.loading));
        atv_shake_account_name = (AppCompatTextView) findViewById(R.id.atv_shake_account_name);
        atv_shake_detail_tradeType = (AppCompatTextView) findViewById(R.id.atv_shake_detail_tradeType);
        atv_shake_detail_status = (AppCompatTextView) findViewById(R.id.atv_shake_detail_status);
        atv_shake_detail_showTags = (AppCompatTextView) findViewById(R.id.atv_shake_detail_showTags);
        atv_shake_detail_area = (AppCompatTextView) findViewById(R.id.atv_shake_detail_area);
        atv_shake_detail_targetEst = (AppCompatTextView) findViewById(R.id.atv_shake_detail_targetEst);
        atv_shake_detail_house_type = (AppCompatTextView) findViewById(R.id.atv_shake_detail_house_type);
        atv_shake_detail_room_type = (AppCompatTextView) findViewById(R.id.atv_shake_detail_room_type);
        atv_shake_detail_houseArea = (AppCompatTextView) findViewById(R.id.atv_shake_detail_houseArea);
        atv_shake_detail_salePrice = (AppCompatTextView) findViewById(R.id.atv_shake_detail_salePrice);
        atv_shake_detail_rentPrice = (AppCompatTextView) findViewById(R.id.atv_shake_detail_rentPrice);
        atv_shake_detail_rent_expireDate = (AppCompatTextView) findViewById(R.id.atv_shake_detail_rent_expireDate);
        atv_shake_detail_prop_usage = (AppCompatTextView) findViewById(R.id.atv_shake_detail_prop_usage);
        atv_shake_detail_building_type = (AppCompatTextView) findViewById(R.id.atv_shake_detail_building_type);
        atv_shake_detail_direction = (AppCompatTextView) findViewById(R.id.atv_shake_detail_direction);
        atv_shake_detail_floor = (AppCompatTextView) findViewById(R.id.atv_shake_detail_floor);
        atv_shake_detail_decoration_situation = (AppCompatTextView) findViewById(R.id.atv_shake_detail_decoration_situation);
        atv_shake_detail_buy_reason = (AppCompatTextView) findViewById(R.id.atv_shake_detail_buy_reason);
        atv_shake_detail_emergency = (AppCompatTextView) findViewById(R.id.atv_shake_detail_emergency);
        atv_shake_detail_familySize = (AppCompatTextView) findViewById(R.id.atv_shake_detail_familySize);
        atv_shake_detail_inquiryPayment = (AppCompatTextView) findViewById(R.id.atv_shake_detail_inquiryPayment);
        atv_shake_detail_paycommission_type = (AppCompatTextView) findViewById(R.id.atv_shake_detail_paycommission_type);
        atv_shake_detail_transportations = (AppCompatTextView) findViewById(R.id.atv_shake_detail_transportations);
        atv_shake_detail_inquirySource = (AppCompatTextView) findViewById(R.id.atv_shake_detail_InquirySource);
        ll_shake_housetype = (LinearLayout) findViewById(R.id.ll_shake_housetype);
        // Permission is checked once at setup; a later change in permission does not restore the
        // row.
        if (!shakeCustomerInfoPresenter.canShowHouseType()) {
            ll_shake_housetype.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_shake_account_info, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reports the menu click to the GrowingIO agent; handleClickResult is called on both
        // return paths to pair with it.
        VdsAgent.onOptionsItemSelected(this, item);
        // The superclass result is ignored, and this method returns true for every item, including
        // ones other than menu_turn.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.menu_turn) {
            // Without transfer permission only the toast is shown (it reads "Sorry, you do not
            // have the related permission!") and no request is sent.
            if (!shakeCustomerInfoPresenter.canTurnCustomer()) {
                toast("抱歉，您没有相关权限！");
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            } else {
                // The server's answer comes back to response() as a SimpleBean, which sets the
                // activity result.
                TransferPrivateInquiryReqApi transferPrivateInquiryReqApi = new TransferPrivateInquiryReqApi(this, this);
                transferPrivateInquiryReqApi.setInquiryKeyId(keyId);
                aRequest(transferPrivateInquiryReqApi);
            }
        }
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    @Override
    protected void appendEvents() {
        // The caller must supply TAG_KEYID and TAG_CONTACT_NAME extras; both are passed straight
        // to the detail request.
        Bundle bundle = getIntent().getExtras();
        keyId = bundle.getString("TAG_KEYID");
        String contactName = bundle.getString("TAG_CONTACT_NAME");
        PublicCustomerDetailReqApi publicCustomerDetailReqApi = new PublicCustomerDetailReqApi(this, this);
        publicCustomerDetailReqApi.setKeyId(keyId);
        publicCustomerDetailReqApi.setContactName(contactName);
        aRequest(publicCustomerDetailReqApi);
    }

    @Override
    public void response(Object response) {
        // The superclass sees every response first, before the validity check and the type
        // dispatch.
        super.response(response);
        // Both branches run only when checkResponseData accepts the response; a rejected response
        // changes neither the views nor the result.
        if (checkResponseData(response)) {
            if (response instanceof PublicCustomerDetailRespBean) {
                PublicCustomerDetailRespBean publicCustomerDetailRespBean =
                        (PublicCustomerDetailRespBean) response;
                cancelLoadingDialog();
                setText(publicCustomerDetailRespBean);

            }

            // setResult only records the result for the caller: the activity stays open, and the
            // caller receives RESULT_OK with the key id when it finishes.
            if (response instanceof SimpleBean) {
                Intent intent = new Intent();
                intent.putExtra("TAG_KEYID", keyId);
                setResult(RESULT_OK, intent);
                toast(getString(R.string.turn_your_customer));
            }
        }
    }

    private void setText(PublicCustomerDetailRespBean bean) {
        atv_shake_account_name.setText(bean.getCustomerName());
        String tradeType = bean.getInquiryTradeType();
        atv_shake_detail_tradeType.setText(tradeType);
        // A null trade type is switched on as an empty string, so it takes the default branch.
        // "求购" (buy) hides the rent rows, "求租" (rent) hides the sale rows, and any
        // other value leaves every row visible and only logs.
        switch (tradeType == null ? "" : tradeType) {
            case "求购":
                hideRent();
                break;
            case "求租":
                hideSale();
                break;
            default:
                WLog.p("default");
                break;
        }
        atv_shake_detail_status.setText(bean.getInquiryStatus());
        atv_shake_detail_showTags.setText(bean.getShowTags());
        // Districts and areas are joined with no separator, so "X" and "Y" are shown as "XY".
        atv_shake_detail_area.setText(bean.getDistricts() + bean.getAreas());
        atv_shake_detail_targetEst.setText(bean.getTargetEstates());
        atv_shake_detail_house_type.setText(bean.getHouseTypes());
        atv_shake_detail_room_type.setText(bean.getRoomTypes());
        atv_shake_detail_houseArea.setText(bean.getHouseArea());
        // Sale and rent fields are filled whatever the trade type; rows hidden by hideSale or
        // hideRent still receive their text.
        atv_shake_detail_salePrice.setText(bean.getSalePrice());
        atv_shake_detail_rentPrice.setText(bean.getRentPrice());
        atv_shake_detail_rent_expireDate.setText(bean.getRentExpireDate());
        atv_shake_detail_prop_usage.setText(bean.getPropertyUsage());
        atv_shake_detail_building_type.setText(bean.getPropertyType());
        atv_shake_detail_direction.setText(bean.getHouseDirections());
        atv_shake_detail_floor.setText(bean.getHouseFloor());
        atv_shake_detail_decoration_situation.setText(bean.getDecorationSituation());
        atv_shake_detail_buy_reason.setText(bean.getBuyReason());
        atv_shake_detail_emergency.setText(bean.getEmergency());
        atv_shake_detail_familySize.setText(bean.getFamilySize());
        atv_shake_detail_inquiryPayment.setText(bean.getInquiryPayment());
        atv_shake_detail_paycommission_type.setText(bean.getPayCommissionType());
        atv_shake_detail_transportations.setText(bean.getTransportations());
        atv_shake_detail_inquirySource.setText(bean.getInquirySource());
    }

    /**
     * Used for a rent inquiry: hides the sale price, payment and buy-reason rows. The containers
     * are looked up on each call rather than kept in fields.
     */
    private void hideSale() {
        LinearLayout ll_shake_detail_salePrice = (LinearLayout) findViewById(R.id.ll_shake_detail_salePrice);
        LinearLayout ll_shake_detail_inquiryPayment = (LinearLayout) findViewById(R.id.ll_shake_detail_inquiryPayment);
        LinearLayout ll_shake_detail_buy_reason = (LinearLayout) findViewById(R.id.ll_shake_detail_buy_reason);
        ll_shake_detail_salePrice.setVisibility(View.GONE);
        ll_shake_detail_inquiryPayment.setVisibility(View.GONE);
        ll_shake_detail_buy_reason.setVisibility(View.GONE);
    }


    /**
     * Used for a buy inquiry: hides the rent price, rent-expiry and commission-type rows.
     */
    private void hideRent() {
        LinearLayout ll_shake_detail_rentPrice = (LinearLayout) findViewById(R.id.ll_shake_detail_rentPrice);
        LinearLayout ll_shake_detail_rent_expireDate = (LinearLayout) findViewById(R.id.ll_shake_detail_rent_expireDate);
        LinearLayout ll_shake_detail_paycommission_type = (LinearLayout) findViewById(R.id.ll_shake_detail_paycommission_type);
        ll_shake_detail_rentPrice.setVisibility(View.GONE);
        ll_shake_detail_rent_expireDate.setVisibility(View.GONE);
        ll_shake_detail_paycommission_type.setVisibility(View.GONE);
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
