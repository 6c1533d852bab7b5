/*
 * Cell states. DayCell highlights only CLICK_DAY and passes each state to getDayColor.
 */
package com.valmerex.travel.ui.calendarview;

enum DayType {
    CURRENT_MONTH_DAY, PAST_MONTH_DAY, NEXT_MONTH_DAY, TODAY, CLICK_DAY
}
