/* Stand-in for net.simonvt's DatePicker view, which can't be had: the view the dialog's listener is given. */
package net.simonvt.datepicker;

import android.content.Context;
import android.widget.FrameLayout;

public class DatePicker extends FrameLayout {

	public DatePicker(Context context) {
		super(context);
	}
}
