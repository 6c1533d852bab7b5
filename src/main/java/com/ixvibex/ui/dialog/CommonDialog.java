/*
 * Plain themed Dialog that CommonDialogBuilder fills with its common layout.
 */
package com.ixvibex.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class CommonDialog extends Dialog {

	public CommonDialog(Context context, int theme) {
		super(context, theme);
	}

}
