/*
 * When the user-photo task succeeds, saves the returned image string to the session store.
 */
package com.valmerex.travel.tracker;

import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class GetUserPhotoTracker extends TravelTracker {

	public GetUserPhotoTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "GetUserPhotoTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		String image = (String) taskHolder.getTag();
		// A null or blank string leaves the previously saved photo in place.
		if (TextUtil.hasText(image)) {
			travelApp.getSessionStore().savePhoto(image);
		}
	}

}
