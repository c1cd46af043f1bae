package com.jalratix.housekeeper.widget.calendar.week;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * One week of a {@link WeekCalendarView}: seven day numbers from Sunday to Saturday. Today is
 * drawn in red and the selected day, if it lies in this week, white on a red circle. Tapping a
 * day reports it to the {@link OnWeekClickListener}. Months are zero-based as in
 * {@link Calendar}.
 */
public class WeekView extends View {

    private static final int DAYS = 7;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_TODAY = 0xFFFC4507;
    private static final int COLOR_SELECTED_BG = 0xFFFC4507;

    private final int[] years = new int[DAYS];
    private final int[] months = new int[DAYS];
    private final int[] days = new int[DAYS];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private OnWeekClickListener onWeekClickListener;

    private int selYear;
    private int selMonth;
    private int selDay;
    private final int todayYear;
    private final int todayMonth;
    private final int todayDay;

    /**
     * @param weekStart the Sunday that starts the week
     */
    public WeekView(Context context, Calendar weekStart) {
        super(context);
        Calendar day = (Calendar) weekStart.clone();
        for (int i = 0; i < DAYS; i++) {
            years[i] = day.get(Calendar.YEAR);
            months[i] = day.get(Calendar.MONTH);
            days[i] = day.get(Calendar.DAY_OF_MONTH);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        Calendar today = Calendar.getInstance();
        todayYear = today.get(Calendar.YEAR);
        todayMonth = today.get(Calendar.MONTH);
        todayDay = today.get(Calendar.DAY_OF_MONTH);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int index = (int) (e.getX() / (getWidth() / (float) DAYS));
                if (index >= 0 && index < DAYS) {
                    clickThisWeek(years[index], months[index], days[index]);
                }
                return true;
            }
        });
    }

    public void setOnWeekClickListener(OnWeekClickListener onWeekClickListener) {
        this.onWeekClickListener = onWeekClickListener;
    }

    /**
     * Sets the selected date, which is highlighted when it falls in this week.
     */
    public void setSelectDate(int year, int month, int day) {
        selYear = year;
        selMonth = month;
        selDay = day;
        invalidate();
    }

    /**
     * Year of the selected day when it is in this week, else the year of the week's Sunday.
     */
    public int getSelectYear() {
        return indexOf(selYear, selMonth, selDay) >= 0 ? selYear : years[0];
    }

    /**
     * Month of the selected day when it is in this week, else the month of the week's Sunday.
     */
    public int getSelectMonth() {
        return indexOf(selYear, selMonth, selDay) >= 0 ? selMonth : months[0];
    }

    /**
     * Acts as a tap on the given day: reports it to the listener.
     */
    public void clickThisWeek(int year, int month, int day) {
        if (onWeekClickListener != null) {
            onWeekClickListener.onClickDate(year, month, day);
        }
    }

    private int indexOf(int year, int month, int day) {
        for (int i = 0; i < DAYS; i++) {
            if (years[i] == year && months[i] == month && days[i] == day) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float columnWidth = getWidth() / (float) DAYS;
        float centerY = getHeight() / 2f;
        float radius = Math.min(columnWidth, getHeight()) * 0.4f;
        float baseline = centerY - (paint.descent() + paint.ascent()) / 2f;
        int selectedIndex = indexOf(selYear, selMonth, selDay);
        for (int i = 0; i < DAYS; i++) {
            float centerX = columnWidth * i + columnWidth / 2f;
            if (i == selectedIndex) {
                paint.setColor(COLOR_SELECTED_BG);
                canvas.drawCircle(centerX, centerY, radius, paint);
                paint.setColor(Color.WHITE);
            } else if (years[i] == todayYear && months[i] == todayMonth && days[i] == todayDay) {
                paint.setColor(COLOR_TODAY);
            } else {
                paint.setColor(COLOR_TEXT);
            }
            canvas.drawText(String.valueOf(days[i]), centerX, baseline, paint);
        }
    }
}
