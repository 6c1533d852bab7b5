/*
 * Base for these trackers: it casts the application to the travel type once and handles one task
 * error code shared by all of them.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.TravelApplication;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;
import com.ixvibex.mob.tracker.TaskTracker;

public abstract class TravelTracker extends TaskTracker {

	/**
	 * Set once in the constructor so each subclass can reach the travel stores without casting.
	 */
	protected TravelApplication travelApp;

	public TravelTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
		travelApp = (TravelApplication) application;
	}

	@Override
	protected void onTaskError(TaskHolder holder) {
		// Only exception code 40900 posts message 3004; other codes, and holders with no task, do
		// nothing here.
		if (holder.getTask() != null && holder.getTask().getExCode() == 40900) {
			travelApp.postEmptyMessage(3004);
		}
	}

}
