/*
 * Measures the size of a disk cache folder with FolderUtil on the AsyncTask worker thread and
 * hands the resulting text to a callback on the UI thread. ClearGlideCacheTask reuses the same
 * callback type.
 */
package com.jalratix.centalib.provider;

import android.os.AsyncTask;

import com.jalratix.centalib.util.FolderUtil;

import java.io.File;

public class GlideCacheSizeTask extends AsyncTask<Void, Void, String> {

    public interface GlideCacheSizeResult {
        void result(String stringSize);
    }

    private File diskCache;
    private GlideCacheSizeResult glideCacheSizeResult;

    public GlideCacheSizeTask(File diskCache, GlideCacheSizeResult glideCacheSizeResult) {
        this.diskCache = diskCache;
        this.glideCacheSizeResult = glideCacheSizeResult;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // The returned string is passed unchanged to onPostExecute and then to the callback.
        return FolderUtil.getImageCachSize(diskCache);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        glideCacheSizeResult.result(result);
    }

}
