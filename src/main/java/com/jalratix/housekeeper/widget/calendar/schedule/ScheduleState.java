package com.jalratix.housekeeper.widget.calendar.schedule;

/**
 * Two states of a schedule view: open or closed.
 */
public enum ScheduleState {
	/**
	 * 打开
	 */
	OPEN,
	/**
	 * 关闭
	 */
	CLOSE
}
