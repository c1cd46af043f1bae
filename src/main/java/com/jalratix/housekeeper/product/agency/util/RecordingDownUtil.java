/*
 * Downloads a recording from a URL into the app cache directory on a background thread and reports
 * start and finish through RecordingDownListenner. beginDownRecording runs on the caller's thread
 * before the worker starts. After the download, the file is also copied into private files
 * storage, and the cached file is what finishDownRecording receives.
 */
package com.jalratix.housekeeper.product.agency.util;

import android.content.Context;

import com.jalratix.housekeeper.utils.StorageUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RecordingDownUtil {

    private Context context;
    private RecordingDownListenner recordingDownListenner;

    public RecordingDownUtil(Context context,RecordingDownListenner recordingDownListenner) {
        this.context = context;
        this.recordingDownListenner = recordingDownListenner;
    }


    /**
     * Runs on a new thread, so finishDownRecording is called off the main thread; on IOException
     * it is given the deleted file, so the caller's player reports the failure.
     */
    public void downRecording(final String url_Str) {
        recordingDownListenner.beginDownRecording();
        new Thread(new Runnable() {
            @Override
            public void run() {
                /** 下载到缓存地址 录音文件名是id值*/
                String rootPath = StorageUtil.getCacheDirectory(context,true).toString();
                // The name is the text after the last '=' plus ".wav", so "...?id=42" gives
                // "42.wav"; with no '=', lastIndexOf returns -1 and the whole URL is used.
                String name = url_Str.substring(url_Str.lastIndexOf("=")+1) + ".wav";

                File targetfile = new File(rootPath +"/" +name);
                try {
                    // A leftover file is deleted and the FileOutputStream below creates it anew,
                    // so old content never mixes with the new download.
                    if (targetfile.exists()) {
                        targetfile.delete();
                    }else {
                        targetfile.createNewFile();
                    }

                    URL url = new URL(url_Str);
                    HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
                    urlConnection.connect();

                    BufferedInputStream bin = new BufferedInputStream(urlConnection.getInputStream());
                    OutputStream out = new FileOutputStream(targetfile);

                    byte[] buf = new byte[8192];
                    int length ;
                    // Reads in 8 KB chunks until read returns -1 at the end of the stream.
                    while ((length = bin.read(buf)) != -1) {
                        out.write(buf,0,length);
                        out.flush();
                    }

                    bin.close();
                    out.close();

                    /** 拷贝到应用私有存储 */
                    File copyFile = new File(context.getFilesDir(), "123321.wav");
                    copyFile.createNewFile();
                    // copyFile prints and swallows its own IOException, so a failed copy still
                    // reports the download as finished with the cached file.
                    copyFile(targetfile, copyFile);
                    recordingDownListenner.finishDownRecording(targetfile);
                } catch (IOException e) {
                    e.printStackTrace();
                    targetfile.delete();
                    recordingDownListenner.finishDownRecording(targetfile);
                }
            }
        }).start();
    }

    /**
     * 文件拷贝
     */
    private void copyFile(File from,File to) {
        // Opening the output stream truncates the target, and bytes are copied 8 KB at a time.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(to);
            FileInputStream fileInputStream = new FileInputStream(from);
            byte[] bufer = new byte[8192];
            int ch;
            while ((ch = fileInputStream.read(bufer)) != -1)
            {
                fileOutputStream.write(bufer, 0, ch);
                fileOutputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public interface RecordingDownListenner{
        public void beginDownRecording();
        public void finishDownRecording(File recordingFile);
    }

}
