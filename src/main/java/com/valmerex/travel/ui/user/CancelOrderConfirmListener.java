/*
 * Dialog button handler that asks the application's service wrapper to cancel one order, passing a
 * task mark created for that order id, and then closes the dialog. The adapter's order list view
 * receives the result.
 */
package com.valmerex.travel.ui.user;

import android.content.DialogInterface;

import com.valmerex.travel.model.OrderItem;
import com.valmerex.travel.request.CancelOrderTaskMark;

class CancelOrderConfirmListener implements DialogInterface.OnClickListener {

	final OrderItemListAdapter adapter;
	final OrderItem item;

	CancelOrderConfirmListener(OrderItemListAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CancelOrderTaskMark cancelOrderTaskMark = adapter.listView.app
				.getTaskMarkPool().newCancelOrderTaskMark(item.getOrderId());
		adapter.listView.app.getServiceWrapper().cancelOrder(
				adapter.listView, cancelOrderTaskMark, item.getOrderId());
		// The dialog closes at once, without waiting for the cancel request to finish.
		dialog.dismiss();

	}
}
