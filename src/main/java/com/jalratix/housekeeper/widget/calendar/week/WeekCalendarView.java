/*
 * Pages through weeks with a ViewPager whose WeekAdapter supplies the WeekView pages and holds the
 * shared selected date. Paging starts at the middle of the adapter's week range, so the user can
 * swipe both back and forward. This view is also the adapter's OnWeekClickListener: a tapped day
 * either becomes the selection or, if it already was selected, clears it. The outer
 * OnCalendarClickListener hears of each such change and of page changes. setTodayToView jumps back
 * to the middle page and asks it to select today's date, using setTodayTag to mute the scroll
 * callback and force a reselect.
 */
package com.jalratix.housekeeper.widget.calendar.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.widget.calendar.OnCalendarClickListener;

import java.util.Calendar;

/**
 * 周日历View
 */

public class WeekCalendarView extends ViewPager implements OnWeekClickListener{
    private WeekAdapter mWeekAdapter;
    private OnCalendarClickListener mOnCalendarClickListener;
    private int currentYear;
    private int currentMonth;
    /**
     * 该标志为判断是否是用户重新选择到今天这个选项
     */
    private boolean setTodayTag = false;

    public WeekCalendarView(Context context) {
        this(context, null);
    }

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        addOnPageChangeListener(mOnPageChangeListener);
    }

    private void initAttrs(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.WeekCalendarView);
        initWeekAdapter(context, typedArray);
    }

    /**
     * 初始化WeekAdapter
     *
     * @param context    上下文环境
     * @param typedArray 自定义属性集
     */
    private void initWeekAdapter(Context context, TypedArray typedArray) {
        mWeekAdapter = new WeekAdapter(context, typedArray, this);
        setAdapter(mWeekAdapter);
        // Starting at half the week count leaves equal room on both sides; with 100 weeks, for
        // example, the first page shown is item 50.
        setCurrentItem(mWeekAdapter.getWeekCount() / 2, false);
    }


    private OnPageChangeListener mOnPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int
                positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            WeekView currentWeekView =
                    (WeekView) mWeekAdapter.getViews().get(getCurrentItem());
            // The adapter's selected date is pushed to the pages at current-1, current and
            // current+1, so the highlight matches on the shown page and on those a swipe would
            // reveal next.
            mWeekAdapter.setPublicSelectDate(
                    mWeekAdapter.getSelectYear(),
                    mWeekAdapter.getSelectMonth(),
                    mWeekAdapter.getSelectDay(),
                    (WeekView) mWeekAdapter.getViews().get(getCurrentItem()-1));
            mWeekAdapter.setPublicSelectDate(
                    mWeekAdapter.getSelectYear(),
                    mWeekAdapter.getSelectMonth(),
                    mWeekAdapter.getSelectDay(),
                    currentWeekView);
            mWeekAdapter.setPublicSelectDate(
                    mWeekAdapter.getSelectYear(),
                    mWeekAdapter.getSelectMonth(),
                    mWeekAdapter.getSelectDay(),
                    (WeekView) mWeekAdapter.getViews().get(getCurrentItem()+1));
            // Reports the year and month selected in the new page, except while setTodayToView is
            // moving back.
            if(mOnCalendarClickListener!=null&&!setTodayTag) {
                mOnCalendarClickListener.onScroll(
                        currentWeekView.getSelectYear(),
                        currentWeekView.getSelectMonth());
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 点击日期的时候的响应
     */
    @Override
    public void onClickDate(int year, int month, int day) {
        // Tapping the day that is already selected clears the selection by passing zeros for year,
        // month and day, then reports a cancel; this check is skipped while setTodayTag is set, so
        // today is selected again rather than toggled off.
        if(mWeekAdapter.getSelectDay() == day &&
                mWeekAdapter.getSelectMonth() == month &&
                mWeekAdapter.getSelectYear() == year &&!setTodayTag){
            mWeekAdapter.setPublicSelectDate(0,0,0,
                    (WeekView) mWeekAdapter.getViews().get(getCurrentItem()));
            if(mOnCalendarClickListener!=null) {
                mOnCalendarClickListener.onCancelSelectDate(year, month, day);
            }
        }else {
            // Any other tap, or the tap following setTodayToView, clears the flag and makes this
            // date the selection on the shown page.
            setTodayTag = false;
            mWeekAdapter.setPublicSelectDate(year, month, day, getCurrentWeekView());
            if (mOnCalendarClickListener != null) {
                mOnCalendarClickListener.onClickDate(year, month, day);
            }
        }
    }

    public void setTodayToView() {
        setTodayTag = true;
        // Animated jump to the middle page; the flag set above keeps the resulting onPageSelected
        // from reporting onScroll.
        setCurrentItem(mWeekAdapter.getmWeekCount() / 2, true);
        // The page is read from the adapter's SparseArray at the same middle index; it is null if
        // that page has not been created, and then nothing is selected.
        WeekView currentWeekView = (WeekView) mWeekAdapter.getViews().get(mWeekAdapter.getmWeekCount() / 2);
        if (currentWeekView != null) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so in March this passes 2.
            currentWeekView.clickThisWeek(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        }
    }

    public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
        this.mOnCalendarClickListener = onCalendarClickListener;
    }

    public SparseArray<WeekView> getWeekViews() {
        return mWeekAdapter.getViews();
    }

    public WeekAdapter getWeekAdapter() {
        return mWeekAdapter;
    }

    public WeekView getCurrentWeekView() {
        return (WeekView) getWeekViews().get(getCurrentItem());
    }
}
