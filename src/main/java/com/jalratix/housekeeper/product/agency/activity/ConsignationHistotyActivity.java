/*
 * Shows one audit record of a consignation, read from the Intent extra TAG_BEAN: the reviewer's
 * name, the audit date as yyyy-MM-dd and a status line coloured by result. initView binds the
 * views, reads the bean and creates the presenter through PresenterCreator. appendEvents then
 * fills the views, so it needs initView to have run first. The activity acts as its own view for
 * the presenter.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.ConsignationRecordBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsConsignationHistoryPresenter;
import com.jalratix.housekeeper.product.agency.views.IConsignationHistotyView;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;

/**
 * 委托审核记录
 */

public class ConsignationHistotyActivity extends AgencyActivity implements IConsignationHistotyView {

    private AppCompatTextView atv_approvingrecord_status;// 审核结果
    private AppCompatTextView atv_approvingrecord_person;// 审核人
    private AppCompatTextView atv_approvingrecord_time;// 审核时间
    private LinearLayout ll_refusal_reason;// 拒绝原因lin
    private AppCompatTextView atv_refusal_reason;// 拒绝原因

    private ConsignationRecordBean consignationRecordBean;
    private AbsConsignationHistoryPresenter presenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_approvingrecord;
    }

    @Override
    protected void initView() {

        setToolbar(R.id.toolbar);
        setToolbar(getString(R.string.audited_record), true);

        atv_approvingrecord_status = (AppCompatTextView) findViewById(R.id.atv_approvingrecord_status);
        atv_approvingrecord_person = (AppCompatTextView) findViewById(R.id.atv_approvingrecord_person);
        atv_approvingrecord_time = (AppCompatTextView) findViewById(R.id.atv_approvingrecord_time);
        atv_refusal_reason = (AppCompatTextView) findViewById(R.id.atv_refusal_reason);
        ll_refusal_reason = (LinearLayout) findViewById(R.id.ll_refusal_reason);

        // appendEvents reads this record's fields directly, so the extra must be present.
        consignationRecordBean = (ConsignationRecordBean) getIntent().getSerializableExtra("TAG_BEAN");

        // The activity is passed both as the context and as the view the presenter works with.
        presenter = (AbsConsignationHistoryPresenter) PresenterCreator.create(ConsignationHistotyActivity.this, this,
                AbsConsignationHistoryPresenter.class);

    }

    @Override
    protected void appendEvents() {

        // 审核人
        atv_approvingrecord_person.setText(consignationRecordBean.getTrustAuditPersonName());
        // 审核时间
        atv_approvingrecord_time.setText(DateUtil.FormatDate(consignationRecordBean.getTrustAuditDate(),
                "yyyy-MM-dd"));

        // Status 1 shows the passed text and colour, 2 the rejected ones; any other value leaves
        // the status text and colour as the layout sets them.
        int status = consignationRecordBean.getRegTrustsAuditStatus();
        if (status == 1) {
            atv_approvingrecord_status.setText(getString(R.string.audited_passed));
            atv_approvingrecord_status.setTextColor(getResources().getColor(R.color.color_approvingrecord_status_pass));
        } else if (status == 2) {
            atv_approvingrecord_status.setText(getString(R.string.audited_reject));
            atv_approvingrecord_status.setTextColor(getResources().getColor(R.color.color_approvingrecord_status_reject));
        }
        // The presenter alone decides whether the refusal-reason row becomes visible; if it says
        // no, the row keeps its layout visibility.
        if (presenter.showRefusalReason()) {
            ll_refusal_reason.setVisibility(View.VISIBLE);
            atv_refusal_reason.setText("");
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returning this as a ResponseListener means the activity is one, through its superclass or
     * the view interface.
     */
    @Override
    public ResponseListener getResponseListener() {
        return this;
    }
}
