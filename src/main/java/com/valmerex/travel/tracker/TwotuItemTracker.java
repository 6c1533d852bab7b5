/*
 * Stores the returned list in the travel item manager under the holder's mark. It clears that
 * mark's entries when the task is removed.
 */
package com.valmerex.travel.tracker;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;
import com.ixvibex.mob.mark.TaskMark;

import java.util.List;

public class TwotuItemTracker extends TravelTracker {

	public TwotuItemTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "TwotuItemTracker";
	}

	@Override
	protected void onTaskRemoved(TaskMark tm) {
		// Clears only the removed mark's entries, in the same manager that the lists are stored
		// in.
		travelApp.getTravelItemManager().clearType(tm);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		List twotuList = (List) taskHolder.getTag();
		// Unlike the paged trackers, the tag is the list itself, so no page id is read or stored.
		if (twotuList != null) {
			travelApp.getTravelItemManager().putAllForType(taskHolder.getMark(), twotuList);
		}
	}
}
