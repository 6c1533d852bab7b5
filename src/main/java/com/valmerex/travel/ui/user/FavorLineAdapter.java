/*
 * Supplies rows for FavorLineListView. createView inflates a row and stores a new holder as its
 * tag, and bindView fills the image, title and subtitle from a TravelInfo. Count and items are
 * read from the application's travel item manager under the list view's task mark.
 */
package com.valmerex.travel.ui.user;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmerex.travel.R;
import com.valmerex.travel.model.TravelInfo;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.ui.broswer.AutoListItemAdapter;

public class FavorLineAdapter extends AutoListItemAdapter {

	final FavorLineListView listView;

	protected FavorLineAdapter(FavorLineListView listView) {
		super(listView);
		this.listView = listView;
	}

	@Override
	protected View createView(ViewGroup parent) {
		View view = LayoutInflater.from(listView.getContext()).inflate(R.layout.user_favor_item, parent, false);
		// The tag lets bindView reach the holder again when a row view is reused.
		view.setTag(new FavorLineListView.ViewHolder(view));
		return view;
	}

	@Override
	protected void bindView(View convertView, Object obj) {
		TravelInfo travelInfo = (TravelInfo) obj;
		FavorLineListView.ViewHolder holder = (FavorLineListView.ViewHolder) convertView.getTag();
		// With an empty or missing URL, the image view is cleared so it does not keep whatever
		// it showed before.
		if (!TextUtil.isEmpty(travelInfo.getImageUrl())) {
			holder.mImageView.setImageURI(Uri.parse(travelInfo.getImageUrl()));
		} else {
			holder.mImageView.setImageURI((Uri) null);
		}
		holder.mTitleTv.setText(travelInfo.getTitle());
		holder.mSubTitleTv.setText(travelInfo.getSubTitle());
	}

	@Override
	public int getCount() {
		// Count and getItem use the same task mark, so positions index the same list the manager
		// keeps for that mark.
		return listView.app.getTravelItemManager().countForType(listView.taskMark);
	}

	@Override
	public Object getItem(int position) {
		return listView.app.getTravelItemManager().getItemsForType(listView.taskMark).get(position);
	}
}
