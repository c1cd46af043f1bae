package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The housekeeper screens' unread badge; all behaviour comes from the library badge.
 */
public class BadgeView extends com.jalratix.centalib.widget.BadgeView {

    /**
     * Both constructors only pass through, so the badge can be made in code or inflated from
     * layouts.
     */
    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
