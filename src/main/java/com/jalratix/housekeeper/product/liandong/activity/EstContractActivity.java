/*
 * Shows an estate's contract and agency details, read from the EstDetail in the intent extra
 * "ESTATE". initView binds the views and sets the base-info block from getBaseInfo. It then sets
 * the agency line, the customer-confirmation text and, for one contract status, a visible contract
 * image. Unlike the basic-info screen, every label here is always written, and missing values show
 * NOT_AVAILABLE instead of dropping the line.
 */
package com.jalratix.housekeeper.product.liandong.activity;

import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.EstDetail;

public class EstContractActivity extends LdBaseActivity {
    private EstDetail estDetail;
    private AppCompatTextView atv_info;
    private AppCompatTextView atv_agency;
    private AppCompatTextView atv_customer;
    private LinearLayout ll_agency;
    private LinearLayout ll_customer;
    private ImageView img_contract;

    private static final String NOT_AVAILABLE = "暂无";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_est_contract;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("合同信息", true);
        atv_info = (AppCompatTextView) findViewById(R.id.atv_info);
        atv_agency = (AppCompatTextView) findViewById(R.id.atv_agency);
        atv_customer = (AppCompatTextView) findViewById(R.id.atv_customer);
        img_contract = (ImageView) findViewById(R.id.img_contract);
        ll_agency = (LinearLayout) findViewById(R.id.ll_agency);
        ll_customer = (LinearLayout) findViewById(R.id.ll_customer);
        estDetail = (EstDetail) getIntent().getSerializableExtra("ESTATE");
        // Without the extra, views keep their layout defaults. getBaseInfo would fail on a null
        // estDetail.
        if (estDetail == null) {
            return;
        }
        atv_info.setText(getBaseInfo());
        StringBuilder builder = new StringBuilder();
        // The agency mode is followed by the company in full-width parentheses when a company
        // exists. An empty mode shows only the marker, even if a company is present.
        if (!TextUtils.isEmpty(estDetail.getAgencyMode())) {
            builder.append(empty(estDetail.getAgencyMode()));
            String agencyCompany = estDetail.getAgencyCompany();
            if (!TextUtils.isEmpty(agencyCompany)) {
                builder.append("（");
                builder.append(agencyCompany);
                builder.append("）");
            }
            atv_agency.setText(builder.toString());
        }else{
            builder.append(NOT_AVAILABLE);
            atv_agency.setText(builder.toString());
        }
        atv_customer.setText(empty(estDetail.getCustomerConfirm()));
        String contractStr = estDetail.getContractStatus();
        // This branch only ever makes the image visible and never hides it, so every other status
        // relies on the layout's initial visibility.
        if ("合同未签".equals(contractStr)) {
            img_contract.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always produces five labelled lines joined by newlines, with no trailing newline. Each
     * missing value is replaced by the marker.
     */
    private String getBaseInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append("楼盘状态：");
        builder.append(empty(estDetail.getStatus()));
        builder.append("\n归属部门：");
        builder.append(empty(estDetail.getArchitectureDepartment()));
        builder.append("\n代理期限：");
        String validBegin = estDetail.getAgencyValidBegin();
        String validEnd = estDetail.getAgencyValidEnd();
        // The period is shown only when both bounds exist, as "begin-end" with each bound passed
        // through translateTime.
        if (TextUtils.isEmpty(validEnd) || TextUtils.isEmpty(validBegin)) {
            builder.append(NOT_AVAILABLE);
        } else {
            builder.append(translateTime(validBegin));
            builder.append("-");
            builder.append(translateTime(validEnd));
        }
        builder.append("\n开盘时间：");
        String opDate = estDetail.getOpDate();
        if (TextUtils.isEmpty(opDate)) {
            builder.append(NOT_AVAILABLE);
        } else {
            builder.append(translateTime(opDate));
        }
        builder.append("\n交房时间：");
        String deliverTime = estDetail.getDeliverTime();
        // An empty delivery time shows the marker. So does any value containing "1970".
        if (TextUtils.isEmpty(deliverTime) || deliverTime.contains("1970")) {
            builder.append(NOT_AVAILABLE);
        } else {
            builder.append(translateTime(deliverTime));
        }
        return builder.toString();
    }

    /**
     * Keeps the text before the first "T" and turns its hyphens into dots, so a "YYYY-MM-DDThh:mm"
     * value becomes "YYYY.MM.DD". Values without "T" are returned unchanged, hyphens included.
     * Null or empty input is returned as is.
     */
    private String translateTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return time;
        }
        if (time.indexOf("T") != -1) {
            return time.substring(0, time.indexOf("T")).replace("-", ".");
        } else {
            return time;
        }
    }

    private String empty(String str) {
        if (TextUtils.isEmpty(str)) {
            return NOT_AVAILABLE;
        }
        return str;
    }
}
