/*
 * Lets the user send written feedback from a form with a text box and a submit button. initView
 * wires the button to submit(). submit() checks the input and the network, puts the text into the
 * one FeedbackApi and sends it with a loading dialog shown. response() closes the dialog and
 * reacts to the server's reply.
 */
package com.jalratix.housekeeper.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.main.api.FeedbackApi;
import com.jalratix.housekeeper.main.bean.RcodeBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 意见反馈
 * <p>
 * Sends the text typed by the user to the house-keeper platform (FeedbackApi) and closes once the
 * reply says RCode 200. Empty input is not sent.
 */
public class SuggestActivity extends HkBaseActivity {

    private EditText etContent;
    /**
     * Created once in initView and reused for every submit; setContent is called before each
     * request, so it always carries the latest text.
     */
    private FeedbackApi feedbackApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("意见反馈", true);
        etContent = (EditText) findViewById(R.id.et_suggest_content);
        Button btnSubmit = (Button) findViewById(R.id.btn_suggest_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                submit();
            }
        });
        feedbackApi = new FeedbackApi(this, this);
    }

    private void submit() {
        // Trimmed, so input made only of whitespace counts as empty and is not sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        // When checkNetWork reports false, nothing is sent and no dialog is shown.
        if (checkNetWork()) {
            feedbackApi.setContent(content);
            // The dialog is opened before the request so that the cancelLoadingDialog call in
            // response() has one to close.
            loadingDialog("提交中...");
            request(feedbackApi);
        }
    }

    @Override
    public void response(Object obj) {
        // The dialog is closed first, for any reply object, so it never stays open when the reply
        // is not an RcodeBean.
        cancelLoadingDialog();
        if (obj instanceof RcodeBean) {
            RcodeBean rcodeBean = (RcodeBean) obj;
            if (rcodeBean.getRCode() == 200) {
                toast("感谢您的反馈");
                finish();
            } else {
                // On any other code the server's message is shown and the screen stays open with
                // the text kept, so the user can resend it.
                toast(rcodeBean.getRMessage());
            }
        }
    }
}
