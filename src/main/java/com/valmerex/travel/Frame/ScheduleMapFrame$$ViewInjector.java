/*
 * Connects a ScheduleMapFrame to the views of its layout and routes three button taps to its
 * handler methods. inject asks the finder for each required view in source, casts it to the
 * field's type and stores it on target; the quoted description is the text the finder reports if a
 * view is missing or has the wrong type. reset later drops the eight field references but leaves
 * the click listeners attached to the views.
 */
package com.valmerex.travel.Frame;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;

public class ScheduleMapFrame$$ViewInjector<T extends ScheduleMapFrame>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.mMapView = ((MapView)finder.castView((View)finder.findRequiredView(source, 2131427694, "field 'mMapView'"), 2131427694, "field 'mMapView'"));
    target.mTitlesLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427696, "field 'mTitlesLl'"), 2131427696, "field 'mTitlesLl'"));
    target.mDaysSv = ((HorizontalScrollView)finder.castView((View)finder.findRequiredView(source, 2131427697, "field 'mDaysSv'"), 2131427697, "field 'mDaysSv'"));
    target.mDaysLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427698, "field 'mDaysLl'"), 2131427698, "field 'mDaysLl'"));
    target.mSchedulesLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131427700, "field 'mSchedulesLl'"), 2131427700, "field 'mSchedulesLl'"));
    target.mSchedulesSv = ((HorizontalScrollView)finder.castView((View)finder.findRequiredView(source, 2131427699, "field 'mSchedulesSv'"), 2131427699, "field 'mSchedulesSv'"));
    // Each zoom button is fetched once into a local because the same view is both stored in a
    // field and given a click listener.
    View zoomInView = (View)finder.findRequiredView(source, 2131427702, "field 'mZoomInImv' and method 'onZoomInClick'");
    target.mZoomInImv = ((ImageView)finder.castView(zoomInView, 2131427702, "field 'mZoomInImv'"));
    // Clicks arrive through DebouncingOnClickListener, which ignores further clicks until the one
    // being handled is finished, so a quick double tap usually triggers a single zoom step.
    zoomInView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onZoomInClick();
      }
    });
    View zoomOutView = (View)finder.findRequiredView(source, 2131427701, "field 'mZoomOutImv' and method 'onZoomOutClick'");
    target.mZoomOutImv = ((ImageView)finder.castView(zoomOutView, 2131427701, "field 'mZoomOutImv'"));
    zoomOutView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onZoomOutClick();
      }
    });
    ((View)finder.findRequiredView(source, 2131427703, "method 'onBackClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // The back view only gets a listener and is kept in no field, so reset has nothing to clear
      // for it.
      @Override
      public void doClick(View view)
      {
        target.onBackClick();
      }
    });
  }

  @Override
  public void reset(T target)
  {
    target.mMapView = null;
    target.mTitlesLl = null;
    target.mDaysSv = null;
    target.mDaysLl = null;
    target.mSchedulesLl = null;
    target.mSchedulesSv = null;
    target.mZoomInImv = null;
    target.mZoomOutImv = null;
  }
}
