/*
 * Builds a ListDialog that shows a list of ListItem rows and reports the tapped row to a listener.
 * create() sets up the title and a list whose adapter highlights the current selection.
 * onItemClick dismisses the dialog, records the choice and notifies the listener. The selection
 * fields live on the builder, so a dialog created again from the same builder highlights the last
 * choice.
 */
package com.ixvibex.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.base.adapter.CommonListAdapter;
import com.base.adapter.ListViewHolder;
import com.ixvibex.lib.util.DensityUtil;
import com.ixvibex.ui.R;

import java.util.List;

public class ListDialogBuilder implements AdapterView.OnItemClickListener {

	private Context context;
	private Drawable icon;
	private CharSequence title;

	private List<ListItem> items;

	private ListItemSelectListener listener;

	/**
	 * Shared by bindItem and onItemClick. Before any tap, selectedItem is null and selectedIndex
	 * is whatever setSelectedIndex gave, with 0 by default.
	 */
	ListItem selectedItem;
	int selectedIndex;

	public ListDialogBuilder(Context context) {
		this.context = context;
	}

	public ListDialog create() {
		final ListDialog dialog = new ListDialog(context, R.style.dialog);
		dialog.setContentView(R.layout.layout_list_dialog);

		ViewGroup viewGroup = (ViewGroup) dialog
				.findViewById(R.id.list_dialog_layout);
		// The dialog takes 85% of the screen width, for example 918 px on a 1080 px screen.
		int width = (int) (DensityUtil.getScreenWidth(context) * 0.85f);
		viewGroup.setLayoutParams(new FrameLayout.LayoutParams(width,
				FrameLayout.LayoutParams.WRAP_CONTENT));

		TextView titleTextView = ((TextView) viewGroup
				.findViewById(R.id.list_dialog_title_tv));
		if (title != null) {
			titleTextView.setVisibility(View.VISIBLE);
			viewGroup.findViewById(R.id.list_dialog_title_divider)
					.setVisibility(View.VISIBLE);
			titleTextView.setText(title);
			titleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
					null, null); // 清空上一次的Drawable
			// The icon changes only the padding beside the title text.
			if (icon != null) {
				titleTextView.setCompoundDrawablePadding(DensityUtil.dip2px(
						context, 10.0f));
			} else {
				titleTextView.setCompoundDrawablePadding(0);
			}
		} else {
			titleTextView.setVisibility(View.GONE);
			viewGroup.findViewById(R.id.list_dialog_title_divider)
					.setVisibility(View.GONE);
		}
		ListView listView = (ListView) viewGroup.findViewById(R.id.list_dialog_lv);
		listView.setOnItemClickListener(this);
		// The dialog is stored on the list view so onItemClick can find and dismiss it.
		listView.setTag(dialog);
		listView.setAdapter(new CommonListAdapter<ListItem>(context,R.layout.layout_list_dialog_item,items) {

			@Override
			protected void bindItem(ListViewHolder viewHolder, ListItem item) {
				viewHolder.setText(R.id.list_dialog_layout_item_tv,item.getText());
				// With no selection yet and index 0, only the first row is highlighted.
				if(selectedItem == null && selectedIndex == 0){
					viewHolder.setSelected(R.id.list_dialog_layout_item_tv, viewHolder.getPosition() == 0);
				}else{
					// A row is highlighted if it is the same object as the last tapped item or if
					// its position equals selectedIndex. For example, setSelectedIndex(2)
					// highlights row 2 until a tap changes it.
					viewHolder.setSelected(R.id.list_dialog_layout_item_tv, item == selectedItem || selectedIndex == viewHolder.getPosition());
				}
			}
		});
		return dialog;
	}

	public ListDialogBuilder setIcon(int iconId) {
		// Ids 0 and -1 are ignored, which keeps any icon loaded earlier.
		if (iconId != 0 && iconId != -1) {
			this.icon = context.getResources().getDrawable(iconId);
		}
		return this;
	}

	public ListDialogBuilder setItems(List<ListItem> items, ListItemSelectListener listener) {
		this.items = items;
		this.listener = listener;
		return this;
	}
	
	public ListDialogBuilder setSelectedIndex(int selectedIndex){
		this.selectedIndex = selectedIndex;
		return this;
	}

	public ListDialogBuilder setTitle(int titleId) {
		// Ids 0 and -1 are ignored, which keeps any title set earlier.
		if (titleId != 0 && titleId != -1) {
			this.title = (String) context.getText(titleId);
		}
		return this;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		ListDialog dialog = (ListDialog)adapterView.getTag();
		// The dialog closes before the selection is recorded and the listener is called.
		dialog.dismiss();
		selectedItem = (ListItem)(adapterView.getAdapter().getItem(position));
		selectedIndex = position;
		if(listener!=null){
			listener.onItemSelected(selectedItem);
		}
	}

}
