/*
 * Looks up CarInfoMapFrame's views in the given source through ButterKnife's finder and stores
 * them in the frame's view fields. It also attaches the four click listeners that forward to the
 * frame's zoom, recentre and call handlers. Every lookup is required, so a missing view makes
 * ButterKnife fail, and its message quotes the field or method description. reset clears the five
 * view fields afterwards.
 */
package com.valmerex.travel.Frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;

public class CarInfoMapFrame$$ViewInjector<T extends CarInfoMapFrame>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mMapView = ((MapView)finder.castView((View)finder.findRequiredView(source, 2131427454, "field 'mMapView'"), 2131427454, "field 'mMapView'"));
    target.mPlateNumTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427455, "field 'mPlateNumTv'"), 2131427455, "field 'mPlateNumTv'"));
    target.mDistanceTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427456, "field 'mDistanceTv'"), 2131427456, "field 'mDistanceTv'"));
    // One lookup serves both the zoom-in field and its click handler, so the same view is cast
    // into mZoomInImv and given the listener; the zoom-out pair below works the same way.
    View view = (View)finder.findRequiredView(source, 2131427459, "field 'mZoomInImv' and method 'onZoomInClick'");
    target.mZoomInImv = ((ImageView)finder.castView(view, 2131427459, "field 'mZoomInImv'"));
    view.setOnClickListener(new CarInfoMapFrame$$ViewInjector$1(this, target));
    View view1 = (View)finder.findRequiredView(source, 2131427458, "field 'mZoomOutImv' and method 'onZoomOutClick'");
    target.mZoomOutImv = ((ImageView)finder.castView(view1, 2131427458, "field 'mZoomOutImv'"));
    view1.setOnClickListener(new CarInfoMapFrame$$ViewInjector$2(this, target));
    ((View)finder.findRequiredView(source, 2131427460, "method 'onBackClick'")).setOnClickListener(new CarInfoMapFrame$$ViewInjector$3(this, target));
    ((View)finder.findRequiredView(source, 2131427457, "method 'callTel'")).setOnClickListener(new CarInfoMapFrame$$ViewInjector$4(this, target));
  }
  
  @Override
  public void reset(T target)
  {
    // Only the field references are cleared; the listeners set in inject stay attached to their
    // views.
    target.mMapView = null;
    target.mPlateNumTv = null;
    target.mDistanceTv = null;
    target.mZoomInImv = null;
    target.mZoomOutImv = null;
  }
}
