package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

/**
 * Holds an order id and orderStatus as given; toString prints orderStatus under "status".
 */
public class SetOrderStatusTaskMark extends TaskMark {
	private String	orderId;
	private int		orderStatus;

	public SetOrderStatusTaskMark(String orderId, int orderStatus) {
		this.orderId = orderId;
		this.orderStatus = orderStatus;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	@Override
	public String toString() {
		return "SetOrderStatusTaskMark [orderId=" + orderId + ", status=" + orderStatus + "]";
	}
}
