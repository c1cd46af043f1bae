package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jalratix.centalib.widget.FixGridView;

/**
 * GridView as tall as all its rows, for use inside a scrolling parent; the same view as
 * {@link FixGridView}.
 */
public class ScrollGridView extends FixGridView {

    public ScrollGridView(Context context) {
        super(context);
    }

    /**
     * Both constructors only pass through to FixGridView.
     */
    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
