/*
 * Shows the points of one travel on an AMap 2D map, either one day at a time or as a list with one
 * point in focus. onCreate first loads the travel's days from the application's managers using the
 * intent extras. initMap then sets up the map, the two title tabs, the day strip and a flattened,
 * de-duplicated schedules list. selectTab(0) finally draws the all-days view. showDay and
 * showSchedule each clear the map and redraw it from scratch; only showSchedule tags markers with
 * their schedules index, which the marker and info-window click handlers read back. The first
 * location fix adds an own-position marker, and the map's lifecycle calls are forwarded to the
 * MapView.
 */
package com.valmerex.travel.Frame;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.valmerex.travel.R;
import com.valmerex.travel.model.AddressInfo;
import com.valmerex.travel.model.GpsInfo;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.MyTravelDetail;
import com.valmerex.travel.model.MyTravelPoint;
import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.model.TravelSchedule;
import com.valmerex.travel.ui.check.CheckableLinearLayout;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.lib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ScheduleMapFrame extends MTravelFrame implements AMapLocationListener,
		AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener {

	@InjectView(R.id.mapView)
	MapView mMapView;

	@InjectView(R.id.titlesLl)
	LinearLayout mTitlesLl;

	@InjectView(R.id.daysSv)
	HorizontalScrollView mDaysSv;

	@InjectView(R.id.daysLl)
	LinearLayout mDaysLl;

	@InjectView(R.id.schedulesLl)
	LinearLayout mSchedulesLl;

	@InjectView(R.id.schedulesSv)
	HorizontalScrollView mSchedulesSv;

	@InjectView(R.id.zoomInImv)
	ImageView mZoomInImv;

	@InjectView(R.id.zoomOutImv)
	ImageView mZoomOutImv;

	/**
	 * Set only from the first location fix and null until then, so before a fix the back button
	 * does nothing and no own-position marker is drawn.
	 */
	private LatLng myLocation;

	/**
	 * Recenters on the first known position and keeps the current zoom, with tilt and bearing
	 * reset to 0.
	 */
	@OnClick(R.id.backImv)
	void onBackClick() {
		if (myLocation != null) {
			CameraPosition currentCameraPosition = map.getCameraPosition();
			CameraPosition myCameraPosition = new CameraPosition(myLocation,
					currentCameraPosition.zoom, 0, 0);
			CameraUpdate cameraUpdate = CameraUpdateFactory
					.newCameraPosition(myCameraPosition);
			map.animateCamera(cameraUpdate);
		}
	}

	/**
	 * Both zoom buttons share this callback, so the button states are refreshed whether the
	 * animation completes or is interrupted.
	 */
	private final AMap.CancelableCallback zoomCallback = new AMap.CancelableCallback() {
		@Override
		public void onFinish() {
			updateZoomButtons();
		}

		@Override
		public void onCancel() {
			updateZoomButtons();
		}
	};

	@OnClick(R.id.zoomInImv)
	void onZoomInClick() {
		// Raises the zoom level by one, which is why updateZoomButtons disables this button at the
		// maximum zoom.
		CameraPosition currentCameraPosition = map.getCameraPosition();
		CameraUpdate cameraUpdate = CameraUpdateFactory
				.zoomTo(currentCameraPosition.zoom + 1);
		map.animateCamera(cameraUpdate, zoomCallback);
	}

	/**
	 * Mirrors zoom-in, for example from level 15 to 14, and refreshes the buttons through the same
	 * callback.
	 */
	@OnClick(R.id.zoomOutImv)
	void onZoomOutClick() {
		CameraPosition currentCameraPosition = map.getCameraPosition();
		CameraUpdate cameraUpdate = CameraUpdateFactory
				.zoomTo(currentCameraPosition.zoom - 1);
		map.animateCamera(cameraUpdate, zoomCallback);
	}

	/**
	 * Holds one TravelSchedule per day in travel order, filled once by loadTravel. Day-strip child
	 * i+1 shows travelDays[i], and child 0 is the all-days entry.
	 */
	private List<TravelSchedule> travelDays = new ArrayList<TravelSchedule>();
	/**
	 * Holds the points of all days in order, each kept once. A point's position here plus one is
	 * the number on its map marker and its card, and the position itself is the object stored on
	 * showSchedule's markers.
	 */
	List<TravelPoint> schedules = new ArrayList<TravelPoint>();

	private AMap map;

	private int travelType;

	/**
	 * Created in initMap; onDestroy calls destroy on it without a null check, so initMap must have
	 * run first.
	 */
	private LocationManagerProxy locationManager = null;
	/**
	 * Cleared by the first usable fix, so later updates never move the own-position marker.
	 */
	boolean needsInitialLocation = true;
	boolean enabled = true;

	/**
	 * AMap's MapView has to receive the host's lifecycle events, so create, resume, pause, save
	 * and destroy are each passed on to it.
	 */
	@Override
	protected void onActivityResumed() {
		super.onActivityResumed();
		mMapView.onResume();
	}

	@Override
	protected void onPaused() {
		super.onPaused();
		mMapView.onPause();
	}

	/**
	 * Builds the same view as getInfoWindow, so the bubble looks the same whichever method the map
	 * calls. Only the focused marker in showSchedule gets a title.
	 */
	@Override
	public View getInfoContents(Marker arg0) {
		View infoContent = getLayoutInflater().inflate(R.layout.view_map_info,
				null);
		TextView addressInfoTv = (TextView) infoContent
				.findViewById(R.id.addressInfoTv);
		addressInfoTv.setText(arg0.getTitle());
		return infoContent;
	}

	@Override
	public View getInfoWindow(Marker arg0) {
		View infoWindow = getLayoutInflater().inflate(R.layout.view_map_info,
				null);
		TextView addressInfoTv = (TextView) infoWindow
				.findViewById(R.id.addressInfoTv);
		addressInfoTv.setText(arg0.getTitle());
		return infoWindow;
	}

	/**
	 * The order matters: travelDays must be filled before initMap builds the day strip and
	 * schedules, and selectTab needs the map and strips that initMap creates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_schedule_map);

		loadTravel(savedInstanceState);
		initMap(savedInstanceState);
		selectTab(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
		locationManager.destroy();
	}

	/**
	 * Only the focused marker from showSchedule opens an info window, and its object is a
	 * schedules index, so the cast and lookup match that marker's point.
	 */
	@Override
	public void onInfoWindowClick(Marker marker) {
		int scheduleIndex = ((Integer) marker.getObject()).intValue();
		IntentLauncher.startTravelPoint(this, schedules.get(scheduleIndex));
	}

	@Override
	public void onLocationChanged(Location arg0) {
	}

	/**
	 * Fixes keep arriving on the interval set in initMap, but only the first non-null one is used.
	 * showDay and showSchedule re-add this marker from myLocation after they clear the map.
	 */
	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location != null && mMapView != null) {
			if (needsInitialLocation) {
				needsInitialLocation = false;
				myLocation = new LatLng(location.getLatitude(),
						location.getLongitude());
				BitmapDescriptor myIcon = BitmapDescriptorFactory
						.fromResource(R.drawable.map_location);
				MarkerOptions markerOption = new MarkerOptions().icon(myIcon)
						.position(myLocation);
				map.addMarker(markerOption);
			}
		}
	}

	@Override
	public boolean onMarkerClick(Marker arg0) {
		// markers without a schedule index (own location, day view) are ignored
		if (arg0.getObject() == null) {
			return true;
		}
		// The index was stored by showSchedule; focusing redraws every marker with this one
		// highlighted and scrolls its card into view.
		int scheduleIndex = ((Integer) arg0.getObject()).intValue();
		focusSchedule(scheduleIndex);
		return true;
	}

	@Override
	public void onProviderDisabled(String arg0) {
	}

	@Override
	public void onProviderEnabled(String arg0) {
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
	}

	/**
	 * An unknown id, a missing manager entry or a travel_type other than 0 or 1 leaves travelDays
	 * empty. The screen then has only the all-days entry and no points.
	 */
	private void loadTravel(Bundle savedInstanceState) {
		Intent startIntent = getIntent();
		if (startIntent != null) {
			String travelId = startIntent.getStringExtra("travel_id");
			// 0: line travel, 1: my travel
			travelType = startIntent
					.getIntExtra("travel_type", 0);
			if (travelType == 0) {
				LineTravelDetail lineTravelDetail = application.getLineManager().get(travelId);
				if (lineTravelDetail != null) {
					travelDays.addAll(lineTravelDetail.getScheduleList());
				}
			} else if (travelType == 1) {
				MyTravelDetail myTravelDetail = application.getMyTravelDetailManager()
						.get(travelId);
				if (myTravelDetail != null) {
					travelDays.addAll(myTravelDetail.getScheduleList());
				}
			}
		}
	}

	/**
	 * Scrolls so that the tapped day sits about two items from the left edge. Example at density
	 * 2: with a 60 px wide item, itemWidth is 60 + 20 = 80, and for pos 4 the distance is 20 + 2 ×
	 * 80 = 180. For pos 0 or 1 the value is negative, and the scroll view stays at its start.
	 */
	private OnClickListener dayClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int pos = mDaysLl.indexOfChild(v);
			showDay(pos);

			final int itemWidth = v.getMeasuredWidth()
					+ DensityUtil.dpToPx(ScheduleMapFrame.this, 10);
			int initDaysOffset = DensityUtil.dpToPx(ScheduleMapFrame.this, 10);

			int scrollDistance = initDaysOffset + (pos - 2) * itemWidth;

			mDaysSv.smoothScrollTo(scrollDistance, 0);
		}
	};

	/**
	 * Index 0 draws the whole schedules list, which is used directly and not copied. Index k draws
	 * day k-1 and keeps a MyTravelPoint only while getActive() is false, dropping repeats. An
	 * index past the last day draws no points. Markers are numbered by their position in this list
	 * and carry no object, so marker taps in this mode are ignored.
	 */
	private void showDay(int index) {
		List<TravelPoint> schedulePointList = new ArrayList<TravelPoint>();
		if (index == 0) {
			schedulePointList = schedules;
		} else if (index - 1 < travelDays.size()) {
			TravelSchedule schedule = travelDays.get(index - 1);
			List<TravelPoint> scheduleList = new ArrayList<TravelPoint>();
			scheduleList.addAll(schedule.getPointList());
			for (TravelPoint schedulePoint : scheduleList) {
				if (schedulePoint instanceof MyTravelPoint) {
					MyTravelPoint myTravelPoint = (MyTravelPoint) schedulePoint;
					if (!myTravelPoint.getActive()) {
						if (!schedulePointList.contains(schedulePoint)) {
							schedulePointList.add(schedulePoint);
						}
					}
				} else {
					if (!schedulePointList.contains(schedulePoint)) {
						schedulePointList.add(schedulePoint);
					}
				}
			}
		}

		// clear removes every marker and line, including the own-position marker, which is why
		// that marker is added back right away.
		map.clear();
		if (myLocation != null) {
			BitmapDescriptor myIcon = BitmapDescriptorFactory
					.fromResource(R.drawable.map_location);
			MarkerOptions markerOption = new MarkerOptions().icon(myIcon)
					.position(myLocation);
			map.addMarker(markerOption);
		}

		if (schedulePointList.size() > 0) {
			List<LatLng> schedulePolylineOptions = new ArrayList<LatLng>();

			LatLngBounds.Builder boundsBuilder = null;

			// Points without GPS data are skipped, but numbering still follows i. For example,
			// with three points where the second has no coordinates, the markers read 1 and 3.
			for (int i = 0; i < schedulePointList.size(); i++) {
				TravelPoint schedulePoint = schedulePointList.get(i);
				AddressInfo addressInfo = schedulePoint.getAddressInfo();
				if (addressInfo != null && addressInfo.getGpsInfo() != null) {
					GpsInfo gpsInfo = addressInfo.getGpsInfo();
					// GpsInfo's Y value is used as latitude and its X value as longitude.
					LatLng schedulePosition = new LatLng(gpsInfo.getGpsY(),
							gpsInfo.getGpsX());
					TextView poiMarkerView = new TextView(this);
					poiMarkerView.setText(Integer.toString(i + 1));
					poiMarkerView.setTextColor(Color.WHITE);
					poiMarkerView.setGravity(Gravity.CENTER);
					poiMarkerView.setBackgroundResource(R.drawable.poi_marker);
					BitmapDescriptor markerBitmap = BitmapDescriptorFactory
							.fromView(poiMarkerView);
					MarkerOptions markerOption = new MarkerOptions()
							.icon(markerBitmap).position(schedulePosition)
							.draggable(true);
					map.addMarker(markerOption);
					schedulePolylineOptions.add(schedulePosition);

					// The builder is created only when a point has coordinates, so bounds stay
					// null and the camera does not move if none do.
					if (boundsBuilder == null) {
						boundsBuilder = new LatLngBounds.Builder()
								.include(schedulePosition);
					} else {
						boundsBuilder.include(schedulePosition);
					}
				}
			}

			LatLngBounds bounds = boundsBuilder != null ? boundsBuilder.build() : null;

			PolylineOptions scheduleLineOptions = new PolylineOptions()
					.width(10)
					.color(getResources().getColor(R.color.travel_primary))
					.addAll(schedulePolylineOptions);
			map.addPolyline(scheduleLineOptions);

			if (bounds != null) {
				// Fits every drawn point on screen with 100 px of padding around them.
				map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
			}
		}

		// Every child of mDaysLl is a CheckedTextView created in initMap, so the cast holds.
		for (int i = 0; i < mDaysLl.getChildCount(); i++) {
			View child = mDaysLl.getChildAt(i);
			if (i == index) {
				((CheckedTextView) child).setChecked(true);
			} else {
				((CheckedTextView) child).setChecked(false);
			}
		}
	}

	private OnClickListener scheduleClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int pos = mSchedulesLl.indexOfChild(v);
			focusSchedule(pos);
		}
	};

	/**
	 * Cards are 55 dp wide with 5 dp margins on each side, 65 dp per card. The strip is scrolled
	 * so the focused card sits about two cards in from the left edge. Example at density 2: index
	 * 3 gives 20 + 1 × 130 = 150 px.
	 */
	final void focusSchedule(int index) {
		final int scheduleItemWidth = DensityUtil.dpToPx(this, 65);
		showSchedule(index);

		int scrollDistance = DensityUtil.dpToPx(this, 10) + (index - 2)
				* scheduleItemWidth;
		mSchedulesSv.smoothScrollTo(scrollDistance, 0);
	}

	/**
	 * Draws every point, not only the focused one. The focused marker gets its name as title,
	 * z-index 1000 so it draws above the others, and an open info window. Each other marker gets
	 * z-index i, so later points draw above earlier ones. With an index past the list, for example
	 * when selectTab(1) runs with no points, the map is only redrawn.
	 */
	private void showSchedule(int index) {
		map.clear();
		if (myLocation != null) {
			BitmapDescriptor myIcon = BitmapDescriptorFactory
					.fromResource(R.drawable.map_location);
			MarkerOptions markerOption = new MarkerOptions().icon(myIcon)
					.position(myLocation);
			map.addMarker(markerOption);
		}

		if (schedules.size() > 0) {
			List<LatLng> schedulePolylineOptions = new ArrayList<LatLng>();

			for (int i = 0; i < schedules.size(); i++) {
				TravelPoint schedulePoint = schedules.get(i);
				AddressInfo addressInfo = schedulePoint.getAddressInfo();
				if (addressInfo != null && addressInfo.getGpsInfo() != null) {
					GpsInfo gpsInfo = addressInfo.getGpsInfo();
					LatLng schedulePosition = new LatLng(gpsInfo.getGpsY(),
							gpsInfo.getGpsX());
					TextView poiMarkerView = new TextView(this);
					poiMarkerView.setText(Integer.toString(i + 1));
					poiMarkerView.setTextColor(Color.WHITE);
					poiMarkerView.setGravity(Gravity.CENTER);
					poiMarkerView.setBackgroundResource(R.drawable.poi_marker);
					BitmapDescriptor markerBitmap = BitmapDescriptorFactory
							.fromView(poiMarkerView);
					if (i == index) {
						MarkerOptions markerOption = new MarkerOptions()
								.icon(markerBitmap)
								.position(schedulePosition)
								.title(schedules.get(i).getPointName())
								.draggable(true);
						Marker marker = map.addMarker(markerOption);
						marker.setZIndex(1000);
						// i is boxed to Integer, which matches the casts in onMarkerClick and
						// onInfoWindowClick.
						marker.setObject(i);
						marker.showInfoWindow();
					} else {
						MarkerOptions markerOption = new MarkerOptions()
								.icon(markerBitmap).position(schedulePosition)
								.draggable(true);
						Marker marker = map.addMarker(markerOption);
						marker.setObject(i);
						marker.setZIndex(i);
					}
					schedulePolylineOptions.add(schedulePosition);
				}
			}

			PolylineOptions scheduleLineOptions = new PolylineOptions()
					.width(10)
					.color(getResources().getColor(R.color.travel_primary))
					.addAll(schedulePolylineOptions);
			map.addPolyline(scheduleLineOptions);
		}
		if (index < schedules.size()) {
			TravelPoint schedulePoint = schedules.get(index);
			AddressInfo addressInfo = schedulePoint.getAddressInfo();
			if (addressInfo != null && addressInfo.getGpsInfo() != null) {
				GpsInfo gpsInfo = addressInfo.getGpsInfo();
				CameraUpdate cameraUpdate = CameraUpdateFactory
						.newLatLngZoom(new LatLng(gpsInfo.getGpsY(), gpsInfo
								.getGpsX()), map
								.getCameraPosition().zoom);
				// Pans to the focused point over 450 ms and keeps the zoom the map already has.
				map.animateCamera(cameraUpdate, 450, null);
			}
		}

		for (int i = 0; i < mSchedulesLl.getChildCount(); i++) {
			View child = mSchedulesLl.getChildAt(i);
			if (i == index) {
				((CheckableLinearLayout) child).setChecked(true);
			} else {
				((CheckableLinearLayout) child).setChecked(false);
			}
		}
	}

	/**
	 * mMapView.onCreate has to run before getMap. Location updates are requested from the "lbs"
	 * provider every 2000 ms or 10 m and delivered to onLocationChanged(AMapLocation).
	 */
	private void initMap(Bundle savedInstanceState) {
		mMapView.onCreate(savedInstanceState);
		map = mMapView.getMap();
		map.getUiSettings().setCompassEnabled(false);
		map.getUiSettings().setZoomControlsEnabled(false);
		map.getUiSettings().setZoomGesturesEnabled(true);
		map.getUiSettings().setScrollGesturesEnabled(true);
		map.setOnInfoWindowClickListener(this);
		map.setInfoWindowAdapter(this);
		map.setOnMarkerClickListener(this);

		// 设置地图缩放级别
		CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(15);
		map.moveCamera(cameraUpdate);

		locationManager = LocationManagerProxy.getInstance(this);
		locationManager.requestLocationData("lbs",
				2000, 10, this);

		final int titlePadding = DensityUtil.dpToPx(this, 5);

		// Tab 0 shows the day strip and tab 1 shows the schedule strip, as handled by selectTab.
		String[] titles = { getString(R.string.daily_schedules),
				getString(R.string.all_schedules) };
		for (int i = 0; i < titles.length; i++) {
			CheckedTextView checkedView = new CheckedTextView(this);
			checkedView.setText(titles[i]);
			checkedView.setTextColor(getResources().getColorStateList(
					R.color.check_title));
			checkedView
					.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
			checkedView.setPadding(titlePadding, 0, titlePadding, 0);
			checkedView.setOnClickListener(titleClickListener);
			mTitlesLl.addView(checkedView);
		}

		// The all-days entry is added first so that day i sits at child i+1, which matches
		// showDay's index - 1.
		String dayName = getString(R.string.all_days);
		CheckedTextView checkedView = new CheckedTextView(this);
		checkedView.setText(dayName);
		checkedView.setTextColor(getResources().getColorStateList(
				R.color.check_item));
		checkedView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		checkedView.setPadding(titlePadding, 0, titlePadding, 0);
		checkedView.setOnClickListener(dayClickListener);
		mDaysLl.addView(checkedView);

		for (int i = 0; i < travelDays.size(); i++) {
			dayName = getString(R.string.nth_day, (i + 1));
			checkedView = new CheckedTextView(this);
			checkedView.setText(dayName);
			checkedView.setTextColor(getResources().getColorStateList(
					R.color.check_item));
			checkedView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					18.0F);
			checkedView.setPadding(titlePadding, 0, titlePadding, 0);
			checkedView.setOnClickListener(dayClickListener);
			mDaysLl.addView(checkedView);
		}

		// Uses the same filter as showDay: an active MyTravelPoint is left out. contains relies on
		// TravelPoint's equals, so a point that appears on several days is kept once, at its first
		// position.
		for (TravelSchedule travelSchedule : travelDays) {
			List<TravelPoint> scheduleList = new ArrayList<TravelPoint>();
			scheduleList.addAll(travelSchedule.getPointList());
			for (TravelPoint scheduleItem : scheduleList) {
				if (scheduleItem instanceof MyTravelPoint) {
					MyTravelPoint myTravelPoint = (MyTravelPoint) scheduleItem;
					if (!myTravelPoint.getActive()) {
						if (!schedules.contains(scheduleItem)) {
							schedules.add(scheduleItem);
						}
					}
				} else {
					if (!schedules.contains(scheduleItem)) {
						schedules.add(scheduleItem);
					}
				}
			}
		}

		// These sizes give the 65 dp card pitch that focusSchedule's scroll distance is based on.
		final int scheduleMargin = DensityUtil.dpToPx(this, 5);
		final int radius = DensityUtil.dpToPx(this, 55);

		for (int i = 0; i < schedules.size(); i++) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.card_map_schedule, mSchedulesLl, false);
			CheckedTextView scheduleIndexTv = (CheckedTextView) view
					.findViewById(R.id.scheduleIndexTv);
			CheckedTextView scheduleNameTv = (CheckedTextView) view
					.findViewById(R.id.scheduleNameTv);
			scheduleIndexTv.setText(Integer.toString(i + 1));
			scheduleNameTv.setText(schedules.get(i).getPointName());
			view.setOnClickListener(scheduleClickListener);

			LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
					radius, radius);
			itemLayoutParams.setMargins(scheduleMargin, 0, scheduleMargin, 0);
			mSchedulesLl.addView(view, itemLayoutParams);
		}
	}

	private OnClickListener titleClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int pos = mTitlesLl.indexOfChild(v);
			selectTab(pos);
		}
	};

	/**
	 * Toggles only the two inner strips and draws their first entry: all days for tab 0, or the
	 * first point for any other index.
	 */
	private void selectTab(int index) {
		if (index == 0) {
			mDaysLl.setVisibility(View.VISIBLE);
			mSchedulesLl.setVisibility(View.GONE);
			showDay(0);
		} else {
			mDaysLl.setVisibility(View.GONE);
			mSchedulesLl.setVisibility(View.VISIBLE);
			showSchedule(0);
		}

		for (int i = 0; i < mTitlesLl.getChildCount(); i++) {
			View child = mTitlesLl.getChildAt(i);
			if (i == index) {
				((CheckedTextView) child).setChecked(true);
			} else {
				((CheckedTextView) child).setChecked(false);
			}
		}
	}

	/**
	 * Called when a zoom animation ends, so it reads the new zoom level.
	 */
	private void updateZoomButtons() {
		float zoomLevel = map.getCameraPosition().zoom;
		// Only the middle range re-enables both buttons. At either end, only the button that would
		// move past that end is disabled, and the other button keeps its current state.
		if (zoomLevel <= map.getMinZoomLevel()) {
			mZoomOutImv.setEnabled(false);
		} else if (zoomLevel >= map.getMaxZoomLevel()) {
			mZoomInImv.setEnabled(false);
		} else {
			mZoomInImv.setEnabled(true);
			mZoomOutImv.setEnabled(true);
		}
	}

}
