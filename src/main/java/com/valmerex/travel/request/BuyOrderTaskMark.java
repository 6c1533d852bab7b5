/*
 * Carries an order id and pay type fixed at construction; a new instance is built for each call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class BuyOrderTaskMark extends TaskMark {
	private String	orderId;
	private int		payType;

	public BuyOrderTaskMark(String orderId, int payType) {
		this.orderId = orderId;
		this.payType = payType;
	}

}
