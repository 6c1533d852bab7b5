/*
 * Uses a FavorLineListView, built in code rather than inflated, as the whole content view and
 * gives it the pool's favourite-line task mark. Events and page-selection changes are passed
 * straight to the list. The null checks cover calls made while no list has been created yet.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmerex.travel.ui.user.FavorLineListView;

public class FavorLineFragment extends MTravelFragment {

	private FavorLineListView listView;

	public FavorLineFragment() {
	}

	public static final FavorLineFragment newInstance() {
		return new FavorLineFragment();
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		listView = new FavorLineListView(activity);
		listView.setTaskMark(app.getTaskMarkPool().getFavorLineListTaskMark());
		return listView;
	}

	/**
	 * The frame's resume (-9999) redraws the list, which an unfavour on the detail may have
	 * shortened.
	 */
	@Override
	public void onEvent(int eventCode) {
		if (listView != null)
			listView.handleEvent(eventCode);
	}

	@Override
	public void onPageSelected(int position) {
		if(listView != null)
			listView.onPageSelected(position);
	}

	@Override
	protected void initViews(View v) {

	}

}
