/*
 * A labelled row with a title and a second text line. XML attributes can set both, setTextView
 * replaces the second line at run time, and getText returns it. Unlike the picker row, it attaches
 * no click handling.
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

public class CustomerWidget7 extends RelativeLayout {

    private TextView mTextView;
    private TextView mTextView2;

    public CustomerWidget7(Context context) {
        super(context);
        intiView(context);
    }

    public CustomerWidget7(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
        initAttribute(context, attrs);
    }

    public CustomerWidget7(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
        initAttribute(context, attrs);
    }

    /**
     * Inflates the layout into this view and keeps both text views for the setter and getter
     * below.
     */
    private void intiView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.v1_widget_entry_7, this);
        mTextView = view.findViewById(R.id.text);
        mTextView2 = view.findViewById(R.id.text2);

    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // From CustomerTwo, index 2 supplies the title and 0 the second line's text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerTwo);
        String title = typedArray.getString(2);
        String hint = typedArray.getString(0);
        boolean isIcon = typedArray.getBoolean(0, false);
        if (isIcon) {
            mTextView.setCompoundDrawables(null, null, null, null);
        }
        // Only attributes given in XML are visited, so either text keeps its layout value when
        // absent.
        int arraySize = typedArray.getIndexCount();
        for (int i = 0; i < arraySize; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 2:
                    mTextView.setText(title);
                    break;
                case 0:
                    mTextView2.setText(hint);
                default:
                    break;
            }
        }
    }
    public void setTextView(String textView2){
        mTextView2.setText(textView2);
    }

    /**
     * Returns the text exactly as shown, with no placeholder mapping, so an empty line gives ""
     * rather than null.
     */
    public String getText() {
        return mTextView2.getText().toString();
    }
}
