/*
 * Lists the system messages of one category, page by page. initView maps the intent extra both to
 * the category name sent to the server and to the InformationCategory number that the adapter and
 * the click handler use, then sets up one reusable SysMessageApi request. downRefresh and
 * upRefresh set refreshType and pageIndex before calling request, and response reads refreshType
 * to decide whether the page replaces the shared list or is added to it. The adapter is created on
 * the first successful response. While the screen is resumed, any push notification reloads page
 * 1.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.notification.JPushNotificationHelper;
import com.jalratix.housekeeper.product.agency.adapter.OtherMassageAdapter;
import com.jalratix.housekeeper.product.agency.api.SysMessageApi;
import com.jalratix.housekeeper.product.agency.api.SysMessageReqModel;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.InformationModel;
import com.jalratix.housekeeper.product.agency.bean.SysMessageBean;
import com.jalratix.housekeeper.product.agency.constant.InformationCategory;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsOtherMessagePresenter;
import com.jalratix.housekeeper.product.agency.views.IOtherMessageView;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源 / 客源 / 成交 / 交易消息
 * <p>
 * Paged list (10 a page) of the system messages of one category, chosen by the "massage-type"
 * extra the message hub and the push notifications put: "prop-type", "customer-type",
 * "deal-type" or "transaction-type". A pull-down reloads page 1, a pull-up appends the next page
 * and a push notification reloads. Where the city's presenter allows it, an owner-entrust (业主委托)
 * property message opens the trust-registration audit list.
 */
