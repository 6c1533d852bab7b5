/*
 * When a delete-partner task succeeds, removes the partner from the data store.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.request.DeletePartnerTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class DeletePartnerTracker extends TravelTracker {

	public DeletePartnerTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "DeletePartnerTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		DeletePartnerTaskMark mark = (DeletePartnerTaskMark) taskHolder.getMark();
		// The id comes from the request mark, so the task's tag is never read.
		travelApp.getDataStore().deletePartner(mark.getPartnerId());
	}

}
