/*
 * Uploads one local file as a multipart POST on an AsyncTask and reports through a Handler.
 * execute takes the request URL, then the file path; doInBackground streams the file in 1024-byte
 * chunks, publishing running byte totals, and reads the response body on HTTP 200.
 * onProgressUpdate turns those totals into per-update deltas, and onPostExecute posts the body
 * with the caller's position.
 */
package com.jalratix.housekeeper.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.jalratix.housekeeper.product.agency.bean.UploadImage;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class UploadImageUtil extends AsyncTask<String,Long,String>{


    private Context context;
    private Handler handler;
    private int position;
    /**
     * Message.what codes: progress carries a Long byte delta in obj, completion carries the
     * response text in obj and position in arg1, and ERROR carries nothing else.
     */
    public static final int MU_PIC_UPLOAD_PROGRESS=300;
    public static final int MU_PIC_UPLOAD_OVER=200;
    public static final int ERROR = 400;

    private ArrayList<UploadImage> uploadImageArrayList = new ArrayList<UploadImage>();

    /**
     * Running total already reported, kept so each progress message carries only the newly written
     * bytes.
     */
    private long lastUploadLenth = 0;

    /**
     * @param context Context上下文
     * @param handler  Handler
     * @param position 当前数据的位置
     */
    public UploadImageUtil(Context context, Handler handler, int position){
        this.context = context;
        this.handler = handler;
        this.position = position;
    }

    @Override
    protected String doInBackground(String... params) {
        String result="";
        String requrl = params[0];
        String filepath = params[1];

        HttpURLConnection conn=null;

        try{
            URL httpurl = new URL(requrl);
            conn = (HttpURLConnection)httpurl.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(1000*30);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("Content-Type","multipart/form-data;boundary=---------------------------7da2137580612");

            DataOutputStream out = new DataOutputStream(conn.getOutputStream());

            String fileName = filepath.substring(filepath.lastIndexOf("/") + 1);
            StringBuffer sb = new StringBuffer();
            // A delimiter line must be two dashes followed by the boundary declared in
            // Content-Type, and the closing delimiter also ends with two dashes.
            sb.append("-----------------------------7da2137580612\r\n");
            sb.append("Content-Disposition: form-data; name=\"pic\"; filename=\"" + fileName + "\"\r\n");
            sb.append("\r\n");
            File file = new File(filepath);
            // When the file is missing, no part header or content is written and the body holds
            // only the closing delimiter.
            if (file.exists()) {
                long fileSize = file.length();
                out.write(sb.toString().getBytes());

                FileInputStream fis = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int len = 0;
                long uploadLen = 0;
                while ((len = fis.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    uploadLen += len;
                    // Publishes the running total, e.g. a 2500-byte file publishes 1024, 2048 and
                    // 2500.
                    publishProgress(uploadLen, fileSize);
                }
                fis.close();
                out.write("\r\n".getBytes());
            }

            out.writeBytes("-----------------------------7da2137580612--\r\n");
            out.flush();
            out.close();

            int tcode = conn.getResponseCode();
            // Any other status leaves result empty and sends no ERROR message.
            if (tcode == 200) {
                InputStream in = conn.getInputStream();
                BufferedReader bis = new BufferedReader(new InputStreamReader(in, "utf-8"));
                String line = null;

                long length = conn.getContentLength();

                while ((line = bis.readLine()) != null) {

                    result += line;
                }

            }
        }
        catch (Exception e) {

            // The method still returns normally afterwards, so onPostExecute also posts
            // MU_PIC_UPLOAD_OVER with whatever result holds.
            Message messge = handler.obtainMessage();
            messge.what = ERROR;
            handler.sendMessage(messge);
        }
        finally {

            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;

    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        Message messge = handler.obtainMessage();
        messge.what = MU_PIC_UPLOAD_PROGRESS;
        // Turns the running total into a delta: the sequence 1024, 2048, 2500 reaches the handler
        // as 1024, 1024 and 452.
        messge.obj = values[0] - lastUploadLenth;
        lastUploadLenth = values[0];
        handler.sendMessage(messge);

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Message messge = handler.obtainMessage();
        messge.what = MU_PIC_UPLOAD_OVER;
        messge.obj = result;
        // arg1 lets the handler match the result to the position given to the constructor.
        messge.arg1 = position;
        handler.sendMessage(messge);


    }
}
