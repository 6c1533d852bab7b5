/* Stand-in for net.simonvt's TimePicker view, which can't be had: the view the dialog's listener is given. */
package net.simonvt.timepicker;

import android.content.Context;
import android.widget.FrameLayout;

public class TimePicker extends FrameLayout {

	public TimePicker(Context context) {
		super(context);
	}
}