public class OtherMassageActivity extends AgencyActivity implements IOtherMessageView,
        MeListView.OnRefreshCallBack, AdapterView.OnItemClickListener,
        JPushNotificationHelper.NotifycationListener {

    /**
     * Intent extra key; any value not matched in initView, including a missing one, falls back to
     * property messages.
     */
    private final static String MASSAGE_TYPE = "massage-type";
    private final static String CUSTOMER_TYPE = "customer-type";
    private final static String DEAL_TYPE = "deal-type";
    private final static String TRANSACTION_TYPE = "transaction-type";
    private final static int PAGE_SIZE = 10;

    private MeListView other_massage_melistview;
    private OtherMassageAdapter otherMassageAdapter;
    /**
     * The adapter holds this same list object, so later pages only need a redraw.
     */
    private List<InformationModel> list = new ArrayList<>();
    private SysMessageApi sysMessageApi;
    private SysMessageReqModel sysMessageReqModel;
    /**
     * Starts as DOWN, so the first response replaces the list.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;
    /**
     * 1-based page number sent with each request.
     */
    private int pageIndex = 1;
    /**
     * InformationCategory number of the listed messages, as the adapter lays them out.
     */
    private int messageType;
    private AbsOtherMessagePresenter otherMessagePresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_other_massage;
    }

    @Override
    protected void initView() {
        // PresenterCreator picks the presenter for this view; its canClickListItem decides whether
        // rows can be clicked.
        otherMessagePresenter = (AbsOtherMessagePresenter) PresenterCreator.create(this, this, AbsOtherMessagePresenter.class);
        String massageType = getIntent().getStringExtra(MASSAGE_TYPE);
        // The category is sent by name and comes back as the InformationCategory number.
        String category;
        String title;
        if (CUSTOMER_TYPE.equals(massageType)) {
            category = "INQUIRY";
            messageType = InformationCategory.INQUIRY;
            title = "客源消息";
        } else if (DEAL_TYPE.equals(massageType)) {
            category = "CONCLUDE";
            messageType = InformationCategory.CONCLUDE;
            title = "成交消息";
        } else if (TRANSACTION_TYPE.equals(massageType)) {
            category = "TRANSACTION";
            messageType = InformationCategory.TRANSACTION;
            title = "交易消息";
        } else {
            // "prop-type"
            category = "PROPERTY";
            messageType = InformationCategory.PROPERTY;
            title = "房源消息";
        }
        setToolbar(R.id.toolbar);
        setToolbar(title, true);
        other_massage_melistview = (MeListView) findViewById(R.id.other_massage_melistview);

        sysMessageApi = new SysMessageApi(this, this);
        sysMessageReqModel = new SysMessageReqModel();
        // Every request reuses this model; request changes only the page index between calls.
        sysMessageReqModel.setAscending(true);
        sysMessageReqModel.setPageSize(PAGE_SIZE);
        sysMessageReqModel.setSortField("");
        sysMessageReqModel.setInformationCategory(category);
        sysMessageApi.setSysMessageReqModel(sysMessageReqModel);
    }

    @Override
    protected void appendEvents() {
        other_massage_melistview.setOnRefreshCallBack(this);
        other_massage_melistview.setOnItemClickListener(this);
        // Loaded here rather than in initView, since a missing network is reported through
        // errorBuilder, which exists only after initView.
        other_massage_melistview.setRefresh(true);
        downRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so notifications that arrive in the background do not
        // reload the list.
        JPushNotificationHelper.addNotifycationListener(getClass(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removed by class, the same key used when registering in onResume.
        JPushNotificationHelper.removeNotifycationListener(getClass());
    }

    private void request() {
        // Set before the network check, so the model always carries the page that is being asked
        // for.
        sysMessageReqModel.setPageIndex(pageIndex);
        if (checkNetWork()) {
            aRequest(sysMessageApi);
        } else {
            // Nothing is requested, so the refresh indicator is stopped here.
            other_massage_melistview.setRefresh(false);
            // upRefresh had already moved pageIndex forward. Stepping back keeps the next pull-up
            // on the same page: for example, a failed load of page 3 leaves pageIndex at 2.
            if (refreshType == MeListView.RefreshType.UP) {
                pageIndex--;
            }
        }
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        // Stopped before any check, so a rejected response still ends the refresh indicator.
        other_massage_melistview.setRefresh(false);
        if (obj instanceof SysMessageBean) {
            SysMessageBean sysMessageBean = (SysMessageBean) obj;
            if (!checkResponseData(sysMessageBean)) {
                return;
            }
            List<InformationModel> informations = sysMessageBean.getInformations();
            // A null page is treated as empty, which can end paging and, on a pull-down, toasts.
            if (informations == null) {
                informations = new ArrayList<>();
            }
            // A pull-up that returns nothing just ends paging, without a toast.
            if (informations.size() == 0 && refreshType == MeListView.RefreshType.DOWN) {
                toast("没有消息");
            }
            // A page shorter than PAGE_SIZE is the last one.
            other_massage_melistview.setCanRefreshMore(informations.size() >= PAGE_SIZE);
            if (refreshType == MeListView.RefreshType.DOWN) {
                // A pull-down shows page 1 from the top.
                other_massage_melistview.smoothScrollToPosition(0);
                list.clear();
            }
            list.addAll(informations);
            if (otherMassageAdapter == null) {
                // Clickability is read from the presenter once, when the adapter is built.
                otherMassageAdapter = new OtherMassageAdapter(otherMessagePresenter.canClickListItem(), list);
                otherMassageAdapter.setMessageType(messageType);
                other_massage_melistview.setAdapter(otherMassageAdapter);
            } else {
                other_massage_melistview.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void downRefresh() {
        refreshType = MeListView.RefreshType.DOWN;
        // A pull-down always starts again at page 1, and its response clears the list.
        pageIndex = 1;
        request();
    }

    @Override
    public void upRefresh() {
        refreshType = MeListView.RefreshType.UP;
        // Moved forward before the request; request moves it back if there is no network.
        pageIndex++;
        request();
    }

    @Override
    public void pushNotify(Object massage) {
        // The payload is not read; any notification reloads page 1.
        downRefresh();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        InformationModel model = list.get(position);
        // Only owner-entrust property messages lead somewhere, as the adapter shows them (blue).
        if (otherMessagePresenter.canClickListItem() && messageType == InformationCategory.PROPERTY
                && "业主委托".equals(model.getInformationType())) {
            // Opens the audit list with no extras, so it does not depend on which message was
            // tapped.
            startActivity(new Intent(this, ConsignationRecordActivity.class));
        }
    }

    @Override
    public Context getContext() {
        // The activity is both the context and the response listener that the presenter uses.
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }
}
