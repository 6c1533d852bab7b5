package com.valmerex.travel.ui;

import android.content.Context;
import android.widget.ScrollView;

/**
 * A vertically scrolling page of a ViewPager; horizontal drags are left to the pager.
 */
public class PagerScrollView extends ScrollView {

	public PagerScrollView(Context context) {
		super(context);
	}
}
