/*
 * When an unfavour-line task succeeds, reverses the favourite in two caches keyed by the mark's
 * line id. It resets the line detail's favour state to 0 and removes the line from the
 * favourite-lines list.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.TravelInfo;
import com.valmerex.travel.request.FavorLineListTaskMark;
import com.valmerex.travel.request.UnFavorTravelLineTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class UnFavorTravelLineTracker extends TravelTracker {

	public UnFavorTravelLineTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "UnFavorTravelLineTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		UnFavorTravelLineTaskMark mark = (UnFavorTravelLineTaskMark) taskHolder.getMark();
		LineTravelDetail detail = travelApp.getLineManager().get(mark.getLineId());
		// The line detail may not be cached; if it is, its favour state returns to 0.
		if (detail != null) {
			detail.setFavorState(0);
		}
		FavorLineListTaskMark favorMark = travelApp.getTaskMarkPool().getFavorLineListTaskMark();
		// The item is fetched and removed only when the favourite-list mark holds that line id.
		if (travelApp.getTravelItemManager().containsItem(favorMark, mark.getLineId())) {
			TravelInfo travelInfo = travelApp.getTravelItemManager().get(mark.getLineId());
			travelApp.getTravelItemManager().removeItem(favorMark, travelInfo);
		}
	}
}
