/*
 * When a travel-point task succeeds, caches the returned point in the travel point manager. It
 * also exposes the raw tag through data.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.TravelPoint;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class TravelInfoTracker extends TravelTracker {

	public TravelInfoTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		TravelPoint point = (TravelPoint) taskHolder.getTag();
		if (point != null) {
			travelApp.getTravelPointManager().put(point);
		}
		// Set on every success, even when the tag is null and nothing was cached.
		data = taskHolder.getTag();
	}

}
