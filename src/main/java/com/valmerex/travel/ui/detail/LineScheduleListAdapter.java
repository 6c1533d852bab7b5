/*
 * Feeds an expandable day-by-day schedule. Groups are the RouteList entries of the owning view's
 * scheduleList, and children are each group's point list. Group headers are plain TextViews built
 * in code and titled with a one-based day number and the route name. Child rows are inflated with
 * a view holder in their tag. Each new child row gets this adapter as its click listener, and the
 * clicked point reaches onClick through the title view's tag before IntentLauncher opens it.
 */
package com.valmerex.travel.ui.detail;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmerex.travel.R;
import com.valmerex.travel.model.DefaultTravelPoint;
import com.valmerex.travel.model.RouteList;
import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.ui.CommonInfoView;
import com.ixvibex.ui.adapter.GroupedAdapter;

import java.util.List;

/**
 * Expandable adapter over LineScheduleListView.scheduleList: each group is one day's RouteList, and its
 * children are that day's points.
 */
class LineScheduleListAdapter extends GroupedAdapter implements OnClickListener {
	final LineScheduleListView listView ;
	public LineScheduleListAdapter(LineScheduleListView listView,CommonInfoView<?> infoView) {
		super(infoView);
		this.listView = listView;
	}

	private void bindGroupTitle(TextView titleView, int position,RouteList item) {
		// position is zero-based, so the first group is formatted as day 1; the string resource
		// takes the day number and the route name as its two arguments.
		titleView.setText( listView .getResources() .getString(R.string.line_schedule_detail_item_day_desc, position + 1, item.getName()));
	}

	/**
	 * Headers are built in code rather than inflated, reading text size, paddings and colors from
	 * resources each time a new one is made.
	 */
	private View createGroupTitleView() {
		TextView titleView = new TextView(listView.getContext());
		// COMPLEX_UNIT_PX is needed because getDimensionPixelSize already returns pixels; the
		// default unit would scale the value a second time.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,listView.getResources().getDimensionPixelSize(R.dimen.item_text_large));
		titleView.setPadding(listView.getResources().getDimensionPixelOffset(R.dimen.global_double_padding_left), listView
				.getResources().getDimensionPixelOffset(R.dimen.global_double_padding_top),
				listView.getResources().getDimensionPixelOffset(R.dimen.global_double_padding_right),
				listView.getResources().getDimensionPixelOffset(R.dimen.global_double_padding_bottom));
		titleView.setBackgroundColor(listView.getResources().getColor( R.color.abs__bright_foreground_disabled_holo_dark));
		titleView.setTextColor(listView.getResources().getColor(
				R.color.tips_hint_text_color));
		titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		return titleView;
	}
	
	protected View createChildView(ViewGroup parent) {
		View rowView = LayoutInflater.from(listView.getContext()).inflate(R.layout.row_line_schedule_item, parent, false);
		LineScheduleListView$ViewHolder viewHolder = new LineScheduleListView$ViewHolder(rowView);
		rowView.setTag(viewHolder);
		return rowView;
	}
	
	/**
	 * Looks up the group first and then the child in that group's point list; both indexes must be
	 * in range.
	 */
	public DefaultTravelPoint getChildItem(int groupPosition, int childPosition) {
		return getGroupItem(groupPosition).getPointList().get(childPosition);
	}
	
	public RouteList getGroupItem(int groupPosition) {
		return listView.scheduleList.get(groupPosition);
	}

	/**
	 * Returns the live schedule list, so getGroupCount sees its current size on every call.
	 */
	@Override
	protected List<RouteList> loadItems() {
		return listView.scheduleList;
	}

	// Picks the row icon from the point's type.
	protected void bindChildView(View rowView, TravelPoint item) {
		LineScheduleListView$ViewHolder viewHolder = (LineScheduleListView$ViewHolder) rowView.getTag();
		viewHolder.titleText.setText(item.getPointName());
		// The point is stored on the title view so onClick can recover it from the row without
		// knowing its position.
		viewHolder.titleText.setTag(item);
		// Any sub name other than the five listed, including null, falls back to the generic icon;
		// equals is called on the literal, so a null sub name does not throw.
		if ("normal".equals(item.getSubName())) {
			viewHolder.iconText.setBackgroundResource(R.drawable.ic_spot_point);
		} else if ("hotel".equals(item.getSubName())) {
			viewHolder.iconText.setBackgroundResource(R.drawable.ic_hotel_point);
		} else if ("station".equals(item.getSubName())) {
			viewHolder.iconText.setBackgroundResource(R.drawable.ic_station_point);
		} else if ("airport".equals(item.getSubName())) {
			viewHolder.iconText.setBackgroundResource(R.drawable.ic_airport_point);
		} else if ("restaurant".equals(item.getSubName())) {
			viewHolder.iconText.setBackgroundResource(R.drawable.ic_food_point);
		}else {
			viewHolder.iconText.setBackgroundResource(R.drawable.ic_other_point);
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildItem(groupPosition, childPosition);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = createChildView(parent);
			// The listener is set only when a row is created; recycled rows keep it, and
			// bindChildView replaces the point they carry.
			convertView.setOnClickListener(this);
		}
		DefaultTravelPoint item = getChildItem(groupPosition, childPosition);
		// A null point leaves the row's previous title, icon and tag in place.
		if (item != null) {
			bindChildView(convertView, item);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Expects every RouteList to have a non-null point list; an empty one yields a group with
		// no children.
		return getGroupItem(groupPosition).getPointList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupItem(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return loadItems().size();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// The cast relies on group views only ever coming from createGroupTitleView.
		TextView titleView;
		if (convertView == null) {
			titleView = (TextView) createGroupTitleView();
		} else {
			titleView = (TextView) convertView;
		}
		RouteList group = getGroupItem(groupPosition);
		bindGroupTitle(titleView, groupPosition,group);
		return titleView;
	}

	@Override
	public void onClick(View v) {
		// v is the row itself, whose tag is the view holder set in createChildView.
		LineScheduleListView$ViewHolder viewHolder = (LineScheduleListView$ViewHolder) v.getTag();
		TravelPoint item = (TravelPoint) viewHolder.titleText.getTag();
		IntentLauncher.startTravelPoint( listView.getContext(), item);
	}
}
