/*
 * Screen for creating a private customer inquiry from a channel message, with the phone number,
 * channel key id and source taken from the launching Intent. On start it sends a blacklist check
 * for that phone and hands phone display to the presenter, which calls back through the
 * IPrivateCustomerView methods at the bottom. Dialogs fed by system parameter lists collect trade
 * type, purchase reason, customer type and gender, and each pick writes its key id into the shared
 * privateCustomerApi. Submitting validates the form in a fixed order, copies the remaining fields
 * into that same request object and sends it. response() handles both the create result and the
 * blacklist result.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.BlackMobileApi;
import com.jalratix.housekeeper.product.agency.api.PrivateCustomerApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.BlackMobileBean;
import com.jalratix.housekeeper.product.agency.bean.PrivateCustomerBean;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPrivateCustomerPresenter;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.ValidateUtil;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * One onClick switch handles every tappable view, and the activity also serves as the view for its
 * presenter. Because getResponseListener returns this, the activity receives the results of both
 * requests it sends.
 */
public class PrivateCustomerActivity extends AgencyActivity implements View.OnClickListener, IPrivateCustomerView {

    /**
     * Action string put on the result Intent after a successful save, so the caller can recognise
     * the result. It is public static but not final.
     */
    public static String PRIVATE_CUSTOMER = "PRIVATE_CUSTOMER";
    /**
     * Its displayed text is also the trade-type value that setDate branches on, so the labels set
     * in the trade-type dialog must match the strings compared there.
     */
    private TextView tv_privatecustomer_select_type;//求购||求租||租购
    /**
     * Filled from the Intent's "ChannelInquirySources" extra in initView; submit refuses to
     * proceed while it is empty.
     */
    private TextView tv_privatecustomer_select_fromtype;
    private TextView tv_privatecustomer_select_custormertype;//客户类型
    private TextView tv_privatecustomer_select_custormersex;//性别
    private TextView tv_privatecustomer_select_reason;//求购原因
    private TextView tv_privatecustomer_submit;
    private LinearLayout ll_privatecus_sale_price;//求购起价
    private LinearLayout ll_privatecus_rent_price;//求租起价
    private LinearLayout ll_privatecustomer_select_reason;// 求购原因布局（租购与求购显示）
    private View v_privatecus_view;
    private View v_privatecus_line;
    private EditText et_privatecus_rent_input_min;//求租起价
    private EditText et_privatecus_rent_input_max;//求租终价
    private TextView tv_phone_title;
    private EditText et_privatecustomer_select_custormername;
    private EditText et_privatecustomer_select_custormerphone;
    //客户电话区号、号码、分机号码
    private EditText et_privatecustomer_areacode, et_privatecustomer_tel, et_privatecustomer_extension;
    private EditText et_privatecustomer_cunstomerprice_from;//求购起价
    private EditText et_privatecustomer_cunstomerprice_to;//求购终
    /**
     * Purchase-reason dialog, built on the first tap and reused afterwards, so its item list and
     * listener come from the first load of system parameter type 46.
     */
    private AlertDialog mDialog;
    /**
     * Phone number from the "PhoneNum" Intent extra; used both by the blacklist request and by the
     * phone display callbacks.
     */
    private String phoneNum;
    private AbsPrivateCustomerPresenter privateCustomerPresenter;
    private LinearLayout ll_privatecustomer_tel;
    private View v_privatecustomer_line1;
    private View v_privatecustomer_line2;
    private View v_privatecustomer_line3;
    /**
     * Single request object that collects every selected key id, name, phone and price range
     * across clicks until request() sends it.
     */
    private PrivateCustomerApi privateCustomerApi;//创建客源
    private BlackMobileApi blackMobileApi;//判断是否黑名单
    /**
     * Starts as the launching Intent, which setDate reads extras from; response() replaces it with
     * the result Intent on success.
     */
    private Intent intent;
    /**
     * Set to true only by showMobilePhoneInfo when phoneNum is not a mobile number, and then
     * passed to the presenter's checkPhone so the landline check skips area code and extension.
     */
    private boolean has_no_areacode = false;

