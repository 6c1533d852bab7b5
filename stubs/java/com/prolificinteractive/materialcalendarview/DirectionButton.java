/*
 * Stand-in for material-calendarview's DirectionButton, which the served library keeps
 * package-private: an image button whose arrow takes the given colour.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DirectionButton extends ImageView {

	public DirectionButton(Context context) {
		super(context);
	}

	public DirectionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColor(int color) {
		setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
	}
}
