package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jalratix.centalib.widget.ZoomImageView;

/**
 * Zoomable image of the media browser, whose pages sit in a horizontally paging list. While a
 * zoomed image can still move in the drag direction, or two fingers are down, the list is asked
 * not to take the gesture, so dragging and pinching act on the image.
 */
public class BrowseImageView extends ZoomImageView {

    private float lastX;

    public BrowseImageView(Context context) {
        super(context);
    }

    public BrowseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // On touch down the image keeps the gesture only if it can scroll either way;
                // otherwise the list may page at once.
                getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(1) || canScrollHorizontally(-1));
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    float dx = event.getX() - lastX;
                    // A finger moving right (dx > 0) brings in content from the left, so scroll
                    // direction -1 is checked. At that edge the list gets the gesture and turns
                    // the page.
                    getParent().requestDisallowInterceptTouchEvent(dx != 0 && canScrollHorizontally(dx > 0 ? -1 : 1));
                }
                break;
            default:
                break;
        }
        // Stored on every event, so the next dx is measured from the previous event, not from
        // touch down.
        lastX = event.getX();
        return super.onTouchEvent(event);
    }
}
