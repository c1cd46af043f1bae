/*
 * Shows the logged-in user's own check-in records for one chosen day, paging through
 * RequestSignInListApi with the scope set to 4 on every request. initView sets date to today and
 * sends the first request. The date picker and pull-down both go through downRefresh to reload
 * page 1, and pull-up advances pageIndex. response turns each check-in time into HH:mm and passes
 * the page to loadSignLists, which replaces the rows on pull-down and appends them on pull-up.
 */
package com.jalratix.housekeeper.product.agency.activity;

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
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class RecordPersonalActivity extends AgencyActivity implements View.OnClickListener,MeListView.OnRefreshCallBack {
    private TextView tv_date;
    private MeListView mlv_record_personal;
    private TimePickerView timePickerView;
    private Date date;

    private Identify identify;
    private RequestSignInListApi requestSignInListApi;
    private ArrayList<SignModel> list;
    private SignInListAdapter signInListAdapter;
    private SignModel signBo;
    /**
     * Read by loadSignLists when the response arrives, to choose between replacing and appending
     * rows.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;
    private int pageIndex = 1;
    private List<SignModel> signModels;


    @Override
    protected void appendEvents() {

        mlv_record_personal.setOnRefreshCallBack(this);


        tv_date.setOnClickListener(this);

        // The picker opens one hour ahead of now, but setPostTime uses only the day, so the chosen
        // hour and minute do not change the query.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date(System.currentTimeMillis() + 60 * 60 * 1000));
        //时间选择器
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date da, View v) {//选中事件回调
                // Picking a time replaces date and reloads from page 1.
                date = da;
                tv_date.setText(getTime(date));
                mlv_record_personal.setRefresh(true);
                downRefresh();

            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setDate(selectedDate)
                .build();


    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_record_personnal;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("我的签到记录", true);
        tv_date = (TextView) findViewById(R.id.tv_date);
        mlv_record_personal = (MeListView) findViewById(R.id.mlv_record_personal);
        mlv_record_personal.setRefresh(true);
        // initTime fills date before request, which needs it to build the day range.
        initTime();
        request();

    }



    /**
     * A null page keeps the current rows. A page under 10 items turns load-more off, so 9 results
     * end paging and 10 allow one more pull-up. On pull-down the rows are cleared first, and the
     * first page becomes the adapter's list directly.
     */
    private void loadSignLists(List<SignModel> datas, MeListView.RefreshType refreshType) {
        mlv_record_personal.setRefresh(false);

        if (datas == null) {
            return;
        }

        if (datas.size() < 10) {
            mlv_record_personal.setCanRefreshMore(false);
        } else {
            mlv_record_personal.setCanRefreshMore(true);
        }

        if (refreshType == MeListView.RefreshType.DOWN) {
            mlv_record_personal.smoothScrollToPosition(0);
            if (signInListAdapter != null) {
                signInListAdapter.getSource().clear();
            }
        }


        if (signInListAdapter != null) {
            signInListAdapter.getSource().addAll(datas);
        }


        if (signInListAdapter == null) {
            mlv_record_personal.setAdapter(signInListAdapter = new SignInListAdapter(datas));
        } else {
            mlv_record_personal.notifyDataSetChanged();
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
                    // A 19-character value in the form yyyy-MM-ddTHH:mm:ss has no fraction and
                    // uses the first pattern; values of 20 or more characters are read with
                    // milliseconds. Both keep only HH:mm.
                    if (signModel.getCheckInTime().length()<20) {
                        Date date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(signModel.getCheckInTime());
                        signModel.setCheckInTime(new SimpleDateFormat("HH:mm").format(date1));
                    } else {
                        Date date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(signModel.getCheckInTime());
                        signModel.setCheckInTime(new SimpleDateFormat("HH:mm").format(date1));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    // A time that fails to parse stops handling the whole response before
                    // loadSignLists, leaving the rows unchanged.
                    return;
                }

            }

            // An empty page still goes to loadSignLists and clears the rows after a pull-down; a
            // null page is ignored there.
            if (signModels==null || signModels.size()==0)
            {
                toast("暂时没有数据");
                mlv_record_personal.setRefresh(false);
            }
            loadSignLists(signModels, refreshType);
        }
    }
    @Override
    public void responseError(VolleyError error) {

        mlv_record_personal.setRefresh(false);
        super.responseError(error);
    }




    /**
     * 网络请求
     */
    private void request() {
        if (DataSupport.findFirst(Identify.class) != null)

        {

            // The API object is created on the first request and reused, so later calls only
            // change its fields.
            if (requestSignInListApi == null) {
                requestSignInListApi = new RequestSignInListApi(RecordPersonalActivity.this,this);
            }
            identify = DataSupport.findFirst(Identify.class);
            requestSignInListApi.setEmployeeKeyId(identify.getUId());
            requestSignInListApi.setEmployeeDeptKeyId(identify.getDepartId());

            requestSignInListApi.setPageIndex(pageIndex);
            // The scope is set to 4 on every request, so no other scope can carry over.
            requestSignInListApi.setScope(4);
            setPostTime();
            aRequest(requestSignInListApi);
        } else {
            toast("请重新登录");
        }


    }

    //设置请求时间
    private void setPostTime() {
        // The day is formatted as yyyy-MM-dd plus T, then 00:00:00.00000+08:00 and
        // 23:59:59.00000+08:00 are appended, giving the whole calendar day.
        SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd'T'");
        String str=sf.format(date);
        String from_time = str + "00:00:00.00000+08:00";
        String to_time=str+"23:59:59.00000+08:00";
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
        // Resetting to page 1 with DOWN makes the response replace the rows.
        pageIndex = 1;
        request();

    }

    @Override
    public void upRefresh() {
        refreshType = MeListView.RefreshType.UP;

        // The page number rises before the request, so the next page is fetched and appended.
        pageIndex++;
        request();
    }
}
