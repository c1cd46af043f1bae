package com.jalratix.housekeeper.widget.calendar;

/**
 * Callbacks a calendar sends when a day is tapped, a month is scrolled to, or a selected day is
 * tapped again.
 */
public interface OnCalendarClickListener {
	/**
	 * 点击某天
	 */
	void onClickDate(int year, int month, int day);

	/**
	 * 滚动至某月
	 */
	void onScroll(int year, int month);

	/**
	 * 取消选中某天
	 */
	void onCancelSelectDate(int year, int month, int day);
}
