/*
 * Shows a screen titled for sending a viewing text message; its commit menu action only closes the
 * screen, and no result is set.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.view.MenuItem;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 说明：发送带看短信
 */

public class SendPhoneMessageActivity extends AgencyActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_send_phonemessage;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("发送带看短信", true);
    }

    @Override
    protected void appendEvents() {

    }

    /**
     * The superclass result is discarded and true is always returned, after any handling the
     * superclass did.
     */
    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_commit) {
            commit();
        }
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    /**
     * Commit only closes the screen; nothing is sent or returned to the caller.
     */
    private void commit() {
        finish();
    }
}
