/*
 * Switches between two tabs depending on login. Tab 0 is the no-data layout with its button
 * relabelled as a login prompt, and tab 1 is a MyTravelListView loaded with the pooled
 * MyTravelTaskMark. The constructor picks the tab from the session store. onStatusChanged moves
 * between tabs or reloads the list for status codes 3000, 3001 and 3005, and forwards any other
 * code to the list view when it is the current view.
 */
package com.valmerex.travel.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.request.MyTravelTaskMark;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.ui.TabableInfoView;

public class MyTravelPage extends TabableInfoView<TravelApplication> {

	/**
	 * These indexes must match the cases in createTabView.
	 */
	final private int tabHeader = 0;
	final private int tabList = 1;

	public MyTravelPage(Context context) {
		super(context, false);

		inflateLayout(R.layout.view_my_travel_page);
		invalidateTab(0);
		refreshTab();
	}

	// Logged-in users see their travel list, others the login prompt.
	private void refreshTab() {
		if (app.getSessionStore().isLogin()) {
			selectTab(tabList);
		} else {
			selectTab(tabHeader);
		}
	}

	@Override
	public void onStatusChanged(int statusCode) {
		super.onStatusChanged(statusCode);
		switch (statusCode) {
		case 3000:
			// When the list is already showing, the same task mark is loaded again without a
			// reset; from the other tab, the list tab is selected instead.
			if (getCurrentTab() == tabList) {
				View cView = this.getCurrentView();
				if (cView instanceof MyTravelListView) {
					MyTravelTaskMark taskMark = app.getTaskMarkPool().getMyTravelTaskMark();
					((MyTravelListView) cView).load(taskMark);
				}
			} else {
				selectTab(tabList);
			}
			break;
		case 3001:
			selectTab(tabHeader);
			break;
		case 3005:
			if (getCurrentTab() == tabList) {
				View cView = this.getCurrentView();
				if (cView instanceof MyTravelListView) {
					MyTravelTaskMark taskMark = app.getTaskMarkPool().getMyTravelTaskMark();
					// Unlike 3000, the mark is reset before loading, and nothing happens while the
					// login tab is showing.
					taskMark.reset();
					((MyTravelListView) cView).load(taskMark);
				}
			}
			break;
		default:
			View cView = this.getCurrentView();
			if (cView instanceof MyTravelListView) {
				((MyTravelListView) cView).onStatusChanged(statusCode);
			}
			break;
		}
	}

	@Override
	protected View createTabView(int position) {
		View tabView = null;
		switch (position) {
		case 0:
			tabView = LayoutInflater.from( getContext()).inflate(R.layout.fragment_no_data, null);
			TextView tx = (TextView)tabView.findViewById(R.id.btn_create_trip);
			tx.setText(R.string.travel_login_label_text);
			tx.setOnClickListener(this);
			break;
		case 1:
			MyTravelListView listView = new MyTravelListView(getContext());
			MyTravelTaskMark taskMark = app.getTaskMarkPool().getMyTravelTaskMark();
			listView.load(taskMark);
			tabView =listView;
			break;

		default:
			break;
		}
		return tabView;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_create_trip) {
			IntentLauncher.startLoginRegister(app,0);
		}
		// super.onClick still runs after the login launch, for this button and for any other view.
		super.onClick(view);
	}
}
