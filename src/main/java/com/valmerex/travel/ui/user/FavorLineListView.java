/*
 * List browser of favored travel lines, built on AutoListItemBroswer, with rows from
 * FavorLineAdapter. Pages are fetched through the service wrapper using the page id and size held
 * by the task mark. Binding an item here opens its travel detail. An un-favor task that ends with
 * status 0 triggers a refresh, and the empty view's description opens the travel main screen.
 */
package com.valmerex.travel.ui.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.TravelInfo;
import com.valmerex.travel.request.FavorLineListTaskMark;
import com.valmerex.travel.request.UnFavorTravelLineTaskMark;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.AutoListItemAdapter;
import com.ixvibex.ui.broswer.AutoListItemBroswer;

public class FavorLineListView extends AutoListItemBroswer<TravelApplication> {

	public FavorLineListView(Context context) {
		super(context);
	}

	public FavorLineListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected BaseAdapter createListAdapter() {
		// Both adapter factories yield the same kind of adapter, a new FavorLineAdapter for each
		// call.
		return createAdapter();
	}

	@Override
	protected void bindView(View view, Object obj) {
		TravelInfo travelInfo = (TravelInfo) obj;
		IntentLauncher.startTravelDetail(app, travelInfo.getTravelId());
	}

	@Override
	protected void applyStyle(ListView listView) {
		super.applyStyle(listView);
	}

	@Override
	protected void requestPage(TaskMark taskMark) {
		// The task mark must be a FavorLineListTaskMark; any other kind throws ClassCastException
		// here.
		FavorLineListTaskMark tagTaskMark = (FavorLineListTaskMark) taskMark;
		app.getServiceWrapper().getFavorLineList(this, taskMark, tagTaskMark.getPageId(), tagTaskMark.getPageTotal());
	}

	@Override
	public void onTaskEvent(TaskMark taskMark, ServiceException error, Object obj) {
		// The base handler runs first; an un-favor result then adds a refresh only when its status
		// is 0.
		super.onTaskEvent(taskMark, error, obj);
		if (taskMark instanceof UnFavorTravelLineTaskMark) {
			if (taskMark.getStatus() == 0) {
				notifyDataChanged();
			}
		}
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
		// The view is inflated without a parent, and clicks on the description view come back to
		// onClick below.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.user_favor_empty, null);
		view.findViewById(R.id.user_favor_empty_desc).setOnClickListener(this);
		return view;
	}

	@Override
	protected AutoListItemAdapter createAdapter() {
		return new FavorLineAdapter(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.user_favor_empty_desc) {
			IntentLauncher.startTravelMain(app, 0);
		} else {
			super.onClick(v);
		}

	}

	/**
	 * Row holder whose three fields ButterKnife fills from the row view when it is constructed.
	 */
	static class ViewHolder {
		@InjectView(R.id.tutwo_travel_item_imv) SimpleDraweeView mImageView;
		@InjectView(R.id.tutwo_travel_item_title_tv) TextView mTitleTv;
		@InjectView(R.id.tutwo_travel_item_sub_title_tv) TextView mSubTitleTv;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
