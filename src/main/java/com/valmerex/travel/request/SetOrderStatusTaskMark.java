package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

/**
 * Holds an order id and status2 as given; toString prints status2 under "status".
 */
public class SetOrderStatusTaskMark extends TaskMark {
	private String	orderId;
	private int		status2;

	public SetOrderStatusTaskMark(String orderId, int status2) {
		this.orderId = orderId;
		this.status2 = status2;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getStatus2() {
		return status2;
	}

	@Override
	public String toString() {
		return "SetOrderStatusTaskMark [orderId=" + orderId + ", status=" + status2 + "]";
	}
}
