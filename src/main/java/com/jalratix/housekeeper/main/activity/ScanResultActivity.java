/*
 * Displays the text of a ScanResult taken from the launching intent in a toolbar-titled page, with
 * no copy or other interaction.
 */
package com.jalratix.housekeeper.main.activity;

import android.widget.TextView;

import com.cyrotor.scancodelibrary.ScanResult;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;

/**
 * De: 二维码扫描后的结果显示页面
 */

public class ScanResultActivity extends AgencyActivity {

    private TextView mTvContent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_scan_result;
    }

    protected void findViews() {
        setToolbar("扫描结果", true);
    }


    @Override
    protected void initView() {
        findViews();
        mTvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void appendEvents() {
        ScanResult result = getIntent().getParcelableExtra("SCAN_RESULT");
        // Expects a ScanResult under "SCAN_RESULT"; a missing extra leaves result null here.
        mTvContent.setText(result.getText());
    }

}
