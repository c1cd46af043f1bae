/*
 * Edits a property assessment text. It creates a new assessment through AddPropertyExpandApi when
 * no "PROPERTY_ENTITY" extra was passed, and otherwise updates the existing one through
 * EditPropertyExpandApi using the entity's key ID. Typed text passes through the TextWatcher:
 * onTextChanged strips the punctuation matched by stringFilter, and afterTextChanged trims
 * anything past 2000 characters and refreshes the counter. Tapping the counter starts speech
 * input, and onResult inserts the recognized text at the cursor position captured at tap time. A
 * successful save returns RESULT_OK and closes the screen.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.AddPropertyExpandApi;
import com.jalratix.housekeeper.product.agency.api.EditPropertyExpandApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.OfficialWebsiteBean;
import com.jalratix.housekeeper.product.agency.util.FilterEmojiUtil;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 房评编辑页面
 *
 */
public class EditPropertyWebsiteActivity extends AgencyActivity implements View.OnClickListener, RecognizerDialogListener, TextWatcher {

    private EditText mEtContent;
    private TextView mFontCount;
    private Button mRbSave, mRbEmpty;
    /**
     * insertIndex and oldString are captured together when the counter is tapped and are consumed
     * by onResult.
     */
    private int insertIndex = 0;//插入EditText的文本框的位置
    private String oldString = "";
    /**
     * Set in onTextChanged to the length after filtering and read by afterTextChanged to decide
     * how much to cut.
     */
    private int cou = 0;//当前文字长度
    private int selectionEnd = 0;//光标结束位置
    private int mMaxLenth = 2000;

