/*
 * A labelled two-choice row: a title plus a radio group with a left and a right button, whose
 * labels come from XML attributes. getText returns the label of whichever button is checked. There
 * is no listener, so callers read getText when they need the choice.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

public class CustomerWidget3 extends RelativeLayout {

    private TextView mTextView;
    private RadioGroup mRadioGroup;
    private RadioButton mRadioLeft;
    private RadioButton mRadioRight;

    /**
     * Code-built instances skip attribute reading and keep the layout's default texts.
     */
    public CustomerWidget3(Context context) {
        super(context);
        intiView(context);
    }

    public CustomerWidget3(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
        initAttribute(context, attrs);
    }

    public CustomerWidget3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
        initAttribute(context, attrs);
    }

    private void intiView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.v1_widget_entry_3, this);
        mTextView = view.findViewById(R.id.text);
        mRadioGroup = view.findViewById(R.id.radio_group);
        mRadioLeft = view.findViewById(R.id.radio_left);
        mRadioRight = view.findViewById(R.id.radio_right);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // Index 3 is the title, 4 and 5 the left and right labels, and 0 the flag that strips the
        // title's compound drawables.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerThree);
        String title = typedArray.getString(3);
        String left = typedArray.getString(4);
        String right = typedArray.getString(5);
        boolean isIcon = typedArray.getBoolean(0, false);
        if (isIcon) {
            mTextView.setCompoundDrawables(null, null, null, null);
        }
        // Only attributes present in the XML appear in the index list, so absent ones leave the
        // layout's texts alone.
        int arraySize = typedArray.getIndexCount();
        for (int i = 0; i < arraySize; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 3:
                    mTextView.setText(title);
                    break;
                case 4:
                    mRadioLeft.setText(left);
                    break;
                case 5:
                    mRadioRight.setText(right);
                    break;
                default:
                    break;
            }
        }
    }

    public String getText() {
        // Gives -1 when nothing is checked, which falls to default and yields null. With the right
        // button checked and labelled, say, "No", the result is "No".
        int radioButtonId = mRadioGroup.getCheckedRadioButtonId();
        String result = null;
        switch (radioButtonId) {
            case R.id.radio_left:
                result = mRadioLeft.getText().toString();
                break;
            case R.id.radio_right:
                result = mRadioRight.getText().toString();
                break;
            default:
                break;
        }
        return result;
    }

}
