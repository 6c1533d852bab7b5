/* Stand-in for AMap's 2D map SDK (its map dials the vendor's servers): a marker's image, never drawn here. */
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {

	BitmapDescriptor() {
	}
}
