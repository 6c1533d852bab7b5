/*
 * Sits between TaskTracker and concrete trackers and passes the application and callback upward.
 * Its empty onTaskError means errors go unhandled unless a subclass overrides it.
 */
package com.ixvibex.mob.tracker;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public abstract class BaseTracker extends TaskTracker {

	public BaseTracker(ABaseApplication application, TaskCallback callback) {
		super(application, callback);
	}

	/**
	 * No-op so subclasses need only implement onTaskSuccess.
	 */
	@Override
	protected void onTaskError(TaskHolder task) {
	}

}
