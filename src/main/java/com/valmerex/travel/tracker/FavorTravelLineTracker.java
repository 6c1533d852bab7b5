/*
 * When a favour-line task succeeds, reflects the new favourite in two caches keyed by the mark's
 * line id. The first is the line detail in the line manager. The second is the favourite-lines
 * list in the travel item manager.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.TravelInfo;
import com.valmerex.travel.request.FavorLineListTaskMark;
import com.valmerex.travel.request.FavorTravelLineTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class FavorTravelLineTracker extends TravelTracker {

	public FavorTravelLineTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "FavorTravelLineTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		FavorTravelLineTaskMark mark = (FavorTravelLineTaskMark) taskHolder.getMark();
		LineTravelDetail detail = travelApp.getLineManager().get(mark.getLineId());
		// The line detail may not be cached; if it is, its favour state becomes 1.
		if (detail != null) {
			detail.setFavorState(1);
		}
		TravelInfo travelInfo = travelApp.getTravelItemManager().get(mark.getLineId());
		// Only a line already known to the travel item manager can be added, under the pool's
		// shared favourite-list mark.
		if (travelInfo != null) {
			FavorLineListTaskMark favorMark = travelApp.getTaskMarkPool().getFavorLineListTaskMark();
			travelApp.getTravelItemManager().putForType(favorMark, travelInfo);
		}
	}
}
