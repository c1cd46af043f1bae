/*
 * Runs the second step of a multi-screen customer profile form. initView finds twenty input
 * widgets and the back and next buttons, and appendEvents then gives twelve of the widgets option
 * lists from DataFactory and makes this fragment the buttons' click listener, so initView must run
 * first. In onClick, the back button swaps fl_main_container to a fresh
 * CustomerDetailMenu1Fragment. The next button swaps it to CustomerDetailMenu3Fragment only when
 * checkRequired finds every widget filled, and shows a toast otherwise.
 */
package com.jalratix.housekeeper.product.agency.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.v1.DataFactory;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;
import com.jalratix.housekeeper.widget.CustomerWidget1;
import com.jalratix.housekeeper.widget.CustomerWidget2;
import com.jalratix.housekeeper.widget.CustomerWidget3;
import com.jalratix.housekeeper.widget.CustomerWidget5;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @des: 客户资料-menu2 界面
 */
public class CustomerDetailMenu2Fragment extends AgencyFragment implements View.OnClickListener {


    /**
     * The three CustomerWidget1 fields, and the CustomerWidget3 and CustomerWidget5 fields below,
     * never receive option lists here; checkRequired is the only shown code that reads them.
     */
    private CustomerWidget1 microSignal;
    private CustomerWidget1 address;
    private CustomerWidget1 familySituation;
    private CustomerWidget3 socialSecurity;
    private CustomerWidget3 isCar;
    private CustomerWidget3 providentFund;
    private CustomerWidget3 child;
    private CustomerWidget5 maritalStatus;
    /**
     * Every CustomerWidget2 field from here down to labelTwo gets its choices from a DataFactory
     * call in appendEvents.
     */
    private CustomerWidget2 nature;
    private CustomerWidget2 age;
    private CustomerWidget2 education;
    private CustomerWidget2 familyPopulation;
    private CustomerWidget2 familyIncome;
    private CustomerWidget2 livingConditions;
    private CustomerWidget2 mortgage;
    private CustomerWidget2 childAge;
    private CustomerWidget2 willingness;
    private CustomerWidget2 grade;
    private CustomerWidget2 labelOne;
    private CustomerWidget2 labelTwo;
    private Button last2;
    private Button next2;
    /**
     * Both are fetched again on every click, because a FragmentTransaction can be committed only
     * once.
     */
    private FragmentManager fm;
    private FragmentTransaction ft;


    @Override
    protected int getLayoutId() {
        return R.layout.cus_detail_menu2_fragment;
    }

    @Override
    protected void initView() {

        // These lookups go through the hosting activity, not this fragment's own root view, so
        // they find views only once this layout is attached. An id that is missing leaves its
        // field null, so a later use throws NullPointerException, and a view of another type
        // throws ClassCastException here.
        microSignal = (CustomerWidget1) getActivity().findViewById(R.id.micro_signal);
        address = (CustomerWidget1) getActivity().findViewById(R.id.address);
        familySituation = (CustomerWidget1) getActivity().findViewById(R.id.family_situation);
        socialSecurity = (CustomerWidget3) getActivity().findViewById(R.id.social_security);
        isCar = (CustomerWidget3) getActivity().findViewById(R.id.is_car);
        providentFund = (CustomerWidget3) getActivity().findViewById(R.id.provident_fund);
        child = (CustomerWidget3) getActivity().findViewById(R.id.child);
        maritalStatus = (CustomerWidget5) getActivity().findViewById(R.id.marital_status);
        nature = (CustomerWidget2) getActivity().findViewById(R.id.nature);
        age = (CustomerWidget2) getActivity().findViewById(R.id.age);
        education = (CustomerWidget2) getActivity().findViewById(R.id.education);
        familyPopulation = (CustomerWidget2) getActivity().findViewById(R.id.family_population);
        familyIncome = (CustomerWidget2) getActivity().findViewById(R.id.family_income);
        livingConditions = (CustomerWidget2) getActivity().findViewById(R.id.living_conditions);
        mortgage = (CustomerWidget2) getActivity().findViewById(R.id.mortgage);
        childAge = (CustomerWidget2) getActivity().findViewById(R.id.child_age);
        willingness = (CustomerWidget2) getActivity().findViewById(R.id.willingness);
        grade = (CustomerWidget2) getActivity().findViewById(R.id.grade);
        labelOne = (CustomerWidget2) getActivity().findViewById(R.id.label_one);
        labelTwo = (CustomerWidget2) getActivity().findViewById(R.id.label_two);
        last2 = (Button) getActivity().findViewById(R.id.last2);
        next2 = (Button) getActivity().findViewById(R.id.next2);
    }

