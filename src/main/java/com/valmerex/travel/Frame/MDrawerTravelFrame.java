/*
 * Base frame whose content sits inside a vertical drawer layout. Each setContentView overload
 * inflates the drawer layout, puts the given page into its inner area and the view from
 * createContentView into its content area, then passes the whole tree to
 * MTravelFrame.setContentView, which binds the injected views. Subclasses supply
 * createContentView. If it returns null, the content area keeps whatever the layout defines there.
 */
package com.valmerex.travel.Frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valmerex.travel.R;
import com.ixvibex.ui.widget.VerDrawerLayout;

public abstract class MDrawerTravelFrame extends MTravelFrame {
	protected View contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Called on every setContentView call, after the inner page is placed, so each call builds a
	 * fresh view. The result is kept in contentView.
	 */
	public abstract View createContentView();

	@Override
	public void setContentView(int layoutResId) {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		// A fresh drawer tree is inflated on every call, so a second setContentView replaces the
		// first one entirely.
		View mainView = LayoutInflater.from(this).inflate(
				R.layout.view_vertical_drawer, null);
		((VerDrawerLayout) mainView.findViewById(R.id.ly_main))
				.setDrawerLockMode(0);

		View innerView = layoutInflater.inflate(layoutResId, null);
		if (innerView != null) {
			FrameLayout innerArea = (FrameLayout) mainView
					.findViewById(R.id.fl_inner);
			// Clearing first leaves the page as the only child of the inner area, whatever the
			// layout put there.
			innerArea.removeAllViews();
			innerArea.addView(innerView);
		}

		contentView = createContentView();
		if (contentView != null) {
			FrameLayout leftArea = ((FrameLayout) mainView
					.findViewById(R.id.fl_content));
			leftArea.removeAllViews();
			leftArea.addView(contentView);
		}
		// Going through super keeps MTravelFrame's ButterKnife binding, which now searches the
		// whole drawer tree, inner page included.
		super.setContentView(mainView);
	}

	@Override
	public void setContentView(View innerView) {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View mainView = LayoutInflater.from(this).inflate(
				R.layout.view_vertical_drawer, null);
		((VerDrawerLayout) mainView.findViewById(R.id.ly_main))
				.setDrawerLockMode(0);

		if (innerView != null) {
			FrameLayout innerArea = (FrameLayout) mainView
					.findViewById(R.id.fl_inner);
			innerArea.removeAllViews();
			innerArea.addView(innerView);
		}

		contentView = createContentView();
		if (contentView != null) {
			FrameLayout leftArea = ((FrameLayout) mainView
					.findViewById(R.id.fl_content));
			leftArea.removeAllViews();
			leftArea.addView(contentView);
		}
		super.setContentView(mainView);
	}

	@Override
	public void setContentView(View innerView, ViewGroup.LayoutParams params) {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View mainView = LayoutInflater.from(this).inflate(
				R.layout.view_vertical_drawer, null);
		((VerDrawerLayout) mainView.findViewById(R.id.ly_main))
				.setDrawerLockMode(0);

		if (innerView != null) {
			FrameLayout innerArea = (FrameLayout) mainView
					.findViewById(R.id.fl_inner);
			innerArea.removeAllViews();
			// params apply to the page inside the inner area, not to the drawer tree passed to
			// super.
			innerArea.addView(innerView, params);
		}

		contentView = createContentView();
		if (contentView != null) {
			FrameLayout leftArea = ((FrameLayout) mainView
					.findViewById(R.id.fl_content));
			leftArea.removeAllViews();
			leftArea.addView(contentView);
		}
		super.setContentView(mainView);
	}

}
