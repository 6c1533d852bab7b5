/*
 * Binds the date frame's back button and calendar view fields to required views found by numeric
 * id in the given source, casting each to its field type, and sets both fields back to null on
 * reset.
 */
package com.valmerex.travel.Frame;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class PickDateFrame$$ViewInjector<T extends com.valmerex.travel.Frame.PickDateFrame> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427444, "field 'backBtn'");
    target.backBtn = finder.castView(view, 2131427444, "field 'backBtn'");
    view = finder.findRequiredView(source, 2131427678, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, 2131427678, "field 'mCalendarView'");
  }

  @Override public void reset(T target) {
    target.backBtn = null;
    target.mCalendarView = null;
  }
}
