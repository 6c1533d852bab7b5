/*
 * Stand-in for AMap's 2D map SDK (its map dials the vendor's servers): a change of camera. A box
 * of positions is fitted by the Web Mercator scale the SDK's tiles use (the world is 256 × 2^zoom
 * pixels across), so it needs the map's size.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

public final class CameraUpdate {

	private final CameraPosition position;
	private final LatLng target;
	private final float zoom;
	private final LatLngBounds bounds;
	private final int padding;

	CameraUpdate(CameraPosition position, LatLng target, float zoom, LatLngBounds bounds, int padding) {
		this.position = position;
		this.target = target;
		this.zoom = zoom;
		this.bounds = bounds;
		this.padding = padding;
	}

	boolean needsSize() {
		return bounds != null;
	}

	/** the camera after this change on a map of width × height pixels; NaN zoom or null target keep the camera's */
	CameraPosition apply(CameraPosition camera, int width, int height) {
		if (position != null) {
			return position;
		}
		if (bounds == null) {
			return new CameraPosition(target != null ? target : camera.target,
					Float.isNaN(zoom) ? camera.zoom : zoom, camera.tilt, camera.bearing);
		}
		double west = bounds.southwest.longitude;
		double east = bounds.northeast.longitude;
		double south = mercator(bounds.southwest.latitude);
		double north = mercator(bounds.northeast.latitude);
		double fitX = log2(Math.max(1, width - 2 * padding) / 256.0 * 360 / (east - west));
		double fitY = log2(Math.max(1, height - 2 * padding) / 256.0 * 2 * Math.PI / (north - south));
		LatLng centre = new LatLng(Math.toDegrees(Math.atan(Math.sinh((south + north) / 2))), (west + east) / 2);
		return new CameraPosition(centre, (float) Math.min(fitX, fitY), camera.tilt, camera.bearing);
	}

	private static double mercator(double latitude) {
		return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
	}

	private static double log2(double value) {
		return Math.log(value) / Math.log(2);
	}
}
