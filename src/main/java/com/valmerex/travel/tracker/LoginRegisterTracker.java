/*
 * When a login or registration task succeeds, replaces the session with the returned safe info. It
 * records the user name from the request mark as the last login name and then posts message 3000.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.UserSafeInfo;
import com.valmerex.travel.request.LoginUserTaskMark;
import com.valmerex.travel.request.RegisterUserTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;
import com.ixvibex.mob.mark.TaskMark;

public class LoginRegisterTracker extends TravelTracker {

	public LoginRegisterTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "LoginRegisterTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		UserSafeInfo safeInfo = (UserSafeInfo) taskHolder.getTag();
		// A null tag skips every step, so the previous session and profile stay as they were.
		if (safeInfo != null) {
			// A new session starts without the previous user's profile.
			travelApp.getSessionStore().clearUserInfo();
			travelApp.getSessionStore().saveUserSession(safeInfo);
			TaskMark mark = taskHolder.getMark();
			// Each mark type supplies its own user name; a mark of any other type saves no name
			// but still posts the message.
			if (mark instanceof LoginUserTaskMark) {
				travelApp.getSessionStore().saveLastLoginName(((LoginUserTaskMark) mark).getUserName());
			} else if (mark instanceof RegisterUserTaskMark) {
				travelApp.getSessionStore().saveLastLoginName(((RegisterUserTaskMark) mark).getUserName());
			}
			// Posted last, after the session and name are saved.
			travelApp.postEmptyMessage(3000);
		}
	}
}
