/*
 * When an add-partner task succeeds, saves the partner from the holder's extra to the data store.
 * Before saving, it sets the partner's id to the id string the task returned as the holder's tag.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.PartnerInfo;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class AddPartnerTracker extends TravelTracker {

	public AddPartnerTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "AddPartnerTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		String partnerId = (String) taskHolder.getTag();
		PartnerInfo partnerInfo = (PartnerInfo) taskHolder.getExtra();
		// The store changes only when both the partner and a non-blank id are present.
		if (partnerInfo != null && TextUtil.hasText(partnerId)) {
			partnerInfo.setPartnerId(partnerId);
			travelApp.getDataStore().addPartner(partnerInfo);
		}
	}

}
