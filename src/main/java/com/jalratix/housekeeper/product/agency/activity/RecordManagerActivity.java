/*
 * Shows one day's check-in records, fetched page by page through RequestSignInListApi, with two
 * segment tabs that switch the request's scope. initView sets the date to today, picks the first
 * scope from the user's rights and sends the first request. The date picker, the tabs and
 * pull-down all go through downRefresh to reload page 1, while pull-up advances pageIndex. Each
 * request reads the stored Identify, the current pageIndex and a day range built from date, and
 * the scope stays on the shared API object until a tab changes it. response rewrites each check-in
 * time to HH:mm and passes the page to loadSignLists, which replaces or appends rows according to
 * refreshType.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.TimePickerView;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.SignInListAdapter;
import com.jalratix.housekeeper.product.agency.api.RequestSignInListApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.SignBean;
import com.jalratix.housekeeper.product.agency.bean.SignModel;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class RecordManagerActivity extends AgencyActivity implements View.OnClickListener, MeListView.OnRefreshCallBack {
    private TextView tv_date;
    private MeListView mlv_record_manager;
    private TimePickerView timePickerView;
    private Date date;
    private Identify identify;
    private RequestSignInListApi requestSignInListApi;
    private ArrayList<SignModel> list = new ArrayList<>();
    private SignModel signBo;
    /**
     * Records whether the pending request came from pull-down (replace rows) or pull-up (append
     * rows); loadSignLists reads it when the response arrives.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;
    /**
     * 1-based page number sent with each request; reset to 1 by downRefresh and incremented by
     * upRefresh.
     */
    private int pageIndex = 1;
    private SignInListAdapter signInListAdapter;
    private List<SignModel> signModels;
    private TextView tv_seg_left;
    private TextView tv_seg_right;
    @Override
    protected void appendEvents() {

        mlv_record_manager.setOnRefreshCallBack(this);


        tv_date.setOnClickListener(this);
        //时间选择器
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date da, View v) {//选中事件回调
                // A newly picked day replaces date and reloads from page 1 with whatever scope is
                // current.
                date = da;
                tv_date.setText(getTime(date));
                mlv_record_manager.setRefresh(true);
                downRefresh();

            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();

        tv_seg_left.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping the tab that is already selected does nothing, so no duplicate reload is
                // sent.
                if (tv_seg_left.isSelected())
                {
                    return;
                }
                tv_seg_left.setSelected(true);
                tv_seg_right.setSelected(false);
                // The left tab's scope depends on rights: 1 with the all-records right, otherwise
                // 3 with the department right, otherwise 4, the value the right tab always uses.
                boolean hasAllPermissions = PermUserUtil.hasRight("Center.CheckIn.Search-All");
                boolean hasDeptPermissions = PermUserUtil.hasRight("Center.CheckIn.Search-MyDept");
                //有所有权限 或 部门权限
                if (hasAllPermissions )
                {
                    requestSignInListApi.setScope(1);
                }
                else if ( hasDeptPermissions)
                {
                    requestSignInListApi.setScope(3);


                }
                else//都没有
                {
                    requestSignInListApi.setScope(4);

                }
                mlv_record_manager.setRefresh(true);
                downRefresh();
            }
        });

        tv_seg_right.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (tv_seg_right.isSelected())
                {
                    return;
                }

                tv_seg_right.setSelected(true);
                tv_seg_left.setSelected(false);
                requestSignInListApi.setScope(4);
                mlv_record_manager.setRefresh(true);
                downRefresh();
            }
        });




    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_record_manager;
    }

    @Override
    protected void initView() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_seg_left = (TextView) findViewById(R.id.tv_seg_left);
        tv_seg_right = (TextView) findViewById(R.id.tv_seg_right);


        tv_seg_left.setBackgroundResource(R.drawable.seg_left);
        tv_seg_right.setBackgroundResource(R.drawable.seg_right);

        tv_seg_left.setSelected(true);
        mlv_record_manager = (MeListView) findViewById(R.id.mlv_record_manager);
        mlv_record_manager.setRefresh(true);
        // initTime must run before request, because setPostTime formats date and would throw on a
        // null date.
        initTime();
        requestSignInListApi=new RequestSignInListApi(this,this);
        // The first load uses the same rights-based scope as the left tab: 1 with all, 3 with only
        // dept, 4 with neither.
        requestSignInListApi.setScope(PermUserUtil.hasRight("Center.CheckIn.Search-All") ? 1
                : PermUserUtil.hasRight("Center.CheckIn.Search-MyDept") ? 3 : 4);
        request();

    }


    /**
     * A null page leaves the rows as they are. A page of fewer than 10 turns load-more off, so a
     * page of 7 ends paging while a page of 10 allows another pull-up. A pull-down clears existing
     * rows before adding, and the first non-null page becomes the adapter's list directly instead
     * of being copied.
     */
    private void loadSignLists(List<SignModel> datas, MeListView.RefreshType refreshType) {
        mlv_record_manager.setRefresh(false);

        if (datas == null) {
            return;
        }

        if (datas.size() < 10) {
            mlv_record_manager.setCanRefreshMore(false);
        } else {
            mlv_record_manager.setCanRefreshMore(true);
        }

        if (refreshType == MeListView.RefreshType.DOWN) {
            mlv_record_manager.smoothScrollToPosition(0);
            if (signInListAdapter != null) {
                signInListAdapter.getSource().clear();
            }
        }


        if (signInListAdapter != null) {
            signInListAdapter.getSource().addAll(datas);
        }


        if (signInListAdapter == null) {
            mlv_record_manager.setAdapter(signInListAdapter = new SignInListAdapter(datas));
        } else {
            mlv_record_manager.notifyDataSetChanged();
        }
    }

    @Override
    public void response(Object object) {

        if (!checkResponseData(object)) {
            return;
        }

        if (object instanceof SignBean) {
            SignBean signBean = (SignBean) object;
            signModels = signBean.getSigns();
            if (signModels != null)
            for (SignModel signModel : signModels) {
                try {
                    // A value without fractional seconds, in the form yyyy-MM-ddTHH:mm:ss, is 19
                    // characters long and uses the first pattern; values of 20 or more characters
                    // are parsed with milliseconds. Either way only HH:mm is kept for display.
                    if (signModel.getCheckInTime().length()<20) {
                        Date date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(signModel.getCheckInTime());
                        signModel.setCheckInTime(new SimpleDateFormat("HH:mm").format(date1));
                    } else {
                        Date date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(signModel.getCheckInTime());
                        signModel.setCheckInTime(new SimpleDateFormat("HH:mm").format(date1));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    // One unparseable time ends handling of the whole response before
                    // loadSignLists, so the current rows stay as they are.
                    return;
                }

            }

            // The loop above is skipped for a null list, which is handled here.
            if (signModels==null || signModels.size()==0)
            {
                // An empty page still reaches loadSignLists, so a pull-down with no results clears
                // the old rows; a null page keeps them.
                toast("暂时没有数据");

                mlv_record_manager.setRefresh(false);
            }

            loadSignLists(signModels, refreshType);
        }
    }

    @Override
    public void responseError(VolleyError error) {

        mlv_record_manager.setRefresh(false);
        super.responseError(error);
    }




    /**
     * 网络请求
     */
    private void request() {
        // Without a stored Identify no request is sent and a toast is shown. The API object is
        // normally created in initView; the null check only covers a call made before that.
        if (DataSupport.findFirst(Identify.class) != null)

        {
            identify = DataSupport.findFirst(Identify.class);
            if (requestSignInListApi == null) {
                requestSignInListApi = new RequestSignInListApi(RecordManagerActivity.this, this);
            }
            requestSignInListApi.setEmployeeKeyId(identify.getUId());
            requestSignInListApi.setEmployeeDeptKeyId(identify.getDepartId());
            requestSignInListApi.setPageIndex(pageIndex);
            setPostTime();
            aRequest(requestSignInListApi);

    }
        else {
            toast("请重新登录");
        }


    }

    //设置请求时间
    private void setPostTime() {
        // The day is formatted as yyyy-MM-dd followed by T, then fixed times with a +08:00 offset
        // are appended, so the range runs from 00:00:00 to 23:59:59 of that calendar day.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'");
        String str = sf.format(date);
        String from_time = str + "00:00:00.00000+08:00";
        String to_time = str + "23:59:59.00000+08:00";
        requestSignInListApi.setTimeFrom(from_time);
        requestSignInListApi.setTimeTo(to_time);

    }


    //初始化时间
    private void initTime() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        date = new Date(currentTime);
        String time = sdf.format(date);
        tv_date.setText(time);

    }



    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_date:
                timePickerView.show();
                break;
        }
    }


    @Override
    public void downRefresh() {

        refreshType = MeListView.RefreshType.DOWN;
        // Reloads page 1 and marks the result to replace the current rows.
        pageIndex = 1;
        request();

    }

    @Override
    public void upRefresh() {

        refreshType = MeListView.RefreshType.UP;

        // pageIndex is raised before the request, so the next page is fetched and appended to the
        // rows.
        pageIndex++;
        request();
    }




}
