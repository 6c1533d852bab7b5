/*
 * When a set-status task succeeds, writes the mark's new status onto the cached order. It also
 * takes the order out of the key-0 list when the order leaves status 0.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.OrderItem;
import com.valmerex.travel.request.OrderListTaskMark;
import com.valmerex.travel.request.SetOrderStatusTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class OrderStatusTracker extends TravelTracker {

	public OrderStatusTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		SetOrderStatusTaskMark mark = (SetOrderStatusTaskMark) taskHolder.getMark();
		OrderItem orderItem = travelApp.getOrderManager().get(mark.getOrderId());
		if (orderItem != null) {
			// Only a change away from 0 removes the item, e.g. 0 to 2 removes it, while 2 to 0 or
			// 0 to 0 does not.
			if (orderItem.getStatus() == 0 && mark.getOrderStatus() != 0) {
				OrderListTaskMark orderListMark = travelApp.getTaskMarkPool().getOrderListTaskMark(0);
				travelApp.getOrderManager().removeItem(orderListMark, orderItem);
			}
			// Runs after the check because the check must read the old status.
			orderItem.setStatus(mark.getOrderStatus());
		}
	}

}
