package com.jalratix.photoselector.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jalratix.centalib.widget.ZoomImageView;

/**
 * Zoomable image of the photo preview; the same view as {@link ZoomImageView}.
 */
public class TouchImageView extends ZoomImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
