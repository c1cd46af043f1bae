/*
 * All state is plain fields read by onDraw: three colours, the 4dp stroke width and the clamped
 * progress. Each setter changes a field and requests a redraw through postInvalidate. onDraw
 * paints the track, the arc and then the text with one shared Paint, resetting the style and
 * stroke before the text.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress ring: a track circle with an arc over it from the top, clockwise, for the
 * progress (0 to 100), and the percentage written in the middle.
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cricleColor = Color.LTGRAY;
    private int cricleProgressColor = Color.RED;
    private int textColor = Color.DKGRAY;
    private float roundWidth;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundWidth = 4 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Progress from 0 to 100; values outside are clamped. May be called from any thread.
     */
    public void setProgress(int progress) {
        // Example: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, MAX));
        postInvalidate();
    }

    /**
     * Colour of the track.
     */
    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
        postInvalidate();
    }

    /**
     * Colour of the progress arc.
     */
    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Half the stroke is taken off so the ring stays inside the view: a 200 x 100 view with an
        // 8px stroke gets a radius of 50 - 4 = 46.
        float radius = Math.min(centerX, centerY) - roundWidth / 2f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(cricleColor);
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setColor(cricleProgressColor);
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // -90 degrees starts the arc at the top, and the sweep is 3.6 degrees per percent, so a
        // progress of 25 draws a quarter turn.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(radius / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        String text = progress + "%";
        // Ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline to centre the text vertically on centerY.
        canvas.drawText(text, centerX, centerY - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
