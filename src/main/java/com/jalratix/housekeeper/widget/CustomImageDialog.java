/*
 * Decodes the Base64 text with RcBitmapUtils when the dialog is made and shows the bitmap in a
 * square, title-less window. The window has no visible frame, and the image's own click listener
 * as well as a touch outside close the dialog.
 */
package com.jalratix.housekeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.jalratix.centaim.util.RcBitmapUtils;

/**
 * Shows one image, given as Base64 data (e.g. a QR code), enlarged to most of the screen width.
 * A tap anywhere closes it.
 */
public class CustomImageDialog extends Dialog {

    public CustomImageDialog(Context context, String base64Data) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setBackgroundColor(Color.WHITE);
        imageView.setImageBitmap(RcBitmapUtils.getBitmapFromBase64(base64Data));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A 1080-pixel-wide screen gives 1080 * 4 / 5 = 864, a square of 864 by 864; multiplying
        // first keeps integer division from losing the fraction.
        int size = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        setContentView(imageView, new ViewGroup.LayoutParams(size, size));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
    }
}
