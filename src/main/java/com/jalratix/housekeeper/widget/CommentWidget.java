/*
 * A labelled comment box with a character counter, a clear button and voice input. Text changes
 * flow from the TextWatcher callbacks into the counter label. The voice icon starts a SpeechUtil
 * session, and recognized text arrives through onResult, which appends it to the field.
 * setEditStatus and setFocusable switch the box between a gray read-only look and an editable
 * black look, and setInputLength sets both the counter limit and the input filter.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

public class CommentWidget extends RelativeLayout implements TextWatcher, View.OnClickListener, RecognizerDialogListener {
    private View mView;
    private TextView mTextView,mLimit;
    private ImageView mVoice,mImageView;
    private EditText mEditText;
    /**
     * Counter limit, 200 by default; no length filter is installed until setInputLength is called.
     */
    private int mLength = 200;

    public CommentWidget(Context context) {
        super(context);
        intiView(context);
    }

    public CommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
        initAttribute(context, attrs);
    }

    public CommentWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
        initAttribute(context, attrs);

    }
    private void intiView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.v2_widget_put_disc_5, this);
        mTextView = (TextView) mView.findViewById(R.id.text);
        mLimit = (TextView) mView.findViewById(R.id.limit);
        mVoice = (ImageView) mView.findViewById(R.id.iv);
        mEditText = (EditText) mView.findViewById(R.id.edit);
        mImageView = (ImageView) findViewById(R.id.image);
        // In the layout preview the method stops here, so no SpeechUtil or listeners are set up.
        if (isInEditMode()) return;
        mSpeechUtil = new SpeechUtil(getContext(),this);
        mEditText.addTextChangedListener(this);
        mVoice.setOnClickListener(this);
        mImageView.setOnClickListener(this);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // Reads index 3 of the CustomerThree styleable as the label text and applies it only when
        // that attribute is actually set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerThree);
        String edit = typedArray.getString(3);
        int avi = typedArray.getIndexCount();
        for (int i = 0; i < avi; i++) {
            int index = typedArray.getIndex(i);
            if (index == 3) {
                mTextView.setText(edit);
            }
        }
    }
    /**
     * Latest text from onTextChanged, read by afterTextChanged to update the counter.
     */
    private CharSequence temp;
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int length = temp.length();
        int txt = mLength-temp.length();
        // Shows typed length and remaining count: 30 characters with a limit of 200 gives
        // "30/170".
        mLimit.setText(length+"/"+txt);
    }


    public String getText(){
        return mEditText.getText().toString();
    }
    public void setText(String str){
        // Empty or null input clears the field with a null text.
        if (TextUtils.isEmpty(str)){
            mEditText.setText(null);
        }else {
            mEditText.setText(str);
        }

    }
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.image:
                mEditText.setText("");
                break;
            case R.id.iv:/*语音输入*/
                // Starts recognition; results come back to this view's onResult.
                mSpeechUtil.startListen();
                break;
        }
    }
    /**
     * Counts onResult callbacks; only even-numbered ones (0, 2, 4, …) are appended.
     */
    private int mInt = 0;
    private SpeechUtil mSpeechUtil;

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        if(mInt % 2 == 0){
            // The parsed result is appended after the current text rather than replacing it.
            String speechResult = mSpeechUtil.paseResult(recognizerResult);
            Editable text = mEditText.getText();
            StringBuilder builder = new StringBuilder();
            builder.append(text);
            builder.append(speechResult);
            String s = builder.toString();
            mEditText.setText(s);
        }
        mInt ++;

    }

    @Override
    public void onError(SpeechError speechError) {

    }
    /**
     * Gray read-only mode: the field cannot take focus and the voice icon stops responding. The
     * clear icon keeps its listener.
     */
    public void setFocusable(){
        mTextView.setTextColor(getResources().getColor(R.color.v_color_gray));
        mEditText.setTextColor(getResources().getColor(R.color.v_color_gray));
        mEditText.setCursorVisible(false);
        mEditText.setFocusable(false);
        mEditText.setFocusableInTouchMode(false);
        mVoice.setOnClickListener(null);
    }
    public void setEditStatus(int statu){
        // View.GONE selects read-only mode; any other value restores black text, focus, cursor and
        // voice input.
        if (statu == View.GONE){
            mTextView.setTextColor(getResources().getColor(R.color.v_color_gray));
            mEditText.setTextColor(getResources().getColor(R.color.v_color_gray));
            mEditText.setCursorVisible(false);
            mEditText.setFocusable(false);
            mEditText.setFocusableInTouchMode(false);
            mVoice.setOnClickListener(null);
        }else {
            mTextView.setTextColor(getResources().getColor(R.color.v_color_black));
            mEditText.setTextColor(getResources().getColor(R.color.v_color_black));
            mEditText.setCursorVisible(true);
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mVoice.setOnClickListener(this);
        }
    }
    public void setRightShow(int show){

        // Takes a View visibility constant such as View.VISIBLE or View.GONE for the clear icon.
        mImageView.setVisibility(show);

    }
    public void setInputLength(int length){
        mLength = length;
        // Resets the counter to "0/limit" and caps input through a LengthFilter.
        mLimit.setText(String.format("0/%s",String.valueOf(length)));
        mEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(length)
        });
    }
}
