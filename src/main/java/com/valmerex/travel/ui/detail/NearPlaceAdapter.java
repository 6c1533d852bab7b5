/*
 * Fills a grid of nearby places from the owning grid view's pointList. getView reuses or inflates
 * a grid_near_place cell with its view holder. bindView shows the cover, name and rating, plus the
 * distance to gridView.currentPoint. The distance is computed only when the center point, both
 * address infos and both GPS infos are present; otherwise the distance text is blanked, so a
 * recycled cell does not keep an old value.
 */
package com.valmerex.travel.ui.detail;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valmerex.travel.R;
import com.valmerex.travel.model.GpsInfo;
import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.util.GeoAndPathUtil;

/**
 * Grid adapter over NearPlaceGridView.pointList. Each cell shows the place's cover, name, rating and
 * its distance from gridView.currentPoint.
 */
class NearPlaceAdapter extends BaseAdapter {

	final NearPlaceGridView gridView ;
	NearPlaceAdapter(NearPlaceGridView gridView){
		this.gridView = gridView;
	}

	protected View createView(ViewGroup parent) {
		View rowView = LayoutInflater.from(gridView.getContext()).inflate(R.layout.grid_near_place, parent, false);
		NearPlaceGridView$ViewHolder viewHolder = new NearPlaceGridView$ViewHolder(rowView);
		rowView.setTag(viewHolder);
		return rowView;
	}

	// Shows the distance to the grid's center point when both positions are known.
	protected void bindView(View rowView, int position, TravelPoint item) {
		NearPlaceGridView$ViewHolder viewHolder = (NearPlaceGridView$ViewHolder) rowView.getTag();
		
		viewHolder.hotelIcon.setImageURI(Uri.parse(item.getCover()));
		viewHolder.nameText.setText(item.getPointName());

		viewHolder.mRatingBar.setRating(item.getImpression());
		// Each null check comes before the matching getAddressInfo call, and || stops at the first
		// missing link, so no null is dereferenced.
		if (gridView.currentPoint == null || gridView.currentPoint.getAddressInfo() == null || item.getAddressInfo() == null) {
			viewHolder.distText.setText("");
		} else {
			GpsInfo gps1 = gridView.currentPoint.getAddressInfo().getGpsInfo();
			GpsInfo gps2 = item.getAddressInfo().getGpsInfo();
			if (gps1 == null || gps2 == null) {
				viewHolder.distText.setText("");
			} else {
				// Coordinates go in as X then Y for each point, center point first.
				double mDistance = GeoAndPathUtil.distanceMeters(
						gps1.getGpsX(), gps1.getGpsY(), gps2
								.getGpsX(), gps2.getGpsY());
				// Math.round turns the double into a long, so 1234.6 meters shows as "1235m".
				viewHolder.distText.setText(Math
						.round(mDistance) + "m");
			}
		}

	}

	@Override
	public int getCount() {
		return gridView.pointList.size();
	}

	@Override
	public Object getItem(int position) {
		return gridView.pointList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = createView(parent);
		}
		TravelPoint item = (TravelPoint) getItem(position);
		if (item != null) {
			bindView(convertView, position, item);
		}
		return convertView;
	}
}
