/*
 * Runs the third step of the customer profile form. It finds nine input widgets plus the back and
 * next buttons, fills four widgets with DataFactory option lists and one with preset text, and
 * listens to both buttons. The back button swaps fl_main_container to a new
 * CustomerDetailMenu2Fragment. The next button swaps it to CustomerDetailMenu4Fragment only after
 * checkRequired passes.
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
 * @des: 客户资料-menu3 界面
 */
public class CustomerDetailMenu3Fragment extends AgencyFragment implements View.OnClickListener {

    /**
     * targetBuilding, elevatorSituation, type and qalification get no data in appendEvents;
     * checkRequired is the only shown code that reads them.
     */
    private CustomerWidget1 targetBuilding;
    private CustomerWidget3 elevatorSituation;
    private CustomerWidget5 type;
    private CustomerWidget5 qalification;
    private CustomerWidget2 reasons;
    private CustomerWidget2 purchasePrice;
    private CustomerWidget2 downPayments;
    private CustomerWidget2 moneyPlace;
    private CustomerWidget2 roomTime;
    private Button last3;
    private Button next3;
    private FragmentManager fm;
    private FragmentTransaction ft;


    @Override
    protected int getLayoutId() {
        return R.layout.cus_detail_menu3_fragment;
    }

    @Override
    protected void initView() {
        // Looked up through the activity, so this works only once this layout is attached. A
        // missing id leaves a null field that fails on first use.
        targetBuilding = (CustomerWidget1)getActivity().findViewById(R.id.target_building);
        elevatorSituation = (CustomerWidget3) getActivity().findViewById(R.id.elevator_situation);
        type = (CustomerWidget5) getActivity().findViewById(R.id.type);
        qalification = (CustomerWidget5) getActivity().findViewById(R.id.qalification);
        reasons = (CustomerWidget2) getActivity().findViewById(R.id.reasons);
        purchasePrice = (CustomerWidget2) getActivity().findViewById(R.id.purchase_price);
        downPayments = (CustomerWidget2) getActivity().findViewById(R.id.down_payments);
        moneyPlace = (CustomerWidget2) getActivity().findViewById(R.id.money_place);
        roomTime = (CustomerWidget2) getActivity().findViewById(R.id.room_time);
        last3 = (Button) getActivity().findViewById(R.id.last3);
        next3 = (Button) getActivity().findViewById(R.id.next3);
    }

    @Override
    protected void appendEvents() {
        reasons.setData(DataFactory.buyHouseReasonData());//购房原因
        purchasePrice.setData(DataFactory.heartToyData());//心理总价
        downPayments.setData(DataFactory.firstMoneyData());//首付款
        // This widget gets text directly rather than an option list, so its check in checkRequired
        // passes for as long as that text stays.
        moneyPlace.setText("2018-03-16 15:12:37");//资金到位时间 时间类型
        roomTime.setData(DataFactory.timeSeeHouseData());//最快多久看房
        last3.setOnClickListener(this);
        next3.setOnClickListener(this);
    }

    //类型必填项
    private void valueRequired(){
        StringBuilder builder=new StringBuilder();
        builder .append(targetBuilding.getText())
                .append(elevatorSituation.getText())
                .append(type.getText())
                .append(qalification.getText())
                .append(reasons.getText())
                .append(purchasePrice.getText())
                .append(downPayments.getText())
                .append(moneyPlace.getText())
                .append(roomTime.getText());

    }


    private boolean checkRequired(){
        // True only when all nine widgets have non-null, non-empty text. The chain stops at the
        // first empty one; for example, an empty targetBuilding returns false at once.
        return !TextUtils.isEmpty(targetBuilding.getText()) && !TextUtils.isEmpty( elevatorSituation.getText())
                &&!TextUtils.isEmpty(type.getText()) && !TextUtils.isEmpty(qalification.getText())
                && !TextUtils.isEmpty(reasons.getText()) && !TextUtils.isEmpty(purchasePrice.getText())
                && !TextUtils.isEmpty(downPayments.getText()) && !TextUtils.isEmpty(moneyPlace.getText())
                && !TextUtils.isEmpty(roomTime.getText());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the tap to the analytics agent first.
        VdsAgent.onClick(this, v);
        fm = getFragmentManager();
        ft = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.last3:
                // A fresh CustomerDetailMenu2Fragment is shown. No back-stack entry is added, so
                // the system Back key does not come back here.
                ft.replace(R.id.fl_main_container, new CustomerDetailMenu2Fragment());
                break;
            case R.id.next3:
                // When checkRequired fails, the toast shows and the commit below runs with no
                // operations, so this step stays on screen.
                if (checkRequired()){
                    valueRequired();
                    ft.replace(R.id.fl_main_container, new CustomerDetailMenu4Fragment());
                }else{
                    toast("请填写必填项");
                }
                break;
            default:
                break;
        }
        // Shared commit for all branches. It is applied asynchronously and throws
        // IllegalStateException after the activity has saved its state.
        ft.commit();

    }

}
