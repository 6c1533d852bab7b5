/*
 * When the update-check task succeeds, saves the returned update info to the data store.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.TravelUpdateInfo;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class TravelUpdateTracker extends TravelTracker {

	public TravelUpdateTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "TravelUpdateTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		TravelUpdateInfo updateInfo = (TravelUpdateInfo) taskHolder.getTag();
		// A null tag leaves any saved update info in place.
		if (updateInfo != null) {
			travelApp.getDataStore().saveUpdate(updateInfo);
		}
	}
}
