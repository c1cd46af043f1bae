/*
 * Runs one step of an add-customer form. It binds ten input widgets from its layout and loads
 * option lists from DataFactory into five of them. It also pre-fills the time field, then waits
 * for a tap on the footer. On that tap every widget must hold non-empty text. If so, the values
 * are logged as one string and a V1AddCustomer3Fragment replaces this fragment. Otherwise a toast
 * asks for the required fields. No values are passed on to the next step.
 */
package com.jalratix.housekeeper.product.agency.activity.v1;

import android.text.TextUtils;
import android.view.View;

import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.v1.DataFactory;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;
import com.jalratix.housekeeper.widget.CustomerWidget2;
import com.jalratix.housekeeper.widget.CustomerWidget4;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class V1AddCustomer2Fragment extends AgencyFragment implements View.OnClickListener{

    /**
     * appendEvents gives option lists to m4, m5, m6, m8 and m10 and preset text to m9; m1, m2, m3
     * and m7 get neither there.
     */
    private CustomerWidget4 m1TradeType;
    private CustomerWidget4 m2BuyHouseStatus;
    private CustomerWidget4 m3Elevator;
    private CustomerWidget2 m4BuyHouseReason;
    private CustomerWidget2 m5HeartToy;
    private CustomerWidget2 m6HeartRents;
    private CustomerWidget2 m7TargetHouse;
    private CustomerWidget2 m8FristMoney;//首付
    private CustomerWidget2 m9TimeMoney;//进件日期
    private CustomerWidget2 m10TimeSeeHouse;//看房时间

    @Override
    protected int getLayoutId() {
        return R.layout.v1_act_add_customer_2;
    }

    @Override
    protected void initView() {
        // appendEvents, onClick and the two private checks all dereference these fields, so they
        // depend on this method having run first.
        this.m1TradeType = this.view.findViewById(R.id.trade_type);
        this.m2BuyHouseStatus = this.view.findViewById(R.id.buy_house_status);
        this.m3Elevator = this.view.findViewById(R.id.elevator);
        this.m4BuyHouseReason = this.view.findViewById(R.id.buy_house_reason);
        this.m5HeartToy = this.view.findViewById(R.id.heart_toy);
        this.m6HeartRents = this.view.findViewById(R.id.heart_rents);
        this.m7TargetHouse = this.view.findViewById(R.id.target_house);
        this.m8FristMoney = this.view.findViewById(R.id.frist_money);
        this.m9TimeMoney = this.view.findViewById(R.id.time_money);
        this.m10TimeSeeHouse = this.view.findViewById(R.id.time_see_house);

        this.view.findViewById(R.id.footer).setOnClickListener(this);
    }

    @Override
    protected void appendEvents() {
        this.m4BuyHouseReason.setData(DataFactory.buyHouseReasonData());
        this.m5HeartToy.setData(DataFactory.heartToyData());
        this.m6HeartRents.setData(DataFactory.heartRentsData());
        this.m8FristMoney.setData(DataFactory.firstMoneyData());
        this.m10TimeSeeHouse.setData(DataFactory.timeSeeHouseData());
        // A fixed timestamp string, so this field already holds non-empty text the first time
        // checkRequired reads it.
        this.m9TimeMoney.setText("2018-03-16 15:12:37");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before any handling, so taps are recorded even when
        // validation fails.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Only the footer id is acted on; any other view id falls through with no effect.
        if (id == R.id.footer) {//下一步
            if (checkRequired()) {
                valueRequired();//赋值必填项
                // The next step takes this fragment's place in its container.
                getFragmentManager().beginTransaction().replace(getId(), new V1AddCustomer3Fragment()).commit();
            } else {
                toast("请填写必填项");
            }
        }
    }

    /* 赋值必填项 */
    private void valueRequired() {
        String tradeType = m1TradeType.getText();
        String buyHouseStatus = m2BuyHouseStatus.getText();
        String elevator = m3Elevator.getText();
        String buyHouseReason = m4BuyHouseReason.getText();
        String hertToy = m5HeartToy.getText();
        String heartRents = m6HeartRents.getText();
        String targetHouse = m7TargetHouse.getText();//意向物业
        String firstMoney = m8FristMoney.getText();
        String timeMoney = m9TimeMoney.getText();
        String timeSeeHouse = m10TimeSeeHouse.getText();

        // Values follow the fixed prefix with no separator, so texts "A" and "B" in the first two
        // fields show up as "...AB...".
        WLog.p("sampleuser" + tradeType + buyHouseStatus + elevator + buyHouseReason + hertToy + heartRents + targetHouse
            + firstMoney + timeMoney + timeSeeHouse);
        toast("请查看打印信息");
    }

    /* 验证必填项 */
    private boolean checkRequired() {
        // All ten texts must be non-empty; TextUtils.isEmpty counts both null and "" as empty, and
        // the && chain stops at the first empty widget.
        if (!TextUtils.isEmpty(m1TradeType.getText()) &&
                !TextUtils.isEmpty(m2BuyHouseStatus.getText()) &&
                !TextUtils.isEmpty(m3Elevator.getText()) &&
                !TextUtils.isEmpty(m4BuyHouseReason.getText()) &&
                !TextUtils.isEmpty(m5HeartToy.getText()) &&
                !TextUtils.isEmpty(m6HeartRents.getText()) &&
                !TextUtils.isEmpty(m7TargetHouse.getText()) &&
                !TextUtils.isEmpty(m8FristMoney.getText()) &&
                !TextUtils.isEmpty(m9TimeMoney.getText()) &&
                !TextUtils.isEmpty(m10TimeSeeHouse.getText())
                ) {
            return true;
        } else {
            return false;
        }
    }
}
