package com.jalratix.centaim.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Turns Base64 image text into bitmaps.
 */
public final class RcBitmapUtils {

    private RcBitmapUtils() {
    }

    /**
     * Decodes a Base64 encoded image (PNG, JPEG...) without any "data:" prefix; null when the bytes
     * are not an image. Text that is not Base64 throws IllegalArgumentException.
     */
    public static Bitmap getBitmapFromBase64(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        // The image format is detected from the bytes themselves.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
