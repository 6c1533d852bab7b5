package com.valmerex.travel.Frame;

import android.view.View;

/**
 * The left title button: closes the page.
 */
class InnerWebViewCloseListener implements View.OnClickListener {
	final InnerWebViewFrame frame;

	InnerWebViewCloseListener(InnerWebViewFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onClick(View view) {
		frame.finish();
	}
}
