/* Stand-in for AMap's 2D map SDK (its map dials the vendor's servers): where a new marker goes. */
package com.amap.api.maps2d.model;

public final class MarkerOptions {

	LatLng position;
	String title;

	/** the stand-in draws no markers */
	public MarkerOptions icon(BitmapDescriptor icon) {
		return this;
	}

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	/** markers here are never dragged */
	public MarkerOptions draggable(boolean draggable) {
		return this;
	}
}
