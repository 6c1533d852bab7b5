/*
 * When a travel-detail task succeeds, caches the returned detail in the my-travel detail manager.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.MyTravelDetail;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class MyTravelDetailTracker extends TravelTracker {

	public MyTravelDetailTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "MyTravelDetailTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		MyTravelDetail detail = (MyTravelDetail) taskHolder.getTag();
		// A null tag adds nothing to the cache.
		if (detail != null) {
			travelApp.getMyTravelDetailManager().put(detail);
		}
	}

}
