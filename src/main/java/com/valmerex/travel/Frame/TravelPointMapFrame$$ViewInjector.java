/*
 * Binds TravelPointMapFrame's map view and two zoom buttons by id and attaches a debounced click
 * listener for zoom in, zoom out and back. The back view has no field; it only gets a listener
 * that calls onBackClick. reset clears the three view fields but leaves the listeners on the
 * views.
 */
package com.valmerex.travel.Frame;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valmerex.travel.R;

public class TravelPointMapFrame$$ViewInjector<T extends TravelPointMapFrame> implements Injector<T>{


    @Override
    public void inject(final Finder finder, final T target, Object source) {
        target.mMapView = finder.castView(finder.findRequiredView(source, R.id.point_map, "field 'mMapView'"), R.id.point_map, "field 'mMapView'");
        View view;
        // One lookup serves both the field and the listener, and its description names both, so a
        // missing view reports each use.
        view = (View) finder.findRequiredView(source, R.id.point_map_zoom_in, "field 'mZoomInImv' and method 'onZoomInClick'");
        target.mZoomInImv = finder.castView(view, R.id.point_map_zoom_in, "field 'mZoomInImv'");
		view.setOnClickListener(
				new TravelPointMapFrame$$ViewInjector$1(this, target)
		);
		view = (View) finder.findRequiredView(source, R.id.point_map_zoom_out, "field 'mZoomOutImv' and method 'onZoomOutClick'");
        target.mZoomOutImv = finder.castView(view, R.id.point_map_zoom_out, "field 'mZoomOutImv'");
		view.setOnClickListener(
				new TravelPointMapFrame$$ViewInjector$2(this, target)
		);
		view = (View) finder.findRequiredView(source, R.id.point_map_back, "method 'onBackClick'");
		view.setOnClickListener(
				new TravelPointMapFrame$$ViewInjector$3(this, target)
		);
    }

    @Override
    public void reset(T t) {
		t.mMapView=null;
		t.mZoomInImv=null;
		t.mZoomOutImv=null;
    }

}
