/*
 * When a cancel-order task succeeds, finds the cancelled order in the order manager by the id on
 * the request mark. It then updates the cached state that lists that order.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.OrderItem;
import com.valmerex.travel.request.CancelOrderTaskMark;
import com.valmerex.travel.request.OrderListTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class CancelOrderTracker extends TravelTracker {

	public CancelOrderTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "CancelOrderTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		CancelOrderTaskMark mark = (CancelOrderTaskMark) taskHolder.getMark();
		OrderItem orderItem = travelApp.getOrderManager().get(mark.getOrderId());
		// An order id with no cached item changes nothing, including the my-travel progress.
		if (orderItem != null) {
			// Status 3 is set before removal, so the item object removed from the list already
			// carries it.
			orderItem.setStatus(3);
			// Only the list held under pool key 0 loses the item; lists under other keys are not
			// touched here.
			OrderListTaskMark orderListMark = travelApp.getTaskMarkPool().getOrderListTaskMark(0);
			travelApp.getOrderManager().removeItem(orderListMark, orderItem);
			travelApp.getTaskMarkPool().getMyTravelTaskMark().setProgress(1);
		}
	}

}
