/*
 * Shows the details of one project report, whose key comes from the "SourceObjectKeyId" intent
 * extra, and fetches it through ReportDetailApi. initView binds the text views and reads the key;
 * appendEvents starts the request and shows a loading dialog; response passes the
 * ProjectReportsBean's record to setData, which fills the views and keeps the record. The kept
 * record is what the copy menu item builds its clipboard text from. Tapping any of the three phone
 * views opens the dialer with the number that view currently shows.
 */
package com.jalratix.housekeeper.product.agency.activity.v2;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.ReportDetailApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.v2.ProjectReports;
import com.jalratix.housekeeper.product.agency.bean.v2.ProjectReportsBean;
import com.jalratix.housekeeper.product.agency.util.StringUtil;

public class ReportMessageDetailActivity extends AgencyActivity implements View.OnClickListener {


    /**
     * Gives the base activity its layout; every id looked up in initView has to exist in it.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_repore_msg_detail;
    }
   private TextView pre_visit_time;
    private TextView acceptance_phone;
    private TextView acceptance_name;
    private TextView cus_phone;
    private TextView cus_name;
    private TextView report_phone;
    private TextView report_person;
    private TextView report_dept_name;
    private TextView tv_report_date;
    private TextView report_name;
    private TextView report_date;
    private String keyid;
    /**
     * appendEvents reads keyid and the phone views assigned here, so this has to run before it.
     */
    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        TextView title = (TextView) findViewById(R.id.title);
        title.setTextColor(
                ContextCompat.getColor(this, R.color.black_dark)
        );
        title.setText("消息详情");
        // Null when the caller sends no such extra; the value goes to the API unchanged.
        keyid = getIntent().getStringExtra("SourceObjectKeyId");
        report_date = (TextView) findViewById(R.id.report_date);
        report_name = (TextView) findViewById(R.id.report_name);
        tv_report_date = (TextView) findViewById(R.id.tv_report_date);
        report_dept_name = (TextView) findViewById(R.id.report_dept_name);
        report_person = (TextView) findViewById(R.id.report_person);
        report_phone = (TextView) findViewById(R.id.report_phone);
        acceptance_name = (TextView) findViewById(R.id.acceptance_name);
        acceptance_phone = (TextView) findViewById(R.id.acceptance_phone);
        cus_name = (TextView) findViewById(R.id.cus_name);
        cus_phone = (TextView) findViewById(R.id.cus_phone);
        pre_visit_time = (TextView) findViewById(R.id.pre_visit_time);

    }

    /**
     * Registers the three phone listeners, then sends the report request for keyid. The loading
     * dialog stays up until response runs.
     */
    @Override
    protected void appendEvents() {
        report_phone.setOnClickListener(this);
        cus_phone.setOnClickListener(this);
        acceptance_phone.setOnClickListener(this);
        ReportDetailApi reportDetailApi = new ReportDetailApi(this, this);
        reportDetailApi.setReportKeyId(keyid);
        aRequest(reportDetailApi);
        loadingDialog();
    }


    @Override
    public void response(Object result) {
        // The dialog is dismissed for every result, so a result that is not a ProjectReportsBean
        // also closes it.
        cancelLoadingDialog();
        if (result instanceof ProjectReportsBean) {
            ProjectReportsBean reportsBean = (ProjectReportsBean) result;
            setData(reportsBean.getProjectReports());
        }
        super.response(result);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_copy_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }
/**
 * Stays null until setData runs, so choosing copy before the response arrives does nothing.
 */
private ProjectReports projectReports;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the customer's mobile is masked through getcusphone. The reporter's and the person
        // in charge's numbers are copied as they are, and the screen still shows the full customer
        // number.
        if (item.getItemId() == R.id.copy && projectReports != null){
            copy(projectReports.getProjectName() +"\n"+ "报备日期：" + projectReports.getCreateTime() + "\n"
                    + "示例公司：" + projectReports.getCreateUserDeptName() + "\n" + "报备人：" + projectReports.getCreateUser() + "\n"
                    + "电话：" + projectReports.getCreateUserMobile() + "\n" + "负责人："+projectReports.getCreateUserDeptCheif() + "\n"
                    + "电话：" + projectReports.getCreateUserDeptMobile() + "\n" + "客户："+projectReports.getCustomerName() + "\n"+ "电话："+getcusphone(projectReports.getCustomerMobile())+"\n"
                    + "预计到访时间："+projectReports.getPreVisitTime());
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Replaces whatever the clipboard holds with this plain text, then confirms with a toast.
     */
    public void copy(String text) {
        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(text);
        toast("已复制");
    }

    /**
     * Keeps the first three and the digits at positions 7 to 10 of the number and puts a fixed
     * string between them, e.g. "13812345678" gives "138" + text + "5678". A null or empty number,
     * or one shorter than 11 characters, returns the fixed string alone.
     */
    private String getcusphone(String mobile) {
        if (StringUtil.isNullOrEmpty(mobile) || mobile.length() < 11)
            return "示例公司" ;
        String substring = mobile.substring(0, 3);
        String substring1 = mobile.substring(7, 11);
        return substring+"示例公司"+substring1 ;
    }

    /**
     * The record is stored before the views are filled, so the copy menu works from this point on.
     * The raw create time goes to report_date and the formatted one to tv_report_date.
     */
    public void setData(ProjectReports projectReports) {
        this.projectReports = projectReports;
        report_date.setText(projectReports.getCreateTime());
        report_name.setText(projectReports.getProjectName());
        tv_report_date.setText(formateTime(projectReports.getCreateTime()));
        report_dept_name.setText(projectReports.getCreateUserDeptName());
        report_person.setText(projectReports.getCreateUser());
        report_phone.setText(projectReports.getCreateUserMobile());
        acceptance_name.setText(projectReports.getCreateUserDeptCheif());
        acceptance_phone.setText(projectReports.getCreateUserDeptMobile());
        cus_name.setText(projectReports.getCustomerName());
        cus_phone.setText(projectReports.getCustomerMobile());
        pre_visit_time.setText(projectReports.getPreVisitTime());

    }

    /**
     * Accepts a date and time separated by either a space or "T". The text before the first "T" is
     * split on "-" and rejoined with dots, so "YYYY-MM-DD hh:mm" becomes "YYYY.MM.DD".
     */
    private String formateTime(String createTime) {
        createTime = createTime.replace(" ", "T");
        int index = createTime.indexOf("T");
        String s = createTime.substring(0, index);
        String[] s1 = s.split("-");
        return s1[0]+"."+s1[1]+"."+s1[2];
    }

    /**
     * Maps each registered phone view's id to a dial request for that same view; any other id is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_phone:
                callPhone(report_phone);
                break;
            case R.id.cus_phone:
                callPhone(cus_phone);
                break;
            case R.id.acceptance_phone:
                callPhone(acceptance_phone);
                break;
            default:break;
        }
    }
    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
     * no call permission is involved.
     */
    private void callPhone(TextView phone){
        String phoneNum = phone.getText().toString();
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNum));
        startActivity(phoneIntent);
    }
}
