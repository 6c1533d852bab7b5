package com.valmerex.travel.ui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmerex.travel.R;
import com.valmerex.travel.model.MessageItem;
import com.ixvibex.ui.broswer.AutoListItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageItemAdapter extends AutoListItemAdapter {

	final MessageItemListView listView;
	/**
	 * The cached messages as of the last notify, which comes on the main thread; the tracker
	 * empties and refills the cache on its own thread.
	 */
	private List<MessageItem> rows = new ArrayList<MessageItem>();

	protected MessageItemAdapter(MessageItemListView listView) {
		super(listView);
		this.listView = listView;
	}

	@Override
	protected View createView(ViewGroup parent) {
		View view = LayoutInflater.from(listView.getContext()).inflate(R.layout.message_item, parent, false);
		view.setTag(new MessageItemListView.ViewHolder(view));
		return view;
	}

	@Override
	protected void bindView(View convertView, Object obj) {
		MessageItem messageItem = (MessageItem) obj;
		MessageItemListView.ViewHolder holder = (MessageItemListView.ViewHolder) convertView.getTag();
		holder.mTitleTv.setText(messageItem.getTitle());
		holder.mTimeTv.setText(messageItem.getTime());
		holder.mContentTv.setText(messageItem.getContent());
		// Both branches set the dot, so a reused row never keeps a previous item's state.
		// INVISIBLE still reserves the dot's space, so the text does not shift.
		if ("unread".equals(messageItem.getStatus()))
			holder.mPointTv.setVisibility(View.VISIBLE);
		else
			holder.mPointTv.setVisibility(View.INVISIBLE);
	}

	@Override
	public void notifyDataSetChanged() {
		rows = new ArrayList<MessageItem>(listView.app.getDataStore().getMessages());
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Count and items come from the same copy of the message cache. An empty cache gives an
		// empty list.
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}
}
