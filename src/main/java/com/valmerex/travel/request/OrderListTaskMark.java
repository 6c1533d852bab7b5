/*
 * A paged list mark keyed by order status; TaskManager keeps one per status and drops them all in
 * execute.
 */
package com.valmerex.travel.request;

public class OrderListTaskMark extends BaseTaskMark {
	private int	orderStatus;

	public OrderListTaskMark(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	@Override
	public String toString() {
		return "OrderListTaskMark [orderStatus=" + orderStatus + "]";
	}

}
