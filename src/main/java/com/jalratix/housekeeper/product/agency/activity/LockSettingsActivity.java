/*
 * A gesture-password settings screen with two rows. One row opens the lock-time picker for a
 * result and then refreshes the shown lock time from preferences. The other row opens the gesture
 * setup screen with the backdisplay extra set to true.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LockSettingsActivity extends AgencyActivity implements View.OnClickListener {

    private RelativeLayout rl_locksetting_locktime;
    private RelativeLayout rl_locksetting_reset;
    private TextView tv_locksetting_time;

    /**
     * This request code links the picker's result back to this screen in onActivityResult.
     */
    public static final int LockSettings_FlAG = 10086;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lock_settings;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("手势密码", true);
        rl_locksetting_locktime = (RelativeLayout) findViewById(R.id.rl_locksetting_locktime);
        rl_locksetting_reset = (RelativeLayout) findViewById(R.id.rl_locksetting_reset);
        tv_locksetting_time = (TextView) findViewById(R.id.tv_locksetting_time);

        // The label shows "1分钟" until a lock time text has been saved under LOCK_TIME_TEXT.
        tv_locksetting_time.setText(SprfUtil.getString(this, "LOCK_TIME_TEXT", "1分钟"));
    }

    @Override
    protected void appendEvents() {

        rl_locksetting_locktime.setOnClickListener(this);
        rl_locksetting_reset.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_locksetting_locktime:
                Intent intent = new Intent(this, SettingLockTimeActivity.class);
                // The screen is started for a result so the label can be refreshed when it
                // returns.
                startActivityForResult(intent, LockSettings_FlAG);
                break;
            case R.id.rl_locksetting_reset:
                Intent intent2 = new Intent(this, SetGestureLockActivity.class);
                intent2.putExtra("backdisplay",true);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or any other non-OK result leaves the label unchanged.
        if (RESULT_OK != resultCode)
            return;

        switch (requestCode) {
            case LockSettings_FlAG:
                // The label is read again from preferences rather than from the returned intent,
                // so it shows whatever the picker saved.
                tv_locksetting_time.setText(SprfUtil.getString(this, "LOCK_TIME_TEXT", "1分钟"));
                break;

        }
    }
}
