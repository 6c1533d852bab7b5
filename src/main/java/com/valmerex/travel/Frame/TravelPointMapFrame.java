/*
 * Shows a 2D AMap map for one point, with a marker at the point's GPS position from the intent, a
 * marker at the user's first location fix, and custom zoom and back buttons. onCreate starts the
 * map view, zooms to 15, adds the point marker and requests location updates. The first
 * AMapLocation fix records currentLocation, marks it and centres the camera. The map view's
 * lifecycle calls are forwarded from resume, pause, save and destroy. Zoom clicks step the level
 * by one, and the button state is rechecked when the animation ends or is cancelled.
 */
package com.valmerex.travel.Frame;

import android.location.Location;
import android.os.Bundle;
import android.widget.ImageView;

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
import com.amap.api.maps2d.model.MarkerOptions;
import com.valmerex.travel.R;
import com.valmerex.travel.model.GpsInfo;

public class TravelPointMapFrame extends MTravelFrame implements AMapLocationListener {

    @InjectView(R.id.point_map)
    MapView mMapView;

    @InjectView(R.id.point_map_zoom_in)
    ImageView mZoomInImv;

    @InjectView(R.id.point_map_zoom_out)
    ImageView mZoomOutImv;

    private LocationManagerProxy locationManager = null;    //定位manager

    private GpsInfo gpsInfo;

    private AMap map;

    /**
     * Only the first location fix is used; later fixes are ignored.
     */
    boolean firstLocation = true;

    /**
     * The user's position from the first fix; it stays null until then, and while null onBackClick
     * does nothing.
     */
    private LatLng currentLocation;

    /**
     * Shared by both zoom animations, so the button state is rechecked whether an animation
     * completes or is interrupted.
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

    /**
     * Updates the zoom buttons' enabled state. mZoomOutImv is disabled at minimum zoom because its
     * handler lowers the level; mZoomInImv is disabled at maximum because its handler raises it.
     */
    private void updateZoomButtons() {
        float zoomLevel = map.getCameraPosition().zoom;
        if (zoomLevel <= map.getMinZoomLevel()) {
            mZoomOutImv.setEnabled(false);
        } else if (zoomLevel >= map.getMaxZoomLevel()) {
            mZoomInImv.setEnabled(false);
        } else {
            mZoomInImv.setEnabled(true);
            mZoomOutImv.setEnabled(true);
        }

    }

    /**
     * 将地图中心移动到当前GPS点
     */
    private void moveCameraToPoint() {
        // The point's position takes precedence over the user's. The current zoom is kept, and
        // tilt and bearing are reset to 0.
        if (gpsInfo != null) {
            // The Y value is used as latitude and X as longitude, matching LatLng's argument
            // order.
            LatLng gpsLocation = new LatLng(gpsInfo.getGpsY(), gpsInfo.getGpsX());
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(gpsLocation, map.getCameraPosition().zoom, 0, 0));

            map.animateCamera(cu);
        } else if (currentLocation != null) {
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLocation, map.getCameraPosition().zoom, 0, 0));
            map.animateCamera(cu);
        }
    }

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

    @OnClick(R.id.point_map_back)
    void onBackClick() {
        // Recentres on the user's first fix at the current zoom.
        if (currentLocation != null) {
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLocation, map.getCameraPosition().zoom, 0, 0));

            map.animateCamera(cu);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_point_map);

        // The map view gets onCreate with the saved state before getMap is called below.
        mMapView.onCreate(savedInstanceState);

        if (getIntent() != null) {
            gpsInfo = (GpsInfo) getIntent().getSerializableExtra("point_gps_info");
        }

        map = mMapView.getMap();
        map.getUiSettings().setZoomControlsEnabled(false);

        map.getUiSettings().setZoomControlsEnabled(false);

        /** 设置初始方法的大小 */
        CameraUpdate cu = CameraUpdateFactory.zoomTo(15);
        // Animates from the default level to 15; no callback is passed, so the zoom buttons are
        // not updated here.
        map.animateCamera(cu);

        /** 初始化Marker，仅设置景点位置 */
        if (gpsInfo != null) {
            LatLng gpsLocation = new LatLng(gpsInfo.getGpsY(), gpsInfo.getGpsX());
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.vertor_point_marker);
            MarkerOptions options = new MarkerOptions().icon(bitmapDescriptor).position(gpsLocation);
            map.addMarker(options);
        }

        // Requests updates from the "lbs" provider at most every 2000 ms or 10 m of movement,
        // delivered to onLocationChanged(AMapLocation).
        locationManager = LocationManagerProxy.getInstance(this);
        locationManager.requestLocationData(
                "lbs", 2000, 10, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Stops location updates so the listener no longer reaches this destroyed activity.
        locationManager.destroy();
    }

    /**
     * The plain Location callback and the provider callbacks are required by the listener
     * interface and do nothing; fixes arrive through the AMapLocation overload.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @OnClick(R.id.point_map_zoom_in)
    void onZoomInClick() {
        // Example: at zoom 15 this animates to 16, and zoom out from 16 goes back to 15.
        CameraUpdate cu = CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom + 1);
        map.animateCamera(cu, zoomCallback);
    }

    @OnClick(R.id.point_map_zoom_out)
    void onZoomOutClick() {
        CameraUpdate cu = CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom - 1);
        map.animateCamera(cu, zoomCallback);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix or a cleared map view is ignored and does not use up the first-fix flag.
        if (aMapLocation != null && mMapView != null) {
            if (firstLocation) {
                firstLocation = false;
                currentLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                // 显示我的位置
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.vertor_mylocation);
                MarkerOptions options = new MarkerOptions().icon(bitmap).position(currentLocation);
                map.addMarker(options);

                // When the intent carried a point position, the camera goes there instead, so the
                // user's marker may be off screen.
                moveCameraToPoint();
            }
        }
    }
}
