/*
 * Base activity for these screens that adds a shared staff contact dialog, offering either a phone
 * call or an in-app chat with the given staff member.
 */
package com.jalratix.housekeeper.product.liandong.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.jalratix.centaim.ChatActivity;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.SystemUtil;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.product.liandong.bean.EstStaff;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public abstract class LdBaseActivity extends HkBaseActivity {

    protected void showStaffDialog(final EstStaff estStaff) {
        // The dialog appears only for a non-null staff with a non-empty staff number that differs
        // from the one saved under STAFF_NO; otherwise the call does nothing.
        if (estStaff != null && !TextUtils.isEmpty(estStaff.getStaffNo())
                && !estStaff.getStaffNo().equals(SprfUtil.getString(this, "STAFF_NO", ""))) {
            new AlertDialog.Builder(this)
                    .setTitle(estStaff.getCnName())
                    .setItems(new String[]{"拨打电话", "与Ta聊天"}, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            // which is the tapped item index: 1 opens chat, and 0 (or any other
                            // index) falls to the default branch, which dials.
                            switch (which) {
                                case 1:
                                    // The chat target id joins a prefix, the city code and the
                                    // lower-cased staff number; for example, city 021 and staff
                                    // AB12 give s_021_ab12.
                                    startActivity(
                                            new Intent(LdBaseActivity.this, ChatActivity.class)
                                                    .putExtra("TARGET_ID", "s_" + estStaff.getCityCode() + "_" + estStaff.getStaffNo().toLowerCase())
                                    );
                                    break;
                                default:
                                    // A missing mobile number shows a toast instead of opening the
                                    // dialer.
                                    if (TextUtils.isEmpty(estStaff.getMobile())) {
                                        toast("该联系人暂未添加手机号");
                                    } else {
                                        SystemUtil.call_dial(LdBaseActivity.this, estStaff.getMobile());
                                    }
                                    break;
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create().show();
        }
    }
}
