/*
 * Plain themed Dialog that ListDialogBuilder fills with its list layout.
 */
package com.ixvibex.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class ListDialog extends Dialog {

	public ListDialog(Context context, int theme) {
		super(context, theme);
	}

}
