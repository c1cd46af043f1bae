/*
 * Shows the details of one entrust message and lets the user phone about it. initView finds the
 * toolbar and eight text views, and reads the entrustType extra to choose the contact button
 * label. appendEvents then fills an EntrustMessageBean with fixed values and copies its fields
 * into those views. appendEvents uses views that initView found, so initView must run first.
 * Tapping the contact button starts a call.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.EntrustMessageBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EntrustInfoActivity extends AgencyActivity implements View.OnClickListener {
    /**
     * Intent extra key holding the entrust type code; EntrustMessageActivity writes the tapped
     * item's code under this key.
     */
    public static final String ENTRSUT_TYPE = "entrustType";

    private AppCompatTextView entrust_contact_account, entrust_contact_info, entrust_prop_info, entrust_prop_type,
            entrust_wish_price, entrust_special_note, entrust_date, atv_entrustinfo_contact;

    private EntrustMessageBean entrustMessageBean;
    /**
     * -1 means no type is known, and it matches the default that initView passes to getIntExtra.
     */
    private int entrustTypeCode = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_entrust_info;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("消息详情", true);

        entrustTypeCode = getIntent().getIntExtra(ENTRSUT_TYPE, -1);

        entrust_contact_account = (AppCompatTextView) findViewById(R.id.entrust_contact_account);
        entrust_contact_info = (AppCompatTextView) findViewById(R.id.entrust_contact_info);
        entrust_prop_info = (AppCompatTextView) findViewById(R.id.entrust_prop_info);
        entrust_prop_type = (AppCompatTextView) findViewById(R.id.entrust_prop_type);
        entrust_wish_price = (AppCompatTextView) findViewById(R.id.entrust_wish_price);
        entrust_special_note = (AppCompatTextView) findViewById(R.id.entrust_special_note);
        entrust_date = (AppCompatTextView) findViewById(R.id.entrust_date);
        atv_entrustinfo_contact = (AppCompatTextView) findViewById(R.id.atv_entrustinfo_contact);

        // Only 1 (owner label) and 0 (client label) change the text; -1 from a missing extra, or
        // any other value, keeps the label from the layout.
        if (entrustTypeCode == 1) {
            atv_entrustinfo_contact.setText("联系业主");
        } else if (entrustTypeCode == 0) {
            atv_entrustinfo_contact.setText("联系客户");
        }
    }

    @Override
    protected void appendEvents() {

        // The listener is set here rather than in initView, so taps only work once appendEvents
        // has run.
        atv_entrustinfo_contact.setOnClickListener(this);

        // A new bean is built on every appendEvents call, so the screen never shows data that was
        // passed in with the intent.
        entrustMessageBean = new EntrustMessageBean();
        entrustMessageBean.setEntrustDate("2015-10-22");
        entrustMessageBean.setEntrustor("张三");
        entrustMessageBean.setEntrustorAccount("8888888888");
        entrustMessageBean.setEntrustorCall("sir");
        entrustMessageBean.setEntrustorPhone("13800000000");
        entrustMessageBean.setEntrustorWishPrice("888亿—8888亿");
        entrustMessageBean.setEntrustPropType("8室8厅8厨8卫");
        entrustMessageBean.setPropCityArea("朝阳区");
        entrustMessageBean.setPropDistrict("四惠东");
        entrustMessageBean.setPropEstate("白领家园");
        entrustMessageBean.setSpecialnote("快把房子卖掉");

        entrust_contact_account.setText(entrustMessageBean.getEntrustorAccount());
        // Name and form of address are joined with no separator, so the name is followed directly
        // by the address text.
        entrust_contact_info.setText(entrustMessageBean.getEntrustor() + entrustMessageBean.getEntrustorCall());
        // City area, district and estate are joined with four spaces between each pair, on one
        // line.
        entrust_prop_info.setText(entrustMessageBean.getPropCityArea() + "    "
                + entrustMessageBean.getPropDistrict() + "    "
                + entrustMessageBean.getPropEstate());
        entrust_prop_type.setText(entrustMessageBean.getEntrustPropType());
        entrust_wish_price.setText(entrustMessageBean.getEntrustorWishPrice());
        entrust_special_note.setText(entrustMessageBean.getSpecialnote());
        entrust_date.setText(entrustMessageBean.getEntrustDate());
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // GrowingIO records the click before the click is handled.
        VdsAgent.onClick(this, view);
        // ACTION_CALL places the call straight away instead of opening the dialer, which Android
        // allows only with the CALL_PHONE permission; the number is fixed here and is not read
        // from the bean.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                + "13900000000"));
        startActivity(intent);
    }
}
