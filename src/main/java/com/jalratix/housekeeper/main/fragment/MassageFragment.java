/*
 * Shows five message rows (official, housing, customers, deal, private), each with a badge, the
 * latest content and a time, plus a placeholder image when no row is visible. initView looks up
 * the views, attaches badges whose counts come from stored integers, and shows rows whose stored
 * display flag is true. Each onResume and onHiddenChanged calls request(), which sends five API
 * calls; their beans come back through response(), and load() picks the row to fill by bean type.
 * Tapping a row zeroes its badge and stored count, then opens the matching screen. Push
 * notifications, registered from onCreate to onDestroy, set badges directly.
 */
package com.jalratix.housekeeper.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalratix.centaim.util.ImDateUtil;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.activity.OfficialMassageActivity;
import com.jalratix.housekeeper.main.api.InfoListApi;
import com.jalratix.housekeeper.main.bean.InfoListBean;
import com.jalratix.housekeeper.notification.JPushNotificationHelper;
import com.jalratix.housekeeper.product.agency.activity.EntrustMessageActivity;
import com.jalratix.housekeeper.product.agency.activity.OtherMassageActivity;
import com.jalratix.housekeeper.product.agency.activity.PrivateMessageListActivity;
import com.jalratix.housekeeper.product.agency.api.MyMessagesApi;
import com.jalratix.housekeeper.product.agency.api.SysMessageApi;
import com.jalratix.housekeeper.product.agency.api.SysMessageReqModel;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;
import com.jalratix.housekeeper.product.agency.bean.MyMessagesBean;
import com.jalratix.housekeeper.product.agency.bean.SysMessageBean;
import com.jalratix.housekeeper.sqlitemodel.AgencyMassage;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.widget.BadgeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Acts as the click listener for every row and as the push listener passed to
 * JPushNotificationHelper, so both onClick and pushNotify run on this instance.
 */
