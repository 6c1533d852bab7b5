/*
 * When a confirm-order task succeeds, keeps the tag in data and sets progress 1 on three shared
 * marks from the task mark pool.
 */
package com.valmerex.travel.tracker;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class ConfirmOrderTracker extends TravelTracker {

	public ConfirmOrderTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "ConifrmOrderTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		data = taskHolder.getTag();
		// Progress 1 goes to the order-list marks for keys -1 and 0 and then to the my-travel
		// mark, whatever the tag holds.
		travelApp.getTaskMarkPool().getOrderListTaskMark(-1).setProgress(1);
		travelApp.getTaskMarkPool().getOrderListTaskMark(0).setProgress(1);
		travelApp.getTaskMarkPool().getMyTravelTaskMark().setProgress(1);
	}
}
