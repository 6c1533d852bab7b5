/*
 * Shows a trip's day schedule as a fixed-height list. loadTrip records the trip id, takes the
 * schedule list from the app's line manager when a detail is found, and starts the base browser's
 * load; ScheduleSimpleAdapter then reads items directly. bindView maps a RouteList back to its day
 * index and opens that day. requestPage fetches nothing, so items must be filled before load.
 */
package com.valmerex.travel.ui.detail;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.RouteList;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.ListItemBroswer;

import java.util.ArrayList;
import java.util.List;

public class ScheduleSimpleListView extends ListItemBroswer<TravelApplication> {

	List<RouteList> items = new ArrayList<RouteList>();

	public ScheduleSimpleListView(Context context) {
		super(context);
		setFixHeight(true);
	}
	
	public ScheduleSimpleListView(Context context, AttributeSet attr) {
		super(context, attr);
		setFixHeight(true);
	}
	
	/**
	 * Set by loadTrip and passed on when a day is opened; it is null until loadTrip runs.
	 */
	private String tripId;
	

	@Override
	protected BaseAdapter createListAdapter() {
		return new ScheduleSimpleAdapter(
				this);
	}
	
	// Opens the trip's schedule at the day of the clicked row.
	@Override
	protected void bindView(View rowView, Object object) {
		RouteList item = (RouteList) object;
		// indexOf matches with equals and returns the first hit, so duplicate entries map to the
		// earliest day; it returns -1 when the item is not in items.
		int day = items.indexOf(item) ;
		IntentLauncher.startScheduleDay(app, tripId, day);
	}

	public static class ViewHolder {
		@InjectView(R.id.schedule_simple_day)
		TextView mDayTv;
		@InjectView(R.id.schedule_simple_title)
		TextView mTitleTv;
		
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	@Override
	protected void applyStyle(ListView listView) {
		super.applyStyle(listView);
		ColorDrawable dr = new ColorDrawable(getResources().getColor(R.color.abs__bright_foreground_disabled_holo_dark));
		listView.setDivider(dr);
		listView.setDividerHeight(1);
	}

	@Override
	protected void requestPage(TaskMark taskMark) {

	}

	public void loadTrip(TaskMark taskMark, String tripId) {
		this.tripId = tripId;
		LineTravelDetail detail = app.getLineManager().get(
				tripId);
		// With no detail found, items keeps its previous contents, which is an empty list on first
		// use.
		if (detail != null) {
			items = detail.getScheduleList();
		} 
		super.load(taskMark);

	}

	
}
