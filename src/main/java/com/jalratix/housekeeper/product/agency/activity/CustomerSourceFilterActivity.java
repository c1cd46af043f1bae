/*
 * Lets the user choose a responsible employee or a department as a customer-source filter, then
 * returns the chosen keyids to the caller. Tapping either row opens SearchCustomerSourceActivity
 * for a result, and onActivityResult shows the picked names and stores the keyids in fields.
 * Display names are also saved through MySprfUtil so that initView can show them again on the next
 * open. Keyids are kept only in fields, so they start empty in each new instance. The menu's
 * confirm item returns the keyids, and its reset item clears the screen, the fields and the saved
 * names.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.utils.MySprfUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CustomerSourceFilterActivity extends AgencyActivity {

    /**
     * Set as the action of the result intent built on confirm.
     */
    public static final String CUSTOMERSOURCEFILTER = "customer_source_filter";
    /**
     * MySprfUtil key under which the picked employee's display name is saved between visits.
     */
    public static final String FILTERPEOPLENAME = "FilterPeopleName";
    public static final String FILTERPEOPLEDEPARTMENT = "FilterPeopleDepartment";
    private RelativeLayout mPeopleFilter;
    private RelativeLayout mDepartmentFilter;
    private AppCompatTextView tv_people_name;
    private AppCompatTextView tv_people_department;
    /**
     * Both keyids default to empty strings, so confirming without a selection returns "" rather
     * than null.
     */
    private String mPeopleKeyid = "";
    private String mPeopleDepartmentKeyid = "";

    /*
   int 类型的常量
    */
    private static final int REQCODE_DEPARTMENT = 10;
    /**
     * Request codes that onActivityResult uses to tell which picker returned.
     */
    private static final int REQCODE_EMPLOYEE = 11;

    @Override
    protected void appendEvents() {
        // Both listeners share this one Intent, and each click overwrites TAG_REMIND_TYPE before
        // launching, so the search screen always receives the mode of the latest click.
        final Intent intent = new Intent(CustomerSourceFilterActivity.this, SearchCustomerSourceActivity.class);

        // 负责人的点击事件
        mPeopleFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                intent.putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
                startActivityForResult(intent, REQCODE_EMPLOYEE);
            }
        });

        // 部门的点击事件
        mDepartmentFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                intent.putExtra("TAG_REMIND_TYPE", "REMIND_DEPARTMENT_TYPE");
                startActivityForResult(intent, REQCODE_DEPARTMENT);
            }
        });
    }

    @Override
    protected int setLayoutId() {

        return R.layout.customer_source_filtter;
    }

    @Override
    protected void initView() {

        setToolbar(R.id.toolbar);
        setToolbar(R.string.filter, true);

        mPeopleFilter = (RelativeLayout) findViewById(R.id.rl_people_filter);
        mDepartmentFilter = (RelativeLayout) findViewById(R.id.rl_department_filter);
        // 从共享参数中恢复数据
        tv_people_name = (AppCompatTextView) findViewById(R.id.tv_people_name);
        tv_people_department = (AppCompatTextView) findViewById(R.id.tv_people_department);
        // Only non-empty saved names replace the text views' content; if reading storage throws,
        // the error is logged and the views keep their layout text.
        try {
            if (!(MySprfUtil.getString(FILTERPEOPLENAME, "").isEmpty())) {
                tv_people_name.setText(MySprfUtil.getString(FILTERPEOPLENAME, ""));
            }
            if (!(MySprfUtil.getString(FILTERPEOPLEDEPARTMENT, "").isEmpty())) {
                tv_people_department.setText(MySprfUtil.getString(FILTERPEOPLEDEPARTMENT, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SPbug", e.toString());
        }

    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);

        switch (item.getItemId()) {
            // 点击返回，按钮结束activity
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_confirm:
                // 点击确认按钮，返回筛选结果
                Intent intent = new Intent();
                intent.setAction(CUSTOMERSOURCEFILTER);
                intent.putExtra("peopleKeyid", mPeopleKeyid);
                intent.putExtra("peopleDepartmentKeyid", mPeopleDepartmentKeyid);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.menu_reset:
                // 点击重置按钮，清空搜索条件
                tv_people_name.setText("");
                tv_people_department.setText("");
                mPeopleKeyid = "";
                mPeopleDepartmentKeyid = "";
                MySprfUtil.remove(FILTERPEOPLENAME);
                MySprfUtil.remove(FILTERPEOPLEDEPARTMENT);
                break;
            default:
                WLog.p("default");
                break;
        }
        // Every branch, including the finishing ones, still passes the item to the superclass, and
        // its result is reported to the analytics agent.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_more_filter, menu);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as backing out of the search screen, leaves all
        // state unchanged.
        if (resultCode == RESULT_OK) {

            final String name = data.getStringExtra("TAG_RESULT_NAME");
            final String keyid = data.getStringExtra("TAG_RESULT_KEYID");
            final String department = data.getStringExtra("REMIND_DEPARTMENT");   //所属部门
            String departmentkeyid = data.getStringExtra("REMIND_DEPARTMENTKEYID");  //所属部门id

            switch (requestCode) {
                case REQCODE_DEPARTMENT:
                    // A department pick changes only the department and leaves any chosen employee
                    // as it is.
                    tv_people_department.setText(name);
                    MySprfUtil.setString(FILTERPEOPLEDEPARTMENT, name);
                    mPeopleDepartmentKeyid = keyid;
                    break;
                case REQCODE_EMPLOYEE:
                    // An employee pick also fills the department from the employee's own
                    // department extras, overwriting any earlier department choice and its keyid.
                    tv_people_name.setText(name);
                    MySprfUtil.setString(FILTERPEOPLENAME, name);
                    tv_people_department.setText(department);
                    MySprfUtil.setString(FILTERPEOPLEDEPARTMENT, department);
                    mPeopleKeyid = keyid;
                    mPeopleDepartmentKeyid = departmentkeyid;
                    break;
                default:
                    WLog.p("default");
                    break;
            }
        }

    }
}
