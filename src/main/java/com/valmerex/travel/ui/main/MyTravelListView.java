/*
 * Lists trips page by page through the shared list browser; isPullEnabled and canAutoRefresh both
 * return true. requestPage asks the service wrapper for the page named by the MyTravelTaskMark,
 * passing this view and the mark along. bindView opens a trip's schedule detail from its
 * MyTravelInfo. When the list is empty, a no-data view is shown whose button posts message 2010
 * through dispatchMessage; every other click goes to the base class.
 */
package com.valmerex.travel.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.MyTravelInfo;
import com.valmerex.travel.request.MyTravelTaskMark;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.ListItemBroswer;

public class MyTravelListView extends ListItemBroswer<TravelApplication> {
	public MyTravelListView(Context context) {
		super(context);
	}

	public MyTravelListView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	@Override
	protected BaseAdapter createListAdapter() {
		return new MyTravelListAdapter(this);
	}

	@Override
	protected void bindView(View rowView, Object object) {
		MyTravelInfo item = (MyTravelInfo) object;
		IntentLauncher.startMyScheduleDetail( app , item.getTravelId());
	}

	@Override
	protected void applyStyle(ListView listView) {
		super.applyStyle(listView);
		// Dividers are one pixel of material_btn_grey; the transparent cache color hint keeps
		// scrolling from painting a solid color behind the rows.
		listView.setDivider( new ColorDrawable( getResources().getColor(R.color.material_btn_grey)));
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDividerHeight(1);
	}

	@Override
	protected void requestPage(TaskMark taskMark) {
		// The task mark must be a MyTravelTaskMark. Its page id and page size choose the page that
		// is requested.
		MyTravelTaskMark tMark = (MyTravelTaskMark)taskMark;
		app.getServiceWrapper().getMyTravelList( MyTravelListView.this, taskMark,
				tMark.getPageId() , tMark.getPageTotal() );
	}
	
	
	@Override
	protected boolean isPullEnabled() {
		return true;
	}

	@Override
	protected boolean canAutoRefresh() {
		return true;
	}

	@Override
	protected View createEmptyView() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_no_data, null);
		// The button is wired to this view, so its clicks arrive in onClick below rather than at
		// an outer listener.
		view.findViewById(R.id.btn_create_trip).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_create_trip) {
			Message msg = Message.obtain();
			msg.what = 2010;
			dispatchMessage(msg);
		}
		else{
			// Clicks other than the create button still reach the base browser's handling.
			super.onClick(view);
		}
		
	}

	public static class ViewHolder {
		@InjectView(R.id.travel_name_tv)
		TextView nameView;
		@InjectView(R.id.travel_label_tv)
		TextView labelView;
		@InjectView(R.id.travel_status_tv)
		TextView statusView;
		
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
