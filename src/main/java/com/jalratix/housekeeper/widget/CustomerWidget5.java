/*
 * A labelled row of up to three radio buttons, with the title and labels taken from XML attributes
 * and the third button optionally hidden. getText reports the label of the checked button or null.
 * Unlike CustomerWidget4, it offers no way to listen for changes, so callers read the choice on
 * demand.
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

public class CustomerWidget5 extends RelativeLayout {

    private TextView mTextView;
    private RadioGroup mRadioGroup;
    private RadioButton mRadio1;
    private RadioButton mRadio2;
    private RadioButton mRadio3;

    /**
     * Without attributes, the third button stays visible and all texts keep their layout values.
     */
    public CustomerWidget5(Context context) {
        super(context);
        intiView(context);
    }

    public CustomerWidget5(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
        initAttribute(context, attrs);
    }

    public CustomerWidget5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
        initAttribute(context, attrs);
    }

    private void intiView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.v1_widget_entry_5, this);
        mTextView = view.findViewById(R.id.text);
        mRadioGroup = view.findViewById(R.id.radio_group);
        mRadio1 = view.findViewById(R.id.radio_1);
        mRadio2 = view.findViewById(R.id.radio_2);
        mRadio3 = view.findViewById(R.id.radio_3);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // Uses the same CustomerThree indices as the two-choice row: 3 is the title, 4 to 6 the
        // labels, 1 the third-button flag and 0 the drawable-stripping flag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerThree);
        String title = typedArray.getString(3);
        String radio1 = typedArray.getString(4);
        String radio2 = typedArray.getString(5);
        String radio3 = typedArray.getString(6);
        // The default of true keeps the third button. False makes it INVISIBLE, which still
        // reserves its width so the first two keep their positions.
        boolean hasType3 = typedArray.getBoolean(1,true);
        mRadio3.setVisibility(hasType3 ? VISIBLE : INVISIBLE);
        boolean isIcon = typedArray.getBoolean(0, false);
        if (isIcon) {
            mTextView.setCompoundDrawables(null, null, null, null);
        }
        // Loops over only the attributes present in XML, so a missing label keeps its default.
        int arraySize = typedArray.getIndexCount();
        for (int i = 0; i < arraySize; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 3:
                    mTextView.setText(title);
                    break;
                case 4:
                    mRadio1.setText(radio1);
                    break;
                case 5:
                    mRadio2.setText(radio2);
                    break;
                case 6:
                    mRadio3.setText(radio3);
                    break;
                default:
                    break;
            }
        }
    }

    public String getText() {
        // No checked button gives -1, so result stays null.
        int radioButtonId = mRadioGroup.getCheckedRadioButtonId();
        String result = null;
        switch (radioButtonId) {
            case R.id.radio_1:
                result = mRadio1.getText().toString();
                break;
            case R.id.radio_2:
                result = mRadio2.getText().toString();
                break;
            case R.id.radio_3:
                result = mRadio3.getText().toString();
                break;
            default:
                break;
        }
        return result;
    }

}
