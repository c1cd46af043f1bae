/*
 * A labelled row of up to three radio buttons whose title and labels come from XML attributes, and
 * a flag can hide the third button. getText returns the checked button's label or null. A caller
 * can observe selection changes by passing an OncheckChangeListener to onCheckedChanged, which
 * stores it and registers it on the radio group.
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
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CustomerWidget4 extends RelativeLayout {

    private TextView mTextView;
    private RadioGroup mRadioGroup;
    private RadioButton mRadio1;
    private RadioButton mRadio2;
    private RadioButton mRadio3;

    public interface OncheckChangeListener extends RadioGroup.OnCheckedChangeListener {
        @Instrumented
        @Override
        void onCheckedChanged(RadioGroup group, int checkedId);
    }

    /**
     * Still null when intiView runs, so the group has no listener until
     * onCheckedChanged(OncheckChangeListener) is called.
     */
    OncheckChangeListener oncheckChangeListener = null;

    public CustomerWidget4(Context context) {
        super(context);
        intiView(context);
    }

    public CustomerWidget4(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
        initAttribute(context, attrs);
    }

    public CustomerWidget4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
        initAttribute(context, attrs);
    }

    private void intiView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.v1_widget_entry_4, this);
        mTextView = view.findViewById(R.id.text);
        mRadioGroup = view.findViewById(R.id.radio_group);
        mRadio1 = view.findViewById(R.id.radio_1);
        mRadio2 = view.findViewById(R.id.radio_2);
        mRadio3 = view.findViewById(R.id.radio_3);
        // Registers whatever the field holds at this moment, which during construction is null.
        mRadioGroup.setOnCheckedChangeListener(oncheckChangeListener);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // Reads the CustomerThree set: 3 is the title, 4 to 6 the three labels, 1 the third-button
        // flag and 0 the drawable-stripping flag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerThree);
        String title = typedArray.getString(3);
        String radio1 = typedArray.getString(4);
        String radio2 = typedArray.getString(5);
        String radio3 = typedArray.getString(6);
        // Defaults to true, so the third button shows unless the attribute is set to false.
        // INVISIBLE hides it but keeps its space in the layout.
        boolean hasType3 = typedArray.getBoolean(1, true);
        mRadio3.setVisibility(hasType3 ? VISIBLE : INVISIBLE);
        boolean isIcon = typedArray.getBoolean(0, false);
        if (isIcon) {
            mTextView.setCompoundDrawables(null, null, null, null);
        }
        // Only attributes given in XML are visited, so missing labels keep the layout defaults.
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
        // With radio_2 checked, the second label is returned. No selection gives -1, which falls
        // through to null.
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

    /**
     * Despite its name, this registers the listener rather than handling a change. Passing null
     * removes any listener from the group.
     */
    public void onCheckedChanged(OncheckChangeListener oncheckChangeListener) {
        this.oncheckChangeListener = oncheckChangeListener;
        mRadioGroup.setOnCheckedChangeListener(oncheckChangeListener);
    }

}
