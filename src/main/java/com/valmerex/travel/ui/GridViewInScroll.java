/*
 * Leaves GridView unchanged except for measuring, where the height limit is lifted.
 */
package com.valmerex.travel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class GridViewInScroll extends GridView {

	public GridViewInScroll(Context context) {
		super(context);
	}
	
	public GridViewInScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public GridViewInScroll(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs,defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// measure to the full content height so it can sit inside a scroll view
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits a
		// MeasureSpec packs in, so AT_MOST acts as no limit.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
}
