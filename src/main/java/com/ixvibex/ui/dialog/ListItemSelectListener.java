/*
 * Callback that ListDialogBuilder calls with the tapped entry after closing its dialog.
 */
package com.ixvibex.ui.dialog;

public interface ListItemSelectListener {
	
	void onItemSelected(ListItem item);
}
