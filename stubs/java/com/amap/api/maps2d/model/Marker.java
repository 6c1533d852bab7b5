/*
 * Stand-in for AMap's 2D map SDK (its map dials the vendor's servers): a marker the map holds.
 * showInfoWindow asks the map to show the marker's window.
 */
package com.amap.api.maps2d.model;

public final class Marker {

	/** the map a marker was added to */
	public interface Host {
		void showInfoWindow(Marker marker);
	}

	private final Host host;
	private final LatLng position;
	private final String title;
	private Object object;

	public Marker(Host host, MarkerOptions options) {
		this.host = host;
		this.position = options.position;
		this.title = options.title;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public Object getObject() {
		return object;
	}

	/** the stand-in draws no markers, so their order on screen does not arise */
	public void setZIndex(float zIndex) {
	}

	public void showInfoWindow() {
		host.showInfoWindow(this);
	}
}
