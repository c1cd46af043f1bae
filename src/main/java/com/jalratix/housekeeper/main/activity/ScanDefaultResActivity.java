/*
 * Shows the text of a scan result passed in the launching intent and lets the user long-press it
 * to copy it to the clipboard. initView builds a reusable themed notification builder, sets up the
 * toolbar and finds the content view. appendEvents then fills that view and attaches the copy
 * handler, so it relies on mTvContent having been assigned in initView first.
 */
package com.jalratix.housekeeper.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.cyrotor.scancodelibrary.ScanResult;
import com.jalratix.centalib.widget.StatusBarNotification;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;

public class ScanDefaultResActivity extends AgencyActivity {
    private TextView mTvContent;
    /**
     * Built once with the theme background and white text; each long-press only swaps the message
     * before showing it.
     */
    private StatusBarNotification.Builder mBuilder;
    private TextView tv_toolbar_title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_scan_default_res;
    }

    @Override
    protected void initView() {
        mBuilder = new StatusBarNotification.Builder(this)
                .setBgColor(getResources().getColor(R.color.appThemeColor))
                .setTextColor(Color.WHITE);
        findViews();
        mTvContent = (TextView) findViewById(R.id.tv_content);
    }

    protected void findViews() {
        setToolbar(R.id.toolbar);
        // The title is left empty because the visible title comes from the separate
        // tv_toolbar_title view.
        setToolbar("", true);

        tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("扫描结果");

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Hiding the built-in title keeps it from doubling the custom title text view.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.new_back);
        }
    }

    @Override
    protected void appendEvents() {
        // The intent must carry a ScanResult under "SCAN_RESULT", since its text is read here with
        // no null check.
        ScanResult result = getIntent().getParcelableExtra("SCAN_RESULT");
        mTvContent.setText(result.getText());
        mTvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm =
                        (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    ClipData data = cm.getPrimaryClip();
                    // Only the first clip item is compared; an empty or absent clip goes straight
                    // to writing the text.
                    if (data != null && data.getItemCount() > 0) {
                        ClipData.Item item = data.getItemAt(0);
                        CharSequence content = item.coerceToText(ScanDefaultResActivity.this);
                        // If the clipboard already holds exactly the shown text, it is not
                        // rewritten, but the same "copied" message still appears.
                        if (null != content && content.equals(mTvContent.getText().toString())) {
                            mBuilder.setMessage("内容已复制至剪贴板").show();
                            return true;
                        } else {
                            cm.setPrimaryClip(ClipData.newPlainText(null,
                                    mTvContent.getText().toString()));
                            mBuilder.setMessage("内容已复制至剪贴板").show();
                        }
                    } else {
                        cm.setPrimaryClip(ClipData.newPlainText(null,
                                mTvContent.getText().toString()));
                        mBuilder.setMessage("内容已复制至剪贴板").show();
                    }
                } else {
                    // Without a clipboard service nothing is copied and a "copy failed" message is
                    // shown instead.
                    mBuilder.setMessage("内容复制失败").show();
                }
                // Returning true on every path consumes the long-press so no further click
                // handling runs.
                return true;
            }
        });
    }
}
