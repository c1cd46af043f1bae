/*
 * Lets the user write a comment or a reply of up to 140 characters, with an emoticon panel toggled
 * by a checkbox, and posts it through AddReplyApi. initView reads the required ReplySerializable
 * extra, closing the screen if it is absent, and configures the API once with the target's ids.
 * The add menu action validates the text and sends the request, and response() closes the screen
 * with RESULT_OK on code 200. The soft keyboard and the emoticon panel are kept mutually exclusive
 * through the checkbox state.
 */
package com.jalratix.housekeeper.product.liandong.activity;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.api.AddReplyApi;
import com.jalratix.housekeeper.product.liandong.bean.AddReplyBean;
import com.jalratix.housekeeper.product.liandong.bean.LdFace;
import com.jalratix.housekeeper.product.liandong.bean.ReplySerializable;
import com.jalratix.housekeeper.product.liandong.provider.LDFaceProvider;
import com.jalratix.housekeeper.product.liandong.provider.LdFaceInputProvider;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class RepotActivity extends LdBaseActivity {

    //数据
    public final static String DATA_REPLY = "DATA_REPLY";
    //类型，点评or回复
    public final static String REPLY_TYPE = "REPLY_TYPE";

    private EditText content;
    private InputMethodManager imm;
    private AppCompatTextView atv_tips;
    private AppCompatCheckBox acb_state;
    private LdFaceInputProvider ldFaceInputProvider;
    /**
     * Target of the reply, read from the DATA_REPLY extra; initView finishes the activity before
     * using it when it is null.
     */
    private ReplySerializable replySerializable;
    /**
     * Configured once in initView with the target's ids; only the reply text is set later, on each
     * send.
     */
    private AddReplyApi addReplyApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_repot;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        content = (EditText) findViewById(R.id.content);
        atv_tips = (AppCompatTextView) findViewById(R.id.atv_tips);
        acb_state = (AppCompatCheckBox) findViewById(R.id.acb_state);

        // Touching the text field unchecks the checkbox, which hides the emoticon panel through
        // its change listener, then forces the keyboard up.
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    acb_state.setChecked(false);
                    imm.showSoftInput(content, InputMethodManager.SHOW_FORCED);
                }
                // Returning false lets the EditText still handle the touch itself, so the cursor
                // moves as usual.
                return false;
            }
        });

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many characters remain out of 140, for example 25 typed characters
                // show 115.
                atv_tips.setText(String.valueOf(140 - content.getText().toString().length()));
            }
        });

        acb_state = (AppCompatCheckBox) findViewById(R.id.acb_state);

        // This listener uses ldFaceInputProvider, which is assigned further down; that works
        // because a check change can only happen after initView has finished.
        acb_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    hideSoftInPut(content);
                    ldFaceInputProvider.show(true);
                } else {
                    ldFaceInputProvider.show(false);
                    imm.showSoftInput(content, InputMethodManager.SHOW_FORCED);
                }
            }
        });

        ldFaceInputProvider = (LdFaceInputProvider) findViewById(R.id.ldFaceInputProvider);
        ldFaceInputProvider.init(LDFaceProvider.getLdFaceList(), new LdFaceInputProvider.FaceOnItemClick() {
            @Override
            public void onClick(LdFace face) {
                CharSequence keyStr = face.getKey();
                // The check is strict, so with 136 characters a 4-character emoticon key gives 140
                // and is refused with the limit toast.
                if (content.getText().toString().length() + keyStr.length() < 140) {
                    content.append(LDFaceProvider.ensure(face.getKey()));
                } else {
                    toast("最多可输入140个字");
                }
            }
        }, new LdFaceInputProvider.FaceDeleteListner() {
            @Override
            public void delete() {
                // Sends a synthetic backspace press and release to the field, so it deletes
                // exactly as the keyboard's delete key would.
                final KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                final KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                content.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
                content.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
            }
        });


        replySerializable = (ReplySerializable) getIntent().getSerializableExtra(DATA_REPLY);
        if (replySerializable == null) {
            finish();
            return;
        }

        // A missing REPLY_TYPE counts as 22, which gets the comment title; any other value gets a
        // reply title with the staff name.
        int replyType = getIntent().getIntExtra(REPLY_TYPE, 22);
        if (replyType == 22) {
            setToolbar("点评", true);
        } else {
            setToolbar("回复[" + replySerializable.getStaffName() + "]", true);
        }

        addReplyApi = new AddReplyApi(this, this);
        addReplyApi.setReplyType(replyType);
        addReplyApi.setEstId(replySerializable.getEstId());
        addReplyApi.setStaffNo(replySerializable.getReplyToStaffNo());
        addReplyApi.setCityCode(replySerializable.getReplyToCityCode());
        addReplyApi.setRootId(replySerializable.getRootId());
        addReplyApi.setReplyToId(replySerializable.getReplyToId());
    }

    /**
     * Trims the text, stops with a toast when nothing is left, and only when checkNetWork passes
     * stores the text on the API and sends it.
     */
    private void checkReply() {
        String inputContent = content.getText().toString().trim();
        if (TextUtils.isEmpty(inputContent)) {
            toast("请输入内容");
            return;
        }

        if (checkNetWork()) {
            addReplyApi.setReplyContent(inputContent);
            add();
        }
    }

    private void add() {
        loadingDialog("发布中...");
        request(addReplyApi);
    }

    @Override
    public void response(Object obj) {
        if (obj instanceof AddReplyBean) {
            AddReplyBean addReplyBean = (AddReplyBean) obj;
            // The loading dialog is dismissed on every code. On any code other than 200 the toast
            // shows the server's message.
            if (addReplyBean.getRCode() == 200) {
                cancelLoadingDialog();
                // RESULT_OK tells the caller that the reply was posted.
                setResult(RESULT_OK);
                finish();
            } else {
                cancelLoadingDialog();
                toast(addReplyBean.getRMessage());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_reply, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        int id = item.getItemId();
        // The keyboard is hidden for every menu item, not only the send action.
        hideSoftInPut(content);
        if (id == R.id.action_add) {
            checkReply();
            VdsAgent.handleClickResult(Boolean.valueOf(true));
            return true;
        }
        // Items other than the send action, such as the toolbar's back arrow, are left to the base
        // class.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(Boolean.valueOf(handled));
        return handled;
    }
}
