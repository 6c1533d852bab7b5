/*
 * When the travel-summary task succeeds, stores the returned summary in the my-travel manager.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.MyTravelInfo;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class MyTravelSummaryTracker extends TravelTracker {

	public MyTravelSummaryTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "MyTravelSummaryTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		MyTravelInfo info = (MyTravelInfo) taskHolder.getTag();
		if (info != null) {
			// Stored under the pool's shared my-travel mark, not the holder's mark, so the summary
			// has a single fixed slot.
			travelApp.getMyTravelManager().putForType(travelApp.getTaskMarkPool().getMyTravelTaskMark(), info);
		}
	}

}
