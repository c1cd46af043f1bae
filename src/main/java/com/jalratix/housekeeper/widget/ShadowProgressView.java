/*
 * Image view that can dim the unfinished upper part of its image and print the progress as a
 * whole-number percentage in the centre. A progress below zero, which is the initial value, draws
 * only the image.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.text.DecimalFormat;

public class ShadowProgressView extends ImageView {
    private final float MAX = 100;
    private float progress = -1;
    private final float textSize = 50;

    public ShadowProgressView(Context context) {
        super(context);
    }

    public ShadowProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShadowProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Only stores the value; the overlay reflects it the next time onDraw runs.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawShadowProgress(canvas);
    }

    private void drawShadowProgress(Canvas canvas) {
        if (progress < 0) {
            return;
        }

        int w = getWidth();
        int h = getHeight();

        // Progress is scaled against MAX of 100. At progress 30 on a 200 px high view, percent is
        // 0.7 and yp is 140, so the top 140 px are dimmed and the bottom 60 px stay clear.
        float percent = 1 - progress/MAX;
        float yp = h * percent;

        Paint paint = new Paint();

        paint.setColor(Color.BLACK);
        // The alpha must be set after setColor, which resets it; 100 out of 255 gives a
        // translucent black. The later setColor(WHITE) restores full alpha for the text.
        paint.setAlpha(100);

        //画未完成部分的遮罩矩形
        canvas.drawRect(0, 0, w, yp , paint);

        paint.setAntiAlias(true);//抗锯齿
        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);
        // The pattern drops decimals by rounding, so a progress of 42.6 prints as 43%.
        DecimalFormat df = new DecimalFormat("#");
        String percentText= (df.format(progress))+"%";
        float percentWidth = paint.measureText(percentText);
        float percentX = w/2 - percentWidth/2;
        // Adding half the text size to the centre line puts the baseline below it, so the digits
        // sit roughly centred vertically.
        float percentY = h/2+textSize/2;
        canvas.drawText(percentText,percentX,percentY,paint);

        canvas.save();
    }
}
