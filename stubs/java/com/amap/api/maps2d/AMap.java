/*
 * Stand-in for AMap's 2D map SDK (its map dials the vendor's servers for tiles and a licence
 * check). The map keeps its markers, lines and camera in memory and draws nothing; a marker's
 * info window is put on the MapView, and a tap on it reaches the info window listener. Camera
 * changes that need the map's size wait until the MapView is laid out.
 */
package com.amap.api.maps2d;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap implements Marker.Host {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface CancelableCallback {
		void onFinish();

		void onCancel();
	}

	private final MapView mapView;
	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<PolylineOptions> lines = new ArrayList<PolylineOptions>();
	private final List<CameraUpdate> pending = new ArrayList<CameraUpdate>();
	/** the SDK starts on Beijing */
	private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
	private InfoWindowAdapter infoWindowAdapter;
	private OnInfoWindowClickListener infoWindowClickListener;

	AMap(MapView mapView) {
		this.mapView = mapView;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public float getMinZoomLevel() {
		return 3;
	}

	public float getMaxZoomLevel() {
		return 19;
	}

	public void moveCamera(CameraUpdate update) {
		pending.add(update);
		applyPending();
	}

	/** there is no animation here: the camera moves at once */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public void animateCamera(CameraUpdate update, CancelableCallback callback) {
		animateCamera(update, 0, callback);
	}

	public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
		moveCamera(update);
		if (callback != null) {
			callback.onFinish();
		}
	}

	/** applies the waiting changes in order, as far as the map's size allows */
	void applyPending() {
		while (!pending.isEmpty() && (!pending.get(0).needsSize()
				|| mapView.getWidth() > 0 && mapView.getHeight() > 0)) {
			CameraPosition next = pending.remove(0).apply(camera, mapView.getWidth(), mapView.getHeight());
			float zoom = Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), next.zoom));
			camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
		}
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		return marker;
	}

	public void addPolyline(PolylineOptions options) {
		lines.add(options);
	}

	public void clear() {
		markers.clear();
		lines.clear();
		mapView.showInfoWindow(null);
	}

	/** without a location source the SDK shows no position of its own */
	public void setMyLocationEnabled(boolean enabled) {
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/** markers are not drawn, so none is tapped */
	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	/** the adapter's window, else its contents, else the marker's title */
	@Override
	public void showInfoWindow(final Marker marker) {
		View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
		if (window == null && infoWindowAdapter != null) {
			window = infoWindowAdapter.getInfoContents(marker);
		}
		if (window == null) {
			TextView title = new TextView(mapView.getContext());
			title.setText(marker.getTitle());
			window = title;
		}
		window.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (infoWindowClickListener != null) {
					infoWindowClickListener.onInfoWindowClick(marker);
				}
			}
		});
		mapView.showInfoWindow(window);
	}
}
