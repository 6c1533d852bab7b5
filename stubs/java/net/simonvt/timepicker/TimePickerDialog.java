/*
 * Stand-in for net.simonvt's TimePickerDialog (android-timepicker), which can't be had: it is
 * Android's own TimePickerDialog, handing the picked time on to the caller's listener.
 */
package net.simonvt.timepicker;

import android.content.Context;

public class TimePickerDialog extends android.app.TimePickerDialog {

	public interface OnTimeSetListener {
		void onTimeSet(TimePicker view, int hourOfDay, int minute);
	}

	public TimePickerDialog(final Context context, final OnTimeSetListener callBack, int hourOfDay,
			int minute, boolean is24HourView) {
		super(context, new android.app.TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
				callBack.onTimeSet(new TimePicker(context), hourOfDay, minute);
			}
		}, hourOfDay, minute, is24HourView);
	}
}
