package com.jalratix.housekeeper.widget.calendar.month;

/**
 * Callbacks for a tapped day, split by whether it lies in this, the previous or the next month.
 */
public interface OnMonthClickListener {
	void onClickThisMonth(int year, int month, int day);

	void onClickLastMonth(int year, int month, int day);

	void onClickNextMonth(int year, int month, int day);
}
