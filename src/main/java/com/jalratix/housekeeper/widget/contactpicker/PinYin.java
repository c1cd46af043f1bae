package com.jalratix.housekeeper.widget.contactpicker;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Turns a name into lower-case pinyin without tones or spaces, e.g. "张三" into "zhangsan", so
 * that contacts can be searched by typing pinyin. Latin letters and digits stay as they are
 * (lower-cased).
 */
public final class PinYin {

    private static Transliterator transliterator;

    private PinYin() {
    }

    public static String getPinYin(String input) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(input).replaceAll("\\s+", "").toLowerCase(Locale.US);
    }
}
