package com.valmerex.travel.tracker;

import com.valmerex.travel.model.CarServerStatus;
import com.valmerex.travel.model.LocationServerStatus;
import com.valmerex.travel.model.LocationSession;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class ResetPartnerTracker extends TravelTracker {

	public ResetPartnerTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		// Sets the location service's session id to null, reversing what PartnerNameTracker sets. Only
		// these two session types are handled; anything else, including null, is left alone.
		LocationSession session = (LocationSession) taskHolder.getExtra();
		if (session instanceof CarServerStatus) {
			CarServerStatus carServerStatus = (CarServerStatus) session;
			carServerStatus.getLocationService().setSessionId(null);
		} else if (session instanceof LocationServerStatus) {
			LocationServerStatus locationServerStatus = (LocationServerStatus) session;
			locationServerStatus.getLocationService().setSessionId(null);
		}
	}

}
