package com.valmerex.travel.tracker;

import com.valmerex.travel.model.OrderListPayload;
import com.valmerex.travel.request.OrderListTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;
import com.ixvibex.mob.mark.TaskMark;

import java.util.List;

public class OrderListTracker extends TravelTracker {

	public OrderListTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "OrderListTracker";
	}

	/**
	 * When the task is removed, the orders stored under its mark are dropped too.
	 */
	@Override
	protected void onTaskRemoved(TaskMark tm) {
		travelApp.getOrderManager().clearType(tm);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		OrderListPayload payload = (OrderListPayload) taskHolder.getTag();
		// A payload with null items still advances the mark's page id.
		if (payload != null) {
			List list = payload.getItems();
			if (list != null) {
				travelApp.getOrderManager().putAllForType(taskHolder.getMark(), list);
			}
			OrderListTaskMark mark = (OrderListTaskMark) taskHolder.getMark();
			mark.setPageId(payload.getPageId());
		}
	}
}
