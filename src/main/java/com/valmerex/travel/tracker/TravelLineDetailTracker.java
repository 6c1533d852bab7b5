/*
 * When a line-detail task succeeds, caches the returned detail in the line manager.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.LineTravelDetail;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class TravelLineDetailTracker extends TravelTracker {

	public TravelLineDetailTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "TravelLineDetailTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		LineTravelDetail info = (LineTravelDetail) taskHolder.getTag();
		// A null tag adds nothing to the cache.
		if (info != null) {
			travelApp.getLineManager().put(info);
		}
	}

}
