/*
 * When a buy-order task succeeds, copies the holder's tag into the inherited data field and
 * changes no stored state.
 */
package com.valmerex.travel.tracker;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class BuyOrderTracker extends TravelTracker {

	public BuyOrderTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "BuyOrderTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		data = taskHolder.getTag();
	}

}
