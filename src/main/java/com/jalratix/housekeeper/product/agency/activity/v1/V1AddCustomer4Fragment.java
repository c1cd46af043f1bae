/*
 * Runs the last step of the add-customer form with six widgets. Four of them are filled with
 * option lists from DataFactory. A footer tap checks that all six hold text. When they do, the
 * values are logged and a toast is shown; when any is empty, a toast asks for the required fields.
 * No fragment follows this one, so the page stays open after a valid submit.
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

public class V1AddCustomer4Fragment extends AgencyFragment implements View.OnClickListener {

    private CustomerWidget4 m1TradeType;
    /**
     * Comments beside these fields name the house type, area, preferred rental, target property
     * and payment method each widget holds.
     */
    private CustomerWidget2 m2HouseShape;//房型
    private CustomerWidget2 m3Area;//面积
    private CustomerWidget2 m4HeartRents;//心仪租盘
    private CustomerWidget2 m5TargetHouse;//意向物业
    private CustomerWidget2 m6PayWay;//付款方式

    @Override
    protected int getLayoutId() {
        return R.layout.v1_act_add_customer_4;
    }

    @Override
    protected void initView() {
        // appendEvents and the footer handler read these fields, so this binding has to happen
        // first.
        this.m1TradeType = this.view.findViewById(R.id.trade_type);
        this.m2HouseShape = this.view.findViewById(R.id.house_shape);
        this.m3Area = this.view.findViewById(R.id.area);
        this.m4HeartRents = this.view.findViewById(R.id.heart_rents);
        this.m5TargetHouse = this.view.findViewById(R.id.target_house);
        this.m6PayWay = this.view.findViewById(R.id.pay_way);

        this.view.findViewById(R.id.footer).setOnClickListener(this); //完成
    }

    @Override
    protected void appendEvents() {
        // m1TradeType and m5TargetHouse get no option data here, unlike the other four widgets.
        this.m2HouseShape.setData(DataFactory.nowRoomTypeData());
        this.m3Area.setData(DataFactory.areaData());
        this.m4HeartRents.setData(DataFactory.heartRentsData());
        this.m6PayWay.setData(DataFactory.payWayData());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.footer) {//完成
            if (checkRequired()) {
                // A valid submit only logs and toasts; there is no navigation after it.
                valueRequired();//赋值必填项
            } else {
                toast("请填写必填项");
            }
        }
    }

    /* 赋值必填项 */
    private void valueRequired() {
        String tradeType = m1TradeType.getText();
        String houseShap = m2HouseShape.getText();//房型
        String area = m3Area.getText();//面积
        String heartRents = m4HeartRents.getText();//心仪租盘
        String targetHouse = m5TargetHouse.getText();//意向物业
        String payWay = m6PayWay.getText();//付款方式

        // The six values follow the prefix with no separator, so "A" and "B" log as "...AB...".
        WLog.p("sampleuser" + tradeType + houseShap + area + heartRents + targetHouse
                + payWay);
        toast("请查看打印信息");
    }

    /* 验证必填项 */
    private boolean checkRequired() {
        // All six texts must be non-empty; TextUtils.isEmpty treats null and "" the same, and
        // evaluation stops at the first empty widget.
        if (!TextUtils.isEmpty(m1TradeType.getText()) &&
                !TextUtils.isEmpty(m2HouseShape.getText()) &&
                !TextUtils.isEmpty(m3Area.getText()) &&
                !TextUtils.isEmpty(m4HeartRents.getText()) &&
                !TextUtils.isEmpty(m5TargetHouse.getText()) &&
                !TextUtils.isEmpty(m6PayWay.getText())
                ) {
            return true;
        } else {
            return false;
        }
    }
}
