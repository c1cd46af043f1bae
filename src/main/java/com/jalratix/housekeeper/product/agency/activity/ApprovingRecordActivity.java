/*
 * Shows one audit record, passed in the intent as a serializable bean: its status, approver, time
 * and, for rejections, a refusal reason. initView loads the views and the bean. appendEvents then
 * maps the bean's integer status to a label and a colour, so initView must have run first.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.ApprovingRecordBean;
import com.jalratix.housekeeper.product.agency.constant.RealStatus;
import com.jalratix.housekeeper.utils.CityCodeUtil;

public class ApprovingRecordActivity extends AgencyActivity {
    private AppCompatTextView mStatus, mPerson, mTime;
    private ApprovingRecordBean approvingRecordBean;
    private AppCompatTextView atv_refusal_reason;
    private LinearLayout ll_refusal_reason;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_approvingrecord;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar(getString(R.string.audited_record), true);
        mStatus = (AppCompatTextView) findViewById(R.id.atv_approvingrecord_status);
        mPerson = (AppCompatTextView) findViewById(R.id.atv_approvingrecord_person);
        mTime = (AppCompatTextView) findViewById(R.id.atv_approvingrecord_time);
        // Read as a Serializable under the key "APPROVINGRECORD"; appendEvents dereferences it
        // without a check, so whoever starts this screen must supply it.
        approvingRecordBean = (ApprovingRecordBean) getIntent().getSerializableExtra("APPROVINGRECORD");
        ll_refusal_reason = (LinearLayout) findViewById(R.id.ll_refusal_reason);
        atv_refusal_reason = (AppCompatTextView) findViewById(R.id.atv_refusal_reason);

    }

    @Override
    protected void appendEvents() {
        setText(approvingRecordBean.getStatus());
    }

    /**
     * Approver and time are filled in for any status. The label and colour depend on which of five
     * RealStatus values matches, and any other value leaves the status view as laid out. status
     * must not be null, since equals is called on it.
     */
    private void setText(Integer status) {
        mPerson.setText(approvingRecordBean.getApprovingPerson());
        mTime.setText(approvingRecordBean.getApprovingTime());
        if (status.equals(RealStatus.UNAPPROVED)) {
            mStatus.setText(getString(R.string.auditeding));
            mStatus.setTextColor(getResources().getColor(R.color.auditeding));
        } else if (status.equals(RealStatus.APPROVED)) {
            mStatus.setText(getString(R.string.audited_passed));
            mStatus.setTextColor(getResources().getColor(R.color.audited_passed));
        } else if (status.equals(RealStatus.REJECT)) {
            mStatus.setText(getString(R.string.audited_reject));
            // The reason text is always set for a rejection, but its row is made visible only when
            // CityCodeUtil.isShenZhen returns true; otherwise the row keeps its layout visibility.
            atv_refusal_reason.setText(approvingRecordBean.getRealSurveysContent());
            mStatus.setTextColor(getResources().getColor(R.color.audited_reject));
            if (CityCodeUtil.isShenZhen(this)) {
                ll_refusal_reason.setVisibility(View.VISIBLE);
            }

        }else if(status.equals(RealStatus.TWOAPPROVED))
        {
            // A second-level approval has its own label but reuses the passed colour.
            mStatus.setText(getString(R.string.audited_two_record));
            mStatus.setTextColor(getResources().getColor(R.color.audited_passed));
        }else if(status.equals(RealStatus.TWOREJECT))
        {
            mStatus.setText(getString(R.string.audited_two_reject));
            // Same reason handling as the first-level rejection above.
            atv_refusal_reason.setText(approvingRecordBean.getRealSurveysContent());
            mStatus.setTextColor(getResources().getColor(R.color.audited_reject));
            if (CityCodeUtil.isShenZhen(this)) {
                ll_refusal_reason.setVisibility(View.VISIBLE);
            }
        }
    }

}
