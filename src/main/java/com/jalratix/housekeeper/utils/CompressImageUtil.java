/*
 * Shrinks a photo file for upload: a bounds-only decode measures it, a subsampled RGB_565 decode
 * loads it, JPEG quality drops in steps of 5 until the bytes fit a size cap, and the result is
 * written to a timestamped file under the app cache's cutPic folder. getUploadString rejects an
 * empty path and returns that file path; getSDPath reports the external storage directory when
 * media is mounted.
 */
package com.jalratix.housekeeper.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class CompressImageUtil {

    /**
     * 压缩图片
     *
     * @param context
     * @param isPanorama   是否全景图
     * @param cameraPath
     * @return
     */
    public static String getUploadString(Context context,boolean isPanorama,String cameraPath){
        if (TextUtils.isEmpty(cameraPath))
            return null;

        String data = Bitmap2StrByBase64(context, isPanorama, cameraPath);
        return data;
    }

    /**
     * Decodes a downsampled bitmap, re-encodes it as JPEG under a size limit and writes it to a
     * cache file; returns the file path, or the given path when it cannot be decoded.
     */
    public static String Bitmap2StrByBase64(Context context,boolean isPanorama,
                                             String mCurrentPhotoPath) {
        Bitmap rotatedBitmap;

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels, so large files are measured cheaply.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;
        // Non-panorama trace: 4000x3000 gives 4000/2000 = 2; 5000x3000 also gives 2 by integer
        // division; a square 3000x3000 hits neither branch and keeps 2. Panoramas always use 2.
        // The decoder rounds inSampleSize down to a power of two, so 6000 wide gives 3, applied as
        // 2.
        int scaleFactor = 2;
        if (!isPanorama){
            scaleFactor = 2;
            if (photoW>photoH){
                if (photoW > 2000) {
                    scaleFactor = photoW / 2000;
                }
            }else{
                if (photoH > photoW) {
                    if (photoH > 2000){
                        scaleFactor = photoH / 2000;
                    }
                }
            }

        }

        if (scaleFactor <= 0) {
            scaleFactor = 1;
        }

        bmOptions.inJustDecodeBounds = false;
        // RGB_565 uses two bytes per pixel instead of four, halving memory at the cost of alpha
        // and some color depth.
        bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;
        bmOptions.inInputShareable = true;
        Bitmap temp = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        if (temp == null)
            return mCurrentPhotoPath;
        rotatedBitmap = temp;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        if (!isPanorama){
            // Size is measured in whole kilobytes, so the loop runs while the JPEG is at least
            // 1,025,024 bytes (1001 KB); panoramas get the 4072 KB cap below.
            while (baos.toByteArray().length / 1024 > 1000) { // 大于1000K，循环压缩
                baos.reset(); // 清空baos
                options -= 5;//每次都减少5
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
        }else {
            while (baos.toByteArray().length / 1024 > 4072) { // 大于4072K，循环压缩
                baos.reset(); // 清空baos
                options -= 5;//每次都减少5
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
        }

        File mfile = null;
        try {
            File mFile = new File(context.getCacheDir() + "/cutPic/");
            if (!mFile.exists()) {
                mFile.mkdirs();
            }
            // Each output is named by the current millisecond time, so calls made at different
            // milliseconds write separate files.
            mfile = new File(mFile, System.currentTimeMillis() + ".jpg");
            FileOutputStream fOut = new FileOutputStream(mfile);
            baos.writeTo(fOut);
            baos.flush();
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mfile.getPath();
    }


    public static String getSDPath() {

        boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        File sdDir = null;
        if (exist) {
            sdDir = Environment.getExternalStorageDirectory();

        }
        return sdDir.toString();
    }
}
