package com.valmerex.travel.Frame;

import android.view.View;

/**
 * The left title button: closes the page.
 */
class InnerWebViewFrame$1 implements View.OnClickListener {
	final InnerWebViewFrame frame;

	InnerWebViewFrame$1(InnerWebViewFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onClick(View view) {
		frame.finish();
	}
}
