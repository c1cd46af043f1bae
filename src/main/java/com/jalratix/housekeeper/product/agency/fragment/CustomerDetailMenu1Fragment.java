/*
 * First page of a customer-detail form. initView finds the form widgets in the activity's view
 * tree, and appendEvents attaches click handling and fills the room-type choices. A result from
 * the contact picker fills the name and phone fields. Pressing the next button checks that all
 * thirteen required widgets have text; only then does it replace the fl_main_container content
 * with CustomerDetailMenu2Fragment, and otherwise it shows a toast.
 */
package com.jalratix.housekeeper.product.agency.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.v2.V2ContactPickerActivity;
import com.jalratix.housekeeper.product.agency.adapter.v1.DataFactory;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;
import com.jalratix.housekeeper.widget.CustomerWidget1;
import com.jalratix.housekeeper.widget.CustomerWidget2;
import com.jalratix.housekeeper.widget.CustomerWidget3;
import com.jalratix.housekeeper.widget.CustomerWidget5;
import com.jalratix.housekeeper.widget.CustomerWidgetHeader;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CustomerDetailMenu1Fragment extends AgencyFragment implements View.OnClickListener {
    /**
     * Extra keys that onActivityResult reads the contact's name and phone from.
     */
    public static final String CONTACT_NAME = "contact_name";
    public static final String CONTACT_PHONE = "contact_phone";
    /**
     * Request code used when starting V2ContactPickerActivity.
     */
    public static final int CODE_RESULT = 10001;
    /**
     * Both fields are set again on every click, so each click opens a new transaction; it is
     * committed only when the next step passes validation.
     */
    private FragmentManager fm;
    private FragmentTransaction ft;

    private CustomerWidgetHeader mHeaderContact;
    private CustomerWidget1 mName;
    private CustomerWidget1 mPhone;
    private CustomerWidget3 mSex;
    private CustomerWidget2 mStatus;
    private CustomerWidget5 mCustomer_from;
    private CustomerWidget5 mNumLoan;
    private CustomerWidget2 mClassify;
    private CustomerWidget2 mNowRoomAddress;
    private CustomerWidget2 mNowRoomType;
    private CustomerWidget1 mNowRoomArea;
    private CustomerWidget3 mDomicile;
    private CustomerWidget3 mDealCyrotor;
    private CustomerWidget3 mHasLoan;
    private Button mNext;



    @Override
    protected int getLayoutId() {
        return R.layout.cus_detail_menu1_fragment;
    }

    @Override
    protected void initView() {
        // Lookups go through getActivity(), so every id must exist in the activity's hierarchy
        // when initView runs.
        mHeaderContact = (CustomerWidgetHeader) getActivity().findViewById(R.id.header);//联系人
        mName = (CustomerWidget1) getActivity().findViewById(R.id.name);//姓名
        mPhone = (CustomerWidget1) getActivity().findViewById(R.id.phone);//电话

        mNowRoomArea = (CustomerWidget1) getActivity().findViewById(R.id.now_room_area);//当前房地产的面积

        mStatus = (CustomerWidget2) getActivity().findViewById(R.id.cus_status);//状态
        mNowRoomAddress = (CustomerWidget2) getActivity().findViewById(R.id.now_room_address);//当前住址
        mNowRoomType = (CustomerWidget2) getActivity().findViewById(R.id.now_room_type);//当前的居住方式

        mSex = (CustomerWidget3) getActivity().findViewById(R.id.sex);//性别
        mDomicile = (CustomerWidget3) getActivity().findViewById(R.id.domicile);//户籍
        mDealCyrotor = (CustomerWidget3) getActivity().findViewById(R.id.is_deal_centaine);//是否成交过
        mHasLoan = (CustomerWidget3) getActivity().findViewById(R.id.has_loan);//是否有贷款

        mCustomer_from = (CustomerWidget5) getActivity().findViewById(R.id.customer_from);//来源
        mNumLoan = (CustomerWidget5) getActivity().findViewById(R.id.num_loan);//贷款数量
        mClassify = (CustomerWidget2) getActivity().findViewById(R.id.classify);//分类

        mNext = (Button) getActivity().findViewById(R.id.next1);//下一步
    }

    @Override
    protected void appendEvents() {
        mHeaderContact.setOnClickListener(this);
        mNext.setOnClickListener(this);
        // The room-type widget receives its options from DataFactory before the user can open it.
        mNowRoomType.setData(DataFactory.nowRoomTypeData());
    }


    /**
     * 获取必填项
     */
    private void valueRequired() {
        // Appends the thirteen widget texts in form order to a local builder; nothing is returned
        // or stored.
        StringBuilder sb = new StringBuilder();
        sb.append(mName.getText());
        sb.append(mPhone.getText());
        sb.append(mSex.getText());
        sb.append(mStatus.getText());
        sb.append(mNowRoomAddress.getText());
        sb.append(mNowRoomType.getText());
        sb.append(mDomicile.getText());
        sb.append(mDealCyrotor.getText());
        sb.append(mHasLoan.getText());
        sb.append(mNumLoan.getText());
        sb.append(mNowRoomArea.getText());
        sb.append(mCustomer_from.getText());
        sb.append(mClassify.getText());
    }

    private boolean checkRequired() {
        // TextUtils.isEmpty is true for null or length 0, so a single space counts as filled.
        // Evaluation stops at the first empty field; for example, a filled name with an empty
        // phone returns false.
        return !TextUtils.isEmpty(mName.getText()) && !TextUtils.isEmpty(mPhone.getText()) &&
                !TextUtils.isEmpty(mSex.getText()) && !TextUtils.isEmpty(mStatus.getText()) &&
                !TextUtils.isEmpty(mNowRoomAddress.getText()) && !TextUtils.isEmpty(mNowRoomType.getText()) &&
                !TextUtils.isEmpty(mDomicile.getText()) && !TextUtils.isEmpty(mDealCyrotor.getText()) &&
                !TextUtils.isEmpty(mHasLoan.getText()) && !TextUtils.isEmpty(mNumLoan.getText()) &&
                !TextUtils.isEmpty(mNowRoomArea.getText()) && !TextUtils.isEmpty(mCustomer_from.getText()) &&
                !TextUtils.isEmpty(mClassify.getText());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null data, for example when the picker is closed without a choice, leaves both fields
        // unchanged. requestCode and resultCode are not examined.
        if (data != null) {
            String contactName = data.getStringExtra(CONTACT_NAME);
            String contactPhone = data.getStringExtra(CONTACT_PHONE);
            // A missing extra yields null, which is passed to setText as it is.
            mName.setText(contactName);
            mPhone.setText(contactPhone);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics hook runs before the click is handled.
        VdsAgent.onClick(this, v);
        fm = getFragmentManager();
        ft = fm.beginTransaction();
        // The switch matches the ids contact and next1; a click on any other view does nothing
        // beyond the lines above.
        switch (v.getId()){
            case R.id.contact://联系人
                Intent intent = new Intent(getActivity(), V2ContactPickerActivity.class);
                // The picker's result returns through onActivityResult with CODE_RESULT, 10001.
                startActivityForResult(intent, CODE_RESULT);
                break;
            case R.id.next1:
                if (checkRequired()) {
                    // Runs only after checkRequired has passed, so every appended text is
                    // non-empty.
                    valueRequired();
                    Fragment menu2Fragment = new CustomerDetailMenu2Fragment();
                    // The replace transaction is not added to the back stack.
                    ft.replace(R.id.fl_main_container, menu2Fragment).commit();
                } else {
                    // Shown when any of the thirteen fields is empty; the form stays on this page.
                    toast("请填写必填项");
                }
                break;
        }
    }
}
