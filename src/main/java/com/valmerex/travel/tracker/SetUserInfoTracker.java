/*
 * When a set-user-info task succeeds, saves the profile that was sent, held in the holder's extra,
 * to the session store.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.UserInfo;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class SetUserInfoTracker extends TravelTracker {

	public SetUserInfoTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "SetUserInfoTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		UserInfo userInfo = (UserInfo) taskHolder.getExtra();
		// A null extra leaves the saved profile unchanged.
		if (userInfo != null) {
			travelApp.getSessionStore().saveUserInfo(userInfo);
		}
	}

}
