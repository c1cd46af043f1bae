/*
 * A RelativeLayout compound widget built from a label, a TextInputEditText and a divider line.
 * When created from XML, it applies Customer styleable attributes: the label text, hiding the
 * label's drawables, a phone or number input type, and a maximum length that defaults to 15.
 * Callers read or write the entered text through getText and setText, or take the edit field
 * directly.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

/**
 * 带有TextInputEditText组合控件
 */

public class CustomerWidget1 extends RelativeLayout {

    private TextView mTextView;
    private TextInputEditText mEditText;
    private String mText;
    private View mLine;

    /**
     * Code-only construction skips attribute parsing, so the label and field keep the layout's
     * defaults.
     */
    public CustomerWidget1(Context context) {
        super(context);
        intiView(context);
    }

    public CustomerWidget1(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
        initAttribute(context, attrs);
    }

    public CustomerWidget1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
        initAttribute(context, attrs);
    }

    /**
     * Inflating with this as root attaches the children straight to the widget; it runs before
     * initAttribute, which needs these fields filled.
     */
    private void intiView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.v1_widget_entry_1, this);
        mTextView = (TextView) v.findViewById(R.id.text);
        mEditText = (TextInputEditText) v.findViewById(R.id.edit);
        mLine = v.findViewById(R.id.line);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.Customer);
        // styleable indices: 0 label text, 2 hide drawable, 3 input type, 4 max length
        String text = t.getString(0);
        int length = t.getInteger(4, 15);
        String inputType = t.getString(3);

        boolean edittextdrable = t.getBoolean(2, false);
        if (edittextdrable) {
            mTextView.setCompoundDrawables(null, null, null, null);
        }

        // Only attributes actually set in XML are visited, so the length filter applies only when
        // a max length is given. An input type other than "phone" or "number" keeps the layout's
        // own type.
        int count = t.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = t.getIndex(i);
            switch (attr) {
                case 4:
                    mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                    break;
                case 3:
                    switch (inputType) {
                        case "phone":
                            mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                            break;
                        case "number":
                            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            break;

                    }
                    break;

                case 0:
                    mTextView.setText(text);
                    break;

            }
        }
    }


    public String getText() {
        String textembody = mEditText.getText().toString();
        return textembody;
    }

    public void setText(String textembody) {
        mEditText.setText(textembody);
    }

    /**
     * id is passed straight to setHintTextColor(int), so it must be a colour value, not a resource
     * id.
     */
    public void setHintTextColor(int id) {
        mEditText.setHintTextColor(id);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setEditTextDrawable() {
        mTextView.setCompoundDrawables(null, null, null, null);
    }

}
