package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jalratix.centalib.widget.FixListView;

/**
 * ListView as tall as all its items, so it never scrolls itself; the same view as
 * {@link FixListView}.
 */
public class NoScrollListView extends FixListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    /**
     * Both constructors only pass through to FixListView.
     */
    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
