/*
 * When a refund request succeeds, marks the cached order as refunding and takes it out of the list
 * stored under the status-1 order list mark; an order not in the cache leaves everything
 * unchanged.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.OrderItem;
import com.valmerex.travel.request.OrderListTaskMark;
import com.valmerex.travel.request.RefundOrderTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class RefundOrderTracker extends TravelTracker {

	public RefundOrderTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "RefundOrderTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		RefundOrderTaskMark mark = (RefundOrderTaskMark) taskHolder.getMark();
		// The order is found by the id the refund mark carries.
		OrderItem orderItem = travelApp.getOrderManager().get(mark.getOrderId());
		if (orderItem != null) {
			// A paid order (1) becomes refunding (4), so it leaves the paid list.
			orderItem.setStatus(4);
			OrderListTaskMark orderListMark = travelApp.getTaskMarkPool().getOrderListTaskMark(1);
			travelApp.getOrderManager().removeItem(orderListMark, orderItem);
			travelApp.getTaskMarkPool().getMyTravelTaskMark().setProgress(1);
		}
	}

}
