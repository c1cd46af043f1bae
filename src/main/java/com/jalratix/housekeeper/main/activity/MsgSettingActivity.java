/*
 * Shows six notification switches and stores each one as a boolean through SprfUtil under its own
 * key. Every change of a switch writes its key. After all listeners are attached, the switches are
 * set from the stored values, with true as the default, so an option that was never saved starts
 * on.
 */
package com.jalratix.housekeeper.main.activity;

import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MsgSettingActivity extends HkBaseActivity {
	/**
	 * One switch per notification option, each paired with its own SprfUtil key in the listeners
	 * and restores below.
	 */
	private SwitchCompat sc_setting_new_info;
	private SwitchCompat sc_setting_new_reply;
	private SwitchCompat sc_setting_agency_est;
	private SwitchCompat sc_setting_agency_customer;
	private SwitchCompat sc_setting_agency_traded;
	private SwitchCompat sc_setting_agency_private;

	@Override
	protected int setLayoutId() {
		return R.layout.activity_msg_setting;
	}

	@Override
	protected void initView() {
		setToolbar(R.id.toolbar);
		setToolbar("消息提醒", true);

		sc_setting_new_info = (SwitchCompat) findViewById(R.id.sc_setting_new_info);
		sc_setting_new_reply = (SwitchCompat) findViewById(R.id.sc_setting_new_reply);
		sc_setting_agency_est = (SwitchCompat) findViewById(R.id.sc_setting_agency_est);
		sc_setting_agency_customer = (SwitchCompat) findViewById(R.id.sc_setting_agency_customer);
		sc_setting_agency_traded = (SwitchCompat) findViewById(R.id.sc_setting_agency_traded);
		sc_setting_agency_private = (SwitchCompat) findViewById(R.id.sc_setting_agency_private);

		// Listeners are attached before the stored states are applied. A setChecked call below
		// fires its listener whenever the restored state differs from the switch's initial state,
		// and the listener writes that same value back.
		sc_setting_new_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				// Keys are spelled SWICTH_... here, and the reads below use the same spelling; a
				// read with any other spelling would get the default.
				SprfUtil.setBoolean(MsgSettingActivity.this, "SWICTH_NEW_EST_INFO", isChecked);
			}
		});

		sc_setting_new_reply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				SprfUtil.setBoolean(MsgSettingActivity.this, "SWICTH_NEW_EST_REPLY", isChecked);
			}
		});

		sc_setting_agency_est.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				SprfUtil.setBoolean(MsgSettingActivity.this, "SWICTH_AGENCY_EST", isChecked);
			}
		});

		sc_setting_agency_customer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				SprfUtil.setBoolean(MsgSettingActivity.this, "SWICTH_AGENCY_CUSTOMER", isChecked);
			}
		});

		sc_setting_agency_traded.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				// This switch stores under SWICTH_AGENCY_CJ, a key not named after its field.
				SprfUtil.setBoolean(MsgSettingActivity.this, "SWICTH_AGENCY_CJ", isChecked);
			}
		});

		sc_setting_agency_private.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				SprfUtil.setBoolean(MsgSettingActivity.this, "SWICTH_AGENCY_PRIVATE", isChecked);
			}
		});

		// With a default of true, any option that was never saved is shown as on.
		sc_setting_new_info.setChecked(SprfUtil.getBoolean(this, "SWICTH_NEW_EST_INFO", true));
		sc_setting_new_reply.setChecked(SprfUtil.getBoolean(this, "SWICTH_NEW_EST_REPLY", true));
		sc_setting_agency_est.setChecked(SprfUtil.getBoolean(this, "SWICTH_AGENCY_EST", true));
		sc_setting_agency_customer.setChecked(SprfUtil.getBoolean(this, "SWICTH_AGENCY_CUSTOMER", true));
		sc_setting_agency_traded.setChecked(SprfUtil.getBoolean(this, "SWICTH_AGENCY_CJ", true));
		sc_setting_agency_private.setChecked(SprfUtil.getBoolean(this, "SWICTH_AGENCY_PRIVATE", true));
	}

}
