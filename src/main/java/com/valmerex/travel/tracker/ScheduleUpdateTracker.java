/*
 * After a point remark is saved, looks up the cached trip by the mark's travel id, then walks its
 * days and points by id and copies the mark's remark onto the matching point.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.MyTravelDetail;
import com.valmerex.travel.model.MyTravelPoint;
import com.valmerex.travel.model.TravelDay;
import com.valmerex.travel.request.PointRemarkTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

/**
 * Puts a saved point remark into the cached trip detail, so the schedule shows it at once.
 */
public class ScheduleUpdateTracker extends TravelTracker {

	public ScheduleUpdateTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "ScheduleUpdateTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		PointRemarkTaskMark mark = (PointRemarkTaskMark) taskHolder.getMark();
		MyTravelDetail detail = travelApp.getMyTravelDetailManager().get(mark.getTravelId());
		// A trip that is not cached has nothing to update.
		if (detail == null) {
			return;
		}
		// Neither loop stops at a match, so every day and point with the given ids gets the
		// remark.
		for (TravelDay day : detail.getScheduleList()) {
			if (day.getDayId().equals(mark.getScheduleId())) {
				for (MyTravelPoint point : day.getPointList()) {
					if (point.getPointId().equals(mark.getPointId())) {
						point.setRemark(mark.getRemark());
					}
				}
			}
		}
	}

}
