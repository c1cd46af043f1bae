/*
 * Downloads an image from the URL in the start intent into the directory named in the same intent,
 * running on the IntentService worker thread, then asks the media scanner to index the saved file.
 * A failure in any handled intent sets a shared flag. When the service is destroyed after its
 * queue empties, the success toast is shown only if that flag was never set.
 */
package com.jalratix.centalib.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jalratix.centalib.R;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageDownloadService extends IntentService {

    public static final String EXTRA_URL = "com.jalratix.centalib.service.extra.EXTRA_URL";
    public static final String EXTRA_PATH = "com.jalratix.centalib.service.extra.EXTRA_PATH";

    /**
     * Set on any download failure and never cleared, so one failed intent among several queued
     * ones suppresses the toast for the whole run.
     */
    private boolean mDownloadFailed;

    public ImageDownloadService() {
        super("ImageDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String imageUrl = intent.getStringExtra(EXTRA_URL);
            String imagePath = intent.getStringExtra(EXTRA_PATH);

            // The file name is a millisecond timestamp plus .jpg, so each download gets its own
            // file.
            String imageName = System.currentTimeMillis() + ".jpg";
            File image = new File(imagePath, imageName);

            InputStream input = null;
            OutputStream output = null;
            try {
                // A missing or malformed URL throws here and is caught below, counting as a failed
                // download.
                URL url = new URL(imageUrl);
                URLConnection connection = url.openConnection();
                connection.connect();

                input = new BufferedInputStream(connection.getInputStream());
                output = new FileOutputStream(image);

                byte data[] = new byte[8192];
                int count;
                // Copies in 8 KB chunks until read returns -1 at end of stream; only count bytes
                // are written, since the last read may fill less than the buffer.
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                    output.flush();
                }
                //扫描图库
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(image)));
            } catch (Exception e) {
                mDownloadFailed = true;
                e.printStackTrace();
            } finally {
                // Output is closed before input; an error while closing is only logged and does
                // not mark the download as failed.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDownloadFailed) {
            return;
        }
        Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.image_download_success), Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast((Toast) toast);
        }
    }
}
