/*
 * An expandable, grouped browser of offline payment entries. It builds its adapter over itself,
 * requests pages through the service wrapper under a task mark, and styles the list with the order
 * colours. It registers itself as the group-click listener and consumes every group click.
 */
package com.valmerex.travel.ui.order;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.GroupItemBroswer;

public class OffLinePayListView extends GroupItemBroswer<TravelApplication> implements ExpandableListView.OnGroupClickListener {
	public OffLinePayListView(Context context) {
		super(context);
	}
	
	public OffLinePayListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected BaseAdapter createAdapter() {
		// This view is passed as both constructor arguments of the adapter.
		return new OffLinePayListAdapter(this, this);
	}
	
	@Override
	protected void styleExpandableList(ExpandableListView list) {
		list.setBackgroundColor(getResources().getColor(R.color.order_bottom_color));
		list.setGroupIndicator(null); //去掉默认带的箭头
		list.setDivider(new ColorDrawable(getResources().getColor(R.color.order_top_color)));
		list.setChildDivider(new ColorDrawable(getResources().getColor(R.color.order_bottom_text_color)));
		// A transparent cache colour hint keeps the background colour from being replaced by a
		// solid fill while scrolling.
		list.setCacheColorHint(0x00000000);
		// One-pixel dividers, between groups and between children.
		list.setDividerHeight(1);
		list.setSelector(new ColorDrawable(getResources().getColor(R.color.base_select)));
		list.setOnGroupClickListener(this);
	}
	
	@Override
	protected void requestPage(TaskMark mark) {
		app.getServiceWrapper().getOffLinePayList(this, mark);
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView listView, View view, int position, long arg){
		return true;
	}
	
}
