package com.jalratix.centalib.util;

import java.io.File;
import java.math.BigDecimal;

/**
 * Folder size helper for the image cache.
 */
public final class FolderUtil {

    private FolderUtil() {
    }

    /**
     * Returns the total size of the files under the folder as text, e.g. "0Byte(s)", "12.50KB" or
     * "3.21MB". A missing folder counts as empty.
     */
    public static String getImageCachSize(File folder) {
        return getFormatSize(getFolderSize(folder));
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // This is null for an unreadable directory, which then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "Byte(s)";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024d;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB. Anything larger stays
        // in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Two decimals, rounded half up: 1536 bytes gives "1.50KB", 3365929 gives "3.21MB".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
