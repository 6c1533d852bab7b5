/*
 * Base for list adapters that also serve as the action creator for one MActionView, built from the
 * host view's context when the adapter is constructed. reload() closes the host's popup and hides
 * that action view.
 */
package com.ixvibex.ui.adapter;

import android.widget.BaseAdapter;

import com.ixvibex.ui.CommonInfoView;
import com.ixvibex.ui.widget.ActionCreater;
import com.ixvibex.ui.widget.MActionView;

public abstract class ActionAdapter extends BaseAdapter implements ActionCreater {

	private MActionView actionView;
	
	private CommonInfoView view;
	public ActionAdapter(CommonInfoView view) {
		this.view = view;
		actionView = new MActionView(view.getContext());
		actionView.setActionCreater(this);
	}

	public void reload() {
		view.dismissPopup();
		actionView.hide();
	}

}
