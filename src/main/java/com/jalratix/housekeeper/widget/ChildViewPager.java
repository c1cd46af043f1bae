package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * ViewPager placed inside another scrolling view. A gesture that starts on it is kept from the
 * parent while it moves sideways; once its first move turns out to be mainly vertical it is left
 * to the parent. A tap (no move beyond the touch slop) is reported as a single touch.
 */
public class ChildViewPager extends ViewPager {

    public interface OnSingleTouchListener {
        void onSingleTouch();
    }

    private OnSingleTouchListener onSingleTouchListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * True until the direction of the current gesture has been decided.
     */
    private boolean first = true;
    private boolean moved;

    public ChildViewPager(Context context) {
        this(context, null);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }

    /**
     * Lets the next move decide the gesture's direction again.
     */
    public void resetFirst() {
        first = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                first = true;
                moved = false;
                // Claimed at once, so the parent cannot take the gesture before its direction is
                // known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Moves within the touch slop decide nothing, and the gesture can still end as a
                // tap.
                if (dx > touchSlop || dy > touchSlop) {
                    moved = true;
                    if (first) {
                        first = false;
                        // Decided once per gesture. Sideways, ties included, keeps the gesture
                        // here; mainly vertical gives it back to the scrolling parent.
                        getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A gesture that went beyond the slop at any point is never a tap, even if it ends
                // where it started.
                if (!moved && onSingleTouchListener != null) {
                    onSingleTouchListener.onSingleTouch();
                }
                break;
            default:
                break;
        }
        // Every event still goes on to ViewPager; this method only watches them.
        return super.dispatchTouchEvent(ev);
    }
}
