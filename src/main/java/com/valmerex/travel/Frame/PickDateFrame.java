/*
 * Lets the user pick a dated price for a line. onCreate reads the line id, the current selection
 * and a start time from the intent and starts a schedule price request. While that request runs,
 * it fills the calendar from any price list the line manager already holds. A successful reply
 * replaces the calendar's prices. Tapping a day that has a price returns that PriceDesc under
 * "pick_date_result" with RESULT_OK and closes the screen.
 */
package com.valmerex.travel.Frame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.mark.TaskMark;
import com.valmerex.travel.R;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.PriceDesc;
import com.valmerex.travel.request.SchedulePriceTaskMark;
import com.valmerex.travel.ui.calendarview.CalendarDate;
import com.valmerex.travel.ui.calendarview.MyCalendarView;
import com.valmerex.travel.ui.calendarview.OnDayClickListener;

import java.util.List;

/**
 * 日期选择
 */
public class PickDateFrame extends MTravelFrame implements View.OnClickListener,
        OnDayClickListener, TaskCallback {
    @InjectView(R.id.main_back_btn)
    ImageView backBtn;
    @InjectView(R.id.calendar_view)
    MyCalendarView mCalendarView;

    private String lineDetailId;
    /**
     * Selection passed in by the caller and handed to the calendar as its current one; it is null
     * when the extra is absent.
     */
    private PriceDesc selectedPriceDesc;
    private String startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_pick_date);

        if (getIntent() != null) {
            lineDetailId = getIntent().getStringExtra("line_detail_id");
            selectedPriceDesc = (PriceDesc) getIntent().getSerializableExtra("pick_date_value");
            startTime = getIntent().getStringExtra("pick_date_start_time");
        }

        // Task and Service
        SchedulePriceTaskMark taskMark = application.getTaskMarkPool().newSchedulePriceTaskMark(lineDetailId, startTime);
        // The request and its task mark both use lineDetailId and startTime, which stay null if
        // the intent lacks them.
        application.getServiceWrapper().getSchedulePriceList(this, taskMark, lineDetailId, startTime);

        LineTravelDetail lineTravelDetail = application.getLineManager().get(lineDetailId);
        // An absent or empty cached list leaves the calendar unchanged until the request succeeds.
        if (lineTravelDetail != null && lineTravelDetail.getSchedulePriceList() != null && lineTravelDetail.getSchedulePriceList().size() > 0) {
            mCalendarView.setPriceDescs(lineTravelDetail.getSchedulePriceList());
        }
        mCalendarView.setOnTicketDateClickListener(this);
        mCalendarView.setCurrentPriceDesc(selectedPriceDesc);
        backBtn.setOnClickListener(this);

    }

    @Override
    public void onDayClick(CalendarDate calendarDate, PriceDesc priceDesc) {
        // A day with no price gives null and is ignored, so the screen stays open.
        if (priceDesc != null) {
            Intent intent = new Intent();
            intent.putExtra("pick_date_result", priceDesc);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onTaskEvent(TaskMark taskMark, ServiceException e, Object o) {
        if (taskMark instanceof SchedulePriceTaskMark) {
            if (taskMark.getStatus() == 0) {
                // The reply object is cast unchecked to a list of PriceDesc; a non-zero status
                // leaves the calendar as it was.
                List<PriceDesc> list = (List<PriceDesc>) o;
                mCalendarView.setPriceDescs(list);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.main_back_btn) {
            finish();
        }
    }
}
