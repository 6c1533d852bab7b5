/*
 * Carries an order id fixed at construction, exposed by getOrderId and printed by toString;
 * TaskManager builds one for each refund call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class RefundOrderTaskMark extends TaskMark {
	private String	orderId;

	public RefundOrderTaskMark(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	@Override
	public String toString() {
		return "RefundOrderTaskMark [orderId=" + orderId + "]";
	}
}
