package com.jalratix.housekeeper.product.agency.adapter;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement for list rows: a ClickableSpan fires only on a short tap, so holding a row to
 * long-click it does not also trigger the link under the finger.
 */
public class LinkMovementClickMethod extends LinkMovementMethod {

    /**
     * A press on a link held longer than this (ms) is not a click.
     */
    private static final long CLICK_DELAY = 500L;

    /**
     * The shared instance is created lazily without locking. lastDownTime is shared by every
     * TextView that uses it.
     */
    private static LinkMovementClickMethod sInstance;

    private long lastDownTime;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts the touch point to layout coordinates by removing padding and adding
            // scroll.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // For example, a down at 1000 ms and an up at 1400 ms clicks the link, while
                    // an up at 1600 ms does nothing.
                    if (System.currentTimeMillis() - lastDownTime < CLICK_DELAY) {
                        links[0].onClick(widget);
                    }
                } else {
                    // On DOWN the link is highlighted and the press time recorded for the UP
                    // check.
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    lastDownTime = System.currentTimeMillis();
                }
                return true;
            }
            // Touches outside links clear the highlight and are handled by the base method.
            Selection.removeSelection(buffer);
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementClickMethod();
        }
        return sInstance;
    }
}
