/*
 * When an order-detail task succeeds, attaches the returned detail to the cached order whose id is
 * on the request mark.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.LineOrderDetail;
import com.valmerex.travel.model.OrderItem;
import com.valmerex.travel.request.OrderDetailTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class OrderDetailTracker extends TravelTracker {

	public OrderDetailTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "OrderDetailTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		OrderDetailTaskMark mark = (OrderDetailTaskMark) taskHolder.getMark();
		LineOrderDetail orderDetail = (LineOrderDetail) taskHolder.getTag();
		// The detail is dropped when it is null or when no order with that id is cached.
		if (orderDetail != null) {
			OrderItem orderItem = travelApp.getOrderManager().get(mark.getOrderId());
			if (orderItem != null) {
				orderItem.setOrderDetail(orderDetail);
			}
		}
	}

}
