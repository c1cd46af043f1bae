/*
 * Shows a paged list of property trust registrations for one audit status (pending, passed or
 * rejected), narrowed by criteria chosen on a filter screen. initView checks a menu permission,
 * binds the views and creates the presenter. appendEvents builds the API with its response
 * listener, sends the first request and wires the list and button listeners. Every fetch goes
 * through request(), which copies the filter, status, page and audit scope into one reused model;
 * replies reach load(), which creates or extends the adapter. refreshType and pageIndex are shared
 * by the refresh paths and the error callback, so a failed load-more is rolled back.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.adapter.ConsignationRecordAdapter;
import com.jalratix.housekeeper.product.agency.api.ConsignationRecordApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.base.ConsignationRecordListBean;
import com.jalratix.housekeeper.product.agency.bean.ConsignationFilterBean;
import com.jalratix.housekeeper.product.agency.bean.ConsignationRecordBean;
import com.jalratix.housekeeper.product.agency.bean.ConsignationRecordModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsConsignationRecordPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IConsignationRecordView;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;

import java.util.ArrayList;
import java.util.List;

public class ConsignationRecordActivity extends AgencyActivity implements IConsignationRecordView {

    /**
     * Request codes checked in onActivityResult; only the filter code changes filterBean, but a
     * RESULT_OK under either code reloads the list.
     */
    public static final int REQ_CONSIGNATIONFILTER = 1210;//跳转到筛选界面
    public static final int REQ_CONSIGNATIONEDIT = 1211;//从备案主页跳转到详情界面

    /**
     * Sent to the filter screen, replaced by the bean it returns, and read on every request().
     */
    private ConsignationFilterBean filterBean = new ConsignationFilterBean();//List页的筛选数据

    private Button btn_checking;//待审核
    private Button btn_passed;//已通过
    private Button btn_reject;//已驳回
    private MeListView lv_records;

    private ConsignationRecordAdapter consignationRecordAdapter;
    private ConsignationRecordApi consignationRecordApi;
    private AbsConsignationRecordPresenter consignationRecordPresenter;
    /**
     * One model reused for every request; request() sets each of its fields again before sending.
     */
    private ConsignationRecordModel consignationRecordModel = new ConsignationRecordModel();


    /**
     * Tells the error callback whether the failed request was a load-more, so pageIndex is only
     * rolled back in that case.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;
    private int pageIndex = 1;
    /**
     * Also decides whether the long-press menu offers the audit history entry, which is shown only
     * for statuses other than 0.
     */
    private int regTrustsAuditStatus = 0;  //用户点击按钮的记录 0待审核 1已通过 2已驳回

    @Override
    protected int setLayoutId() {
        return R.layout.activity_consignationrecord;
    }

    @Override
    protected void initView() {
        // finish() only ends the activity afterwards, so the rest of initView still runs.
        if (!PermUserUtil.hasMenuPermisstion("Property.RegisterTrusts")) {
            toast("抱歉，您没有相关权限！");
            finish();
        }
        setToolbar(R.id.toolbar);
        setToolbar("委托审核", true);
        btn_checking = (Button) findViewById(R.id.btn_checking);
        btn_passed = (Button) findViewById(R.id.btn_passed);
        btn_reject = (Button) findViewById(R.id.btn_reject);
        lv_records = (MeListView) findViewById(R.id.lv_records);
        // Used by load(), whose showHouseNum() result is handed to the adapter when it is first
        // built.
        consignationRecordPresenter = (AbsConsignationRecordPresenter) PresenterCreator.create(this, this, AbsConsignationRecordPresenter.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_est_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        int id = item.getItemId();
        if (id == R.id.menu_filter) {
            Intent intent = new Intent(this, ConsignationFilterActivity.class);
            intent.putExtra("TAG_FILTER_BEAN", filterBean);
            startActivityForResult(intent, REQ_CONSIGNATIONFILTER);
        }

        return true;
    }

    @Override
    protected void appendEvents() {
        // Replies of any other type only close the loading dialog; the list is left as it was.
        consignationRecordApi = new ConsignationRecordApi(this, new ResponseListener() {
            @Override
            public void response(Object object) {
                cancelLoadingDialog();
                if (object instanceof ConsignationRecordListBean) {
                    ConsignationRecordListBean consignationRecordListBean = (ConsignationRecordListBean) object;
                    load(consignationRecordListBean.getPropertyRegisterTrusts());
                }
            }

            @Override
            public void responseError(VolleyError error) {
                toast("请求超时");
                cancelLoadingDialog();
                lv_records.setRefresh(false);
                // Undoes the increment from refreshMore, so the next pull-up asks for the same
                // page again: page 2 becomes 3, fails, and returns to 2.
                if (refreshType == MeListView.RefreshType.UP) {
                    pageIndex--;
                }
            }
        });

        // Sent before the adapter exists; load() creates the adapter and attaches it to the list
        // when the first page arrives.
        request();

        // Load-more stays off until load() receives a full page of 10.
        lv_records.setCanRefreshMore(false);
        lv_records.setOnRefreshCallBack(new MeListView.OnRefreshCallBack() {
            @Override
            public void downRefresh() {
                refresh();
            }

            @Override
            public void upRefresh() {
                refreshMore();
            }
        });
        lv_records.setAdapter(consignationRecordAdapter);
        lv_records.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConsignationRecordBean consignationRecordBean =
                        (ConsignationRecordBean) consignationRecordAdapter.getSource().get(position);
                Intent intent = new Intent(getApplicationContext(), ConsignationDetailsActivity.class);
                intent.putExtra("TAG_BEAN", consignationRecordBean);
                startActivityForResult(intent, REQ_CONSIGNATIONEDIT);
            }
        });

        lv_records.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                List<String> stringList = new ArrayList<>();
                stringList.add("房源详情");
                // The dialog's item indexes match the switch below: 0 is property details and 1 is
                // the audit history, which exists only when the status is not pending.
                if (regTrustsAuditStatus != 0)
                    stringList.add("审核记录");
                new AlertDialog.Builder(ConsignationRecordActivity.this)
                        .setItems(stringList.toArray(new String[stringList.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                 // position is the long-pressed row's index into the adapter's
                                 // source list, captured when the dialog was opened.
                                 ConsignationRecordBean consignationRecordBean =
                                         (ConsignationRecordBean) consignationRecordAdapter.getSource().get(position);
                                Intent intent;
                                switch (which) {
                                    case 0:
                                        if (CityCodeUtil.isLoadNewView(ConsignationRecordActivity.this)) {
                                            intent = new Intent(ConsignationRecordActivity.this, V1PropDetailActivity.class);
                                        } else {
                                            intent = new Intent(ConsignationRecordActivity.this, V1PropDetailActivity.class);
                                        }
                                        intent.putExtra("TAG_PROPERTY_KEYID", consignationRecordBean.getPropertyKeyId());
                                        intent.putExtra("TAG_SHANRE_TITLE",consignationRecordBean.getEstateName());
                                        intent.putExtra("TAG_PROPERTY_TITLE", consignationRecordBean.getEstateName() + consignationRecordBean.getBuildingName());
                                        intent.putExtra("TAG_PROPERTY_TYPE", consignationRecordBean.getPropertyTrustType());
                                        startActivity(intent);
                                        break;
                                    case 1:
                                        intent = new Intent(getApplicationContext(), ConsignationHistotyActivity.class);
                                        intent.putExtra("TAG_BEAN", consignationRecordBean);
                                        startActivity(intent);
                                        break;
                                }
                            }
                        })
                        .setPositiveButton("取消", null)
                        .show();


                return true;
            }
        });

        btn_checking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSelect(v);
            }
        });
        btn_passed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSelect(v);
            }
        });
        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSelect(v);
            }
        });

    }

    /**
     * 查询更多
     */
    private void refreshMore() {
        // The page index moves forward before the request is sent; responseError brings it back if
        // the request fails.
        refreshType = MeListView.RefreshType.UP;
        // The page index moves forward before the request is sent, and it is rolled back when
        // the request fails.
        pageIndex++;
        request();
    }

    /**
     * 重新刷新
     */
    private void refresh() {
        // The source is cleared in place and the same adapter kept, so the next load() appends to
        // it instead of building a new one.
        if (consignationRecordAdapter != null) {
            consignationRecordAdapter.getSource().clear();
            lv_records.setAdapter(consignationRecordAdapter);
        }
        lv_records.smoothScrollToPosition(0);
        refreshType = MeListView.RefreshType.DOWN;
        // A pull-down always restarts from page 1 with the current filter and status.
        pageIndex = 1;
        request();
    }

    /**
     * 加载数据
     */
    private void load(List<ConsignationRecordBean> list) {
        // The refresh indicator is reset even when the list is null.
        lv_records.setRefresh(false);
        if (list == null) {return;}
        // Fewer than 10 rows means the last page: 7 rows turn load-more off, while exactly 10
        // leave it on, and an empty next page then turns it off.
        if (list.size() < 10) {
            lv_records.setCanRefreshMore(false);
        } else {
            lv_records.setCanRefreshMore(true);
        }
        // On later pages the rows are appended to the adapter's existing source.
        if (consignationRecordAdapter != null)//判断是否第一次添加
            consignationRecordAdapter.getSource().addAll(list);

        if (consignationRecordAdapter == null) {
            // On the first load the received list is handed to the new adapter.
            consignationRecordAdapter = new ConsignationRecordAdapter(list,consignationRecordPresenter.showHouseNum());
            lv_records.setAdapter(consignationRecordAdapter);
        } else {
            lv_records.notifyDataSetChanged();
        }
    }

    /**
     * 选择待审核，已通过，已驳回的回调
     *
     * @param v 选择的控件
     */
    private void buttonSelect(View v) {
        // Each button disables itself and enables the other two, so the disabled button marks the
        // current status.
        switch (v.getId()) {
            case R.id.btn_checking:
                btn_checking.setEnabled(false);
                btn_passed.setEnabled(true);
                btn_reject.setEnabled(true);
                // With an adapter this appends nothing and turns load-more off; without one it
                // creates an empty adapter so refresh() has something to clear.
                load(new ArrayList<ConsignationRecordBean>());
                // The status has to be set before refresh(), because request() reads it when it
                // builds the model.
                regTrustsAuditStatus = 0;
                refresh();
                break;
            case R.id.btn_passed:
                btn_checking.setEnabled(true);
                btn_passed.setEnabled(false);
                btn_reject.setEnabled(true);
                load(new ArrayList<ConsignationRecordBean>());
                regTrustsAuditStatus = 1;
                refresh();
                break;
            case R.id.btn_reject:
                btn_checking.setEnabled(true);
                btn_passed.setEnabled(true);
                btn_reject.setEnabled(false);
                load(new ArrayList<ConsignationRecordBean>());
                regTrustsAuditStatus = 2;
                refresh();
                break;
        }

    }

    /**
     * 请求
     */
    private void request() {
        // Every filter field is copied on each call, so a cleared filter also clears the matching
        // model field.
        consignationRecordModel.setBuildingNames(filterBean.getBuildingName());
        consignationRecordModel.setHouseNo(filterBean.getHouseNum());
        consignationRecordModel.setCreateTimeFrom(filterBean.getBeginDate());
        consignationRecordModel.setCreateTimeTo(filterBean.getEndDate());
        consignationRecordModel.setEstateKeyId(filterBean.getEstateKeyId());
        consignationRecordModel.setEstateNames(filterBean.getEstateName());
        consignationRecordModel.setBuildingKeyId(filterBean.getBuildingId());
        consignationRecordModel.setRegTrustsAuditStatus(regTrustsAuditStatus);
        consignationRecordModel.setCreatorPersonDeptKeyId(filterBean.getDepartmentId());
        consignationRecordModel.setCreatorPersonKeyId(filterBean.getPersonId());

        // The scope is worked out again on every request from the user's current rights.
        consignationRecordModel.setAuditPerScope(getAuditPerScope());

        consignationRecordModel.setPageIndex(pageIndex);
        // The page size has to match the 10-row check in load() that decides whether more pages
        // exist.
        consignationRecordModel.setPageSize(10);

        consignationRecordApi.setConsignationRecordModel(consignationRecordModel);
        // The dialog is closed in both the response callback and the error callback.
        loadingDialog();
        aRequest(consignationRecordApi);
    }

    private int getAuditPerScope() {
        // Rights are checked in this order: a user with both the department and the all right gets
        // 3. A user with none of the rights gets 0, the same as the View-None case.
        if (PermUserUtil.hasRight("Property.RegisterTrusts.Audit-MyDepartment")) {
            return 3;
        } else if (PermUserUtil.hasRight("Property.RegisterTrusts.Audit-All")) {
            return 1;
        } else if (PermUserUtil.hasRight("Property.RegisterTrust.View-None")) {
            return 0;
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled filter screen, leave the list
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CONSIGNATIONFILTER:
                    filterBean = (ConsignationFilterBean) data.getSerializableExtra("TAG_FILTER_BEAN");
                    break;
            }
            try {
                // Pauses 500 ms before reloading; an interrupt only prints the stack trace, and
                // the refresh still runs.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            refresh();
        }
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
