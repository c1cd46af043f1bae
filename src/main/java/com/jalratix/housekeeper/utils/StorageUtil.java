package com.jalratix.housekeeper.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps files it can fetch or make again (recordings and the like).
 */
public class StorageUtil {

    /**
     * The app's cache folder on external storage when preferExternal is set and the storage is
     * mounted, otherwise (or when that folder cannot be had) the internal cache folder.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File cacheDir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // This can still be null while the storage is mounted; the check below covers that
            // case too.
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir;
    }
}
