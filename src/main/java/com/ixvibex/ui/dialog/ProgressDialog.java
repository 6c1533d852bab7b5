/*
 * Spinner progress dialog with a message, using its own layout in place of the standard
 * AlertDialog content. The message may be set before or after the dialog is created. Before
 * onCreate it is stored, and onCreate applies it once the views are bound. After onCreate it goes
 * straight to the message view.
 */
package com.ixvibex.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvibex.lib.util.DensityUtil;
import com.ixvibex.ui.R;

@SuppressLint("InflateParams")
public class ProgressDialog extends AlertDialog {

	private View contentView;
	private ProgressBar progressBar;
	private TextView messageView;
	/**
	 * Holds the message until onCreate has bound the views.
	 */
	private CharSequence message;

	public ProgressDialog(Context context, String message) {
		super(context);
		this.message = message;
	}

	private void bindViews(View view) {
		messageView = (TextView) view.findViewById(R.id.common_progress_content);
		progressBar = (ProgressBar) view.findViewById(R.id.common_progress_bar);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated without a parent, so its own root layout params are replaced
		// below.
		contentView = LayoutInflater.from(getContext()).inflate(R.layout.common_progress_dialog_spinner_layout, null);
		bindViews(contentView);
		setContentView(contentView);
		// The content is centred and wraps its size, but is at least 85% of the screen wide, for
		// example 612 px on a 720 px screen.
		int width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.85f);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		contentView.setLayoutParams(layoutParams);
		contentView.setMinimumWidth(width);
		if (message != null) {
			setMessage(message);
		}

	}

	@Override
	public void setIcon(int resId) {
		setIcon(getContext().getResources().getDrawable(resId));
	}

	@Override
	public void setMessage(CharSequence message) {
		// progressBar is bound together with messageView in bindViews, so a non-null progressBar
		// means onCreate has already run.
		if (progressBar != null) {
			messageView.setText(message);
		} else {
			this.message = message;
		}
	}

	@Override
	public void setTitle(int titleId) {
		setTitle(getContext().getText(titleId));
	}

}
