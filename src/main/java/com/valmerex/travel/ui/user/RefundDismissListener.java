/*
 * Dialog button handler that only dismisses its dialog, so no refund request is sent.
 */
package com.valmerex.travel.ui.user;

import android.content.DialogInterface;

class RefundDismissListener implements DialogInterface.OnClickListener {

	final OrderItemListAdapter adapter;

	RefundDismissListener(OrderItemListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
