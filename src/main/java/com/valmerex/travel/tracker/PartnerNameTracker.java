package com.valmerex.travel.tracker;

import com.valmerex.travel.model.CarServerStatus;
import com.valmerex.travel.model.LocationServerStatus;
import com.valmerex.travel.model.LocationSession;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class PartnerNameTracker extends TravelTracker {

	public PartnerNameTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		String sessionId = (String) taskHolder.getTag();
		// A null or blank id changes nothing. Otherwise the location-sharing session id goes to the
		// location service of the session in the extra. Sessions of any other type, or null, are
		// ignored.
		if (TextUtil.hasText(sessionId)) {
			LocationSession session = (LocationSession) taskHolder.getExtra();
			if (session instanceof CarServerStatus) {
				CarServerStatus carServerStatus = (CarServerStatus) session;
				carServerStatus.getLocationService().setSessionId(sessionId);
			} else if (session instanceof LocationServerStatus) {
				LocationServerStatus locationServerStatus = (LocationServerStatus) session;
				locationServerStatus.getLocationService().setSessionId(sessionId);
			}
		}
	}
	
}
