/*
 * A labelled row that shows a title set from the Customer attribute set. getText reports that
 * title's text and maps the placeholder literal to null.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

public class CustomerWidget6 extends RelativeLayout {

    private TextView mTextView;
    /**
     * Bound from the layout but not read or written anywhere else in this class.
     */
    private TextView mTextView2;

    public CustomerWidget6(Context context) {
        super(context);
        intiView(context);
    }

    public CustomerWidget6(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
        initAttribute(context, attrs);
    }

    public CustomerWidget6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
        initAttribute(context, attrs);
    }

    private void intiView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.v1_widget_entry_6, this);
        mTextView = view.findViewById(R.id.text);
        mTextView2 = view.findViewById(R.id.text2);

    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // Index 0 supplies the title, and the loop below applies it only when the attribute is
        // set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Customer);
        String title = typedArray.getString(0);
        boolean isIcon = typedArray.getBoolean(0, false);
        if (isIcon) {
            mTextView.setCompoundDrawables(null, null, null, null);
        }
        // getIndexCount lists only attributes present in XML, so without a title the layout text
        // stays.
        int arraySize = typedArray.getIndexCount();
        for (int i = 0; i < arraySize; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    mTextView.setText(title);
                    break;
                default:
                    break;
            }
        }
    }

    public String getText() {
        // Returns null while the title still shows the placeholder literal, such as an unchanged
        // default, and otherwise the text.
        String text = mTextView.getText().toString();
        return "请选择".equals(text) ? null : text;
    }
}
