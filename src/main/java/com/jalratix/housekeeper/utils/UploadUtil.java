package com.jalratix.housekeeper.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Builds the values image uploads send.
 */
public class UploadUtil {

    /**
     * Longest side, in pixels, an uploaded image is scaled down towards.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * JPEG quality of uploaded images.
     */
    private static final int QUALITY = 80;

    /**
     * Joins the values with commas in list order, e.g. ["1", "2", "3"] gives "1,2,3"; an empty list
     * gives "".
     */
    public static String getImageId(List<String> values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(values.get(i));
        }
        return builder.toString();
    }

    /**
     * The image file as Base64 JPEG text. The picture is read at a power-of-two fraction of its
     * size so that its longer side comes near MAX_SIDE (never below it).
     */
    public static String getUploadString(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int longerSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Doubles while the halved side is still at least MAX_SIDE, e.g. 4000 px: 2000 ≥ 1280
        // gives 2, then 1000 < 1280 stops, so the image is read at 2000 px.
        while (longerSide / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        // The pixels are freed at once; only the JPEG bytes are used from here on.
        bitmap.recycle();
        // NO_WRAP keeps the text on one line, with no line breaks inserted.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
