/*
 * Holds the eleven views of one schedule row so that MyScheduleAdapter can bind rows without
 * repeated lookups. The constructor fills every annotated field through ButterKnife, using each
 * annotation's id.
 */
package com.valmerex.travel.ui.schedule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valmerex.travel.R;

public class MyScheduleListView$ViewHolder {
    @InjectView(R.id.descContentText)
    TextView desContentText;
    @InjectView(R.id.descServerLayout)
    FrameLayout desServerLayout;
    @InjectView(R.id.dividerText)
    TextView dividerText;
    @InjectView(R.id.iconText)
    TextView iconText;
    @InjectView(R.id.remarkLayout)
    FrameLayout remarkLayout;
    @InjectView(R.id.remarkText)
    TextView remarkText;
    @InjectView(R.id.timeServerLayout)
    FrameLayout timeServerLayout;
    @InjectView(R.id.titleLayout)
    FrameLayout titleLayout;
    @InjectView(R.id.titleText)
    TextView titleText;
    @InjectView(R.id.tsContentText)
    TextView tsContentText;
    @InjectView(R.id.tsTimeText)
    TextView tsTimeText;

    /**
     * Must be given a view inflated from the schedule row layout, because every injected id is
     * required.
     */
    public MyScheduleListView$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
