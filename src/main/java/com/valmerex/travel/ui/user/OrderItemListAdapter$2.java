package com.valmerex.travel.ui.user;

import android.content.DialogInterface;

class OrderItemListAdapter$2 implements DialogInterface.OnClickListener {

	final OrderItemListAdapter adapter;

	OrderItemListAdapter$2(OrderItemListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog. No request is sent.
		dialog.dismiss();
	}
}
