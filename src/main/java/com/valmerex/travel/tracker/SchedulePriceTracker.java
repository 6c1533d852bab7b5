/*
 * When a schedule-price task succeeds, attaches the returned prices to the cached line detail for
 * the mark's line id. It also exposes the raw tag through data.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.request.SchedulePriceTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

import java.util.List;

public class SchedulePriceTracker extends TravelTracker {

	public SchedulePriceTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "SchedulePriceTracker";
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		List prices = (List) taskHolder.getTag();
		// A null or empty list, or a line with no cached detail, leaves the detail's price list as
		// it was.
		if (prices != null && prices.size() > 0) {
			SchedulePriceTaskMark mark = (SchedulePriceTaskMark) taskHolder.getMark();
			LineTravelDetail lineDetail = travelApp.getLineManager().get(mark.getLineId());
			if (lineDetail != null) {
				lineDetail.setSchedulePriceList(prices);
			}
		}
		// Set on every success, even when the prices were not applied.
		data = taskHolder.getTag();
	}

}