public class MassageFragment extends AgencyFragment implements View.OnClickListener,
        JPushNotificationHelper.NotifycationListener {


    private TextView title;
    private Toolbar toolbar;
    private BadgeView officialBadgeView;//官方消息
    private BadgeView housingBadgeView;//房源消息
    private BadgeView customersBadgeView;//客源消息
    private BadgeView dealBadgeView;//成交消息
    private BadgeView privateBadgeView;//私信消息
    private FrameLayout fl_massage_official;//官方消息
    private FrameLayout fl_massage_housing;//房源消息
    private FrameLayout fl_massage_customers;//客源消息
    private FrameLayout fl_massage_deal;//成交消息
    private FrameLayout fl_massage_private;//私信消息
    private TextView tv_massage_official_centent;
    private TextView tv_massage_housing_content;
    private TextView tv_massage_customers_content;
    private TextView tv_massage_deal_content;
    private TextView tv_massage_private_content;
    private TextView tv_massage_official_time;
    private TextView tv_massage_housing_time;
    private TextView tv_massage_customers_time;
    private TextView tv_massage_dela_time;
    private TextView tv_massage_private_time;
    private LinearLayout ll_massage_official;//官方消息
    private LinearLayout ll_massage_housing;//房源消息
    private LinearLayout ll_massage_customers;//客源消息
    private LinearLayout ll_massage_deal;//成交消息
    private LinearLayout ll_massage_private;//私信消息
    private LinearLayout ll_massage_entrust;//委托消息
    private MyMessagesApi myMessagesApi;
    private SysMessageApi sysMessageApi;
    private InfoListApi infoListApi;
    private SysMessageReqModel sysMessageReqModel;
    /**
     * Extra key read by OtherMassageActivity; the three constants below are its possible values,
     * chosen in onClick.
     */
    public final static String MASSAGE_TYPE = "massage-type";//页面跳转携带参数
    public final static String PROP_TYPE = "prop-type";//页面跳转对应房源消息
    public final static String CUSTOMER_TYPE = "customer-type";//页面跳转对应客源消息
    public final static String DEAL_TYPE = "deal-type";//页面跳转对应成交消息
    public final static String PRIVATE_TYPE = "private-type";//页面跳转对应私信消息
    /**
     * Matched in onActivityResult to refresh the official badge when that screen returns.
     */
    public final static int REQUETCODE_OFFICIAL = 100;//官方消息请求码
    /**
     * Matched in onActivityResult, where a result re-sends every request.
     */
    private final int private_message_code = 120;//私信消息请求码
    /**
     * Used to launch the entrust screen, but onActivityResult has no case for it, so its results
     * are dropped.
     */
    private final int entrust_message_code = 130;//委托消息请求码
    private ImageView iv_message_deficon;

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen fetches fresh data, so a row's text reflects the server's
        // latest page and not a stored copy.
        request();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is keyed by this class, and onDestroy removes it with the same key, so only
        // one instance of this class is registered at a time.
        JPushNotificationHelper.addNotifycationListener(getClass(),
                this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JPushNotificationHelper.removeNotifycationListener(getClass());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_massage;
    }

    @Override
    protected void initView() {
        // Views are looked up from getView(), so this must run after the fragment's view exists;
        // load() and pushNotify write into these fields and expect them set.
        toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        title = (TextView) getView().findViewById(R.id.title);
        title.setText("消息");
        toolbar.setTitle("");
        tv_massage_official_centent = (TextView) getView().findViewById(R.id.tv_massage_official_centent);
        tv_massage_housing_content = (TextView) getView().findViewById(R.id.tv_massage_housing_content);
        tv_massage_customers_content = (TextView) getView().findViewById(R.id.tv_massage_customers_content);
        tv_massage_deal_content = (TextView) getView().findViewById(R.id.tv_massage_deal_content);
        tv_massage_private_content = (TextView) getView().findViewById(R.id.tv_massage_private_content);
        tv_massage_official_time = (TextView) getView().findViewById(R.id.tv_massage_official_time);
        tv_massage_housing_time = (TextView) getView().findViewById(R.id.tv_massage_housing_time);
        tv_massage_customers_time = (TextView) getView().findViewById(R.id.tv_massage_customers_time);
        tv_massage_dela_time = (TextView) getView().findViewById(R.id.tv_massage_dela_time);
        tv_massage_private_time = (TextView) getView().findViewById(R.id.tv_massage_private_time);
        ll_massage_official = (LinearLayout) getView().findViewById(R.id.ll_massage_official);
        ll_massage_housing = (LinearLayout) getView().findViewById(R.id.ll_massage_housing);
        ll_massage_customers = (LinearLayout) getView().findViewById(R.id.ll_massage_customers);
        ll_massage_deal = (LinearLayout) getView().findViewById(R.id.ll_massage_deal);
        ll_massage_private = (LinearLayout) getView().findViewById(R.id.ll_massage_private);
        iv_message_deficon = (ImageView) getView().findViewById(R.id.iv_message_deficon);
        fl_massage_official = (FrameLayout) getView().findViewById(R.id.fl_massage_official);
        // Each badge is attached to its row's FrameLayout. The starting count is the stored
        // integer, 0 if none is stored. onClick writes 0 back to the same key, so a cleared badge
        // stays cleared after a restart.
        officialBadgeView = new BadgeView(getActivity());
        officialBadgeView.setTargetView(fl_massage_official);
        officialBadgeView.setShowCount(false);
        setBadge(officialBadgeView);
        officialBadgeView.setBadgeCount(SprfUtil.getInt(getActivity(), "OFFICIAL_MESSAGE_INFO", 0));
        fl_massage_housing = (FrameLayout) getView().findViewById(R.id.fl_massage_housing);
        housingBadgeView = new BadgeView(getActivity());
        housingBadgeView.setTargetView(fl_massage_housing);
        housingBadgeView.setShowCount(false);
        setBadge(housingBadgeView);
        housingBadgeView.setBadgeCount(SprfUtil.getInt(getActivity(), "HOUSING_MESSAGE_INFO", 0));
        fl_massage_customers = (FrameLayout) getView().findViewById(R.id.fl_massage_customers);
        customersBadgeView = new BadgeView(getActivity());
        customersBadgeView.setTargetView(fl_massage_customers);
        customersBadgeView.setShowCount(false);
        setBadge(customersBadgeView);
        customersBadgeView.setBadgeCount(SprfUtil.getInt(getActivity(), "CUSTOMER_MESSAGE_INFO", 0));
        fl_massage_deal = (FrameLayout) getView().findViewById(R.id.fl_massage_deal);
        dealBadgeView = new BadgeView(getActivity());
        dealBadgeView.setTargetView(fl_massage_deal);
        dealBadgeView.setShowCount(false);
        setBadge(dealBadgeView);
        dealBadgeView.setBadgeCount(SprfUtil.getInt(getActivity(), "DELA_MESSAGE_INFO", 0));
        fl_massage_private = (FrameLayout) getView().findViewById(R.id.fl_massage_private);
        privateBadgeView = new BadgeView(getActivity());
        privateBadgeView.setTargetView(fl_massage_private);
        // Here setBadge runs before setShowCount, in the reverse order of the other four badges;
        // the two calls set different properties.
        setBadge(privateBadgeView);
        privateBadgeView.setShowCount(false);
        privateBadgeView.setBadgeCount(SprfUtil.getInt(getActivity(), "PRIVATE_MESSAGE_INFO", 0));
        ll_massage_entrust = (LinearLayout) getView().findViewById(R.id.ll_massage_entrust);
        // The entrust row is hidden, yet it still gets the click listener below and keeps its case
        // in onClick.
        ll_massage_entrust.setVisibility(View.GONE);
        ll_massage_official.setOnClickListener(this);
        ll_massage_housing.setOnClickListener(this);
        ll_massage_customers.setOnClickListener(this);
        ll_massage_deal.setOnClickListener(this);
        ll_massage_private.setOnClickListener(this);
        ll_massage_entrust.setOnClickListener(this);
        // These checks only switch rows to VISIBLE; a stored false leaves the row with whatever
        // visibility the layout gave it. With no stored flag the default is true, so the row is
        // shown.
        if (SprfUtil.getBoolean(getActivity(), "OFFICIAL_DISPLAY", true)) {
            ll_massage_official.setVisibility(View.VISIBLE);
        }
        if (SprfUtil.getBoolean(getActivity(), "HOUSING_DISPLAY", true)) {
            ll_massage_housing.setVisibility(View.VISIBLE);
        }
        if (SprfUtil.getBoolean(getActivity(), "CUSTOMER_DISPLAY", true)) {
            ll_massage_customers.setVisibility(View.VISIBLE);
        }

        if (SprfUtil.getBoolean(getActivity(), "DELA_DISPLAY", true)) {
            ll_massage_deal.setVisibility(View.VISIBLE);
        }
        if (SprfUtil.getBoolean(getActivity(), "PRIVATE_DISPLAY", true)) {
            ll_massage_private.setVisibility(View.VISIBLE);
        }
        // Runs after the visibility checks so it sees each row's final state.
        showdeficon();

    }

    @Override
    protected void appendEvents() {

    }

    //接口请求
    private void request() {
        //经纪人个人消息列表接口
        myMessagesApi = new MyMessagesApi(getActivity(), this);
        // Asks for page 1 with 10 entries, ascending. load() uses only the first returned entry.
        myMessagesApi.setSecondMessagerName("");
        myMessagesApi.setPageIndex(1);
        myMessagesApi.setPageSize(10);
        myMessagesApi.setAscending(true);
        myMessagesApi.setIsMobileRequest(true);
        aRequest(myMessagesApi);

        //获取最新消息
        sysMessageApi = new SysMessageApi(getActivity(), this);
        sysMessageReqModel = new SysMessageReqModel();
        sysMessageReqModel.setAscending(true);
        sysMessageReqModel.setPageIndex(1);
        sysMessageReqModel.setPageSize(10);
        sysMessageReqModel.setSortField("");
        sysMessageReqModel.setInformationCategory("PROPERTY");
        sysMessageApi.setSysMessageReqModel(sysMessageReqModel);
        aRequest(sysMessageApi);

        sysMessageApi = new SysMessageApi(getActivity(), this);
        sysMessageReqModel = new SysMessageReqModel();
        sysMessageReqModel.setAscending(true);
        sysMessageReqModel.setPageIndex(1);
        sysMessageReqModel.setPageSize(10);
        sysMessageReqModel.setSortField("");
        sysMessageReqModel.setInformationCategory("INQUIRY");
        sysMessageApi.setSysMessageReqModel(sysMessageReqModel);
        aRequest(sysMessageApi);

        sysMessageApi = new SysMessageApi(getActivity(), this);
        sysMessageReqModel = new SysMessageReqModel();
        sysMessageReqModel.setAscending(true);
        sysMessageReqModel.setPageIndex(1);
        sysMessageReqModel.setPageSize(10);
        sysMessageReqModel.setSortField("");
        sysMessageReqModel.setInformationCategory("CONCLUDE");
        sysMessageApi.setSysMessageReqModel(sysMessageReqModel);
        aRequest(sysMessageApi);
        //官方消息接口
        infoListApi = new InfoListApi(getActivity(), this);
        aRequest(infoListApi);
    }

    @Override
    public void response(Object bean) {
        // Every API started in request() reports here; load() tells them apart only by bean class,
        // so beans of any other type are ignored.
        load(bean);
    }

    private void load(Object bean) {
        if (bean instanceof MyMessagesBean) {//个人消息请求
            MyMessagesBean myMessagesBean = (MyMessagesBean) bean;
            // An empty list leaves the row's previous text and time unchanged. Otherwise the first
            // entry's content is shown, and its time goes through DateUtil.Format4Date and then
            // ImDateUtil.getEnableTime.
            if (myMessagesBean.getMessages().size() != 0) {
                String content = myMessagesBean.getMessages().get(0).getLastMsgContent();
                tv_massage_private_content.setText(content);
                tv_massage_private_time.setText(ImDateUtil.getEnableTime(DateUtil.Format4Date
                        (myMessagesBean.getMessages().get(0).getLastMsgTime())));
            }
        } else if (bean instanceof SysMessageBean) {//系统消息请求
            SysMessageBean sysMessageBean = (SysMessageBean) bean;
            if (sysMessageBean.getInformations().size() != 0) {
                // The row is chosen by the category number in the first entry, not by which
                // request was sent: 1 fills housing, 2 fills customers, 3 fills deal, and any
                // other value changes nothing.
                if (sysMessageBean.getInformations().get(0).getInformationCategory() == 1) {
                    tv_massage_housing_content.setText(sysMessageBean.getInformations().get(0).getContent());
                    tv_massage_housing_time.setText(ImDateUtil.getEnableTime(DateUtil.Format4Date(sysMessageBean.getInformations()
                            .get(0).getCreateTime())));
                } else if (sysMessageBean.getInformations().get(0).getInformationCategory() == 2) {
                    tv_massage_customers_content.setText(sysMessageBean.getInformations().get(0).getContent());
                    tv_massage_customers_time.setText(ImDateUtil.getEnableTime(DateUtil.Format4Date(sysMessageBean.getInformations()
                            .get(0).getCreateTime())));
                } else if (sysMessageBean.getInformations().get(0).getInformationCategory() == 3) {
                    tv_massage_deal_content.setText(sysMessageBean.getInformations().get(0).getContent());
                    tv_massage_dela_time.setText(ImDateUtil.getEnableTime(DateUtil.Format4Date(sysMessageBean.getInformations()
                            .get(0).getCreateTime())));
                }
            }
        } else if (bean instanceof InfoListBean) {
            InfoListBean infoListBean = (InfoListBean) bean;
            if (infoListBean.getInfoList().size() != 0) {
                // The first entry's update time goes through Format4Date, is divided by 1000, and
                // is then formatted by DateUtil.replymodDate.
                String oldTime = DateUtil.replymodDate(DateUtil.Format4Date(infoListBean.getInfoList().get(0).getUpdateTime()) / 1000L);
                // When the formatted string is exactly 16 characters, only the text before its
                // last space is shown; any other length is shown whole.
                if (oldTime.length() == 16) {
                    String times = oldTime.substring(0, oldTime.lastIndexOf(" "));
                    tv_massage_official_time.setText(times);
                } else {
                    tv_massage_official_time.setText(oldTime);
                }
                tv_massage_official_centent.setText(infoListBean.getInfoList().get(0).getInfoContent());
            }
        }

    }

    //处理首页无消息图片显示
    private void showdeficon() {
        // The placeholder appears only when all five rows are GONE. The entrust row is not
        // checked, so its visibility never affects the placeholder.
        if (ll_massage_official.getVisibility() == View.GONE && ll_massage_housing.getVisibility() == View.GONE
                && ll_massage_customers.getVisibility() == View.GONE && ll_massage_deal.getVisibility() == View.GONE &&
                ll_massage_private.getVisibility() == View.GONE) {
            iv_message_deficon.setVisibility(View.VISIBLE);
        } else {
            iv_message_deficon.setVisibility(View.GONE);
        }
    }


    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The VdsAgent calls record the item and the result and do not change which value is
        // returned.
        VdsAgent.onOptionsItemSelected(this, item);
        // The toolbar home item closes the host activity and is reported as handled. Any other
        // item goes to the base class, whose result is reported and returned.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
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
        // One Intent is built, and each case sets its target class. An id with no matching case
        // leaves it unused, and nothing is launched.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_massage_official://官方消息
                // The badge and its stored count are both zeroed before launch, so neither
                // initView nor onActivityResult brings the old count back.
                officialBadgeView.setBadgeCount(0);//清除角标
                SprfUtil.setInt(getActivity(), "OFFICIAL_MESSAGE_INFO", 0);
                intent.setClass(getActivity(), OfficialMassageActivity.class);
                startActivityForResult(intent, REQUETCODE_OFFICIAL);
                break;
            case R.id.ll_massage_housing://房源消息
                housingBadgeView.setBadgeCount(0);//清除角标
                SprfUtil.setInt(getActivity(), "HOUSING_MESSAGE_INFO", 0);
                // Housing, customers and deal all open OtherMassageActivity and differ only in the
                // MASSAGE_TYPE extra; they use startActivity, so no result comes back.
                intent.setClass(getActivity(), OtherMassageActivity.class);
                intent.putExtra(MASSAGE_TYPE, PROP_TYPE);
                startActivity(intent);
                break;
            case R.id.ll_massage_customers://客源消息
                customersBadgeView.setBadgeCount(0);//清除角标
                SprfUtil.setInt(getActivity(), "CUSTOMER_MESSAGE_INFO", 0);
                intent.setClass(getActivity(), OtherMassageActivity.class);
                intent.putExtra(MASSAGE_TYPE, CUSTOMER_TYPE);
                startActivity(intent);
                break;
            case R.id.ll_massage_deal://成交消息
                dealBadgeView.setBadgeCount(0);//清除角标
                SprfUtil.setInt(getActivity(), "DELA_MESSAGE_INFO", 0);
                intent.setClass(getActivity(), OtherMassageActivity.class);
                intent.putExtra(MASSAGE_TYPE, DEAL_TYPE);
                startActivity(intent);
                break;
            case R.id.ll_massage_private:
                privateBadgeView.setBadgeCount(0);//清除角标
                SprfUtil.setInt(getActivity(), "PRIVATE_MESSAGE_INFO", 0);
                intent.setClass(getActivity(), PrivateMessageListActivity.class);
                // Started for a result so onActivityResult can zero the stored count again and
                // re-request the lists.
                startActivityForResult(intent, private_message_code);
                break;
            case R.id.ll_massage_entrust:
                intent.setClass(getActivity(), EntrustMessageActivity.class);
                startActivityForResult(intent, entrust_message_code);
                break;
        }
    }

    /**
     * 设置角标边距
     */
    private void setBadge(BadgeView badgeView) {
        // The badge is moved down by 10 with no other offset; all five badges get this margin.
        badgeView.setBadgeMargin(0, 10, 0, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUETCODE_OFFICIAL:
                    // The badge is set from the stored official count again, not forced to 0, so
                    // the count held under that key when the screen returns is shown.
                    if (data.getAction().equals("official_massage")) {
                        officialBadgeView.setBadgeCount(SprfUtil.getInt(getActivity(), "OFFICIAL_MESSAGE_INFO", 0));
                    }
                    break;
                case private_message_code:
                    //清除角标
                    SprfUtil.setInt(getActivity(), "PRIVATE_MESSAGE_INFO", 0);
                    // Re-sends all five requests, not only the private one, so every row's text is
                    // refreshed.
                    request();
                    break;
            }
        }
    }

    @Override
    public void pushNotify(Object bean) {
        // The pushed bean must be an AgencyMassage. Any other type number leaves the screen
        // unchanged.
        AgencyMassage agencyMassage = (AgencyMassage) bean;
        //200是客源，210是房源，230是私信
        if (agencyMassage.getType() == 230) {
            // Sets the badge to 1 rather than adding to it, so three private pushes still give a
            // count of 1. Only private pushes also replace the row's text and time, and the push
            // time goes straight to getEnableTime without Format4Date.
            privateBadgeView.setBadgeCount(1);
            tv_massage_private_content.setText(agencyMassage.getMsgContent());
            tv_massage_private_time.setText(ImDateUtil.getEnableTime(agencyMassage.getMessageTime()));
        } else if (agencyMassage.getType() == 200) {
            customersBadgeView.setBadgeCount(1);
        } else if (agencyMassage.getType() == 210) {
            housingBadgeView.setBadgeCount(1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hidden flag is not checked, so both hiding and showing the fragment send all five
        // requests.
        request();
    }

    /**
     * Reads the stored content, time and count of each category in turn and writes them into the
     * private row's badge, content and time views.
     */
    private void setRecentMessage() {
        //显示最近消息
        //私信消息
        String private_message = SprfUtil.getString(getActivity(), "PRIVATE_MESSAGE_CONTENT", "");
        long private_time = SprfUtil.getLong(getActivity(), "PRIVATE_MESSAGE_TIME", 0L);
        // A block is applied only when its stored content is non-empty; the stored time, default
        // 0, is used only then.
        if (!TextUtils.isEmpty(private_message)) {
            privateBadgeView.setBadgeCount(SprfUtil.getInt(getActivity(), "PRIVATE_MESSAGE_INFO", 0));
            tv_massage_private_content.setText(private_message);
            tv_massage_private_time.setText(ImDateUtil.getEnableTime(private_time));
        }
        //官方消息
        String offocial_message = SprfUtil.getString(getActivity(), "OFFICIAL_MESSAGE_CONTENT", "");
        long offocial_time = SprfUtil.getLong(getActivity(), "OFFICIAL_MESSAGE_TIME", 0L);
        if (!TextUtils.isEmpty(offocial_message)) {
            privateBadgeView.setBadgeCount(SprfUtil.getInt(getActivity(), "OFFICIAL_MESSAGE_INFO", 0));
            tv_massage_private_content.setText(offocial_message);
            tv_massage_private_time.setText(ImDateUtil.getEnableTime(offocial_time));
        }
        //房源消息
        String house_message = SprfUtil.getString(getActivity(), "HOUSING_MESSAGE_CONTENT", "");
        long house_time = SprfUtil.getLong(getActivity(), "HOUSING_MESSAGE_TIME", 0L);
        if (!TextUtils.isEmpty(house_message)) {
            privateBadgeView.setBadgeCount(SprfUtil.getInt(getActivity(), "HOUSING_MESSAGE_INFO", 0));
            tv_massage_private_content.setText(house_message);
            tv_massage_private_time.setText(ImDateUtil.getEnableTime(house_time));
        }
        //客源消息
        String customer_message = SprfUtil.getString(getActivity(), "CUSTOMER_MESSAGE_CONTENT", "");
        long customer_time = SprfUtil.getLong(getActivity(), "CUSTOMER_MESSAGE_TIME", 0L);
        if (!TextUtils.isEmpty(customer_message)) {
            privateBadgeView.setBadgeCount(SprfUtil.getInt(getActivity(), "CUSTOMER_MESSAGE_INFO", 0));
            tv_massage_private_content.setText(customer_message);
            tv_massage_private_time.setText(ImDateUtil.getEnableTime(customer_time));
        }
        //成交消息
        String deal_message = SprfUtil.getString(getActivity(), "DELA_MESSAGE_CONTENT", "");
        long deal_time = SprfUtil.getLong(getActivity(), "DELA_MESSAGE_TIME", 0L);
        if (!TextUtils.isEmpty(deal_message)) {
            privateBadgeView.setBadgeCount(SprfUtil.getInt(getActivity(), "DELA_MESSAGE_INFO", 0));
            tv_massage_private_content.setText(deal_message);
            tv_massage_private_time.setText(ImDateUtil.getEnableTime(deal_time));
        }
    }


}
