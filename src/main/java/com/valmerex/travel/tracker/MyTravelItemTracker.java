/*
 * Keeps the my-travel lists in the my-travel manager, grouped by the mark that fetched them.
 * Successive pages are added under that mark, and the mark's page id is advanced. Removing the
 * task clears that mark's entries.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.OrderListPayload;
import com.valmerex.travel.request.MyTravelTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;
import com.ixvibex.mob.mark.TaskMark;

import java.util.List;

public class MyTravelItemTracker extends TravelTracker {

	public MyTravelItemTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "MyTravelItemTracker";
	}

	@Override
	protected void onTaskRemoved(TaskMark tm) {
		// Only entries stored under the removed mark's type are cleared.
		travelApp.getMyTravelManager().clearType(tm);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		OrderListPayload payload = (OrderListPayload) taskHolder.getTag();
		if (payload != null) {
			List list = payload.getItems();
			if (list != null) {
				// Items go under the holder's own mark, so each list type keeps separate entries.
				travelApp.getMyTravelManager().putAllForType(taskHolder.getMark(), list);
			}
			MyTravelTaskMark mark = (MyTravelTaskMark) taskHolder.getMark();
			// The page id is taken from the payload even when items are null.
			mark.setPageId(payload.getPageId());
		}
	}
}
