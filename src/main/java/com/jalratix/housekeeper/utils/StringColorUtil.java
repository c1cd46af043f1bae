/*
 * Shows a string in a TextView with one range recolored, reusing one builder per instance.
 */
package com.jalratix.housekeeper.utils;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class StringColorUtil {

    private SpannableStringBuilder mSignatoryStyle;

    public StringColorUtil() {
        if (mSignatoryStyle == null)
            mSignatoryStyle = new SpannableStringBuilder();
    }

    /**
     * Needs 0 <= start <= end <= text.length() or setSpan throws; e.g. "Total: 12" with start 7
     * and end 9 colors "12".
     */
    public void setTextColor(int color, int start, int end, String text, TextView textView) {
        mSignatoryStyle.clear();
        mSignatoryStyle.append(text);
        mSignatoryStyle.setSpan(new ForegroundColorSpan(color), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(mSignatoryStyle);
    }
}
