package com.cyrotor.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckedTextView;

/**
 * Row of a filter list. The list checks the chosen row, which then shows its text in the
 * highlight colour.
 */
public class FilterCheckedTextView extends CheckedTextView {

    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_CHECKED = 0xFFFC4507;

    public FilterCheckedTextView(Context context) {
        this(context, null);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // A new view starts unchecked, so it starts in the normal colour.
        setTextColor(isChecked() ? COLOR_CHECKED : COLOR_NORMAL);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
    }
}
