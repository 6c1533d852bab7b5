/*
 * When the user-info task succeeds, saves the returned profile to the session store.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.UserInfo;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class GetUserInfoTracker extends TravelTracker {

	public GetUserInfoTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "GetUserInfoTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		UserInfo info = (UserInfo) taskHolder.getTag();
		// A null tag leaves the previously saved profile in place.
		if (info != null) {
			travelApp.getSessionStore().saveUserInfo(info);
		}
	}

}
