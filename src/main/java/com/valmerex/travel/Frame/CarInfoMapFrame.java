/*
 * Shows a single car, read from the intent extra "car_server_info", on an AMap map next to the
 * user's own network-based position. It displays the plate number and the rounded straight-line
 * distance between the two. Each resume asks the server to create a location session. When that
 * task returns status 0, a CountdownThread is started together with a CarInfoMapHandler.
 * reportLocation sends the latest own position, and a successful report refreshes the distance
 * through onTaskEvent. Pausing exits the session by the car's session id, and destruction stops
 * location updates and interrupts the thread.
 */
package com.valmerex.travel.Frame;

import android.location.Location;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.valmerex.travel.R;
import com.valmerex.travel.model.CarServerStatus;
import com.valmerex.travel.model.GpsInfo;
import com.valmerex.travel.request.CreateLocSessionTaskMark;
import com.valmerex.travel.request.ExitLocSessionTaskMark;
import com.valmerex.travel.request.RefreshLocationTaskMark;
import com.valmerex.travel.util.GeoAndPathUtil;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.NetworkUtil;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.mark.TaskMark;

/**
 * 车辆定位
 */
public class CarInfoMapFrame extends MTravelFrame implements AMapLocationListener, TaskCallback
{
    @InjectView(R.id.mapView) MapView                 mMapView;

    @InjectView(R.id.car_plate_num) TextView          mPlateNumTv;

    @InjectView(R.id.distance_left) TextView          mDistanceTv;

    @InjectView(R.id.zoom_in_imv) ImageView           mZoomInImv;

    @InjectView(R.id.zoom_out_imv) ImageView          mZoomOutImv;

    /**
     * Created in startRefresh the first time a session succeeds, then kept for later restarts of
     * the thread.
     */
    CarInfoMapHandler       handler;

    /**
     * Only one countdown thread is held at a time; startRefresh interrupts and drops any previous
     * one before creating the next.
     */
    private CountdownThread refreshThread;

    /**
     * Car read from the intent; it may stay null, which showCarInfo, callTel, moveCameraToCar and
     * onPaused check for, while the session requests receive it as it is.
     */
    private CarServerStatus carInfo;
    /**
     * The user's latest position, null until the first fix arrives; distance, recentring and
     * reportLocation all read it.
     */
    private LatLng          myLocation;
    private AMap            map;

