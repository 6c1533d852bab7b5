/*
 * Callback that receives a chosen day together with its price details.
 */
package com.valmerex.travel.ui.calendarview;

import com.valmerex.travel.model.PriceDesc;

public interface OnDayClickListener {

    void onDayClick(CalendarDate date, PriceDesc info);

}
