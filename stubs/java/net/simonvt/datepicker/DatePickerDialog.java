/*
 * Stand-in for net.simonvt's DatePickerDialog (android-datepicker), which can't be had: it is
 * Android's own DatePickerDialog, handing the picked date on to the caller's listener.
 */
package net.simonvt.datepicker;

import android.content.Context;

public class DatePickerDialog extends android.app.DatePickerDialog {

	public interface OnDateSetListener {
		void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
	}

	public DatePickerDialog(final Context context, final OnDateSetListener callBack, int year,
			int monthOfYear, int dayOfMonth) {
		super(context, new android.app.DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				callBack.onDateSet(new DatePicker(context), year, monthOfYear, dayOfMonth);
			}
		}, year, monthOfYear, dayOfMonth);
	}
}
