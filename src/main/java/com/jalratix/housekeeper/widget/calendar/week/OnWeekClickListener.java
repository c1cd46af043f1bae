package com.jalratix.housekeeper.widget.calendar.week;

/**
 * Receives the year, month and day of a day tapped in a week view.
 */
public interface OnWeekClickListener {
    /**
     * 点击某天
     */
    void onClickDate(int year, int month, int day);
}
