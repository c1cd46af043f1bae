/*
 * Installs an input filter on an EditText that rejects inserted text containing a character in the
 * pattern's ranges. It also rejects all input once the field's length reaches the given limit. One
 * static Toast is reused, so repeated rejections update a single message.
 */
package com.jalratix.housekeeper.product.agency.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*禁止输入Emoji表情*/
public class FilterEmojiUtil {
    public static Toast toast;

    public static void setEmojiFilter(Context context, final EditText et, final int length) {
        final InputFilter emojiFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Returning an empty string rejects the insertion, and returning null keeps the
                // source as typed. The check uses the current length, so a full field also refuses
                // edits that would replace a selection.
                if (et.getText().length() >= length){
                    return "";
                }
                Matcher matcher = pattern.matcher(source);

                if (matcher.find()) {
                    if (toast == null){

                        toast = Toast.makeText(context, "不能输入表情", Toast.LENGTH_SHORT);
                        toast.show();

                    }else{
                        toast.setText("不能输入表情");

                        toast.show();

                    }
                    return "";
                }
                return null;
            }
        };
        // Replaces any filters already set on the field.
        et.setFilters(new InputFilter[]{emojiFilter
        });
    }
}