    private AddPropertyExpandApi addPropertyExpandApi;
    private EditPropertyExpandApi editPropertyExpandApi;
    private String keyId;
    private int trustType;//0:出租;1：出售
    private SpeechUtil speechUtil;
    private OfficialWebsiteBean mEntity;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_property_website;
    }

    @Override
    protected void initView() {
        // When editing, keyId and trustType come from the entity; otherwise they come from the
        // extras, with TRUSTTYPE defaulting to 0.
        mEntity = (OfficialWebsiteBean) getIntent().getSerializableExtra("PROPERTY_ENTITY");
        if (null == mEntity) {
            keyId = getIntent().getStringExtra("TAG_PROPERTY_KEYID");
            trustType = getIntent().getIntExtra("TRUSTTYPE", 0);
        } else {
            keyId = mEntity.getPropertyKeyId();
            trustType = mEntity.getPropertyExpandType();
        }


        mRbSave = (Button) findViewById(R.id.rb_save);
        mRbEmpty = (Button) findViewById(R.id.rb_empty);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mFontCount = (TextView) findViewById(R.id.editor_font_count);

        mRbSave.setOnClickListener(this);
        mRbEmpty.setOnClickListener(this);
        mEtContent.addTextChangedListener(this);
        mFontCount.setOnClickListener(this);

        if (null != mEntity) {
            mEtContent.setText(mEntity.getPropertyAssess());
        }
        // The 2000-character cap is enforced in afterTextChanged, not by this filter.
        FilterEmojiUtil.setEmojiFilter(this, mEtContent, Integer.MAX_VALUE);
        speechUtil = new SpeechUtil(this, this);
    }

    @Override
    protected void appendEvents() throws WriterException {
        setToolbar(R.id.toolbar);
        // A trustType of 1 gives the sale title; any other value gives the rent title.
        setToolbar(trustType == 1 ? "售房评" : "租房评", true);
    }

    private void addApi() {
        addPropertyExpandApi = new AddPropertyExpandApi(this, this);
        addPropertyExpandApi.setPropertyKeyId(keyId);
        addPropertyExpandApi.setType(String.valueOf(trustType));
        addPropertyExpandApi.setPropertyAssess(mEtContent.getText().toString().trim());
        aRequest(addPropertyExpandApi);
    }

    /**
     * Dereferences mEntity, so it is called only from onClick when an entity was passed in.
     */
    private void saveApi() {
        editPropertyExpandApi = new EditPropertyExpandApi(this, this);
        editPropertyExpandApi.setKeyId(mEntity.getKeyId());
        editPropertyExpandApi.setPropertyKeyId(keyId);
        editPropertyExpandApi.setType(String.valueOf(trustType));
        editPropertyExpandApi.setPropertyAssess(mEtContent.getText().toString().trim());
        aRequest(editPropertyExpandApi);
    }


    @Override
    public void response(Object response) {
        // Base handling runs first; only AgencyBean responses are acted on here.
        super.response(response);
        if (response instanceof AgencyBean){
            final AgencyBean bean = (AgencyBean) response;
            if (bean.getFlag()){
                setResult(RESULT_OK);
                finish();
            }else{
                Handler handler = new Handler();
                handler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        toast(bean.getErrorMsg());
                    }
                }, 3000L);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        cou = before + count;
        String input = mEtContent.getText().toString();
        String laster = stringFilter(input);
        if (!input.equals(laster)) {
            // setText triggers the watcher again. On that second pass nothing is left to strip, so
            // the strings are equal and the recursion stops.
            mEtContent.setText(laster);

            // The cursor is moved to the end only when characters were stripped.
            mEtContent.setSelection(mEtContent.length());
        }
        cou = mEtContent.length();
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (cou > mMaxLenth) {
            selectionEnd = mEtContent.getSelectionEnd();
            // After setText the cursor is at 0, so the tail is cut as with the cursor at the end.
            if (selectionEnd < cou - mMaxLenth) selectionEnd = cou;
            // Deletes the overflow just before the cursor. With the cursor at the end,
            // a 2005-char text loses chars 2000..2004.
            s.delete(selectionEnd - (cou - mMaxLenth), selectionEnd);
        }

        // The counter shows the trimmed length, while the cap above counts leading and trailing
        // spaces too.
        mFontCount.setText(s.toString().trim().length() + "/2000");
        if (s.length() >= 2000) {
            toast("最多输入2000字");
        }
    }

    public static String stringFilter(String str) throws PatternSyntaxException {
        // A single character class of ASCII and full-width punctuation; every match is removed.
        // For example, "好房，近地铁!" becomes "好房近地铁".
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        return p.matcher(str).replaceAll("");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rb_save:
                // Only the lower bound of 10 trimmed characters is checked here, because
                // afterTextChanged already keeps the text at 2000 characters or fewer.
                if (mEtContent.getText().toString().trim().length() < 10 || StringUtil.isNullOrEmpty(mEtContent.getText().toString().trim())) {
                    toast("房评长度介于10~2000之间!且不能包含特殊字符!");
                    return;
                } else {
                    if (null == mEntity) {
                        addApi();
                    } else {
                        saveApi();
                    }
                }
                break;
            case R.id.rb_empty:
                // Clearing fires the watcher, which resets the counter to 0/2000.
                mEtContent.setText(null);
                break;
            case R.id.editor_font_count:
                //    获取点击选中字符集合的始点位置，并且可以更新点击位置进行录入
                insertIndex = mEtContent.getSelectionStart();
                oldString = mEtContent.getText().toString();
                speechUtil.startListen();
                break;
        }

    }

    //语音录入回调
    @Override
    public void onResult(RecognizerResult paramRecognizerResult, boolean paramBoolean) {
        // Rebuilds the text from the snapshot taken at tap time, so edits made between the tap and
        // the result are replaced. For example, oldString "abc", insertIndex 1 and speech "XY"
        // give "aXYbc" with the cursor at 3. The Math.min guards against filtering in the watcher
        // having shortened the text.
        String onSpeechString = speechUtil.paseResult(paramRecognizerResult);
        StringBuilder sb = new StringBuilder();
        sb.append(oldString);
        sb.insert(insertIndex, onSpeechString);
        String content = sb.toString();
        mEtContent.setText(content);
        mEtContent.setSelection(Math.min(insertIndex + onSpeechString.length(), mEtContent.length()));
    }


    @Override
    public void onError(SpeechError paramSpeechError) {

    }
}