    /**
     * Uses the widgets that initView stored, so it must not run before initView.
     */
    @Override
    protected void appendEvents() {
        //补充信息
        nature.setData(DataFactory.natureData());//性格
        age.setData(DataFactory.ageData());//年龄
        education.setData(DataFactory.educationData());//文化程度
        familyPopulation.setData(DataFactory.familyPopulationData());//家庭人口
        familyIncome.setData(DataFactory.familyIncomeData());//家庭收入
        livingConditions.setData(DataFactory.livingConditionsData());//居住情况
        mortgage.setData(DataFactory.mortgageData());//按揭
        childAge.setData(DataFactory.childAgeData());//子女年龄
        willingness.setData(DataFactory.willingnessData());//购房意向
        grade.setData(DataFactory.gradeData());//等级

        labelOne.setData(DataFactory.labelOneData());//购房意愿标签

        labelTwo.setData(DataFactory.labelTwoData());//购房用途标签
        // Both buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        last2.setOnClickListener(this);
        next2.setOnClickListener(this);

    }

    //类型必填项
    private void valueRequired() {
        StringBuilder builder = new StringBuilder();
        builder.append(nature.getText())
                .append(education.getText())
                .append(age.getText())
                .append(familyPopulation.getText())
                .append(familyIncome.getText())
                .append(livingConditions.getText())
                .append(mortgage.getText())
                .append(childAge.getText())
                .append(willingness.getText())
                .append(grade.getText())
                .append(labelOne.getText())
                .append(labelTwo.getText())
                .append(maritalStatus.getText())
                .append(socialSecurity.getText())
                .append(isCar.getText())
                .append(providentFund.getText())
                .append(child.getText())
                .append(microSignal.getText())
                .append(address.getText())
                .append(familySituation.getText());

    }


    /**
     * Returns true only when all twenty widgets report non-null, non-empty text. Because && stops
     * early, a form with nature filled but age empty returns false at age without reading the
     * rest.
     */
    private boolean checkRequired() {
        return !TextUtils.isEmpty(nature.getText()) && !TextUtils.isEmpty(age.getText())
                && !TextUtils.isEmpty(education.getText()) && !TextUtils.isEmpty(familyPopulation.getText())
                && !TextUtils.isEmpty(familyIncome.getText()) && !TextUtils.isEmpty(livingConditions.getText())
                && !TextUtils.isEmpty(mortgage.getText()) && !TextUtils.isEmpty(childAge.getText())
                && !TextUtils.isEmpty(willingness.getText()) && !TextUtils.isEmpty(grade.getText())
                && !TextUtils.isEmpty(labelOne.getText()) && !TextUtils.isEmpty(labelTwo.getText())
                && !TextUtils.isEmpty(maritalStatus.getText()) && !TextUtils.isEmpty(socialSecurity.getText())
                && !TextUtils.isEmpty(isCar.getText()) && !TextUtils.isEmpty(providentFund.getText())
                && !TextUtils.isEmpty(child.getText()) && !TextUtils.isEmpty(microSignal.getText())
                && !TextUtils.isEmpty(address.getText()) && !TextUtils.isEmpty(familySituation.getText());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the tap to the analytics agent before the navigation logic runs.
        VdsAgent.onClick(this, v);
        fm = getFragmentManager();
        ft = fm.beginTransaction();
        switch (v.getId()) {
            // A new CustomerDetailMenu1Fragment replaces whatever fills fl_main_container. With no
            // back-stack entry added, the system Back key does not return to this step.
            case R.id.last2:
                ft.replace(R.id.fl_main_container, new CustomerDetailMenu1Fragment());
                break;

            case R.id.next2:
                // Moving forward depends on checkRequired. When it fails, the toast appears and
                // the commit below runs with no operations, so this step stays on screen.
                if (checkRequired()) {
                    valueRequired();
                    ft.replace(R.id.fl_main_container, new CustomerDetailMenu3Fragment());
                } else {
                    toast("请填写必填项");
                }
                break;
            default:
                break;
        }
        // One commit serves every branch. commit() applies the change asynchronously and throws
        // IllegalStateException if it is called after the activity has saved its state.
        ft.commit();

    }

}
