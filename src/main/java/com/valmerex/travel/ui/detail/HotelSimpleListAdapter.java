/*
 * Supplies the rows of a hotel list. getView inflates a row_hotel_simple row only when no recycled
 * view is given and stores its view holder as the row's tag. bindView then fills the cover, name
 * and rating from the TravelPoint at that position. Counts and items come straight from the owning
 * view's hotelList, so that list must not be null while the adapter is attached.
 */
package com.valmerex.travel.ui.detail;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valmerex.travel.R;
import com.valmerex.travel.model.TravelPoint;
import com.ixvibex.lib.util.TextUtil;

/**
 * Adapter over HotelSimpleListView.hotelList. It reads that list directly, so changes to it show after
 * the next refresh.
 */
class HotelSimpleListAdapter extends BaseAdapter {
	final HotelSimpleListView listView ;
	HotelSimpleListAdapter(HotelSimpleListView listView){
		this.listView = listView;
	}
	 
	
	protected View createView(ViewGroup parent) {
		View rowView = LayoutInflater.from(listView.getContext()).inflate(
				R.layout.row_hotel_simple, parent, false);
		// The holder is kept on the row, so bindView can rebind a recycled row without looking its
		// views up again.
		HotelSimpleListView$ViewHolder viewHolder = new HotelSimpleListView$ViewHolder(rowView);
		rowView.setTag(viewHolder);
		return rowView;
	}

	protected void bindView(View rowView, int position, TravelPoint item) {
		HotelSimpleListView$ViewHolder viewHolder = (HotelSimpleListView$ViewHolder) rowView.getTag();
		// The cover is parsed only when it is non-empty. Otherwise the icon is cleared.
		if (!TextUtil.isEmpty(item.getCover())) {
			viewHolder.hotelIcon.setImageURI(Uri.parse(item.getCover()));
		} else {
			viewHolder.hotelIcon.setImageURI((Uri) null);
		}
		viewHolder.mTitleTv.setText(item.getPointName());
		viewHolder.mRatingBar.setRating(item.getImpression());
	}

	@Override
	public int getCount() {
		return listView.hotelList.size();
	}

	@Override
	public Object getItem(int position) {
		return listView.hotelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids follow positions, so an item's id changes when items before it are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = createView(parent);
		}
		TravelPoint item = (TravelPoint) getItem(position);
		// A null entry is skipped, so a recycled row keeps whatever it last displayed.
		if (item != null) {
			bindView(convertView, position, item);
		}
		return convertView;
	}
}
