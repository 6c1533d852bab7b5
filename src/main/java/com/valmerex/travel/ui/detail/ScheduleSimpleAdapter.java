/*
 * Lists the days of a schedule for ScheduleSimpleListView, reading its items list directly.
 * getView inflates a row_schedule_simple row with its view holder when none is recycled, and
 * bindView writes a day label and the route name.
 */
package com.valmerex.travel.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valmerex.travel.R;
import com.valmerex.travel.model.RouteList;

class ScheduleSimpleAdapter extends BaseAdapter {

	final ScheduleSimpleListView listView; 
	ScheduleSimpleAdapter(ScheduleSimpleListView listView) {
		this.listView = listView;
	}

	protected View createView(ViewGroup parent) {
		View rowView = LayoutInflater.from(listView.getContext()).inflate(R.layout.row_schedule_simple, parent, false);
		ScheduleSimpleListView.ViewHolder viewHolder = new ScheduleSimpleListView.ViewHolder(rowView);
		rowView.setTag(viewHolder);
		return rowView;
	}

	protected void bindView(View rowView, int position, RouteList item) {
		ScheduleSimpleListView.ViewHolder viewHolder = (ScheduleSimpleListView.ViewHolder) rowView.getTag();
		// The label is built from the zero-based position, so position 0 reads "DAY1" and position
		// 2 reads "DAY3"; it is a fixed string, not a resource.
		viewHolder.mDayTv.setText( "DAY" + (position+1) );
		viewHolder.mTitleTv.setText( item.getName());
	}

	@Override
	public int getCount() {
		return listView.items.size();
	}

	@Override
	public Object getItem(int position) {
		return listView.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = createView(parent);
		}
		RouteList item = (RouteList) getItem(position);
		// A null entry is not bound, which leaves the row showing its previous contents.
		if (item != null) {
			bindView(convertView, position, item);
		}
		return convertView;
	}
}
