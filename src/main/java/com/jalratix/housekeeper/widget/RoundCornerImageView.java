package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rounded-corner image view; the same view as {@link RoundAngleImageView}.
 */
public class RoundCornerImageView extends RoundAngleImageView {

    public RoundCornerImageView(Context context) {
        super(context);
    }

    /**
     * Adds nothing to RoundAngleImageView; both constructors only pass through.
     */
    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