    /**
     * Obtained in onCreate and released in onDestroy.
     */
    private LocationManagerProxy locationManager = null;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carinfo_map);

        // The MapView must receive onCreate with the saved state before getMap is used, as the
        // AMap SDK requires its lifecycle calls to be forwarded.
        mMapView.onCreate(savedInstanceState);

        if (getIntent() != null)
        {
            // A missing extra leaves carInfo null.
            carInfo = (CarServerStatus) getIntent().getSerializableExtra("car_server_info");
        }

        map = mMapView.getMap();
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);

        CameraUpdate update = CameraUpdateFactory.zoomTo(15);
        map.animateCamera(update);

        // 在地图上显示车辆的位置
        if (carInfo != null && carInfo.getGpsInfo() != null)
        {
            GpsInfo gpsInfo = carInfo.getGpsInfo();

            // LatLng takes latitude first, so gpsY is used as latitude and gpsX as longitude;
            // moveCameraToCar and reportLocation keep the same pairing.
            LatLng location = new LatLng(gpsInfo.getGpsY(), gpsInfo.getGpsX());
            map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_marker)).position(location));
        }

        /* 初始化定位 */
        locationManager = LocationManagerProxy.getInstance(this);
        // 定位方式、时间间隔、位置变化的最小距离、监听定位事件的listener
        locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, 2000L, 10, this);

        // myLocation is still null here, so only the plate number is filled in; the distance
        // appears after the first fix.
        showCarInfo();
    }

    /**
     * Replaces the countdown thread with a fresh one, and does nothing while the network is not
     * connected. onTaskEvent calls it after each successful session creation, so every resume that
     * gets a session restarts the thread rather than adding a second one.
     */
    private void startRefresh()
    {
        //启动定位上报的线程
        if (NetworkUtil.isConnected())
        {
            if (refreshThread != null)
            {
                // The old thread is interrupted before its reference is overwritten.
                refreshThread.interrupt();
                refreshThread = null;
            }

            refreshThread = new CountdownThread(CarInfoMapFrame.this);

            // The handler is built before start(), so it already exists when the new thread begins
            // running.
            if (handler == null) handler = new CarInfoMapHandler(this);
            refreshThread.start();
        }
    }

    @Override protected void onActivityResumed()
    {
        super.onActivityResumed();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();

        // 进入车辆定位界面，创建位置session
        CreateLocSessionTaskMark mark = application.getTaskMarkPool().getCreateLocSessionTaskMark();
        // The result comes back through onTaskEvent with this as callback, where status 0 starts
        // the report thread.
        application.getServiceWrapper().createLocationSession(this, mark, carInfo);
    }

    // 显示车牌号及与车辆的距离
    private void showCarInfo()
    {
        // Called from onCreate, after the first location fix and after each successful report; the
        // plate number is rewritten on every call.
        if (carInfo == null) return;

        mPlateNumTv.setText(carInfo.getPlatenNumber());

        if (carInfo.getGpsInfo() != null && myLocation != null)
        {
            // distanceMeters takes longitude then latitude for each point; a result of 1234.6 m,
            // for example, is rounded to 1235 before it is formatted into nearby_car_distance.
            double distance = GeoAndPathUtil.distanceMeters(myLocation.longitude, myLocation.latitude, carInfo.getGpsInfo().getGpsX(), carInfo.getGpsInfo().getGpsY());
            mDistanceTv.setText(getString(R.string.nearby_car_distance, Math.round(distance)));
        }
    }

    @Override protected void onPaused()
    {
        super.onPaused();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();

        // 离开界面时退出位置session
        if (carInfo != null && carInfo.getLocationService() != null)
        {
            // If the car has no location service object, no exit request is sent.
            String sessionId = carInfo.getLocationService().getSessionId();
            ExitLocSessionTaskMark mark = application.getTaskMarkPool().getExitLocSessionTaskMark(sessionId);
            application.getServiceWrapper().exitLocationSession(this, mark, sessionId, carInfo);
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override protected void onDestroy ()
    {
        super.onDestroy();

        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();

        // Stops the location updates requested in onCreate, so no more fixes reach
        // onLocationChanged from it.
        locationManager.destroy();

        // 终止实时更新位置的线程
        if (refreshThread != null && !refreshThread.isInterrupted())
            refreshThread.interrupt();
    }

    // 地图移回我的位置
    @OnClick(R.id.back_to_center)
    void onBackClick()
    {
        // Centres on the user's position at the current zoom, with tilt and bearing reset to 0;
        // before the first fix the click does nothing.
        CameraUpdate cameraUpdate;
        if (myLocation != null)
        {
            cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(myLocation, map.getCameraPosition().zoom, 0f, 0f));
            map.animateCamera(cameraUpdate);
        }
    }

    @OnClick(R.id.call_btn)
    void callTel()
    {
        // A null car or an empty mobile number shows a short toast, made with the application
        // context, instead of dialling.
        if (carInfo == null || TextUtil.isEmpty(carInfo.getMobile()))
        {
            Toast.makeText(application, R.string.tips_no_driver_tel_info, Toast.LENGTH_SHORT).show();
            return;
        }

        IntentLauncher.dialPhone(this, carInfo.getMobile());
    }

    /**
     * Both zoom buttons share this callback, so the enabled state is recomputed whether the
     * animation finishes or is cancelled by another camera move.
     */
    private final AMap.CancelableCallback zoomCallback = new AMap.CancelableCallback()
    {
        @Override
        public void onFinish()
        {
            updateZoomButtons();
        }

        @Override
        public void onCancel()
        {
            updateZoomButtons();
        }
    };

    @OnClick(R.id.zoom_in_imv)
    void onZoomInClick()
    {
        // The step is relative to the current camera zoom, so 15 becomes 16 here and 14 in
        // onZoomOutClick.
        CameraUpdate update = CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom + 1);
        map.animateCamera(update, zoomCallback);
    }

    @OnClick(R.id.zoom_out_imv)
    void onZoomOutClick()
    {
        CameraUpdate update = CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom - 1);
        map.animateCamera(update, zoomCallback);
    }

    private void updateZoomButtons()
    {
        // At or below the minimum zoom only zoom-out is disabled, at or above the maximum only
        // zoom-in is disabled, and in between both buttons are enabled.
        float zoom = map.getCameraPosition().zoom;

        if (zoom <= map.getMinZoomLevel())
            mZoomOutImv.setEnabled(false);
        else if (zoom >= map.getMaxZoomLevel())
            mZoomInImv.setEnabled(false);
        else
        {
            mZoomInImv.setEnabled(true);
            mZoomOutImv.setEnabled(true);
        }
    }

    // 地图移到车辆位置，没有车辆位置时移到我的位置
    private void moveCameraToCar()
    {
        // The current zoom is kept and tilt and bearing are set to 0; when neither the car's GPS
        // nor myLocation is known, the camera does not move.
        CameraUpdate update;

        if (carInfo != null && carInfo.getGpsInfo() != null)
        {
            GpsInfo gpsInfo = carInfo.getGpsInfo();

            LatLng location = new LatLng(gpsInfo.getGpsY(), gpsInfo.getGpsX());
            update = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, map.getCameraPosition().zoom, 0f, 0f));
            map.animateCamera(update);
        }
        else if (myLocation != null)
        {
            update = CameraUpdateFactory.newCameraPosition(new CameraPosition(myLocation, map.getCameraPosition().zoom, 0f, 0f));
            map.animateCamera(update);
        }
    }

    @Override public void onLocationChanged(AMapLocation location)
    {
        // Fixes that are null, or that arrive while mMapView is null, are ignored.
        if (location != null && mMapView != null)
        {
            // Only the first fix adds the self marker and moves the camera, so the marker stays at
            // that first point while later fixes only update myLocation for the distance and for
            // reports.
            if (firstLocation)
            {
                firstLocation = false;
                myLocation = new LatLng(location.getLatitude(), location.getLongitude());

                // 在地图上显示你的位置
                map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_self_marker)).position(myLocation));

                moveCameraToCar();

                // Shows the distance right away instead of waiting for the first successful
                // report.
                showCarInfo();
            }
            else
            {
                myLocation = new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
    }

    /**
     * Fixes are handled in the AMapLocation overload; this one does nothing.
     */
    @Override public void onLocationChanged(Location location)
    {

    }

    /**
     * Status 0 counts as success; errCode and data are not read, and any other task or status is
     * ignored.
     */
    @Override public void onTaskEvent(TaskMark task, ServiceException errCode, Object data)
    {
        // session 创建成功后开启上报线程，位置上报成功后刷新距离
        if (task instanceof CreateLocSessionTaskMark && task.getStatus() == 0)
        {
            startRefresh();
        }
        else if (task instanceof RefreshLocationTaskMark && task.getStatus() == 0)
        {
            showCarInfo();
        }
    }

    /**
     * Provider enable, disable and status changes are all ignored.
     */
    @Override public void onProviderDisabled(String provider)
    {

    }

    @Override public void onStatusChanged(String provider, int status, Bundle extras)
    {

    }

    @Override public void onProviderEnabled(String provider)
    {

    }

    /**
     * Sends myLocation as a GpsInfo and does nothing before the first fix. Coordinates are
     * narrowed to float, which keeps about 7 significant digits, so 116.3971234 is stored close to
     * 116.39712. Success comes back through onTaskEvent, which then calls showCarInfo.
     */
    final void reportLocation()
    {
        if (myLocation != null)
        {
            GpsInfo info = new GpsInfo();
            info.setGpsX((float) myLocation.longitude);
            info.setGpsY((float) myLocation.latitude);

            RefreshLocationTaskMark mark = application.getTaskMarkPool().getRefreshLocationTaskMark();
            application.getServiceWrapper().refreshLocationInfo(this, mark, info, carInfo);
        }
    }

    /**
     * Set to false by the first non-null fix and never set back, so a later resume of the same
     * instance does not recentre the camera.
     */
    boolean firstLocation = true;

}
