/*
 * When an edit-partner task succeeds, writes the partner held in the holder's extra back to the
 * data store.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.PartnerInfo;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class EditPartnerTracker extends TravelTracker {

	public EditPartnerTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "EditPartnerTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		PartnerInfo partner = (PartnerInfo) taskHolder.getExtra();
		// The partner comes from the extra, not the tag, and is passed on without a null check.
		travelApp.getDataStore().updatePartner(partner);
	}

}
