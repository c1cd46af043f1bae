/*
 * A phone-number entry row with three edit fields. getText joins them with hyphens, and the setter
 * methods fill each field. The getters hand out the fields themselves so callers can attach their
 * own listeners. setEditTextColor gives the middle field a red background while it is empty and
 * gray otherwise.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

public class CustomerWidget8 extends RelativeLayout {

    private TextView mTextView;
    private TextView mTextView2;
    private EditText mEditText;
    private EditText mEditText1;

    public void setmEditText(String str) {
        mEditText.setText(str);
    }

    public void setmEditText1(String str) {
        mEditText1.setText(str);
    }

    /**
     * Usable only after construction, since the field is bound in intiView.
     */
    public void setmEditText2(String str) {
        mEditText2.setText(str);
    }

    private EditText mEditText2;

    public CustomerWidget8(Context context) {
        super(context);
        intiView(context);
    }

    public CustomerWidget8(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
        initAttribute(context, attrs);
    }

    public CustomerWidget8(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
        initAttribute(context, attrs);
    }

    private void intiView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.v1_widget_entry_8, this);
        mEditText = view.findViewById(R.id.edit);
        mEditText1 = view.findViewById(R.id.edit1);
        mEditText2 = view.findViewById(R.id.edit2);
    }

    private void initAttribute(Context context, AttributeSet attrs) {

    }

    public String getText() {
        String edit = mEditText.getText().toString();
        String edit1 = mEditText1.getText().toString();
        String edit2 = mEditText2.getText().toString();
        // Joins the three texts with hyphens: "010", "1234" and "5678" give "010-1234-5678", and
        // three empty fields give "--". Null comes back only when the first and third fields are
        // non-empty and the middle one equals the literal prompt text.
        if (!(!TextUtils.isEmpty(edit) && "请输入座机号".equals(edit1) && !TextUtils.isEmpty(edit2)))
            edit = edit + "-" + edit1 + "-" + edit2;
        else edit = null;
        return edit;
    }

    // 获取区号判断 是否为红色
    public void setEditTextColor() {
        // An empty middle field turns red, and any text, even spaces, turns it gray.
        String edit1 = mEditText1.getText().toString();
        if (TextUtils.isEmpty(edit1)) {
            mEditText1.setBackgroundColor(Color.RED);
        } else {
            mEditText1.setBackgroundColor(Color.GRAY);
        }
    }

    /**
     * Returns the live field, so changes made through it show directly in this row.
     */
    public EditText getmEditText() {
        return mEditText;
    }

    public EditText getmEditText1() {
        return mEditText1;
    }

    public EditText getmEditText2() {
        return mEditText2;
    }
}
