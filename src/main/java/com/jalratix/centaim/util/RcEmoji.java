package com.jalratix.centaim.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.SparseArray;

import com.jalratix.centaim.R;
import com.jalratix.centaim.bean.Emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's emoji: Unicode code points, each drawn with its own image. Messages carry the plain
 * characters, and ensure() swaps the known ones for their images.
 */
public final class RcEmoji {

    /**
     * Size an emoji is drawn at inside text, in dp.
     */
    private static final int EMOJI_SIZE_DP = 20;

    /**
     * Code point and drawable of each emoji, in panel order.
     */
    private static final int[][] TABLE = {
            {0x1F600, R.drawable.rc_emoji_1f600},
            {0x1F601, R.drawable.rc_emoji_1f601},
            {0x1F602, R.drawable.rc_emoji_1f602},
            {0x1F603, R.drawable.rc_emoji_1f603},
            {0x1F609, R.drawable.rc_emoji_1f609},
            {0x1F60A, R.drawable.rc_emoji_1f60a},
            {0x1F60D, R.drawable.rc_emoji_1f60d},
            {0x1F618, R.drawable.rc_emoji_1f618},
            {0x1F61C, R.drawable.rc_emoji_1f61c},
            {0x1F621, R.drawable.rc_emoji_1f621},
            {0x1F622, R.drawable.rc_emoji_1f622},
            {0x1F62D, R.drawable.rc_emoji_1f62d},
            {0x1F631, R.drawable.rc_emoji_1f631},
            {0x1F44D, R.drawable.rc_emoji_1f44d},
            {0x1F44F, R.drawable.rc_emoji_1f44f},
            {0x1F64F, R.drawable.rc_emoji_1f64f},
    };

    /**
     * Kept in TABLE order. getEmojiList() hands out this list itself.
     */
    private static final List<Emoji> emojiList = new ArrayList<>();

    /**
     * The same Emoji objects as emojiList, by code point.
     */
    private static final SparseArray<Emoji> emojiMap = new SparseArray<>();

    static {
        // Filled once when the class loads. If TABLE held the same code point twice, both would
        // appear in the list, but the map would keep only the last.
        for (int[] row : TABLE) {
            Emoji emoji = new Emoji(row[0], row[1]);
            emojiList.add(emoji);
            emojiMap.put(row[0], emoji);
        }
    }

    /**
     * Null until init() runs; ensure() needs it to load the images.
     */
    private static Resources resources;

    private RcEmoji() {
    }

    /**
     * Keeps the app's resources for ensure().
     */
    public static void init(Context context) {
        // The application's resources, so no Activity is held after it finishes.
        resources = context.getApplicationContext().getResources();
    }

    /**
     * All emoji in panel order; available without init().
     */
    public static List<Emoji> getEmojiList() {
        return emojiList;
    }

    /**
     * Text with every known emoji shown as its image, EMOJI_SIZE_DP square; unknown characters stay
     * as they are. Before init() the text is returned unchanged. A null text throws.
     */
    public static CharSequence ensure(String text) {
        // Starts as a plain copy of the text, which is what comes back before init().
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (resources == null) {
            return builder;
        }
        // 20 dp at density 2 gives 40 px.
        int size = Math.round(EMOJI_SIZE_DP * resources.getDisplayMetrics().density);
        int i = 0;
        while (i < text.length()) {
            // The text is walked by code point, because emoji above 0xFFFF take two chars. For
            // 0x1F600, length is 2 and the span covers both chars.
            int code = text.codePointAt(i);
            int length = Character.charCount(code);
            Emoji emoji = emojiMap.get(code);
            if (emoji != null) {
                Drawable drawable = resources.getDrawable(emoji.getRes());
                // ImageSpan draws the drawable at its bounds. Without them it would have no size.
                drawable.setBounds(0, 0, size, size);
                // Exclusive on both ends, so text typed next to an emoji does not join its span.
                builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), i, i + length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += length;
        }
        return builder;
    }
}
