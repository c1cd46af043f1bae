package com.jalratix.centaim.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares pictures for sending in the chat.
 */
public final class ChatBitmapUtil {

    /**
     * Longest side of a thumbnail, in pixels.
     */
    private static final int MAX_SIDE = 960;

    /**
     * JPEG quality on the 0 to 100 scale.
     */
    private static final int JPEG_QUALITY = 80;

    private ChatBitmapUtil() {
    }

    /**
     * Scales the picture at path down to at most MAX_SIDE pixels on its longest side (smaller
     * pictures keep their size) and saves it as a new JPEG in the app's cache folder "chat". Reads
     * and writes files, so it belongs off the UI thread.
     *
     * @return the thumbnail's absolute path, or null when path is not a readable picture or the
     * file cannot be written
     */
    public static String thumAndSave(Activity activity, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the size is read here, no pixels. An unreadable file leaves the sizes at -1, so
        // longest is not positive.
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        if (longest <= 0) {
            return null;
        }

        // Decodes at a power-of-two reduction that stays at least MAX_SIDE, then scales the rest.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // For a 4000 px side the sample size goes to 2 and then 4, since 4000/4 = 1000 ≥ 960, and
        // stops at 8. The picture decodes at 1000 px.
        while (longest / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // The decoded picture may still be larger than MAX_SIDE. It is only ever scaled down.
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            // Keeps the aspect ratio: 1000x750 at scale 0.96 becomes 960x720.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // The size changed, so scaled is a new bitmap and the original can be freed.
            bitmap.recycle();
            bitmap = scaled;
        }

        FileOutputStream out = null;
        try {
            File dir = new File(activity.getCacheDir(), "chat");
            // If the folder cannot be made, createTempFile throws, and the result is null.
            dir.mkdirs();
            // A unique name, so earlier thumbnails are not overwritten.
            File file = File.createTempFile("thum_", ".jpg", dir);
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Frees whichever bitmap is left, on every path out.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
