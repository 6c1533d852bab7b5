/*
 * When the photo upload succeeds, sends message 3003 to the application.
 */
package com.valmerex.travel.tracker;

import android.os.Message;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class SetUserPhotoTracker extends TravelTracker {

	public SetUserPhotoTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "SetUserPhotoTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		// Message.obtain reuses a message from Android's pool, and only its what field is set.
		Message message = Message.obtain();
		message.what = 3003;
		travelApp.sendMessage(message);
	}

}
