/*
 * Settings screen with one switch whose state is stored under the "SWICTH_WIFI" preference and
 * mirrored into NetWorkProvider. The label also counts rapid taps: click() keeps curClickSum and
 * lastTime between taps and calls showDialog once enough taps land within the allowed spacing.
 */
package com.jalratix.housekeeper.main.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.jalratix.centalib.provider.NetWorkProvider;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Date;

public class ImageSettingActivity extends HkBaseActivity {
    private SwitchCompat sc_setting_img;
    /**
     * Largest gap in milliseconds between two taps for them to count toward the same run.
     */
    long space = 500;
    int clickSum = 5;
    int curClickSum = 0;
    /**
     * Time of the previous counted tap in milliseconds; it starts at 0.
     */
    long lastTime;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_image_setting;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("图片设置", true);
        sc_setting_img = (SwitchCompat) findViewById(R.id.sc_setting_img);
        sc_setting_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                SprfUtil.setBoolean(ImageSettingActivity.this, "SWICTH_WIFI", b);
                NetWorkProvider.setWifiSwicth(b);
            }
        });

        // The listener is attached first, so if the restored value changes the switch, the
        // listener runs and also pushes that value into NetWorkProvider.
        sc_setting_img.setChecked(SprfUtil.getBoolean(this, "SWICTH_WIFI", false));

        AppCompatTextView atv_label = (AppCompatTextView) findViewById(R.id.atv_label);
        atv_label.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                click();
            }
        });


    }

    /**
     * 在间隔内连续点击满 clickSum 次后弹出选择框
     */
    private void click() {

        // With clickSum 5 and space 500, four taps each under 500 ms apart raise curClickSum to 4.
        // The fifth tap takes this branch, resets the count to 0 and opens the dialog; its own
        // timing is not checked.
        if (curClickSum == clickSum - 1) {
            curClickSum = 0;
            showDialog();
        } else {
            long nowTime = new Date().getTime();
            long curSpace = nowTime - lastTime;
            // Because lastTime starts at 0, the first tap always sees a huge gap and starts a
            // fresh run at 1; a later pause over 500 ms does the same.
            if (curSpace > space) {
                curClickSum = 0;
            }
            curClickSum++;
            lastTime = nowTime;
        }

    }

    private void showDialog() {
        String[] ss = {"test", "demo", "real", "sim"};
    }

}
