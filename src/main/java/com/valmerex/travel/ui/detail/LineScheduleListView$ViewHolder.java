/*
 * Holds a schedule row's icon text and name text, which ButterKnife assigns from the row view in
 * the constructor.
 */
package com.valmerex.travel.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valmerex.travel.R;

public class LineScheduleListView$ViewHolder {

    @InjectView(R.id.line_schedule_point_icon)
    TextView iconText;

    @InjectView(R.id.line_schedule_point_name)
    TextView titleText;

    public LineScheduleListView$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
