/*
 * Runs the last step of the customer profile form. It finds ten option widgets and the back and
 * save buttons, fills nine of the widgets from DataFactory, and handles button clicks. The back
 * button swaps fl_main_container to a fresh CustomerDetailMenu3Fragment. Save does not navigate;
 * it opens a confirm or cancel dialog built by tipDialog. The widgets must be looked up before
 * appendEvents runs, because appendEvents uses them.
 */
package com.jalratix.housekeeper.product.agency.fragment;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.v1.DataFactory;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;
import com.jalratix.housekeeper.widget.CustomerWidget2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @des: 客户资料-menu4 界面
 */
public class CustomerDetailMenu4Fragment extends AgencyFragment implements View.OnClickListener {

    private CustomerWidget2 roomType;
    private CustomerWidget2 area;
    private CustomerWidget2 leaseTerm;
    private CustomerWidget2 towards;
    private CustomerWidget2 houseUse;
    private CustomerWidget2 buildingType;
    private CustomerWidget2 floor;
    private CustomerWidget2 residentPopulation;
    private CustomerWidget2 decoration;
    private CustomerWidget2 mode;
    private Button last4;
    /**
     * The save button opens a confirmation dialog instead of moving to another fragment.
     */
    private Button save;
    private FragmentManager fm;
    private FragmentTransaction ft;


    @Override
    protected int getLayoutId() {
        return R.layout.cus_detail_menu4_fragment;
    }

    @Override
    protected void initView() {
        // Lookups go through the hosting activity, so they need this layout to be attached. A
        // missing id leaves a null field, and appendEvents then throws on it.
        roomType = (CustomerWidget2) getActivity().findViewById(R.id.room_type);
        area = (CustomerWidget2) getActivity().findViewById(R.id.area);
        leaseTerm = (CustomerWidget2) getActivity().findViewById(R.id.lease_term);
        towards = (CustomerWidget2) getActivity().findViewById(R.id.towards);
        houseUse = (CustomerWidget2) getActivity().findViewById(R.id.house_use);
        buildingType = (CustomerWidget2) getActivity().findViewById(R.id.building_type);
        floor = (CustomerWidget2) getActivity().findViewById(R.id.floor);
        residentPopulation = (CustomerWidget2) getActivity().findViewById(R.id.resident_population);
        decoration = (CustomerWidget2) getActivity().findViewById(R.id.decoration);
        mode = (CustomerWidget2) getActivity().findViewById(R.id.mode);
        last4 = (Button) getActivity().findViewById(R.id.last4);
        save = (Button) getActivity().findViewById(R.id.save);
    }

    /**
     * The towards and decoration factory calls take the fragment's Context. getContext() returns
     * null once the fragment is detached, so this must run while it is attached.
     */
    @Override
    protected void appendEvents() {
        roomType.setData(DataFactory.nowRoomTypeData());//户型
        area.setData(DataFactory.areaData());//面积
        //朝向
        towards.setData(DataFactory.towardsData(getContext()));
        //用途
        houseUse.setData(DataFactory.houseUseData());
        //建筑
        buildingType.setData(DataFactory.buildingTypeData());
        //楼层
        floor.setData(DataFactory.floorData());
        //居住人口
        residentPopulation.setData(DataFactory.residentPopulationData());

        //装修
        decoration.setData(DataFactory.decorationData(getContext()));

        //方式
        mode.setData(DataFactory.payWayData());
        // Both buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        last4.setOnClickListener(this);
        save.setOnClickListener(this);
    }


    //必填项
    private void valueRequired(){
        StringBuilder builder=new StringBuilder();
        builder .append(roomType.getText())
                .append(area.getText())
                .append(leaseTerm.getText())
                .append(towards.getText())
                .append(houseUse.getText())
                .append(buildingType.getText())
                .append(floor.getText())
                .append(residentPopulation.getText())
                .append(decoration.getText())
                .append(mode.getText());

    }
    private boolean checkRequired(){
        return !TextUtils.isEmpty(roomType.getText()) && !TextUtils.isEmpty(area.getText()) &&
                !TextUtils.isEmpty(leaseTerm.getText()) && !TextUtils.isEmpty(towards.getText())&&
                !TextUtils.isEmpty(houseUse.getText()) && !TextUtils.isEmpty(buildingType.getText())&&
                !TextUtils.isEmpty(floor.getText()) && !TextUtils.isEmpty(residentPopulation.getText())&&
                !TextUtils.isEmpty(decoration.getText()) && !TextUtils.isEmpty(mode.getText());

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the tap to the analytics agent before branching.
        VdsAgent.onClick(this, v);
        // A transaction is started on every click, but only the back branch commits it, calling
        // commit() straight after replace.
        fm = getFragmentManager();
        ft = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.last4:
                // A new CustomerDetailMenu3Fragment replaces the container's content with no
                // back-stack entry, so the system Back key does not return to this step.
                ft.replace(R.id.fl_main_container, new CustomerDetailMenu3Fragment()).commit();
                break;
            case R.id.save:
                // Only shows the dialog; the fragment on screen stays the same.
                tipDialog("是否确认修改该客户资料");
                break;
            default:
                break;
        }

    }

    /**
     * 提示框
     */
    private void tipDialog(String content) {
        // Builds and shows a two-button dialog with the given message. AlertDialog closes itself
        // after either button, and the null listener on the cancel button means cancelling only
        // closes it.
        new AlertDialog.Builder(getActivity()).setMessage(content).
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming reports the tap to the analytics agent, and then the dialog
                        // closes.
                        VdsAgent.onClick(this, dialog, which);
                    }
                }).setNegativeButton("取消", null).show();

    }

}
