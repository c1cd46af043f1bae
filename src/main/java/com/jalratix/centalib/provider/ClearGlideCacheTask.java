/*
 * Clears Glide's disk cache on the AsyncTask worker thread, then reports the new size on the UI
 * thread through the callback type that GlideCacheSizeTask defines.
 */
package com.jalratix.centalib.provider;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;

public class ClearGlideCacheTask extends AsyncTask<Void, Void, String> {

    private Context context;
    private GlideCacheSizeTask.GlideCacheSizeResult glideCacheSizeResult;

    public ClearGlideCacheTask(Context context, GlideCacheSizeTask.GlideCacheSizeResult glideCacheSizeResult) {
        this.context = context;
        this.glideCacheSizeResult = glideCacheSizeResult;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Glide requires the disk cache to be cleared off the main thread, so this runs in
        // doInBackground.
        Glide.get(context).clearDiskCache();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A fixed zero size is reported rather than measuring the folder again.
        glideCacheSizeResult.result("0Byte(s)");
    }


}
