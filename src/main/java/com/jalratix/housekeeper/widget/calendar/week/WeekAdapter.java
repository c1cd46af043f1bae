package com.jalratix.housekeeper.widget.calendar.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * Pages of a {@link WeekCalendarView}: one {@link WeekView} per week, the middle page being the
 * current week, earlier weeks before it and later weeks after it. The adapter also keeps the date
 * selected across all pages (0, 0, 0 for none); months are zero-based as in {@link Calendar}.
 */
public class WeekAdapter extends PagerAdapter {

    /**
     * The middle page, 110, is the current week, with 110 weeks on either side of it.
     */
    private static final int WEEK_COUNT = 220;

    private final Context mContext;
    private final WeekCalendarView mWeekCalendarView;
    private final SparseArray<WeekView> mViews = new SparseArray<>();
    private final int mWeekCount = WEEK_COUNT;
    /**
     * First day (Sunday) of the current week, the week of the middle page.
     */
    private final Calendar mStartDate;

    private int mSelectYear;
    private int mSelectMonth;
    private int mSelectDay;

    /**
     * The attribute set of the calendar view carries no attributes for the week pages, so they use
     * their default look.
     */
    public WeekAdapter(Context context, TypedArray array, WeekCalendarView weekCalendarView) {
        mContext = context;
        mWeekCalendarView = weekCalendarView;
        Calendar today = Calendar.getInstance();
        mSelectYear = today.get(Calendar.YEAR);
        mSelectMonth = today.get(Calendar.MONTH);
        mSelectDay = today.get(Calendar.DAY_OF_MONTH);
        mStartDate = Calendar.getInstance();
        // clear() zeroes the time fields, so week starts fall at midnight.
        mStartDate.clear();
        mStartDate.set(mSelectYear, mSelectMonth, mSelectDay);
        // Steps back to Sunday: SUNDAY is 1, so on a Wednesday (4) this adds 1 - 4 = -3 days.
        mStartDate.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - today.get(Calendar.DAY_OF_WEEK));
    }

    @Override
    public int getCount() {
        return mWeekCount;
    }

    public int getWeekCount() {
        return mWeekCount;
    }

    public int getmWeekCount() {
        return mWeekCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its WeekView itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are cached per position and stay in the cache after destroyItem, so each page is
        // built only once. Up to 220 views can be held.
        WeekView weekView = mViews.get(position);
        if (weekView == null) {
            Calendar weekStart = (Calendar) mStartDate.clone();
            // Offset from the middle page: position 110 is the current week, 109 the week before,
            // and 0 is 110 weeks earlier.
            weekStart.add(Calendar.WEEK_OF_YEAR, position - mWeekCount / 2);
            weekView = new WeekView(mContext, weekStart);
            // The page's position doubles as its view id.
            weekView.setId(position);
            weekView.setOnWeekClickListener(mWeekCalendarView);
            mViews.put(position, weekView);
        }
        // Reapplied on every instantiation, because the selection may have changed while the page
        // was off screen.
        weekView.setSelectDate(mSelectYear, mSelectMonth, mSelectDay);
        container.addView(weekView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return weekView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view leaves the container but stays in mViews for reuse.
        container.removeView((View) object);
    }

    public SparseArray<WeekView> getViews() {
        return mViews;
    }

    public int getSelectYear() {
        return mSelectYear;
    }

    public int getSelectMonth() {
        return mSelectMonth;
    }

    public int getSelectDay() {
        return mSelectDay;
    }

    /**
     * Makes the date the one selected on every page and shows it on the given page; a null page
     * (none created at that position) is skipped.
     */
    public void setPublicSelectDate(int year, int month, int day, WeekView weekView) {
        // Only the given page is redrawn now; other pages show the date only once they are
        // instantiated again.
        mSelectYear = year;
        mSelectMonth = month;
        mSelectDay = day;
        if (weekView != null) {
            weekView.setSelectDate(year, month, day);
        }
    }
}
