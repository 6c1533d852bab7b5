package com.valmerex.travel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class ExpandableListViewInScroll extends ExpandableListView implements ExpandableListView.OnGroupClickListener{

	public ExpandableListViewInScroll(Context context) {
		super(context);
		init();
	}
	
	public ExpandableListViewInScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * The view is its own group-click listener. Setting another listener drops the expand-only
	 * behaviour.
	 */
	private void init(){
		setOnGroupClickListener(this);
	}


	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// groups only expand; consuming the click keeps them from collapsing
		expandGroup(groupPosition);
		return true;
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// measure to the full content height so it can sit inside a scroll view
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// The size in that spec is shifted right by 2 to stay clear of the two high bits where a
		// MeasureSpec keeps its mode.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
}
