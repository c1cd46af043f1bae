/*
 * A callback for long presses on calendar rows, with one method for a CalendarRecord row and one
 * for a GoOutBean row.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import com.jalratix.housekeeper.product.agency.bean.CalendarRecord;
import com.jalratix.housekeeper.product.agency.bean.GoOutBean;

public interface OnCalendarItemLongClickListener {

    void OnMeetSeeItemLongClick(CalendarRecord calendarRecord);

    void OnGoOutItemLongClick(GoOutBean goOutBean);

}
