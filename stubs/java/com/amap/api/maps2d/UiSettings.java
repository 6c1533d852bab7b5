/* Stand-in for AMap's 2D map SDK (its map dials the vendor's servers): the stand-in map draws no controls and takes no gestures. */
package com.amap.api.maps2d;

public final class UiSettings {

	UiSettings() {
	}

	public void setZoomControlsEnabled(boolean enabled) {
	}

	public void setCompassEnabled(boolean enabled) {
	}

	public void setZoomGesturesEnabled(boolean enabled) {
	}

	public void setScrollGesturesEnabled(boolean enabled) {
	}
}
