/* Stand-in for AMap's 2D map SDK (its map dials the vendor's servers): marker images, never drawn here. */
package com.amap.api.maps2d.model;

import android.view.View;

public final class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resId) {
		return new BitmapDescriptor();
	}

	public static BitmapDescriptor fromView(View view) {
		return new BitmapDescriptor();
	}
}
