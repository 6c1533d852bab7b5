/*
 * Keeps travel item lists in the travel item manager, grouped by the mark that fetched them.
 * Successive pages are added under that mark, and the mark's page id is advanced. Removing the
 * task clears that mark's entries.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.OrderListPayload;
import com.valmerex.travel.request.BaseTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;
import com.ixvibex.mob.mark.TaskMark;

import java.util.List;

public class TravelItemTracker extends TravelTracker {

	public TravelItemTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "TravelItemTracker";
	}

	@Override
	protected void onTaskRemoved(TaskMark tm) {
		// Only entries stored under the removed mark's type are cleared.
		travelApp.getTravelItemManager().clearType(tm);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		OrderListPayload payload = (OrderListPayload) taskHolder.getTag();
		if (payload != null) {
			List list = payload.getItems();
			if (list != null) {
				// Items go under the holder's own mark, so each list type keeps separate entries.
				travelApp.getTravelItemManager().putAllForType(taskHolder.getMark(), list);
			}
			BaseTaskMark mark = (BaseTaskMark) taskHolder.getMark();
			// The page id is taken from the payload even when items are null.
			mark.setPageId(payload.getPageId());
		}
	}
}