    @Override
    protected void appendEvents() {
        tv_privatecustomer_select_type.setOnClickListener(this);
        tv_privatecustomer_select_fromtype.setOnClickListener(this);
        tv_privatecustomer_select_custormertype.setOnClickListener(this);
        tv_privatecustomer_select_custormersex.setOnClickListener(this);
        tv_privatecustomer_select_reason.setOnClickListener(this);
        tv_privatecustomer_submit.setOnClickListener(this);
        // Looks up system parameter type 52. When it is unavailable, a toast is shown and the
        // inquiry status key id is left unset.
        SysParamModel sysParamModelCustomerStatus = AgencySysParamUtil.getSysParamByTypeId(
                PrivateCustomerActivity.this, 52);
        if (sysParamModelCustomerStatus == null) {
            toast("获取失败");
        } else {
            List<SelectItemDto> list = sysParamModelCustomerStatus.getItems();
            int size = list.size();
            // Sets the inquiry status key id to the value of the item whose code is "100". If
            // several items match, the last one wins; if none match, nothing is set.
            for (int i = 0; i < size; i++) {
                if (list.get(i).getItemCode().equals("100")) {
                    privateCustomerApi.setInquiryStatusKeyId(list.get(i).getItemValue());
                }
            }
        }
    }

    @Override
    protected int setLayoutId() {
        // Without the "Customer.Inquiry.Add-All" right, the activity shows a toast and finishes,
        // but it still returns the layout id so the base class has a layout to inflate.
        if (!PermUserUtil.hasRight("Customer.Inquiry.Add-All")) {
            toast("抱歉，您没有相关权限！");
            finish();
        }
        return R.layout.activity_privatecustomer;
    }

