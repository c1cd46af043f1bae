/*
 * Error screen for a module that does not exist, as its toolbar title says, offering a way to the
 * index settings. Tapping btn_config_set opens IndexSettingActivity and finishes this activity, so
 * back navigation does not return to the error.
 */
package com.jalratix.housekeeper.main.activity;

import android.content.Intent;
import android.view.View;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ConfigErrorActivity extends HkBaseActivity implements View.OnClickListener{
    @Override
    protected int setLayoutId() {
        return R.layout.activity_config_error;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("模块不存在", true);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Passes the click to the VdsAgent hook before any handling.
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.btn_config_set){
            startActivity(new Intent(this, IndexSettingActivity.class));
            finish();
        }
    }
}
