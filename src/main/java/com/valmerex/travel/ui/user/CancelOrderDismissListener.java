/*
 * Dialog button handler that only dismisses its dialog, so no cancel request is sent.
 */
package com.valmerex.travel.ui.user;

import android.content.DialogInterface;

class CancelOrderDismissListener implements DialogInterface.OnClickListener {

	final OrderItemListAdapter adapter;

	CancelOrderDismissListener(OrderItemListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