    @Override
    protected void initView() {
        // Installs the toolbar with back navigation and an empty title, then replaces the title
        // area with a custom inflated view.
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        View toobarTitle = getLayoutInflater().inflate(R.layout.toolbar_privatecustomer, null);
        getSupportActionBar().setCustomView(toobarTitle);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Created before anything else calls the presenter; validateMobileNum, checkPhone and
        // showPhoneInfo all depend on it.
        privateCustomerPresenter = PresenterCreator.create(
                PrivateCustomerActivity.this, this, AbsPrivateCustomerPresenter.class);
        intent = getIntent();
        // phoneNum must be read before isInBlackMobile on the next line, because that request
        // sends it. The blacklist call touches no views, so it can run before the findViewById
        // calls.
        phoneNum = intent.getStringExtra("PhoneNum");
        isInBlackMobile();
        tv_privatecustomer_select_type = (TextView) this.findViewById(R.id.tv_privatecustomer_select_type);
        tv_privatecustomer_select_fromtype = (TextView) this.findViewById(R.id.tv_privatecustomer_select_fromtype);
        tv_privatecustomer_select_custormertype = (TextView) this.findViewById(R.id.tv_privatecustomer_select_custormertype);
        et_privatecustomer_select_custormername = (EditText) findViewById(R.id.et_privatecustomer_select_custormername);
        tv_privatecustomer_select_custormersex = (TextView) this.findViewById(R.id.tv_privatecustomer_select_custormersex);
        et_privatecustomer_select_custormerphone = (EditText) findViewById(R.id.et_privatecustomer_select_custormerphone);//手机号
        et_privatecustomer_areacode = (EditText) findViewById(R.id.et_privatecustomer_areacode);
        et_privatecustomer_tel = (EditText) findViewById(R.id.et_privatecustomer_tel);
        et_privatecustomer_extension = (EditText) findViewById(R.id.et_privatecustomer_extension);
        tv_privatecustomer_select_reason = (TextView) this.findViewById(R.id.tv_privatecustomer_select_reason);
        et_privatecustomer_cunstomerprice_from = (EditText) this.findViewById(R.id.et_privatecustomer_cunstomerprice_from);
        et_privatecustomer_cunstomerprice_to = (EditText) this.findViewById(R.id.et_privatecustomer_cunstomerprice_to);
        tv_privatecustomer_submit = (TextView) this.findViewById(R.id.tv_privatecustomer_submit);
        tv_phone_title = (TextView) findViewById(R.id.tv_phone_title);
        ll_privatecus_sale_price = (LinearLayout) findViewById(R.id.ll_privatecus_sale_price);//心里购价
        ll_privatecus_rent_price = (LinearLayout) findViewById(R.id.ll_privatecus_rent_price);//心理起租价
        ll_privatecustomer_select_reason = (LinearLayout) findViewById(R.id.ll_privatecustomer_select_reason);//求购原因布局
        et_privatecus_rent_input_min = (EditText) findViewById(R.id.et_privatecus_rent_input_min);
        et_privatecus_rent_input_max = (EditText) findViewById(R.id.et_privatecus_rent_input_max);
        v_privatecus_view = findViewById(R.id.v_privatecus_view);
        v_privatecus_line = findViewById(R.id.v_privatecus_line);
        ll_privatecustomer_tel = (LinearLayout) findViewById(R.id.ll_privatecustomer_tel);//家庭电话
        v_privatecustomer_line1 = findViewById(R.id.v_privatecustomer_line1);
        v_privatecustomer_line2 = findViewById(R.id.v_privatecustomer_line2);
        v_privatecustomer_line3 = findViewById(R.id.v_privatecustomer_line3);
        //实例化创建客户对象
        privateCustomerApi = new PrivateCustomerApi(PrivateCustomerActivity.this, this);
        // Links the new customer to the channel message through the "KeyId" extra.
        privateCustomerApi.setChannelInquiryKeyId(intent.getStringExtra("KeyId"));//网络通道消息的id
        String ChannelInquirySources = intent.getStringExtra("ChannelInquirySources");//来源
        tv_privatecustomer_select_fromtype.setText(ChannelInquirySources);
        tv_privatecustomer_select_fromtype.setTextColor(Color.RED);
        // Runs last because the phone display callbacks set text and visibility on views found
        // above.
        privateCustomerPresenter.showPhoneInfo();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the click is handled.
        VdsAgent.onClick(this, v);
        // Shared loop counter reused by each dialog case to copy item texts.
        int i;
        switch (v.getId()) {
            //求购与求租类型选择
            case R.id.tv_privatecustomer_select_type:
                AlertDialog.Builder builder = new AlertDialog.Builder(PrivateCustomerActivity.this);
                // The position of each label is the which index handled below: 0 for buy, 1 for
                // rent, 2 for rent-or-buy.
                builder.setItems(new String[]{"求购", "求租", "租购"}, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        switch (which) {
                            //选中求购
                            case 0:
                                // Buy shows the sale price row and the reason row and hides the
                                // rent price row. The label set two lines down later selects the
                                // buy-only price check in setDate.
                                ll_privatecus_sale_price.setVisibility(View.VISIBLE);
                                ll_privatecus_rent_price.setVisibility(View.GONE);
                                v_privatecus_view.setVisibility(View.GONE);
                                ll_privatecustomer_select_reason.setVisibility(View.VISIBLE);
                                v_privatecus_line.setVisibility(View.VISIBLE);
                                tv_privatecustomer_select_type.setText("求购");
                                // Trade type id sent with the request; each branch pairs one id
                                // with the label it displays.
                                privateCustomerApi.setInquiryTradeTypeId("10");
                                tv_privatecustomer_select_type.setTextColor(Color.BLACK);
                                break;
                            //选中求租
                            case 1:
                                // Rent hides the sale price and reason rows. setDate matches on
                                // the same label, so for this type it neither requires a reason
                                // nor reads the buy prices.
                                ll_privatecus_sale_price.setVisibility(View.GONE);
                                ll_privatecus_rent_price.setVisibility(View.VISIBLE);
                                v_privatecus_view.setVisibility(View.GONE);
                                ll_privatecustomer_select_reason.setVisibility(View.GONE);
                                v_privatecus_line.setVisibility(View.GONE);
                                tv_privatecustomer_select_type.setText("求租");
                                privateCustomerApi.setInquiryTradeTypeId("20");
                                tv_privatecustomer_select_type.setTextColor(Color.BLACK);
                                break;
                            //租购
                            case 2:
                                // Rent-or-buy shows both price rows and the reason row; setDate
                                // then requires and checks all four prices.
                                ll_privatecus_sale_price.setVisibility(View.VISIBLE);
                                ll_privatecus_rent_price.setVisibility(View.VISIBLE);
                                v_privatecus_view.setVisibility(View.VISIBLE);
                                v_privatecus_line.setVisibility(View.VISIBLE);
                                ll_privatecustomer_select_reason.setVisibility(View.VISIBLE);
                                tv_privatecustomer_select_type.setText("租购");
                                privateCustomerApi.setInquiryTradeTypeId("30");
                                tv_privatecustomer_select_type.setTextColor(Color.BLACK);
                                break;
                        }
                    }
                }).show();
                break;
            //求购原因
            case R.id.tv_privatecustomer_select_reason:
                // Purchase reasons come from system parameter type 46. If they are unavailable, a
                // toast is shown and the switch exits without a dialog.
                final SysParamModel sysParamReason = AgencySysParamUtil.getSysParamByTypeId(
                        PrivateCustomerActivity.this, 46);

