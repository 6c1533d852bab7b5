/* Stand-in for AMap's 2D map SDK (its map dials the vendor's servers): a position in degrees. */
package com.amap.api.maps2d.model;

public final class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
