/*
 * Runs the next step of the add-customer form with nine widgets. Four of them get option lists
 * from DataFactory, and one gets preset text. A footer tap first checks that every widget holds
 * text. If so, the values are written to the log and a V1AddCustomer4Fragment takes this
 * fragment's place in the same container. If any is empty, a toast is shown and the page stays.
 * Values are only logged, never handed to the following fragment.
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

public class V1AddCustomer3Fragment extends AgencyFragment implements View.OnClickListener {

    private CustomerWidget4 m1TradeType;
    private CustomerWidget4 m2BuyHouseStatus;
    private CustomerWidget4 m3Elevator;
    private CustomerWidget2 m4BuyHouseReason;
    private CustomerWidget2 m5HeartToy;
    /**
     * Unlike the previous step there is no heart-rents widget here, so every read and check below
     * covers nine fields.
     */
    private CustomerWidget2 m7TargetHouse;
    private CustomerWidget2 m8FristMoney;//首付
    private CustomerWidget2 m9TimeMoney;//进件日期
    private CustomerWidget2 m10TimeSeeHouse;//看房时间

    @Override
    protected int getLayoutId() {
        return R.layout.v1_act_add_customer_3;
    }

    @Override
    protected void initView() {
        this.m1TradeType = this.view.findViewById(R.id.trade_type);
        this.m2BuyHouseStatus = this.view.findViewById(R.id.buy_house_status);
        this.m3Elevator = this.view.findViewById(R.id.elevator);
        this.m4BuyHouseReason = this.view.findViewById(R.id.buy_house_reason);
        this.m5HeartToy = this.view.findViewById(R.id.heart_toy);
        this.m7TargetHouse = this.view.findViewById(R.id.target_house);
        // This lookup uses R.id.first_money, so the layout must declare a view with that id.
        this.m8FristMoney = this.view.findViewById(R.id.first_money);
        this.m9TimeMoney = this.view.findViewById(R.id.time_money);
        this.m10TimeSeeHouse = this.view.findViewById(R.id.time_see_house);

        this.view.findViewById(R.id.footer).setOnClickListener(this);
    }

    @Override
    protected void appendEvents() {
        // Relies on initView having assigned these fields; m1, m2, m3 and m7 receive no option
        // data here.
        this.m4BuyHouseReason.setData(DataFactory.buyHouseReasonData());
        this.m5HeartToy.setData(DataFactory.heartToyData());
        this.m8FristMoney.setData(DataFactory.firstMoneyData());
        this.m10TimeSeeHouse.setData(DataFactory.timeSeeHouseData());
        // Preset text means the time field passes its emptiness check without input.
        this.m9TimeMoney.setText("2018-03-16 15:12:37");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Only the footer id is handled; any other view id does nothing.
        if (id == R.id.footer) {//下一步
            if (checkRequired()) {
                valueRequired();//赋值必填项
                // getId() is this fragment's own container id, so the next step replaces it in
                // place rather than being added alongside it.
                getFragmentManager().beginTransaction().replace(getId(), new V1AddCustomer4Fragment()).commit();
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
        String targetHouse = m7TargetHouse.getText();//意向物业
        String firstMoney = m8FristMoney.getText();
        String timeMoney = m9TimeMoney.getText();
        String timeSeeHouse = m10TimeSeeHouse.getText();

        // Nine values follow the prefix with no separator, e.g. "X" then "Y" log as "...XY...".
        WLog.p("sampleuser" + tradeType + buyHouseStatus + elevator + buyHouseReason + hertToy + targetHouse
            + firstMoney + timeMoney + timeSeeHouse);
        toast("请查看打印信息");
    }

    /* 验证必填项 */
    private boolean checkRequired() {
        // Returns true only when all nine widgets have non-null, non-empty text; the && chain
        // stops at the first empty one.
        if (!TextUtils.isEmpty(m1TradeType.getText()) &&
                !TextUtils.isEmpty(m2BuyHouseStatus.getText()) &&
                !TextUtils.isEmpty(m3Elevator.getText()) &&
                !TextUtils.isEmpty(m4BuyHouseReason.getText()) &&
                !TextUtils.isEmpty(m5HeartToy.getText()) &&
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
