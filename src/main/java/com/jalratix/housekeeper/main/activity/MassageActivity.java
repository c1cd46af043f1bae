package com.jalratix.housekeeper.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalratix.centaim.util.ImDateUtil;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.notification.JPushNotificationHelper;
import com.jalratix.housekeeper.product.agency.activity.EntrustMessageActivity;
import com.jalratix.housekeeper.product.agency.activity.OtherMassageActivity;
import com.jalratix.housekeeper.product.agency.activity.PrivateMessageListActivity;
import com.jalratix.housekeeper.product.agency.api.SysMessageApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.widget.BadgeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MassageActivity extends AgencyActivity implements View.OnClickListener,View.OnLongClickListener,JPushNotificationHelper.NotifycationListener {

    public final static String MASSAGE_TYPE = "massage-type";
    public final static String PROP_TYPE = "prop-type";
    public final static String PRIVATE_TYPE = "private-type";
    public final static String DEAL_TYPE = "deal-type";
    public final static String CUSTOMER_TYPE = "customer-type";
    public final static String PREPARATION_TYPE = "ProjectReportNotify";
    public final static String TRANSACTION_TYPE = "transaction-type";
    private TextView tv_massage_official_centent; // 官方提醒
    private TextView tv_massage_housing_content; // 经纪人房主通信
    private TextView tv_massage_customers_content; // 客户通知
    private TextView tv_massage_deal_content; // 成交更新
    private TextView tv_massage_private_content; // 即时通信-私信
    private TextView tv_massage_official_time;
    private TextView tv_massage_housing_time;
    private TextView tv_massage_customers_time;
    private TextView tv_massage_dela_time;
    private TextView tv_massage_private_time;
    private ImageView iv_message_deficon;

    private LinearLayout ll_massage_official; // 官方提醒
    private LinearLayout ll_massage_housing; // 经纪人房主通信
    private LinearLayout ll_massage_customers; // 客户通知
    private LinearLayout ll_massage_deal; // 成交
    private LinearLayout ll_massage_private; // 即时通信-私信
    private LinearLayout ll_massage_entrust; // 本功能，暂时不用

    private FrameLayout fl_massage_official;
    private FrameLayout fl_massage_housing;
    private FrameLayout fl_massage_customers;
    private FrameLayout fl_massage_deal;
    private FrameLayout fl_massage_private;

    private SysMessageApi sysMessageApi;

    private BadgeView officialBadgeView, customersBadgeView, dealBadgeView, privateBadgeView, housingBadgeView;

    private boolean isOfficial = true;
    private boolean isHousing = true;
    private boolean isCustomer = true;
    private boolean isDela = true;
    private boolean isPrivate = true;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_massage;
    }

    @Override
    protected void appendEvents() {
        updateView();
        showdeficon();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushNotificationHelper.addNotifycationListener(this.getClass(),this);
        if (privateBadgeView != null) {
            updateView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushNotificationHelper.removeNotifycationListener(this.getClass());
    }
    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("消息", true);
        tv_massage_official_centent = (TextView) findViewById(R.id.tv_massage_official_centent);
        tv_massage_housing_content = (TextView) findViewById(R.id.tv_massage_housing_content);
        tv_massage_customers_content = (TextView) findViewById(R.id.tv_massage_customers_content);
        tv_massage_deal_content = (TextView) findViewById(R.id.tv_massage_deal_content);
        tv_massage_private_content = (TextView) findViewById(R.id.tv_massage_private_content);
        tv_massage_official_time = (TextView) findViewById(R.id.tv_massage_official_time);
        tv_massage_housing_time = (TextView) findViewById(R.id.tv_massage_housing_time);
        tv_massage_customers_time = (TextView) findViewById(R.id.tv_massage_customers_time);
        tv_massage_dela_time = (TextView) findViewById(R.id.tv_massage_dela_time);
        tv_massage_private_time = (TextView) findViewById(R.id.tv_massage_private_time);
        ll_massage_official = (LinearLayout) findViewById(R.id.ll_massage_official);
        ll_massage_housing = (LinearLayout) findViewById(R.id.ll_massage_housing);
        ll_massage_customers = (LinearLayout) findViewById(R.id.ll_massage_customers);
        ll_massage_deal = (LinearLayout) findViewById(R.id.ll_massage_deal);
        ll_massage_private = (LinearLayout) findViewById(R.id.ll_massage_private);
        iv_message_deficon = (ImageView) findViewById(R.id.iv_message_deficon);
        fl_massage_official = (FrameLayout) findViewById(R.id.fl_massage_official);
        officialBadgeView = new BadgeView(this);
        officialBadgeView.setTargetView(fl_massage_official);
        setBadge(officialBadgeView);
        officialBadgeView.setBadgeCount(SprfUtil.getInt(this, "OFFICIAL_MESSAGE_INFO", 0));
        fl_massage_housing = (FrameLayout) findViewById(R.id.fl_massage_housing);
        housingBadgeView = new BadgeView(this);
        housingBadgeView.setTargetView(fl_massage_housing);
        setBadge(housingBadgeView);
        housingBadgeView.setBadgeCount(SprfUtil.getInt(this, "HOUSING_MESSAGE_INFO", 0));
        fl_massage_customers = (FrameLayout) findViewById(R.id.fl_massage_customers);
        customersBadgeView = new BadgeView(this);
        customersBadgeView.setTargetView(fl_massage_customers);
        setBadge(customersBadgeView);
        customersBadgeView.setBadgeCount(SprfUtil.getInt(this, "CUSTOMER_MESSAGE_INFO", 0));
        fl_massage_deal = (FrameLayout) findViewById(R.id.fl_massage_deal);
        dealBadgeView = new BadgeView(this);
        dealBadgeView.setTargetView(fl_massage_deal);
        setBadge(dealBadgeView);
        dealBadgeView.setBadgeCount(SprfUtil.getInt(this, "DELA_MESSAGE_INFO", 0));
        fl_massage_private = (FrameLayout) findViewById(R.id.fl_massage_private);
        privateBadgeView = new BadgeView(this);
        privateBadgeView.setTargetView(fl_massage_private);
        setBadge(privateBadgeView);
        privateBadgeView.setBadgeCount(SprfUtil.getInt(this, "PRIVATE_MESSAGE_INFO", 0));
        ll_massage_entrust = (LinearLayout) findViewById(R.id.ll_massage_entrust);
        ll_massage_entrust.setVisibility(View.GONE);
        ll_massage_official.setOnClickListener(this);
        ll_massage_housing.setOnClickListener(this);
        ll_massage_customers.setOnClickListener(this);
        ll_massage_deal.setOnClickListener(this);
        ll_massage_private.setOnClickListener(this);
        ll_massage_entrust.setOnClickListener(this);
        ll_massage_official.setOnLongClickListener(this);
        ll_massage_housing.setOnLongClickListener(this);
        ll_massage_customers.setOnLongClickListener(this);
        ll_massage_deal.setOnLongClickListener(this);
        ll_massage_private.setOnLongClickListener(this);

        if (SprfUtil.getBoolean(this, "OFFICIAL_DISPLAY", true)) {
            ll_massage_official.setVisibility(View.VISIBLE);
        }
        if (SprfUtil.getBoolean(this, "HOUSING_DISPLAY", true)) {
            ll_massage_housing.setVisibility(View.VISIBLE);
        }
        if (SprfUtil.getBoolean(this, "CUSTOMER_DISPLAY", true)) {
            ll_massage_customers.setVisibility(View.VISIBLE);
        }
        if (SprfUtil.getBoolean(this, "DELA_DISPLAY", true)) {
            ll_massage_deal.setVisibility(View.VISIBLE);
        }
        if (SprfUtil.getBoolean(this, "PRIVATE_DISPLAY", true)) {
            ll_massage_private.setVisibility(View.VISIBLE);
        }

    }

    private void showdeficon() {
        if ((ll_massage_official.getVisibility() == View.GONE) && (ll_massage_housing.getVisibility() == View.GONE) && (ll_massage_customers.getVisibility() == View.GONE) &&
                (ll_massage_deal.getVisibility() == View.GONE) && (ll_massage_private.getVisibility() == View.GONE)){
            iv_message_deficon.setVisibility(View.VISIBLE);
        }else{
            iv_message_deficon.setVisibility(View.GONE);
        }
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == android.R.id.home) {
            finish();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_massage_official:// 官方提醒
                officialBadgeView.setBadgeCount(0);
                SprfUtil.setInt(this, "OFFICIAL_MESSAGE_INFO", 0);
                intent.setClass(this, OfficialMassageActivity.class);
                startActivityForResult(intent,100); //进入官方消息列表
                break;
            case R.id.ll_massage_housing:
                //经纪人房主通信----资源信息消息
                housingBadgeView.setBadgeCount(0);
                SprfUtil.setInt(this, "HOUSING_MESSAGE_INFO", 0);
                intent.setClass(this, OtherMassageActivity.class);
                intent.putExtra(MASSAGE_TYPE, PROP_TYPE);
                startActivity(intent);
                break;
            case R.id.ll_massage_customers:
                // 客户通知
                customersBadgeView.setBadgeCount(0);
                SprfUtil.setInt(this, "CUSTOMER_MESSAGE_INFO", 0);
                intent.setClass(this, OtherMassageActivity.class);
                intent.putExtra(MASSAGE_TYPE, CUSTOMER_TYPE);
                startActivity(intent);
                break;
            case R.id.ll_massage_deal:
                //成交更新
                dealBadgeView.setBadgeCount(0);
                SprfUtil.setInt(this, "DELA_MESSAGE_INFO", 0);
                intent.setClass(this, OtherMassageActivity.class);
                intent.putExtra(MASSAGE_TYPE, DEAL_TYPE);
                startActivity(intent);
                break;
            case R.id.ll_massage_private:
                //即使通信--私信
                intent.setClass(this, PrivateMessageListActivity.class);
                startActivityForResult(intent, private_message_code);
                break;
            case R.id.ll_massage_entrust: // 暂时不用
                intent.setClass(this, EntrustMessageActivity.class);
                startActivityForResult(intent, entrust_message_code);
                break;
            default:
                break;
        }
    }

    private void setBadge(BadgeView badgeView) {
        badgeView.setBadgeMargin(0, 10, 0, 0);// 边距
    }
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.ll_massage_official:
                setLong(ll_massage_official, 0);
                break;
            case R.id.ll_massage_housing:
                setLong(ll_massage_housing, 1);
                break;
            case R.id.ll_massage_customers:
                setLong(ll_massage_customers, 2);
                break;
            case R.id.ll_massage_deal:
                setLong(ll_massage_deal, 3);
                break;
            case R.id.ll_massage_private:
                setLong(ll_massage_private, 4);
                break;
        }
        return true;
    }

    private void setLong(final LinearLayout layout, final int position) {
        // 弹出提示框,是否删除该消息分类
        new AlertDialog.Builder(this)
                .setMessage("是否删除消息分类")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                VdsAgent.onClick(this, dialog, whichButton);
                                layout.setVisibility(View.GONE);
                                switch (position) {
                                    case 0:
                                        isOfficial = false;
                                        SprfUtil.setBoolean(MassageActivity.this, "OFFICIAL_DISPLAY", isOfficial);
                                        showdeficon();
                                        break;
                                    case 1:
                                        isHousing = false;
                                        SprfUtil.setBoolean(MassageActivity.this, "HOUSING_DISPLAY", isHousing);
                                        showdeficon();
                                        break;
                                    case 2:
                                        isCustomer = false;
                                        SprfUtil.setBoolean(MassageActivity.this, "CUSTOMER_DISPLAY", isCustomer);
                                        showdeficon();
                                        break;
                                    case 3:
                                        isDela = false;
                                        SprfUtil.setBoolean(MassageActivity.this, "DELA_DISPLAY", isDela);
                                        showdeficon();
                                        break;
                                    case 4:
                                        isPrivate = false;
                                        SprfUtil.setBoolean(MassageActivity.this, "PRIVATE_DISPLAY", isPrivate);	
                                        showdeficon();
                                        break;

                                }
                            }
                        }).setNegativeButton(getString(R.string.cancel), null).show();
    }	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data.getAction().equals("official_massage")){
            officialBadgeView.setBadgeCount(SprfUtil.getInt(this,"OFFICIAL_MESSAGE_INFO",0));
        }
    }
    private final int private_message_code = 120;
    private final int entrust_message_code = 130;

    @Override
    public void pushNotify(Object obj) {
        updateView();
    }

    private void updateView(){
        officialBadgeView.setBadgeCount(SprfUtil.getInt(this, "OFFICIAL_MESSAGE_INFO", 0));
        privateBadgeView.setBadgeCount(SprfUtil.getInt(this, "PRIVATE_MESSAGE_INFO", 0));
        housingBadgeView.setBadgeCount(SprfUtil.getInt(this, "HOUSING_MESSAGE_INFO", 0));
        customersBadgeView.setBadgeCount(SprfUtil.getInt(this, "CUSTOMER_MESSAGE_INFO", 0));
        dealBadgeView.setBadgeCount(SprfUtil.getInt(this, "DELA_MESSAGE_INFO", 0));
        tv_massage_official_centent.setText(SprfUtil.getString(this, "OFFICIAL_MESSAGE_CONTENT", ""));
        if (ImDateUtil.getEnableTime(SprfUtil.getLong(this, "OFFICIAL_MESSAGE_TIME", 0)).equals("1970-01-01 08:00")) {
            tv_massage_official_time.setText("");
        } else {
            tv_massage_official_time.setText(ImDateUtil.getEnableTime(SprfUtil.getLong(this, "OFFICIAL_MESSAGE_TIME", 0)));
        }

        if (SprfUtil.getBoolean(this, "OFFICIAL_DISPLAY", true) || (SprfUtil.getInt(this, "OFFICIAL_MESSAGE_INFO", 0) != 0)) {
            isOfficial = true;
            SprfUtil.setBoolean(this, "OFFICIAL_DISPLAY", isOfficial);
            ll_massage_official.setVisibility(View.VISIBLE);
        }
        
        tv_massage_housing_content.setText(SprfUtil.getString(this, "HOUSING_MESSAGE_CONTENT", ""));
        if (ImDateUtil.getEnableTime(SprfUtil.getLong(this, "HOUSING_MESSAGE_TIME", 0)).equals("1970-01-01 08:00")) {
            tv_massage_housing_time.setText("");
        } else {
            tv_massage_housing_time.setText(ImDateUtil.getEnableTime(SprfUtil.getLong(this, "HOUSING_MESSAGE_TIME", 0)));
        }

        if (SprfUtil.getBoolean(this, "HOUSING_DISPLAY", true) || (SprfUtil.getInt(this, "HOUSING_MESSAGE_INFO", 0) != 0)) {
            isHousing = true;
            SprfUtil.setBoolean(MassageActivity.this, "HOUSING_DISPLAY", isHousing);
            ll_massage_housing.setVisibility(View.VISIBLE);
        }


        tv_massage_customers_content.setText(SprfUtil.getString(this, "CUSTOMER_MESSAGE_CONTENT", ""));
        if (ImDateUtil.getEnableTime(SprfUtil.getLong(this, "CUSTOMER_MESSAGE_TIME", 0)).equals("1970-01-01 08:00")) {
            tv_massage_customers_time.setText("");
        } else {
            tv_massage_customers_time.setText(ImDateUtil.getEnableTime(SprfUtil.getLong(this, "CUSTOMER_MESSAGE_TIME", 0)));
        }


        if (SprfUtil.getBoolean(this, "CUSTOMER_DISPLAY", true) || (SprfUtil.getInt(this, "CUSTOMER_MESSAGE_INFO", 0) != 0)) {
            isCustomer = true;
            SprfUtil.setBoolean(MassageActivity.this, "CUSTOMER_DISPLAY", isCustomer);
            ll_massage_customers.setVisibility(View.VISIBLE);
        }


        tv_massage_deal_content.setText(SprfUtil.getString(this, "DELA_MESSAGE_CONTENT", ""));
        if (ImDateUtil.getEnableTime(SprfUtil.getLong(this, "DELA_MESSAGE_TIME", 0)).equals("1970-01-01 08:00")) {
            tv_massage_dela_time.setText("");
        } else {
            tv_massage_dela_time.setText(ImDateUtil.getEnableTime(SprfUtil.getLong(this, "DELA_MESSAGE_TIME", 0)));
        }
        if (SprfUtil.getBoolean(this, "DELA_DISPLAY", true) || (SprfUtil.getInt(this, "DELA_MESSAGE_INFO", 0) != 0)) {
            isDela = true;
            SprfUtil.setBoolean(MassageActivity.this, "DELA_DISPLAY", isDela);
            ll_massage_deal.setVisibility(View.VISIBLE);
        }


        tv_massage_private_content.setText(SprfUtil.getString(this, "PRIVATE_MESSAGE_CONTENT", ""));
        if (ImDateUtil.getEnableTime(SprfUtil.getLong(this, "PRIVATE_MESSAGE_TIME", 0)).equals("1970-01-01 08:00")) {
            tv_massage_private_time.setText("");
        } else {
            tv_massage_private_time.setText(ImDateUtil.getEnableTime(SprfUtil.getLong(this, "PRIVATE_MESSAGE_TIME", 0)));
        }
        if (SprfUtil.getBoolean(this, "PRIVATE_DISPLAY", true) || (SprfUtil.getInt(this, "PRIVATE_MESSAGE_INFO", 0) != 0)) {
            isPrivate = true;
            SprfUtil.setBoolean(MassageActivity.this, "PRIVATE_DISPLAY", isPrivate);
            ll_massage_private.setVisibility(View.VISIBLE);
            
        }


    }


}
