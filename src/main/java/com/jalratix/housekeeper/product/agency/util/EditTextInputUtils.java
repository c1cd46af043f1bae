package com.jalratix.housekeeper.product.agency.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input filters for search and filter fields.
 */
public class EditTextInputUtils {

    /**
     * Drops the spaces of whatever is typed or pasted, e.g. pasting "12 3" gives "123".
     */
    public static final InputFilter filterSpace = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String input = source.subSequence(start, end).toString();
            // Returning null keeps the input as typed, spans included. Only input that holds a
            // space is rebuilt.
            if (input.indexOf(' ') < 0) {
                return null;
            }
            // The replacement is plain text, so any spans of the pasted text are lost.
            return input.replace(" ", "");
        }
    };

    /**
     * Punctuation and symbols (ASCII and full-width) a search field does not take.
     */
    private static final Pattern SPECIAL_CHARS = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"_\\-！￥…（）—【】‘’；：“”。，、？《》·]");

    /**
     * Keeps special characters out of the field: input holding one is refused as a whole. The
     * field's other filters (such as a length limit) stay.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        setEditTextAddArrayrFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the new text is checked. Pasting "ab,c" refuses the whole paste, not just
                // the comma.
                if (SPECIAL_CHARS.matcher(source.subSequence(start, end)).find()) {
                    // An empty result cancels the whole insertion, while null would keep it.
                    return "";
                }
                return null;
            }
        });
    }

    /**
     * Adds the filters after the ones the field already has.
     */
    public static void setEditTextAddArrayrFilter(EditText editText, InputFilter... filters) {
        // This is an empty array when the field has no filters. Calling this twice with the same
        // filter adds that filter twice.
        InputFilter[] current = editText.getFilters();
        InputFilter[] all = new InputFilter[current.length + filters.length];
        System.arraycopy(current, 0, all, 0, current.length);
        System.arraycopy(filters, 0, all, current.length, filters.length);
        editText.setFilters(all);
    }
}
