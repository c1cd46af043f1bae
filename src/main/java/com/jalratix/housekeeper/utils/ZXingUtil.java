package com.jalratix.housekeeper.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes.
 */
public class ZXingUtil {

    /**
     * Width and height of the QR picture in pixels.
     */
    private static final int QR_SIZE = 500;

    /**
     * The logo is drawn at this fraction of the QR picture's width.
     */
    private static final int LOGO_FRACTION = 5;

    /**
     * A black-on-white QR code of the text (UTF-8), with the logo (when there is one) drawn in its
     * middle. The code uses the highest error correction, so it still reads with the middle
     * covered.
     */
    public Bitmap createCode(String content, Bitmap logo) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A quiet zone of one module instead of ZXing's default of four, so the code fills more of
        // the picture.
        hints.put(EncodeHintType.MARGIN, 1);
        // The matrix comes back larger than QR_SIZE when the content needs more modules, so the
        // sizes below use its own width and height.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap code = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        code.setPixels(pixels, 0, width, 0, 0, width, height);

        if (logo != null) {
            // E.g. 500 / 5 gives a 100 px logo, placed from 200 to 300 on both axes.
            int logoSize = width / LOGO_FRACTION;
            int left = (width - logoSize) / 2;
            int top = (height - logoSize) / 2;
            Canvas canvas = new Canvas(code);
            // A null source rect takes the whole logo, scaled into the square whatever its own
            // size.
            canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return code;
    }
}
