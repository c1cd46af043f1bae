package com.jalratix.housekeeper.widget.contactpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index ("#", "A" to "Z") beside a contact list. Touching or sliding over it
 * reports the index of the letter under the finger whenever it changes; lifting the finger is
 * reported too.
 */
public class QuickIndexBar extends View {

    public interface OnIndexChangeListener {
        /**
         * @param iIndex index into {@link #INDEX_ARRAYS}
         */
        void onIndexChange(int iIndex);

        void onActionUp();
    }

    /**
     * The letters in the order of the contact list's sections.
     */
    public static final String[] INDEX_ARRAYS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexChangeListener onIndexChangeListener;
    private int touchIndex = -1;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnIndexChangeListener(OnIndexChangeListener onIndexChangeListener) {
        this.onIndexChangeListener = onIndexChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = getHeight() / (float) INDEX_ARRAYS.length;
        for (int i = 0; i < INDEX_ARRAYS.length; i++) {
            float baseline = cellHeight * i + cellHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            paint.setColor(i == touchIndex ? Color.BLACK : Color.GRAY);
            canvas.drawText(INDEX_ARRAYS[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cellHeight = getHeight() / (float) INDEX_ARRAYS.length;
                int index = Math.max(0, Math.min(INDEX_ARRAYS.length - 1, (int) (event.getY() / cellHeight)));
                if (index != touchIndex) {
                    touchIndex = index;
                    invalidate();
                    if (onIndexChangeListener != null) {
                        onIndexChangeListener.onIndexChange(index);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                invalidate();
                if (onIndexChangeListener != null) {
                    onIndexChangeListener.onActionUp();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
