/*
 * Debounced click listener for the map's back view that holds the injector and the target frame.
 * It forwards each accepted click to the frame's onBackClick, and DebouncingOnClickListener
 * filters rapid repeat clicks first.
 */
package com.valmerex.travel.Frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TravelPointMapFrame$$ViewInjector$3 extends DebouncingOnClickListener {
	final TravelPointMapFrame$$ViewInjector injector;
	final TravelPointMapFrame frame;
	TravelPointMapFrame$$ViewInjector$3(TravelPointMapFrame$$ViewInjector injector, TravelPointMapFrame frame) {
		super();
		this.injector = injector;
		this.frame = frame;
	}
	@Override
	public void doClick(View view) {
		frame.onBackClick();
	}
}