                if (sysParamReason == null) {
                    toast("获取失败");
                    break;
                }
                // The text array is filled in item order, so the which index of a tap points to
                // the same entry in itemGender and in sysParamReason.getItems(), and that entry's
                // value becomes the buy reason key id.
                final String[] itemGender = new String[sysParamReason.getItems().size()];
                for (i = 0; i < sysParamReason.getItems().size(); i++) {
                    String name = sysParamReason.getItems().get(i).getItemText();
                    itemGender[i] = name;
                }
                // Only the first tap builds and shows the dialog; later taps call show() on the
                // same instance instead of reloading type 46.
                if (mDialog == null) {
                    mDialog = new AlertDialog.Builder(PrivateCustomerActivity.this)
                            .setTitle(getString(R.string.purchase_reason))
                            .setItems(itemGender, new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    String name = itemGender[which].toString();
                                    tv_privatecustomer_select_reason.setText(name);
                                    String guid = sysParamReason.getItems().get(which).getItemValue();
                                    privateCustomerApi.setBuyReasonKeyId(guid);
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), null)
                            .show();
                } else {
                    mDialog.show();
                }
                break;
            //客户类型
            case R.id.tv_privatecustomer_select_custormertype:
                // Customer types come from system parameter type 41, and the chosen item's value
                // becomes the contact type key id.
                final SysParamModel sysParamModelCustomer = AgencySysParamUtil.getSysParamByTypeId(
                        PrivateCustomerActivity.this, 41);

                if (sysParamModelCustomer == null) {
                    toast("获取失败");
                    break;
                }
                final String[] itemGender1 = new String[sysParamModelCustomer.getItems().size()];
                for (i = 0; i < sysParamModelCustomer.getItems().size(); i++) {
                    String name = sysParamModelCustomer.getItems().get(i).getItemText();
                    itemGender1[i] = name;
                }
                // Unlike the reason dialog, this one is built again on every tap, so it always
                // reflects the current type 41 list.
                new AlertDialog.Builder(PrivateCustomerActivity.this)
                        .setTitle(getString(R.string.select_contact_type))
                        .setItems(itemGender1, new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                String name = itemGender1[which].toString();
                                tv_privatecustomer_select_custormertype.setText(name);
                                String guid = sysParamModelCustomer.getItems().get(which).getItemValue();
                                privateCustomerApi.setContactTypeKeyId(guid);
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show();
                break;
            //性别
            case R.id.tv_privatecustomer_select_custormersex:
                // Gender options come from system parameter type 23, and the chosen item's value
                // becomes the gender key id; the dialog is rebuilt on every tap.
                final SysParamModel sysParamModelGender = AgencySysParamUtil.getSysParamByTypeId(
                        PrivateCustomerActivity.this, 23);

                if (sysParamModelGender == null) {
                    toast("获取失败");
                    break;
                }
                final String[] itemGender2 = new String[sysParamModelGender.getItems().size()];
                for (i = 0; i < sysParamModelGender.getItems().size(); i++) {
                    String name = sysParamModelGender.getItems().get(i).getItemText();
                    itemGender2[i] = name;
                }
                new AlertDialog.Builder(PrivateCustomerActivity.this)
                        .setTitle(getString(R.string.sexing))
                        .setItems(itemGender2, new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                String name = itemGender2[which].toString();
                                tv_privatecustomer_select_custormersex.setText(name);
                                String guid = sysParamModelGender.getItems().get(which).getItemValue();
                                privateCustomerApi.setGenderKeyId(guid);
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show();
                break;
            case R.id.tv_privatecustomer_submit:
                submit();
                break;
        }
    }

    /**
     * 验证+提交
     */
    private void submit() {
        // Submitting is all done in setDate, which validates and then calls request() only if
        // every check passes.
        setDate();
    }

    /**
     * Every failed check shows a toast and returns before anything is sent. The order is trade
     * type, source, customer type, name, gender, mobile presence and format, purchase reason,
     * landline, then prices, so the user sees only the first problem.
     */
    private void setDate() {
        String tradeType = tv_privatecustomer_select_type.getText().toString();
        // Both extras are copied into the request unchanged, whatever their value.
        String InquirySourceKeyId = intent.getStringExtra("ChannelSourceKeyId");
        String IsMyPayChannelInquiry = intent.getStringExtra("IsMyPayChannelInquiry");
        String CustomerType = tv_privatecustomer_select_custormertype.getText().toString();
        String name = et_privatecustomer_select_custormername.getText().toString().trim();
        String sex = tv_privatecustomer_select_custormersex.getText().toString();
        String mobile = et_privatecustomer_select_custormerphone.getText().toString();
        String purchasereason = tv_privatecustomer_select_reason.getText().toString().trim();
        //交易类型，客户类型，客户姓名，客户性别，客户手机号，购房原因为空
        if (TextUtils.isEmpty(tradeType)) {
            toast(getString(R.string.trading_type));
            return;
        }
        if (TextUtils.isEmpty(tv_privatecustomer_select_fromtype.getText())) {
            toast("来源不可为空!");
            return;
        }
        if (TextUtils.isEmpty(CustomerType)) {
            toast(getString(R.string.select_contact_type));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            toast(getString(R.string.nameing));
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            toast(getString(R.string.sexing));
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            toast(getString(R.string.phoneing));
            return;
        }
        if (!privateCustomerPresenter.validateMobileNum(mobile)) {
            toast(getString(R.string.correct_phonenum));
            return;
        }
        // A reason is required for buy and rent-or-buy only. For example, trade type "求租" with an
        // empty reason passes this check.
        if (TextUtils.isEmpty(purchasereason)) {
            if (!tradeType.equals("求租")){
                toast(getString(R.string.purchase_reason));
                return;
            }
        }
        // These setters run before the landline and price checks, so a later failed check leaves
        // these values stored in privateCustomerApi for the next attempt.
        privateCustomerApi.setContactName(name);
        privateCustomerApi.setInquirySourceKeyId(InquirySourceKeyId);
        privateCustomerApi.setIsMyPayChannelInquiry(IsMyPayChannelInquiry);
        privateCustomerApi.setMobile(mobile);//手机号
        privateCustomerApi.setIsMobileRequest(true);
        String areaCode = et_privatecustomer_areacode.getText().toString();//区号
        String customerTel = et_privatecustomer_tel.getText().toString();//号码
        String extension = et_privatecustomer_extension.getText().toString();//分机号码
        //家庭电话的判断
        final String s = privateCustomerPresenter.checkPhone(has_no_areacode, areaCode, customerTel, extension);
        if (!TextUtils.isEmpty(s)) {
            toast(s);
            return;
        }
        // Joins the three parts with dashes even when some are empty. For example, area "21",
        // number "5550000" and no extension give "21-5550000-".
        String tel = areaCode.trim() + "-" + customerTel.trim() + "-" + extension.trim();
        privateCustomerApi.setTel(tel);//保存为：区号 - 号码 - 分机
        String buyPriceFrom_str = et_privatecustomer_cunstomerprice_from.getText().toString().trim();
        String buyPriceTo_str = et_privatecustomer_cunstomerprice_to.getText().toString().trim();
        String rentPriceFrom_str = et_privatecus_rent_input_min.getText().toString().trim();
        String rentPriceTo_str = et_privatecus_rent_input_max.getText().toString().trim();
        int buyPriceFrom;
        int buyPriceTo;
        int rentPriceFrom;
        int rentPriceTo;
        // Branches on the displayed trade type label; anything other than buy or rent falls
        // through to the rent-or-buy branch.
        if (tradeType.equals("求购")) {
            if (TextUtils.isEmpty(buyPriceFrom_str) || TextUtils.isEmpty(buyPriceTo_str)) {
                toast(getString(R.string.input_psychological_purchase_price));
                return;
            }
            // Prices are whole numbers parsed from the text fields. From equal to to passes, but
            // from "300" with to "200" shows the toast below and stops.
            buyPriceFrom = Integer.parseInt(buyPriceFrom_str);
            buyPriceTo = Integer.parseInt(buyPriceTo_str);
            if (buyPriceFrom > buyPriceTo) {
                toast("心理购价结束价格不得低于心理购价起始价格");
                return;
            }
            privateCustomerApi.setSalePriceFrom(buyPriceFrom);
            privateCustomerApi.setSalePriceTo(buyPriceTo);
        } else if (tradeType.equals("求租")) {
            if (TextUtils.isEmpty(rentPriceFrom_str) || TextUtils.isEmpty(rentPriceTo_str)) {
                toast("请输入心理租价");
                return;
            }
            rentPriceFrom = Integer.parseInt(rentPriceFrom_str);
            rentPriceTo = Integer.parseInt(rentPriceTo_str);
            if (rentPriceFrom > rentPriceTo) {
                toast("心理租价结束价格不得低于心理租价起始价格!");
                return;
            }
            privateCustomerApi.setRentPriceFrom(rentPriceFrom);
            privateCustomerApi.setRentPriceTo(rentPriceTo);
        } else {
            if (TextUtils.isEmpty(buyPriceFrom_str) || TextUtils.isEmpty(buyPriceTo_str) ||
                    TextUtils.isEmpty(rentPriceFrom_str) || TextUtils.isEmpty(rentPriceTo_str)) {
                toast("请输入心理租购价格");
                return;
            }
            buyPriceFrom = Integer.parseInt(buyPriceFrom_str);
            buyPriceTo = Integer.parseInt(buyPriceTo_str);
            rentPriceFrom = Integer.parseInt(rentPriceFrom_str);
            rentPriceTo = Integer.parseInt(rentPriceTo_str);
            if (buyPriceFrom > buyPriceTo) {
                toast("心理购价结束价格不得低于心理购价起始价格");
                return;
            }
            privateCustomerApi.setSalePriceFrom(buyPriceFrom);
            privateCustomerApi.setSalePriceTo(buyPriceTo);
            if (rentPriceFrom > rentPriceTo) {
                toast("心理租价结束价格不得低于心理租价起始价格!");
                return;
            }
            privateCustomerApi.setRentPriceFrom(rentPriceFrom);
            privateCustomerApi.setRentPriceTo(rentPriceTo);
        }
        request();
    }

    private void request() {
        // Sends the create request, then shows the loading dialog that response() cancels.
        aRequest(privateCustomerApi);
        loadingDialog();
    }

    @Override
    public void response(Object obj) {
        // The loading dialog is cancelled for every response, including the blacklist result that
        // can arrive while no loading dialog is showing.
        cancelLoadingDialog();
        if (obj instanceof PrivateCustomerBean) {
            PrivateCustomerBean privateCustomerBean = (PrivateCustomerBean) obj;
            Boolean flag = privateCustomerBean.getFlag();
            // On success, the activity returns RESULT_OK (-1) with the PRIVATE_CUSTOMER action and
            // closes. On failure it shows the server message and stays open so the user can
            // resubmit.
            if (flag) {
                toast(getString(R.string.add_succeed));
                intent = new Intent();
                intent.setAction(PRIVATE_CUSTOMER);
                setResult(-1, intent);
                finish();
            } else {
                toast(privateCustomerBean.getErrorMsg());
            }
        }

        // This check is separate from the one above. A false flag only shows the server message in
        // a notice dialog; it does not block submission.
        if (obj instanceof BlackMobileBean) {
            BlackMobileBean blackMobileBean = (BlackMobileBean) obj;
            Boolean flag = blackMobileBean.isFlag();
            if (!flag) {
                String errorMessage = blackMobileBean.getErrorMsg();
                new AlertDialog.Builder(PrivateCustomerActivity.this)
                        .setTitle(R.string.notice)
                        .setMessage(errorMessage)
                        .setPositiveButton(R.string.confirm, null)
                        .show();
            }
        }
    }

    private void isInBlackMobile() {
        // Sends phoneNum as a mobile request. The result comes back through response() as a
        // BlackMobileBean.
        blackMobileApi = new BlackMobileApi(PrivateCustomerActivity.this, this);
        blackMobileApi.setMobile(phoneNum);
        blackMobileApi.setIsMobileRequest(true);
        aRequest(blackMobileApi);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    @Override
    public void showMobilePhoneInfo() {
        tv_phone_title.setText(getResources().getString(R.string.mobilephone));
        ll_privatecustomer_tel.setVisibility(View.VISIBLE);
        v_privatecustomer_line3.setVisibility(View.VISIBLE);
        if (ValidateUtil.isMobileNO(phoneNum)) {
            et_privatecustomer_select_custormerphone.setText(phoneNum);
            et_privatecustomer_select_custormerphone.setTextColor(Color.RED);
            et_privatecustomer_select_custormerphone.setEnabled(false);
            et_privatecustomer_select_custormerphone.setBackgroundResource(R.color.translucent);
        } else {
            // In the landline case, only the number box stays visible, holding phoneNum and
            // locked. The mobile field stays empty and editable, and setDate still requires it.
            has_no_areacode = true;
            et_privatecustomer_areacode.setVisibility(View.GONE);
            et_privatecustomer_extension.setVisibility(View.GONE);
            v_privatecustomer_line1.setVisibility(View.GONE);
            v_privatecustomer_line2.setVisibility(View.GONE);
            et_privatecustomer_tel.setText(phoneNum);
            et_privatecustomer_tel.setTextColor(Color.RED);
            et_privatecustomer_tel.setEnabled(false);
            et_privatecustomer_tel.setBackgroundResource(R.color.translucent);
        }
    }

    @Override
    public void showTelePhoneInfo() {
        tv_phone_title.setText(getResources().getString(R.string.phone));
        et_privatecustomer_select_custormerphone.setText(phoneNum);
        et_privatecustomer_select_custormerphone.setTextColor(Color.RED);
        et_privatecustomer_select_custormerphone.setEnabled(false);
        et_privatecustomer_select_custormerphone.setBackgroundResource(R.color.translucent);
    }
}
