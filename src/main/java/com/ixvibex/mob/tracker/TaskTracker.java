package com.ixvibex.mob.tracker;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

/**
 * Takes a task's result on the worker thread (stores it where the app keeps it) and holds the
 * callback that hears of it on the main thread. discard clears the callback, takeOver swaps it.
 */
public abstract class TaskTracker {

	protected ABaseApplication application;
	private TaskCallback callback;
	/** what the callback gets as its data; trackers that expose the raw result set it **/
	protected Object data;

	public TaskTracker(ABaseApplication application, TaskCallback callback) {
		this.application = application;
		this.callback = callback;
	}

	public TaskCallback getCallback() {
		return callback;
	}

	public void setCallback(TaskCallback callback) {
		this.callback = callback;
	}

	public Object getData() {
		return data;
	}

	/**
	 * A task that starts from its mark's reset state (a first load or a refresh) first drops what
	 * was kept under the mark, so its result replaces the old one.
	 */
	public void start(TaskMark mark, boolean fromReset) {
		if (fromReset) {
			onTaskRemoved(mark);
		}
	}

	/** hands a finished task's holder to the hooks **/
	public void track(TaskHolder holder) {
		if (holder.getTask() != null) {
			onTaskError(holder);
		} else {
			onTaskSuccess(holder);
		}
	}

	public abstract String getName();

	public abstract void onTaskSuccess(TaskHolder holder);

	protected abstract void onTaskError(TaskHolder holder);

	protected void onTaskRemoved(TaskMark mark) {
	}
}
