/*
 * Provides a change-password form that checks the old, new and confirmation fields locally and
 * then sends the change through ModifyPasswordApi. When the response's flag is true, it sends the
 * same new password with the current user's number through SSOPasswordApi, shows a success toast
 * and closes. The submit button is disabled while the first request is pending and re-enabled only
 * on a failed response.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.ModifyPasswordApi;
import com.jalratix.housekeeper.product.agency.api.SSOPasswordApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.ModifyPasswordModel;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ModifyPasswordActivity extends AgencyActivity implements View.OnClickListener {

    private TextView atv_modifypassword_submit;
    private EditText aet_modifypassword_old;
    private EditText aet_modifypassword_new;
    private EditText aet_modifypassword_check;

    private ModifyPasswordApi modifyPasswordApi;
    /**
     * A single model instance is reused and overwritten on each submit.
     */
    private ModifyPasswordModel modifyPasswordModel;

    /**
     * Filled in submit() but sent only from response(), after the main password change reports
     * success.
     */
    private SSOPasswordApi ssoPasswordApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("修改密码", true);
        atv_modifypassword_submit = (TextView) findViewById(R.id.atv_modifypassword_submit);
        if (changeToolbar) {
            // Darker submit text is used when the changeToolbar style is active.
            atv_modifypassword_submit.setTextColor(ContextCompat.getColor(this, R.color.black_dark));
        }
        aet_modifypassword_old = (EditText) findViewById(R.id.aet_modifypassword_old);
        aet_modifypassword_new = (EditText) findViewById(R.id.aet_modifypassword_new);
        aet_modifypassword_check = (EditText) findViewById(R.id.aet_modifypassword_check);
        modifyPasswordApi = new ModifyPasswordApi(this, this);
        modifyPasswordModel = new ModifyPasswordModel();

        ssoPasswordApi = new SSOPasswordApi(this, this);
    }

    @Override
    protected void appendEvents() {
        atv_modifypassword_submit.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        switch (v.getId()) {
            case R.id.atv_modifypassword_submit://提交
                submit();
                break;
        }
    }

    private void submit() {
        String old_password = aet_modifypassword_old.getText().toString().trim();
        String new_password = aet_modifypassword_new.getText().toString().trim();
        String check_password = aet_modifypassword_check.getText().toString().trim();

        // Each field gets two checks. If the trimmed text is empty but the raw text is not, the
        // input is only spaces (for example "   "), which gives the "不能都为空格" message. If the raw
        // text is empty, the field gets the "请输入" message. Fields are checked in the order old,
        // new, confirmation.
        if (TextUtils.isEmpty(old_password) && aet_modifypassword_old.getText().length() != 0) {
            toast("密码不能都为空格");
            return;
        }
        if (TextUtils.isEmpty(old_password)) {
            toast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(new_password) && aet_modifypassword_new.getText().length() != 0) {
            toast("新密码不能都为空格");
            return;
        }
        if (TextUtils.isEmpty(new_password)) {
            toast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(check_password) && aet_modifypassword_check.getText().length() != 0) {
            toast("再次输入的新密码不能都为空格");
            return;
        }
        if (TextUtils.isEmpty(check_password)) {
            toast("请输入再次输入新密码");
            return;
        }
        // Compares the trimmed values, so "abc " and "abc" match; the trimmed values are also what
        // is sent.
        if (!new_password.equals(check_password)) {
            toast("两次输入的密码不同");
            return;
        }
        // Blocks repeat taps until a response arrives; only a failed response makes the button
        // clickable again.
        atv_modifypassword_submit.setClickable(false);
        modifyPasswordModel.setOldPassword(old_password);
        modifyPasswordModel.setNewPassword(new_password);
        modifyPasswordModel.setNewPassword2(check_password);
        modifyPasswordModel.setIsMobileRequest(true);
        modifyPasswordApi.setModifyPasswordModel(modifyPasswordModel);
        //sso_password
        ssoPasswordApi.setAccount(PermUserUtil.getIdentify().getUserNo());
        ssoPasswordApi.setPassword(new_password);
        //sso_password
        aRequest(modifyPasswordApi);
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        if (obj instanceof AgencyBean) {
            AgencyBean bean = (AgencyBean) obj;
            // The SSO request, the toast and finish() run only when the main change reports
            // success.
            if (bean.getFlag()) {
                aRequest(ssoPasswordApi);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                toast("更改成功");
                finish();
            } else {
                // Shows the server's error message and re-enables submit so the user can retry.
                toast(bean.getErrorMsg());
                atv_modifypassword_submit.setClickable(true);
            }
        }
    }
}
