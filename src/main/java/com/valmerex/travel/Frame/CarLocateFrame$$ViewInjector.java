/*
 * Looks up CarLocateFrame's map, car list and expand image in the source, stores them in the
 * frame's fields, and puts the toggle listener on the image. Each lookup is required, and the
 * quoted description appears in ButterKnife's failure message; reset clears the three fields.
 */
package com.valmerex.travel.Frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;

public class CarLocateFrame$$ViewInjector<T extends CarLocateFrame>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mMapView = ((MapView)finder.castView((View)finder.findRequiredView(source, 2131427493, "field 'mMapView'"), 2131427493, "field 'mMapView'"));
    target.mCarsLv = ((ListView)finder.castView((View)finder.findRequiredView(source, 2131427494, "field 'mCarsLv'"), 2131427494, "field 'mCarsLv'"));
    // The same looked-up view is cast into mExpandImv and given the toggle listener.
    View view = (View)finder.findRequiredView(source, 2131427495, "field 'mExpandImv' and method 'toggleCarsLv'");
    target.mExpandImv = ((ImageView)finder.castView(view, 2131427495, "field 'mExpandImv'"));
    view.setOnClickListener(new CarLocateFrame$$ViewInjector$1(this, target));
  }
  
  @Override
  public void reset(T target)
  {
    target.mMapView = null;
    target.mCarsLv = null;
    target.mExpandImv = null;
  }
}
