/*
 * Screen for editing a customer. It hosts the first-step form fragment in fl_main_container and
 * shows a four-step indicator with the first step marked as current. initView adds the fragment
 * and then sets up the indicator, and appendEvents sets the toolbar title.
 */
package com.jalratix.housekeeper.product.agency.activity.v1;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.baoyachi.stepview.StepView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.fragment.CustomerDetailMenu1Fragment;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;

public class MarginalCustomerActivity extends AgencyActivity {

    private FragmentManager mFragmentManager;
    /**
     * Kept as a field, but initView uses it only once; a transaction can be committed only once,
     * so a later change to the fragments needs a new transaction.
     */
    private FragmentTransaction mFragmentTransaction;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_basic_information;
    }

    @Override
    protected void appendEvents() throws WriterException {
        setToolbar(R.id.toolbar);
        setToolbar("编辑客户", true);
    }

    @Override
    protected void initView() {
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        CustomerDetailMenu1Fragment cusDetailMenu1Fragment = new CustomerDetailMenu1Fragment();
        // The first-step fragment is added only when the container is empty, so a recreated
        // activity keeps the fragment restored in the container.
        if (mFragmentManager.findFragmentById(R.id.fl_main_container) == null) {
            mFragmentTransaction.add(R.id.fl_main_container, cusDetailMenu1Fragment).commit();
        }
        initFlowIndicator();
    }

    //流程指示器
    private void initFlowIndicator() {
        StepView setpview0 = (StepView) findViewById(R.id.step_view0);
        List<String> list0 = new ArrayList<>();
        list0.add("基本信息");
        list0.add("详细信息");
        list0.add("基本需求");
        list0.add("拓展需求");
        // Position 0 marks the first label as the current step; the completed colours apply up to
        // that step and the uncompleted colours apply to the three after it.
        setpview0.setStepsViewIndicatorComplectingPosition(0)
                .setStepViewTexts(list0)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(getBaseContext(), R.color.color_prop_text))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(getBaseContext(), R.color.flow_Indicator))
                .setStepViewComplectedTextColor(ContextCompat.getColor(getBaseContext(), R.color.color_prop_text))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(getBaseContext(), R.color.flow_Indicator))
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(getBaseContext(), R.mipmap.oneele))
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(getBaseContext(), R.mipmap.onenor));
    }
}
