package com.valmerex.travel.ui.user;

import android.content.DialogInterface;

class OrderItemListAdapter$4 implements DialogInterface.OnClickListener {

	final OrderItemListAdapter adapter;

	OrderItemListAdapter$4(OrderItemListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog. The order is left unchanged.
		dialog.dismiss();
	}
}
