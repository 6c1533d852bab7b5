/*
 * Binds the title text, back button, schedule button and schedule list of LineScheduleDetailFrame
 * from the layout, and nulls them in reset. Each lookup fails with the quoted field name if the
 * layout has no view with that id, and castView checks the view against the field's type.
 */
package com.valmerex.travel.Frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.valmerex.travel.ui.detail.LineScheduleListView;

public class LineScheduleDetailFrame$$ViewInjector<T extends com.valmerex.travel.Frame.LineScheduleDetailFrame> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427445, "field 'titleText'");
    target.titleText = finder.castView(view, 2131427445, "field 'titleText'");
    view = finder.findRequiredView(source, 2131427444, "field 'backBtn'");
    target.backBtn = finder.castView(view, 2131427444, "field 'backBtn'");
    view = finder.findRequiredView(source, 2131427531, "field 'scheduleBtn'");
    target.scheduleBtn = finder.castView(view, 2131427531, "field 'scheduleBtn'");
    // The list is a custom view class, so the layout must hold that class at this id for the cast
    // to succeed.
    view = finder.findRequiredView(source, 2131427532, "field 'lineScheduleListView'");
    target.lineScheduleListView = finder.castView(view, 2131427532, "field 'lineScheduleListView'");
  }

  @Override public void reset(T target) {
    target.titleText = null;
    target.backBtn = null;
    target.scheduleBtn = null;
    target.lineScheduleListView = null;
  }
}
