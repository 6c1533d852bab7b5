/*
 * Collects dialog settings through chained setters, then create() builds a CommonDialog from the
 * common dialog layout. create() shows or hides the title, message, custom view and each button
 * depending on which values were set. Every call to create() makes a new dialog from the builder's
 * current fields.
 */
package com.ixvibex.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvibex.lib.util.DensityUtil;
import com.ixvibex.ui.R;

public class CommonDialogBuilder {

	private Context context;
	private Drawable icon;
	private CharSequence title;
	private CharSequence message;
	private CharSequence positiveText;
	private CharSequence negativeText;

	/**
	 * -1 means keep the layout's own background and text colour for the positive button.
	 */
	private int positiveBackgroundRes = -1;
	private int positiveTextColor = -1;

	private View customView;

	/**
	 * Either listener may be null, in which case the click does nothing beyond the button's
	 * built-in behaviour.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;

	public CommonDialogBuilder(Context context) {
		this.context = context;
	}

	public CommonDialog create() {
		final CommonDialog dialog = new CommonDialog(context, R.style.dialog);
		dialog.setContentView(R.layout.layout_common_dialog);

		ViewGroup viewGroup = (ViewGroup) dialog.findViewById(R.id.common_dialog_layout);
		// The dialog takes 75% of the screen width, for example 810 px on a 1080 px screen, and
		// wraps its height.
		int width = (int) (DensityUtil.getScreenWidth(context) * 0.75f);
		viewGroup.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));

		// With no positive text, the button is hidden and no listener is attached.
		if (positiveText != null) {
			((Button) viewGroup.findViewById(R.id.positive_button)).setText(positiveText);
			if (positiveBackgroundRes != -1) {
				viewGroup.findViewById(R.id.positive_button).setBackgroundResource(positiveBackgroundRes);
			}
			if (positiveTextColor != -1) {
				((Button) viewGroup.findViewById(R.id.positive_button)).setTextColor(positiveTextColor);
			}

			((Button) viewGroup.findViewById(R.id.positive_button)).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (positiveListener != null) {
						// -1 is the standard positive-button value. The dialog is not dismissed
						// here, so the listener has to close it.
						positiveListener.onClick(dialog, -1);
					}
				}
			});
		} else {
			viewGroup.findViewById(R.id.positive_button).setVisibility(View.GONE);
		}
		if (negativeText != null) {
			((Button) viewGroup.findViewById(R.id.negative_button)).setText(negativeText);
			((Button) viewGroup.findViewById(R.id.negative_button)).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The dialog closes before the listener runs, and -2 is the standard
					// negative-button value.
					dialog.dismiss();
					if (negativeListener != null) {
						negativeListener.onClick(dialog, -2);
					}
				}
			});
		} else {
			// The divider between the buttons is hidden only when there is no negative button.
			viewGroup.findViewById(R.id.negative_button).setVisibility(View.GONE);
			viewGroup.findViewById(R.id.common_dialog_button_divider).setVisibility(View.GONE);
		}

		TextView titleTextView = ((TextView) viewGroup.findViewById(R.id.common_dialog_title_tv));
		if (title != null) {
			titleTextView.setVisibility(View.VISIBLE);
			viewGroup.findViewById(R.id.common_dialog_title_divider).setVisibility(View.VISIBLE);
			titleTextView.setText(title);
			titleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null); // 清空上一次的Drawable
			// The icon changes only the padding beside the title text, 10 dp when one is present.
			if (icon != null) {
				titleTextView.setCompoundDrawablePadding(DensityUtil.dip2px(context, 10.0f));
			} else {
				titleTextView.setCompoundDrawablePadding(0);
			}
		} else {
			titleTextView.setVisibility(View.GONE);
			viewGroup.findViewById(R.id.common_dialog_title_divider).setVisibility(View.GONE);
		}

		if (message != null) {
			((TextView) viewGroup.findViewById(R.id.common_dialog_content)).setText(message);
		} else {
			((TextView) viewGroup.findViewById(R.id.common_dialog_content)).setVisibility(View.GONE);
		}

		// Because addView puts the view inside this dialog's layout, a custom view can back only
		// one created dialog; reusing it while it still has a parent throws.
		if (customView != null) {
			((LinearLayout) viewGroup.findViewById(R.id.common_dialog_custom_view_layout)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			viewGroup.findViewById(R.id.common_dialog_custom_view_layout).setVisibility(View.GONE);
		}
		return dialog;
	}

	public CommonDialogBuilder setMessage(int messageId) {
		// Resource ids 0 and -1 are ignored, which leaves any message set earlier in place.
		if (messageId != 0 && messageId != -1) {
			message = (String) context.getText(messageId);
		}
		return this;
	}

	/**
	 * Unlike setMessage(int), this overload resolves textId without checking for 0 or -1.
	 */
	public CommonDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
		this.positiveText = (String) context.getText(textId);
		this.positiveListener = listener;
		return this;
	}

	public CommonDialogBuilder setCustomView(View view) {
		this.customView = view;
		return this;
	}

	public CommonDialogBuilder setMessage(CharSequence message) {
		this.message = message;
		return this;
	}

	public CommonDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}

	public CommonDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
		this.negativeText = (String) context.getText(textId);
		this.negativeListener = listener;
		return this;
	}

	public CommonDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}

}
