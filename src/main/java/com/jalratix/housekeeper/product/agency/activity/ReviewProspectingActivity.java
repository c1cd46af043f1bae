/*
 * Lists site-survey records awaiting or past review and lets the user submit, pass, reject or
 * inspect them, filtered by one audit status plus criteria from a filter screen. initView builds a
 * presenter that checks permission and supplies the default status and several query settings,
 * then prepares the query model and API objects; appendEvents sends the first request. request
 * copies paging, the selected status and presenter values into the shared reviewProspectingModel
 * and sends it; response passes list results to loadData and operation results to a page-1 reload.
 * The fields auditStatus, filterBean, pageIndex and refreshType carry the current query between
 * the status popup, the filter screen, the long-press actions and each reload.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centaim.util.ImDateUtil;
import com.jalratix.centalib.util.WLog;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.V2RealSurveyActivity;
import com.jalratix.housekeeper.product.agency.adapter.ReviewProspectingAdapter;
import com.jalratix.housekeeper.product.agency.api.ProspetingOperApi;
import com.jalratix.housekeeper.product.agency.api.ReviewProspectingApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.ApprovingRecordBean;
import com.jalratix.housekeeper.product.agency.bean.ReviewProspectingBean;
import com.jalratix.housekeeper.product.agency.bean.ReviewProspectingFilterBean;
import com.jalratix.housekeeper.product.agency.bean.ReviewProspectingListModel;
import com.jalratix.housekeeper.product.agency.bean.ReviewProspectingModel;
import com.jalratix.housekeeper.product.agency.constant.ReaFromlStatus;
import com.jalratix.housekeeper.product.agency.constant.RealStatus;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsReviewProspectingPresenter;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * <br>
 * 审核实勘信息界面
 * <br><br>
 */
public class ReviewProspectingActivity extends AgencyActivity implements MeListView.OnRefreshCallBack, IReviewProspectingView {
    /**
     * Request codes let onActivityResult tell a filter-screen result from a detail-screen result;
     * both are acted on only when resultCode is RESULT_OK.
     */
    private static final int REQ_REVIEW_PROSPECTING_FILTER = 1011; // 筛选
    private static final int REQ_ITEM_CLICK = 1012;

    /**
     * Compared with the item's hasDefalutImg flag after StringUtil.nullToEmpty, so a null flag
     * never counts as a missing cover.
     */
    private final String NO_COVERMAP = "0";

    private MeListView mlv_reviewprospecting;
    private AppCompatTextView atv_reviewprospecting_status;
    private AppCompatButton atv_uncommit;
    private AppCompatButton atv_unapproved;
    private AppCompatButton atv_approved;
    private AppCompatButton atv_reject;
    private LinearLayout ll_pop_reviewprospecting;
    private ReviewProspectingAdapter adapter;
    /**
     * Rebuilt each time the status label is tapped; showPopWindow_click dismisses the previous
     * instance first if it is still showing.
     */
    private PopupWindow popupWindow = null;

    private ReviewProspectingApi reviewProspectingApi; // 审核实勘信息的api
    private ReviewProspectingModel reviewProspectingModel; // model
    private ProspetingOperApi prospectingOperApi;
    private ReviewProspectingFilterBean filterBean;
    /**
     * Set to DOWN by downRefresh and UP by upRefresh; loadData reads this field to decide whether
     * to clear the list, and the first request from appendEvents still runs with DONE.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DONE; // 当前刷新类型
    /**
     * Starts as the presenter's default and is replaced by each popup button; it is sent with
     * every list request and also picks the target status for pass and reject, so changing it
     * changes what those actions submit.
     */
    private int auditStatus;    // 实勘审核状态
    /**
     * Reset to 1 by downRefresh and incremented by upRefresh.
     */
    private int pageIndex = 1;
    /**
     * Used both as the request size and as the threshold in loadData that decides whether
     * load-more stays enabled.
     */
    private int pageSize = 10;

