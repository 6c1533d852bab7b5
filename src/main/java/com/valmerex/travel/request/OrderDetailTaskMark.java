/*
 * Carries an order id fixed at construction; TaskManager creates a new mark on every call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class OrderDetailTaskMark extends TaskMark {
	private String	orderId;

	public OrderDetailTaskMark(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

}
