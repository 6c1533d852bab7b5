/*
 * List browser of user messages backed by MessageItemAdapter, with pages requested by the page id
 * and size from a MessageListTaskMark. Binding an unread message sends a status change to read.
 * The swipe menu's delete button sends a status change to deleted. Both go through the service
 * wrapper with this view as the listener, and a message status task that finishes with status 0
 * refreshes the list.
 */
package com.valmerex.travel.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.MessageItem;
import com.valmerex.travel.request.MessageListTaskMark;
import com.valmerex.travel.request.MessageStatusTaskMark;
import com.ixvibex.lib.util.DensityUtil;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.AutoListItemAdapter;
import com.ixvibex.ui.broswer.AutoListItemBroswer;
import com.ixvibex.ui.widget.swipelistview.OnMenuItemClickListener;
import com.ixvibex.ui.widget.swipelistview.SwipeMenu;
import com.ixvibex.ui.widget.swipelistview.SwipeMenuCreator;
import com.ixvibex.ui.widget.swipelistview.SwipeMenuItem;
import com.ixvibex.ui.widget.swipelistview.SwipeMenuListView;

public class MessageItemListView extends AutoListItemBroswer<TravelApplication> {

	public MessageItemListView(Context context) {
		super(context);
	}

	public MessageItemListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected BaseAdapter createListAdapter() {
		return createAdapter();
	}

	@Override
	protected void bindView(View view, Object obj) {
		MessageItem messageItem = (MessageItem) obj;
		// Only unread messages send a request; any other status, null included, sends nothing.
		if ("unread".equals(messageItem.getStatus())) {
			MessageStatusTaskMark taskMark = app.getTaskMarkPool().newMessageStatusTaskMark(messageItem.getId(), "read");
			app.getServiceWrapper().setMessageStatus(this, taskMark, messageItem.getId(), "read");
		}
	}

	@Override
	protected void applyStyle(ListView listView) {
		super.applyStyle(listView);
	}

	@Override
	protected void requestPage(TaskMark taskMark) {
		MessageListTaskMark tagTaskMark = (MessageListTaskMark) taskMark;
		app.getServiceWrapper().getMessageList(this, taskMark, tagTaskMark.getPageId(), tagTaskMark.getPageTotal());
	}

	@Override
	public void onTaskEvent(TaskMark taskMark, ServiceException error, Object obj) {
		// The base handler sees every event first. Status tasks of either kind, read or deleted,
		// then refresh the list on status 0.
		super.onTaskEvent(taskMark, error, obj);
		if (taskMark instanceof MessageStatusTaskMark) {
			if (taskMark.getStatus() == 0) {
				notifyDataChanged();
			}
		}
	}

	@Override
	protected AdapterView createListView() {
		// A swipe-menu list replaces the base list view, so each row can slide open a delete
		// button.
		SwipeMenuListView mListView = new SwipeMenuListView(getContext());
		mListView.setMenuCreator(new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
				// The width is given as 90 dp and converted to pixels for the current screen
				// density.
				deleteItem.setWidth(DensityUtil.dip2px(getContext(), 90.0F));
				deleteItem.setIcon(R.drawable.trip_item_delete);
				menu.addMenuItem(deleteItem);
			}
		});
		mListView.setOnMenuItemClickListener(new OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				// The menu index is not checked, since the creator above adds a single item. The
				// row's message is looked up through the list adapter by position.
				MessageItem messageItem = (MessageItem) getListAdapter().getItem(position);
				MessageStatusTaskMark taskMark = app.getTaskMarkPool().newMessageStatusTaskMark(messageItem.getId(), "deleted");
				// MessageItemListView.this is passed because inside the anonymous listener a plain
				// this would be the listener.
				app.getServiceWrapper().setMessageStatus(MessageItemListView.this, taskMark, messageItem.getId(), "deleted");
			}
		});
		return mListView;
	}

	@Override
	protected boolean isPullEnabled() {
		return true;
	}

	@Override
	protected boolean canAutoRefresh() {
		return true;
	}

	@Override
	protected AutoListItemAdapter createAdapter() {
		return new MessageItemAdapter(this);
	}

	/**
	 * Message row holder whose four views ButterKnife fills at construction. The adapter shows
	 * mPointTv only for unread rows.
	 */
	static class ViewHolder {

		@InjectView(R.id.message_point) ImageView mPointTv;
		@InjectView(R.id.message_title) TextView mTitleTv;
		@InjectView(R.id.message_time) TextView mTimeTv;
		@InjectView(R.id.message_content) TextView mContentTv;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