    /**
     * One instance reused for every "审核记录" tap; its fields are overwritten before each launch.
     */
    private ApprovingRecordBean approvingRecordBean;
    /**
     * Assigned only in the "提交" branch of the long-press dialog.
     */
    private ReviewProspectingListModel reviewProspectingListModel; // 提交待审实勘点击传递房源信息

    /**
     * Options of the long-press dialog, rebuilt on every long press; the dialog's click handler
     * reads title.get(which), so the order here must match the order shown.
     */
    private List<String> title = new ArrayList<>();

    private AbsReviewProspectingPresenter reviewProspectingPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_review_prospecting;
    }

    @Override
    protected void initView() {
        // Created before anything else because the permission check, default status and every
        // later request depend on it.
        reviewProspectingPresenter = (AbsReviewProspectingPresenter) PresenterCreator.create(this, this, AbsReviewProspectingPresenter.class);

        // 无查看审核实勘信息，返回
        if (!reviewProspectingPresenter.canViewReviewProspecting()) {
            toast("抱歉，您没有相关权限！");
            finish();
        }

        setToolbar(R.id.toolbar);
        setToolbar(getIntent().getStringExtra("REVIEW_PROSPECTING_TITLE"), true);
        mlv_reviewprospecting = (MeListView) findViewById(R.id.mlv_reviewprospecting);
        mlv_reviewprospecting.setOnRefreshCallBack(this);
        // Load-more starts off and is switched on only by loadData after a full page arrives.
        mlv_reviewprospecting.setCanRefreshMore(false);

        atv_reviewprospecting_status = (AppCompatTextView) findViewById(R.id.atv_reviewprospecting_status);
        // 根据权限显示默认文字
        auditStatus = reviewProspectingPresenter.getDefaultStatus();
        atv_reviewprospecting_status.setText(reviewProspectingPresenter.getDefaultStatusText());
        reviewProspectingApi = new ReviewProspectingApi(this, this);
        reviewProspectingModel = new ReviewProspectingModel();
        filterBean = new ReviewProspectingFilterBean();
        // The default date range is stored in filterBean and copied into the model, so the first
        // request and the filter screen start from the same range.
        filterBean.setBeginDate(DateUtil.Pre30ModDate()); // 开始时间
        filterBean.setEndDate(DateUtil.CurrentModDate()); // 结束时间

        reviewProspectingModel.setCreateTimeFrom(filterBean.getBeginDate()); // 发起日期从
        reviewProspectingModel.setCreateTimeTo(filterBean.getEndDate()); // 发起时间到
        prospectingOperApi = new ProspetingOperApi(this, this);

        approvingRecordBean = new ApprovingRecordBean();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_est_list, menu);
        // changeToolbar is inherited; when set, the filter item gets an action view whose click
        // opens the filter screen directly, and that path does not add REVIEWFILTERTAG.
        if (changeToolbar) {
            View actionView = menu.findItem(R.id.menu_filter).setActionView(R.layout.action_filter_view).getActionView();
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReviewProspectingActivity.this, ReviewProspectingFilterActivity.class);
                    intent.putExtra("REMIND_DEPARTMENT_TYPE", filterBean);
                    startActivityForResult(intent, REQ_REVIEW_PROSPECTING_FILTER);
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ones this method does not handle.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.menu_filter) {
            Intent intent = new Intent(ReviewProspectingActivity.this, ReviewProspectingFilterActivity.class);
            intent.putExtra("REMIND_DEPARTMENT_TYPE", filterBean);
            // The flag is true only when the presenter's per-type value is 2, the same test that
            // switches popup buttons in showPopWindow_click.
            if (2 == reviewProspectingPresenter.getRealSurveysPerType()) {
                intent.putExtra("REVIEWFILTERTAG", true);
            } else {
                intent.putExtra("REVIEWFILTERTAG", false);
            }

            startActivityForResult(intent, REQ_REVIEW_PROSPECTING_FILTER);
        }
        return true;
    }

    @Override
    protected void appendEvents() {
        // First list request, built from the defaults set in initView.
        request();

        // 筛选 显示弹窗
        atv_reviewprospecting_status.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showPopWindow_click(view);
            }
        });

        // 列表 点击事件
        mlv_reviewprospecting.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                prospectingListView_itemClick(parent, position);
            }
        });

        // 列表 长按弹DiaLog
        mlv_reviewprospecting.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                return prospectingListView_itemLongClick(parent, position);
            }
        });
    }

    /**
     * 列表，长按弹框
     *
     * @param parent
     * @param position
     * @return
     */
    private boolean prospectingListView_itemLongClick(AdapterView<?> parent, final int position) {
        // The list is cleared and then replaced by the presenter's result for the current
        // auditStatus and the pressed item.
        title.clear();
        title = reviewProspectingPresenter.getItemClickTitleList(auditStatus, adapter.getList().get(position), title);
        AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());
        builder.setItems(title.toArray(new String[title.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String item = title.get(which);
                // Dispatch is by label text, so labels produced by the presenter must match these
                // cases exactly; anything else only logs.
                switch (item) {
                    case "提交":// 提交
                        reviewProspectingListModel = adapter.getList().get(position);

                        String hasDefaultImg = StringUtil.nullToEmpty(reviewProspectingListModel.getHasDefalutImg());
                        // 封面（默认图片）没有图片时弹出提示
                        if (reviewProspectingPresenter.isCoverMap() && hasDefaultImg.equals(NO_COVERMAP)) {
                            showDialog(getString(R.string.cover_map), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    prospectingOperApi.setKeyId(adapter.getList().get(position).getKeyId());
                                    prospectingOperApi.setAuditStatus(RealStatus.UNAPPROVED);
                                    aRequest(prospectingOperApi);
                                }
                            });
                        } else {
                            showCanfirmDialog(getString(R.string.submit_prosecting_notice), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    prospectingOperApi.setKeyId(adapter.getList().get(position).getKeyId());
                                    prospectingOperApi.setAuditStatus(RealStatus.UNAPPROVED);
                                    aRequest(prospectingOperApi);
                                }
                            });
                        }
                        break;
                    case "拒绝":// 拒绝，打开
                        // When CityCodeUtil.isShenZhen is true an extra confirmation comes first,
                        // and rejectOperApi may then show a second dialog of its own.
                        if (CityCodeUtil.isShenZhen(ReviewProspectingActivity.this)) {
                            showCanfirmDialog("您确定要进行该实勘操作吗? ", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    rejectOperApi(position);
                                }
                            });
                        } else {
                            rejectOperApi(position);
                        }
                        break;
                    case "房源详情":// 房源详情 跳转
                        Intent intent;
                        if (CityCodeUtil.isLoadNewView(ReviewProspectingActivity.this)) {
                            intent = new Intent(ReviewProspectingActivity.this, V1PropDetailActivity.class);
                        } else {
                            intent = new Intent(ReviewProspectingActivity.this, V1PropDetailActivity.class);
                        }
                        // The title extra is estate name and building name joined with no
                        // separator.
                        intent.putExtra("TAG_PROPERTY_KEYID", adapter.getList().get(position).getPropertyKeyId()); // -房源keyID
                        intent.putExtra("TAG_PROPERTY_TITLE", adapter.getList().get(position).getEstateName()
                                // 小区名+楼栋名
                                + adapter.getList().get(position).getBuildinName());
                        startActivity(intent);
                        break;
                    case "通过":// 通过 -> 已审
                        // Same pattern as reject: an extra confirmation only when isShenZhen is
                        // true, then passOperApi's own confirmation.
                        if (CityCodeUtil.isShenZhen(ReviewProspectingActivity.this)) {
                            showCanfirmDialog("您确定要进行该实勘操作吗？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    passOperApi(position);
                                }
                            });
                        } else {
                            passOperApi(position);
                        }
                        break;
                    case "审核记录": // 跳转记录页面
                        // This local holds the item's own status, not the screen's selected
                        // status; the two second-review statuses take the second auditor's name
                        // and time, all others the first auditor's.
                        Integer auditStatus = adapter.getList().get(position).getAuditStatus();
                        approvingRecordBean.setStatus(adapter.getList().get(position).getAuditStatus());// 传递状态码
                        if (auditStatus == RealStatus.TWOAPPROVED || auditStatus == RealStatus.TWOREJECT) {
                            approvingRecordBean.setApprovingPerson(adapter.getList().get(position).getAuditPerson2Name()); // 审核人姓名
                            // The time string is turned into a long by StringUtil.dateStingToLong
                            // and then formatted by ImDateUtil.getEnableTime.
                            approvingRecordBean.setApprovingTime(ImDateUtil.getEnableTime(StringUtil.dateStingToLong(adapter.getList().get(position).getAuditTime2()))); // 审核时间
                            approvingRecordBean.setRealSurveysContent(adapter.getList().get(position).getRealSurveysContent()); // 审核实勘内容
                        } else {
                            approvingRecordBean.setApprovingPerson(adapter.getList().get(position).getAuditPersonName()); // 审核人姓名
                            approvingRecordBean.setApprovingTime(ImDateUtil.getEnableTime(StringUtil.dateStingToLong(adapter.getList().get(position).getAuditTime()))); // 审核时间
                            approvingRecordBean.setRealSurveysContent(adapter.getList().get(position).getRealSurveysContent()); // 审核实勘内容
                        }

                        // The reused bean travels as the "APPROVINGRECORD" extra.
                        Intent aprovingRecordIntent = new Intent(ReviewProspectingActivity.this, ApprovingRecordActivity.class).putExtra("APPROVINGRECORD", approvingRecordBean);
                        startActivity(aprovingRecordIntent);
                        break;
                    default:
                        WLog.p("default");
                }
            }
        });
        builder.show();
        return true;
    }

    /**
     * Reject takes one of two paths. When isNanJing or isShenZhen is true, a reason dialog is
     * shown and the request goes through a new ProspetingOperApi whose result is handled by
     * getBaseResponseListener, not response(). Otherwise a plain confirmation sends REJECT through
     * the shared prospectingOperApi without a reason.
     */
    private void rejectOperApi(final int position) {
        if (CityCodeUtil.isNanJing(ReviewProspectingActivity.this) || CityCodeUtil.isShenZhen(ReviewProspectingActivity.this)) {
            // Inflated with the application context and no parent, then placed into the dialog
            // with setView.
            final View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_consignation_reject, null);
            final EditText et_rejectreson = (EditText) view.findViewById(R.id.et_rejectreson);
            et_rejectreson.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Only warns, once the length reaches 200; the text is not trimmed and confirm
                    // still sends it.
                    if (editable.length() > 199) {
                        toast(getString(R.string.refuse_reason_count));
                    }
                }
            });
            new AlertDialog.Builder(ReviewProspectingActivity.this)
                    .setView(view)
                    .setTitle("请输入拒绝理由")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A blank reason shows a toast and sends nothing; the standard
                            // AlertDialog button closes the dialog in both cases.
                            if (!StringUtil.isAllBlank(et_rejectreson.getText().toString())) {
                                ProspetingOperApi api = new ProspetingOperApi(ReviewProspectingActivity.this, getBaseResponseListener());
                                api.setKeyId(adapter.getList().get(position).getKeyId());
                                api.setReason(et_rejectreson.getText().toString());
                                // With the screen on UNTWO the reject is sent as TWOREJECT; any
                                // other selected status sends REJECT.
                                api.setAuditStatus(auditStatus == RealStatus.UNTWO ? RealStatus.TWOREJECT : RealStatus.REJECT);
                                aRequest(api);
                            } else {
                                toast("请输入拒绝理由");
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            // This path always sends REJECT, with no reason and no second-review variant.
            showCanfirmDialog(getString(R.string.refuse_prosecting_notice), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    prospectingOperApi.setKeyId(adapter.getList().get(position).getKeyId());
                    prospectingOperApi.setAuditStatus(RealStatus.REJECT);
                    aRequest(prospectingOperApi);
                }
            });
        }
    }

    private void passOperApi(final int position) {
        // With the screen on UNAPPROVED the item is sent as APPROVED; any other selected status,
        // for example UNTWO, sends TWOAPPROVED.
        showCanfirmDialog(getString(R.string.pass_prosecting_notice), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prospectingOperApi.setKeyId(adapter.getList().get(position).getKeyId());
                prospectingOperApi.setAuditStatus(auditStatus == RealStatus.UNAPPROVED ? RealStatus.APPROVED : RealStatus.TWOAPPROVED);
                aRequest(prospectingOperApi);
            }
        });
    }

    /**
     * 列表，点击事件
     *
     * @param parent
     * @param position
     */
    private void prospectingListView_itemClick(AdapterView<?> parent, int position) {
        Intent intent;
        // Tianjin or Nanjing codes open V2RealSurveyActivity, all others ProspectingPhotoActivity;
        // both are started for result so a RESULT_OK return reloads the list.
        if (CityCodeUtil.isTianJin(this) || CityCodeUtil.isNanJing(this)) {
            intent = new Intent(ReviewProspectingActivity.this, V2RealSurveyActivity.class);
        } else {
            intent = new Intent(ReviewProspectingActivity.this, ProspectingPhotoActivity.class);
        }

        intent.putExtra("PROSPECTIN_KEYID", adapter.getList().get(position).getKeyId()); // -实勘keyID
        intent.putExtra("TAG_PROPERTY_KEYID", adapter.getList().get(position).getPropertyKeyId()); // -房源ID
        // Passes the screen's selected status, not the item's own status.
        intent.putExtra("REVIEW_PROSPECTING_STATUS", auditStatus); // -实勘状态
        intent.putExtra("TAG_KEYID", adapter.getList().get(position).getRealSurveyPersonKeyId()); // - 实勘人ID
        // The department extra is added only when the item's getPersonDeptKeyId is non-empty, and
        // its value comes from getRealSurveyPersonDeptKeyId.
        if (!TextUtils.isEmpty(adapter.getList().get(position).getPersonDeptKeyId())) {
            intent.putExtra("REVIEW_PROSPECTING_DEPART_KEYID", adapter.getList().get(position).getRealSurveyPersonDeptKeyId()); // -实勘人部门ID
        }

        startActivityForResult(intent, REQ_ITEM_CLICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_REVIEW_PROSPECTING_FILTER:
                    // 房源赋值 小区
                    filterBean = (ReviewProspectingFilterBean) data.getSerializableExtra("REMIND_DEPARTMENT_TYPE");
                    reviewProspectingModel.setEstateNames(filterBean.getBuildingName()); // 小区名
                    reviewProspectingModel.setEstateKeyId(filterBean.getBuildingKeyId()); // 小区keyId

                    reviewProspectingModel.setBuildingNames(filterBean.getBuildingBlock()); // 楼栋名
                    reviewProspectingModel.setBuildingKeyId(filterBean.getBuildingBlockId());// 楼栋keyId

                    reviewProspectingModel.setCreateTimeFrom(filterBean.getBeginDate()); // 发起日期从
                    reviewProspectingModel.setCreateTimeTo(filterBean.getEndDate()); // 发起时间到
                    reviewProspectingModel.setRealSurveyPersonDeptKeyId(filterBean.getProspectingDepartId()); // 实勘人部门的Id
                    reviewProspectingModel.setRealSurveyPersonKeyId(filterBean.getProspectingPersonId()); // 实勘人的Id
                    reviewProspectingModel.setAuditPersonKeyId(filterBean.getCheckPersonId()); // 审核人的ID
                    reviewProspectingModel.setAuditPersonDeptKeyId(filterBean.getCheckPersonDepartId()); // 审核人部门Id
                    reviewProspectingModel.setAuditTimeFrom(filterBean.getTimeStart()); // 审核时间从开始
                    reviewProspectingModel.setAuditTimeTo(filterBean.getTimeEnd()); // 审核时间从结束

                    downRefresh();
                    break;

                /* 从列表项详情界面返回时刷新 */
                case REQ_ITEM_CLICK:
                    try {
                        // Sleeps the calling thread for one second before reloading page 1.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    downRefresh();
                    break;
                default:
                    WLog.p("实勘审核 onActivityResult switch case is default");
            }
        }
    }

    /**
     * Maps the filter's survey-source label to a ReaFromlStatus value: null or empty gives 1, an
     * unknown label gives NORMAL, and "摄影师实勘" gives PHOTOGRAPHER.
     */
    private Integer getRealFrom(String realFrom) {
        int tag = 1;
        if (!TextUtils.isEmpty(realFrom)) {
            switch (realFrom) {
                case "业务员实勘":
                    tag = ReaFromlStatus.NORMAL;
                    break;
                case "摄影师实勘":
                    tag = ReaFromlStatus.PHOTOGRAPHER;
                    break;
                case "租实勘":
                    tag = ReaFromlStatus.RENTPHONTO;
                    break;
                default:
                    tag = ReaFromlStatus.NORMAL;
                    break;
            }
        }

        return tag;
    }

    @Override
    public void response(Object obj) {
        // The loading dialog is closed before checkResponseData, so it also closes when that check
        // rejects the result.
        cancelLoadingDialog();

        if (!checkResponseData(obj)) return;
        // List results and operation results share this callback and are told apart by type; other
        // types are ignored.
        if (obj instanceof ReviewProspectingBean) {

            ReviewProspectingBean reviewProspectingBean = (ReviewProspectingBean) obj;

            // 加载数据
            loadData(reviewProspectingBean.getResult(), refreshType);

        } else if (obj instanceof AgencyBean) {
            AgencyBean agencyBean = (AgencyBean) obj;
            // On success a toast shows, the thread sleeps one second and page 1 reloads; on
            // failure the server message is shown and the list stays as it is.
            if (agencyBean.getFlag()) {
                toast("操作成功");
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                downRefresh();
            } else {
                toast(agencyBean.getErrorMsg());
            }
        }
    }

    /**
     * 加载数据
     *
     * @param data        请求到的数据列表
     * @param refreshType 刷新类型
     */
    private void loadData(List<ReviewProspectingListModel> data, MeListView.RefreshType refreshType) {
        // The refresh indicator is stopped before the null check, so a null result still ends the
        // spinner.
        mlv_reviewprospecting.setRefresh(false);
        if (data == null) return;
        // 判断是否可以加载
        if (data.size() < pageSize) {
            // 如果当前返回的数据不足一页, 不可以加载
            mlv_reviewprospecting.setCanRefreshMore(false);
        } else {
            mlv_reviewprospecting.setCanRefreshMore(true);
        }
        // On a pull-down reload the view scrolls to the top and old rows are cleared before new
        // ones are appended; on load-more rows are only appended.
        if (this.refreshType == MeListView.RefreshType.DOWN) {
            // 如果是下拉刷新, 滚动到顶部
            mlv_reviewprospecting.smoothScrollToPosition(0);
            if (adapter != null) adapter.getList().clear();
        }

        if (adapter != null) adapter.getList().addAll(data);

        // The first result creates the adapter with the returned list itself; later results are
        // copied into the adapter's list and the view is notified.
        if (adapter == null) {
            adapter = new ReviewProspectingAdapter(data);
            mlv_reviewprospecting.setAdapter(adapter);
        } else mlv_reviewprospecting.notifyDataSetChanged();

    }

    /**
     * Second-review buttons, looked up again each time the popup is built.
     */
    private AppCompatButton atv_twoapproved,
            acb_un_two_check,
            atv_tworeject;

    private LinearLayout mTwoLayout;

    /**
     * 点击“筛选”，选择筛选条件
     */
    private void showPopWindow_click(View v) {
        // Prevents two popups from stacking when the label is tapped again.
        if (popupWindow != null && popupWindow.isShowing()) {// 关闭之前的
            popupWindow.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.pop_review_prospecting, null);

        // Full-screen and focusable; tapping the outer ll_pop_reviewprospecting area closes it
        // without changing the status.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ll_pop_reviewprospecting = (LinearLayout) view.findViewById(R.id.ll_pop_reviewprospecting);
        ll_pop_reviewprospecting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        atv_uncommit = (AppCompatButton) view.findViewById(R.id.atv_uncommit);
        atv_unapproved = (AppCompatButton) view.findViewById(R.id.atv_unapproved);
        atv_approved = (AppCompatButton) view.findViewById(R.id.atv_approved);
        atv_reject = (AppCompatButton) view.findViewById(R.id.atv_reject);

        mTwoLayout = (LinearLayout) view.findViewById(R.id.rl_recheck);
        acb_un_two_check = (AppCompatButton) view.findViewById(R.id.acb_un_two_check);
        atv_twoapproved = (AppCompatButton) view.findViewById(R.id.atv_twoapproved);
        atv_tworeject = (AppCompatButton) view.findViewById(R.id.atv_tworeject);

        // The un-submitted button is made visible and wired only with the presenter's permission;
        // otherwise its visibility comes from the layout.
        if (reviewProspectingPresenter.canViewUnCommitedProspecting()) { // 待提交视图是否显示
            atv_uncommit.setVisibility(View.VISIBLE);
            atv_uncommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String caseStatus = atv_uncommit.getText().toString().trim();
                    auditStatus = RealStatus.UNSUBMIT;
                    filterProspecting_click(caseStatus);
                }
            });
        }

        // When isShenZhen is true the second-review row is shown; per-type 2 hides the
        // first-review row and shows the un-two button, any other value does the reverse.
        // Elsewhere the layout decides.
        if (CityCodeUtil.isShenZhen(ReviewProspectingActivity.this)) {
            boolean isTwoPer = reviewProspectingPresenter.getRealSurveysPerType() == 2;
            view.findViewById(R.id.ll_frist_check).setVisibility(isTwoPer ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.rl_recheck).setVisibility(View.VISIBLE);
            view.findViewById(R.id.acb_un_two_check).setVisibility(isTwoPer ? View.VISIBLE : View.GONE);
        }
        // Each status button sets auditStatus and passes its own trimmed text as the new label,
        // keeping the label and the requested status in step.
        atv_unapproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String caseStatus = atv_unapproved.getText().toString().trim();
                auditStatus = RealStatus.UNAPPROVED;
                filterProspecting_click(caseStatus);
            }
        });

        atv_approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String caseStatus = atv_approved.getText().toString().trim();
                auditStatus = RealStatus.APPROVED;
                filterProspecting_click(caseStatus);
            }
        });

        atv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String caseStatus = atv_reject.getText().toString().trim();
                auditStatus = RealStatus.REJECT;
                filterProspecting_click(caseStatus);
            }
        });

        acb_un_two_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String caseStatus = acb_un_two_check.getText().toString().trim();
                auditStatus = RealStatus.UNTWO;
                filterProspecting_click(caseStatus);
            }
        });

        atv_twoapproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String caseStatus = atv_twoapproved.getText().toString().trim();
                auditStatus = RealStatus.TWOAPPROVED;
                filterProspecting_click(caseStatus);
            }
        });

        atv_tworeject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String caseStatus = atv_tworeject.getText().toString().trim();
                auditStatus = RealStatus.TWOREJECT;
                filterProspecting_click(caseStatus);
            }
        });

        popupWindow.setFocusable(true);
        // ColorDrawable(0) gives a transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        popupWindow.setContentView(view);
        popupWindow.showAsDropDown(v, 0, 1); // pop弹窗位置向下偏移1像素
    }

    /**
     * 选完实勘类型点击事件
     */
    private void filterProspecting_click(String str) {
        // Closes the popup, shows the chosen label and reloads from page 1 with the auditStatus
        // just set by the button.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        atv_reviewprospecting_status.setText(str);
        downRefresh();
    }

    protected void request() {
        // The audit type is sent only when the presenter returns something other than
        // Integer.MIN_VALUE; otherwise the model keeps whatever it held before.
        reviewProspectingModel.setAuditPerScope(reviewProspectingPresenter.getAuditPerScope());
        if (reviewProspectingPresenter.getRealSurveysAuditType() != Integer.MIN_VALUE)
            reviewProspectingModel.setRealSurveysAuditType(reviewProspectingPresenter.getRealSurveysAuditType());
        reviewProspectingModel.setPageIndex(pageIndex);
        reviewProspectingModel.setPageSize(pageSize);

        reviewProspectingModel.setAuditStatus(auditStatus); // 当前选中的审核状态
        reviewProspectingModel.setIsMobileRequest(true);
        reviewProspectingApi.setReviewProspectingModel(reviewProspectingModel);
        // The survey source comes from filterBean on every request, so it follows the last
        // filter-screen result.
        reviewProspectingModel.setRealSurveyType(getRealFrom(filterBean.getRealFrom()));
        reviewProspectingModel.setRealSurveysPerType(reviewProspectingPresenter.getRealSurveysPerType());
        aRequest(reviewProspectingApi);
        // Closed again in response or in the listener's responseError.
        loadingDialog();
    }

    @Override
    public void downRefresh() {
        // A pull-down always restarts from page 1 and makes loadData replace the list.
        refreshType = MeListView.RefreshType.DOWN;
        pageIndex = 1;
        request();
    }

    @Override
    public void upRefresh() {
        // Advances one page; load-more is enabled only after loadData sees a full page.
        refreshType = MeListView.RefreshType.UP;
        pageIndex++;
        request();
    }

    /**
     * Confirm/cancel dialog; cancel does nothing, so only the positive listener can send a
     * request.
     */
    private void showCanfirmDialog(String dialogMessage, DialogInterface.OnClickListener positiveListener) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.notice)
                .setMessage(dialogMessage)
                .setPositiveButton(R.string.confirm, positiveListener)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * One-button dialog; closing it any other way skips the listener and sends nothing.
     */
    private void showDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(R.string.addfollow_menu_ensure, listener)
                .show();
    }
    @Override
    public Context getContext() {
        // Returns the activity itself as the view's context.
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        // Returns the activity, so results reported here are handled by response.
        return this;
    }

    /**
     * Listener used only by the reason-based reject. It skips checkResponseData, ignores anything
     * but AgencyBean, and on success reloads page 1 just as response does; on a network error it
     * only closes the loading dialog.
     */
    private ResponseListener getBaseResponseListener() {
        return new ResponseListener() {
            @Override
            public void response(Object obj) {
                if (obj instanceof AgencyBean) {
                    cancelLoadingDialog();
                    AgencyBean agencyBean = (AgencyBean) obj;
                    if (agencyBean.getFlag()) {
                        toast("操作成功!");
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        downRefresh();
                    } else {
                        toast(agencyBean.getErrorMsg());
                    }
                }
            }

            @Override
            public void responseError(VolleyError error) {
                cancelLoadingDialog();
            }
        };
    }


}
