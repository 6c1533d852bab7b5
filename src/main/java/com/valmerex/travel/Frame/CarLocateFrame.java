/*
 * Shows a map with the user's own location layer and a side list of cars, filled by a
 * CarLocateAdapter over the cars list. The list and its toggle image start shifted right by a 200
 * dp width, and two 500 ms animators, 1 to 0 and 0 to 1, feed one CarListSlideListener built with
 * that width. Clicking a marker found in markerCarMap installs an AddressInfoWindowAdapter whose
 * button shows that point's address. The MapView gets each resume and pause call before the
 * superclass does.
 */
package com.valmerex.travel.Frame;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.valmerex.travel.R;
import com.valmerex.travel.model.GeoPoint;
import com.ixvibex.lib.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarLocateFrame extends MTravelFrame implements AMap.OnMarkerClickListener{

    @InjectView(R.id.car_locate_map) MapView     mMapView;

    @InjectView(R.id.cars_lv) ListView mCarsLv;
    @InjectView(R.id.expand_imv) ImageView mExpandImv;

    private AMap          map;
    private CarLocateAdapter carsAdapter;

    private boolean        expanded = true;
    private ValueAnimator  expandAnimator;
    private ValueAnimator  collapseAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlocate);

        mMapView.onCreate(savedInstanceState);

        map = mMapView.getMap();
        map.setMyLocationEnabled(true);
        map.setOnMarkerClickListener(this);

        CameraUpdate update = CameraUpdateFactory.zoomTo(15);
        map.animateCamera(update);

        // The adapter receives the same list instance held in the cars field.
        carsAdapter = new CarLocateAdapter(this,this,cars);
        mCarsLv.setAdapter(carsAdapter);

        // 展开
        int width = DensityUtil.dipToPx(this, 200.0F);
        // The same pixel width is given to the listener and used as the starting offset below.
        CarListSlideListener updateListener = new CarListSlideListener(this, width);

        // Both animators report to one listener and differ only in the direction of the animated
        // value.
        expandAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        collapseAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);

        expandAnimator.addUpdateListener(updateListener);
        collapseAnimator.addUpdateListener(updateListener);

        expandAnimator.setDuration(500L);
        collapseAnimator.setDuration(500L);

        // Because the list starts fully offset, the first toggle finds a non-zero translation and
        // runs expandAnimator.
        ViewHelper.setTranslationX(mCarsLv, width);
        ViewHelper.setTranslationX(mExpandImv, width);
    }

    @Override
    protected void onActivityResumed()
    {
        mMapView.onResume();
        super.onActivityResumed();
    }

    @Override
    protected void onPaused()
    {
        mMapView.onPause();
        super.onPaused();
    }

    @Override
    protected void onDestroy ()
    {
        // The map's location layer is switched off before the MapView is destroyed and the field
        // is cleared.
        map.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker)
    {
        // 点击车辆标记时用按钮显示其地址
        GeoPoint poi = null;
        // Only markers registered in markerCarMap are handled; false for any other marker lets the
        // map apply its default click handling.
        if ((poi = markerCarMap.get(marker)) != null)
        {
            Button button = new Button(this);
            marker.getPosition();
            button.setText(poi.getAddress());
            button.setBackgroundResource(R.drawable.addressbk_poplayer);
            // measure(0, 0) uses unspecified specs, so the button takes its natural size for the
            // address text.
            button.measure(0, 0);
            int offset = -DensityUtil.dipToPx(this, 40.0F);
            // 自定义InfoWindow 的处理模式
            AddressInfoWindowAdapter adaper = new AddressInfoWindowAdapter(this, button);
            // The new adapter returns this button for any marker's info window from now on, and
            // returning true consumes the click.
            map.setInfoWindowAdapter(adaper);
            return true;
        }

        return false;
    }

    @OnClick(R.id.expand_imv)
    void toggleCarsLv()
    {
        // A non-zero translation starts expandAnimator; zero starts collapseAnimator.
        if (ViewHelper.getTranslationX(mCarsLv) != 0)
        {
            expandAnimator.start();
        }
        else
        {
            collapseAnimator.start();
        }
    }

    private LocationManagerProxy locationManager = null;

    /**
     * Keys are map markers and values the points whose address a marker click shows.
     */
    private HashMap<Marker, GeoPoint> markerCarMap = new HashMap<Marker, GeoPoint>();

    /**
     * Same list instance given to carsAdapter in onCreate.
     */
    private List<GeoPoint> cars = new ArrayList<GeoPoint>();

    double longitude ;
    double latitude ;

}
