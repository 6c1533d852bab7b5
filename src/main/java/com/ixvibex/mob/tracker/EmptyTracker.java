/*
 * Tracker whose success and error handling both do nothing and whose name is EmptyTracker. The
 * callback is still passed up to TaskTracker.
 */
package com.ixvibex.mob.tracker;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

/**
 * Ignores every holder passed to onTaskSuccess.
 */
public class EmptyTracker extends BaseTracker {

	public EmptyTracker(ABaseApplication application, TaskCallback callback) {
		super(application, callback);
	}

	@Override
	public void onTaskSuccess(TaskHolder holder) {
	}

	@Override
	public String getName() {
		return "EmptyTracker";
	}

}
