package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Nine-point pattern lock. The points form a 3 x 3 grid with the ids 1 to 9, row by row from the
 * top left. A drawn pattern is the list of ids in the order the finger reached them; each point
 * counts once.
 * <p>
 * When the finger lifts, a pattern of fewer than four points is reported through onLessThanFour;
 * a longer one is compared with the answer (setAnswer) and reported through onGestureEvent. Every
 * unmatched pattern uses up one of the tries set with setUnMatchExceedBoundary, and the one that
 * uses up the last try is followed by onUnmatchedExceedBoundary. A boundary of 0 or less never
 * reports. The pattern stays on screen, red if it did not match, until the next touch or for one
 * second.
 */
public class GestureLockViewGroup extends RelativeLayout {

    public interface OnGestureLockViewListener {
        /**
         * A point was added to the pattern.
         */
        void onBlockSelected(int cId);

        /**
         * A pattern of four or more points was finished; matched tells whether it equals the
         * answer.
         */
        void onGestureEvent(boolean matched);

        /**
         * The last allowed unmatched try was used.
         */
        void onUnmatchedExceedBoundary();

        /**
         * A pattern of fewer than four points was finished.
         */
        void onLessThanFour();
    }

    private static final int COUNT = 3;
    private static final int MIN_POINTS = 4;
    private static final long SHOW_RESULT_TIME = 1000;

    private static final int COLOR_NORMAL = 0xFFC7C7C7;
    private static final int COLOR_SELECTED = 0xFF378FE6;
    private static final int COLOR_WRONG = 0xFFEE2E20;

    private OnGestureLockViewListener onGestureLockViewListener;
    private int[] answer;
    /**
     * Unmatched tries left. It counts down from the boundary, and the report fires when it reaches
     * exactly 0.
     */
    private int tryTimes = 5;

    private final ArrayList<Integer> choose = new ArrayList<>();
    private final float[] centerX = new float[COUNT * COUNT];
    private final float[] centerY = new float[COUNT * COUNT];
    private float outerRadius;
    private float fingerX;
    private float fingerY;
    private boolean touching;
    private boolean wrong;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default, and the grid and the line are drawn there.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        circlePaint.setStrokeWidth(2 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        this.onGestureLockViewListener = listener;
    }

    /**
     * The expected pattern as point ids in drawing order.
     */
    public void setAnswer(int[] answer) {
        this.answer = answer;
    }

    /**
     * Number of unmatched patterns allowed before onUnmatchedExceedBoundary.
     */
    public void setUnMatchExceedBoundary(int boundary) {
        this.tryTimes = boundary;
    }

    /**
     * The point ids of the last drawn pattern, in drawing order.
     */
    public ArrayList<Integer> getInputAnswer() {
        // A copy, so callers cannot change the pattern being drawn or checked.
        return new ArrayList<>(choose);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The grid is square: as wide as the view, and only as tall when the height is not fixed.
        int width = getMeasuredWidth();
        // E.g. a view 900 px wide with a wrap_content height is measured as 900 x 900.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? getMeasuredHeight() : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid is a centred square of the shorter side, e.g. 900 x 1200 gives 300 px cells
        // starting 150 px down, with circles of radius 90.
        float side = Math.min(w, h);
        float cell = side / COUNT;
        float left = (w - side) / 2f;
        float top = (h - side) / 2f;
        outerRadius = cell * 0.3f;
        for (int i = 0; i < COUNT * COUNT; i++) {
            // Index i is id i + 1, in column i % 3 and row i / 3, e.g. id 6 (i = 5) is in row 1,
            // column 2.
            centerX[i] = left + cell * (i % COUNT) + cell / 2f;
            centerY[i] = top + cell * (i / COUNT) + cell / 2f;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch drops the shown result and its pending clear at once, without
                // waiting out the second.
                clearPattern();
                touching = true;
                addPointAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only points the finger comes within outerRadius of are added; a point passed
                // over between two events is skipped.
                addPointAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                finishPattern();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without a report and without using a try.
                clearPattern();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void addPointAt(float x, float y) {
        for (int i = 0; i < COUNT * COUNT; i++) {
            int id = i + 1;
            float dx = x - centerX[i];
            float dy = y - centerY[i];
            // Points already chosen are passed over, so crossing one again adds nothing. At most
            // one point is added per event.
            if (dx * dx + dy * dy <= outerRadius * outerRadius && !choose.contains(id)) {
                choose.add(id);
                if (onGestureLockViewListener != null) {
                    onGestureLockViewListener.onBlockSelected(id);
                }
                return;
            }
        }
    }

    private void finishPattern() {
        // A touch that hit no point is no pattern: there is no report, no try is used, and nothing
        // is scheduled.
        if (choose.isEmpty()) {
            return;
        }
        if (choose.size() < MIN_POINTS) {
            wrong = true;
            if (onGestureLockViewListener != null) {
                onGestureLockViewListener.onLessThanFour();
            }
        } else {
            boolean matched = checkAnswer();
            wrong = !matched;
            if (!matched) {
                // Short patterns use no try; only misses of four or more points count.
                tryTimes--;
            }
            if (onGestureLockViewListener != null) {
                onGestureLockViewListener.onGestureEvent(matched);
                // Equality, not <=, so the report fires once, on the miss that reaches 0. The
                // tries are counted even with no listener set.
                if (!matched && tryTimes == 0) {
                    onGestureLockViewListener.onUnmatchedExceedBoundary();
                }
            }
        }
        // The result stays visible for SHOW_RESULT_TIME ms, after a match as well.
        postDelayed(clearRunnable, SHOW_RESULT_TIME);
    }

    private boolean checkAnswer() {
        // With no answer set, no pattern matches.
        if (answer == null || answer.length != choose.size()) {
            return false;
        }
        for (int i = 0; i < answer.length; i++) {
            // The Integer is unboxed here, so ids compare by value.
            if (answer[i] != choose.get(i)) {
                return false;
            }
        }
        return true;
    }

    private void clearPattern() {
        // Drops a pending clear so it cannot wipe a pattern drawn after it was posted.
        removeCallbacks(clearRunnable);
        choose.clear();
        wrong = false;
        touching = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int activeColor = wrong ? COLOR_WRONG : COLOR_SELECTED;
        for (int i = 0; i < COUNT * COUNT; i++) {
            boolean selected = choose.contains(i + 1);
            circlePaint.setColor(selected ? activeColor : COLOR_NORMAL);
            circlePaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX[i], centerY[i], outerRadius, circlePaint);
            if (selected) {
                circlePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX[i], centerY[i], outerRadius / 3f, circlePaint);
            }
        }
        if (choose.isEmpty()) {
            return;
        }
        path.reset();
        for (int i = 0; i < choose.size(); i++) {
            int index = choose.get(i) - 1;
            if (i == 0) {
                path.moveTo(centerX[index], centerY[index]);
            } else {
                path.lineTo(centerX[index], centerY[index]);
            }
        }
        if (touching) {
            // While the finger is down, the line runs on from the last point to the finger.
            path.lineTo(fingerX, fingerY);
        }
        linePaint.setColor(activeColor);
        // Set after the colour, because setColor also replaces the alpha. 128 draws the line about
        // half transparent.
        linePaint.setAlpha(128);
        canvas.drawPath(path, linePaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pending clear is dropped so it does not run after the view has left the window.
        removeCallbacks(clearRunnable);
        super.onDetachedFromWindow();
    }
}
