/*
 * Shows the schedules of one travel line, chosen by the line_detail_id extra, with the schedule at
 * line_schedule_index selected. When the cache lacks the line, the fetch answer arrives in
 * onTaskEvent, which runs showSchedules again. That second run finds the line if the fetch stored
 * it. The schedule button opens the schedule map for the same line.
 */
package com.valmerex.travel.Frame;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.valmerex.travel.R;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.ui.detail.LineScheduleListView;
import com.valmerex.travel.util.IntentLauncher;

public class LineScheduleDetailFrame extends MTravelFrame implements View.OnClickListener, TaskCallback {

	@InjectView(R.id.main_title_text)
	TextView titleText;

	@InjectView(R.id.main_back_btn)
	ImageView backBtn;

	@InjectView(R.id.schedule_func_btn)
	ImageView scheduleBtn;

	@InjectView(R.id.line_schedule_list)
	LineScheduleListView lineScheduleListView;

	private String lineDetailId;

	/**
	 * -1 is the default when the intent carries no index, and it is passed to setSelectIndex
	 * unchanged.
	 */
	private int scheduleIndex = -1;

	/**
	 * Wires the buttons and fills the list from the cached line detail. A line not cached yet (a
	 * push) is fetched first, and the list is filled when it arrives.
	 */
	private void showSchedules() {
		backBtn.setOnClickListener(this);
		scheduleBtn.setOnClickListener(this);
		LineTravelDetail lineDetail = application.getLineManager().get(lineDetailId);
		if (lineDetail != null) {
			lineScheduleListView.setScheduleList(lineDetail.getScheduleList());
			lineScheduleListView.setSelectIndex(scheduleIndex);
			lineScheduleListView.loadData((TaskMark) null);
		} else {
			application.getServiceWrapper().getTravelLineDetail(this,
					application.getTaskMarkPool().newTravelLineDetailTaskMark(lineDetailId), lineDetailId);
		}
	}

	@Override
	public void onTaskEvent(TaskMark mark, ServiceException e, Object data) {
		// Status 0 is taken as success. On any other status the frame does nothing.
		if (mark.getStatus() == 0) {
			showSchedules();
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.main_back_btn) {
			this.finish();
		} else if (view.getId() == R.id.schedule_func_btn) {
			// Passes the line id with 0. MyScheduleDetailFrame passes a travel id with 1 instead.
			IntentLauncher.startScheduleMap(application, lineDetailId, 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_schedule_detail_view);
		// Must be read before showSchedules, which looks it up in the line detail cache.
		lineDetailId = getIntent().getStringExtra("line_detail_id");
		scheduleIndex = getIntent().getIntExtra("line_schedule_index", -1);
		showSchedules();
	}

}
