package com.jalratix.housekeeper.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads files bundled in the app's assets folder.
 */
public class AssetsUtil {

    /**
     * The whole text of the asset file, read as UTF-8; "" when the file cannot be read.
     */
    public static String getFromAssets(Context context, String fileName) {
        // Declared outside the try so the finally block can close it whether open or read fails.
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            // Decoding once at the end keeps a multi-byte UTF-8 character whole when it is split
            // across two 4096-byte reads.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing asset and an empty one both give "", so callers cannot tell them apart.
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
