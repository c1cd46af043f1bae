package com.jalratix.centalib.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view for full-screen browsing: the image is fitted into the view, can be zoomed with two
 * fingers (up to four times the fitted size), zoomed in and out again by double tap, and dragged
 * while zoomed. While the zoomed image can still move sideways it reports that it can scroll
 * horizontally, so a surrounding ViewPager pages only once an edge of the image is reached.
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    /**
     * Assigned in the constructor body, so it is still null while the super constructor runs.
     */
    private Matrix matrix;
    /**
     * Scratch buffer for the matrix values, reused by every read.
     */
    private final float[] values = new float[9];
    /**
     * Scale at which the whole image fits into the view.
     */
    private float fitScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private float lastX;
    private float lastY;
    /**
     * The pointer count at the last event; 0 after up or cancel, so a new gesture cannot drag from
     * stale coordinates.
     */
    private int lastPointerCount;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        // Only with MATRIX does setImageMatrix position the image.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A 1% margin, so float rounding at the fitted scale still counts as fitted.
                if (getCurrentScale() > fitScale * 1.01f) {
                    fitImage();
                } else {
                    zoom(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap that was not part of a double tap reaches the click listener.
                return performClick();
            }
        });
        // Usually does nothing here, because the width is still 0. onSizeChanged fits the image
        // once the view is laid out.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image is fitted anew, which drops any zoom.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Shows the whole image centred in the view.
     */
    private void fitImage() {
        // The super constructor sets the image before this view's own fields exist.
        if (matrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // The smaller ratio fits both sides. With a 1080x1920 view and a 2000x1000 image, the
        // scale is min(0.54, 1.92) = 0.54, giving 1080x540 centred with a y offset of (1920-540)/2
        // = 690.
        fitScale = Math.min((float) getWidth() / drawableWidth, (float) getHeight() / drawableHeight);
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - drawableWidth * fitScale) / 2f, (getHeight() - drawableHeight * fitScale) / 2f);
        setImageMatrix(matrix);
    }

    private float getCurrentScale() {
        matrix.getValues(values);
        // Scaling is always uniform and never rotated, so the x scale stands for both axes.
        return values[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        float current = getCurrentScale();
        // Keeps the scale within [fitScale, 4*fitScale]. With fit 0.5, current 1.8 and factor 1.5,
        // the target 2.7 is clamped to 2.0, and applied = 2.0/1.8 ≈ 1.11.
        float target = Math.max(fitScale, Math.min(current * factor, fitScale * MAX_ZOOM));
        float applied = target / current;
        // Scaling about the focus keeps that point under the fingers.
        matrix.postScale(applied, applied, focusX, focusY);
        keepInBounds();
        setImageMatrix(matrix);
    }

    private void drag(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        keepInBounds();
        setImageMatrix(matrix);
    }

    /**
     * Centres the image on an axis where it is smaller than the view, and otherwise keeps it from
     * leaving a gap at either edge.
     */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        float contentWidth = drawable.getIntrinsicWidth() * scale;
        float contentHeight = drawable.getIntrinsicHeight() * scale;
        float dx = correction(values[Matrix.MTRANS_X], contentWidth, getWidth());
        float dy = correction(values[Matrix.MTRANS_Y], contentHeight, getHeight());
        matrix.postTranslate(dx, dy);
    }

    private static float correction(float translation, float contentSize, float viewSize) {
        if (contentSize <= viewSize) {
            // Centres the image. With view 1000, content 600 and translation 100, the result is
            // 200 - 100 = 100, so the image starts at 200.
            return (viewSize - contentSize) / 2f - translation;
        }
        // A gap at the left edge is removed by moving the image left by the same amount.
        if (translation > 0) {
            return -translation;
        }
        // A gap at the right edge is removed by moving the image right until the edges meet.
        if (translation + contentSize < viewSize) {
            return viewSize - (translation + contentSize);
        }
        return 0;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        matrix.getValues(values);
        float left = values[Matrix.MTRANS_X];
        float right = left + drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        if (direction < 0) {
            // A half-pixel margin, so rounding at an edge does not keep the pager from paging.
            return left < -0.5f;
        }
        return right > getWidth() + 0.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees the event first, so isInProgress below already reflects it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        int pointerCount = event.getPointerCount();
        // The drag follows the centre point of all the fingers.
        float x = 0;
        float y = 0;
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A change in the number of fingers moves the centre point, so it only restarts
                // the drag instead of jumping the image.
                if (pointerCount == lastPointerCount && !scaleDetector.isInProgress()) {
                    drag(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Set to 0, so the next gesture starts a fresh drag.
                pointerCount = 0;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        lastPointerCount = pointerCount;
        // Every event is consumed, so the detectors receive whole gestures.
        return true;
    }
}
