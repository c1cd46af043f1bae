/*
 * Starts ImageDownloadService for one image URL and passes it a "jalratix" folder inside the
 * Pictures folder of external storage as the save location.
 */
package com.jalratix.centalib.provider;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.jalratix.centalib.service.ImageDownloadService;

import java.io.File;

public class ImageDownloadProvider {

    private Context context;

    public ImageDownloadProvider(Context context) {
        this.context = context;
    }

    public void start(String imageUrl) {
        // TextUtils.isEmpty covers both null and "", so no service starts for either.
        if (TextUtils.isEmpty(imageUrl)) return;

        Intent intent = new Intent(context, ImageDownloadService.class)
                .putExtra(ImageDownloadService.EXTRA_URL, imageUrl)
                .putExtra(ImageDownloadService.EXTRA_PATH, getExternalCacheDir());
        context.startService(intent);
    }

    private String getExternalCacheDir() {
        File tempCacheDir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        File externalPreferDir = new File(tempCacheDir, "jalratix");
        // mkdirs also creates a missing Pictures parent; the path is returned even if creation
        // fails.
        if (!externalPreferDir.exists()) {
            if (!externalPreferDir.mkdirs())
                Log.e("jalratix", "Unable to create external directory");
        }

        return externalPreferDir.getAbsolutePath();
    }

}
