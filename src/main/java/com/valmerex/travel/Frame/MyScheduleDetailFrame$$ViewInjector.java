/*
 * Binds five views of MyScheduleDetailFrame: the function bar and the title, back, GPS and
 * schedule buttons. Each is looked up by id and cast to its field type, failing with the quoted
 * field name when absent. reset nulls the same five fields.
 */
package com.valmerex.travel.Frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class MyScheduleDetailFrame$$ViewInjector<T extends com.valmerex.travel.Frame.MyScheduleDetailFrame> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The function bar is bound as a LinearLayout, so the layout must use that class at this id.
    view = finder.findRequiredView(source, 2131427576, "field 'funcLayout'");
    target.funcLayout = finder.castView(view, 2131427576, "field 'funcLayout'");
    view = finder.findRequiredView(source, 2131427445, "field 'titleText'");
    target.titleText = finder.castView(view, 2131427445, "field 'titleText'");
    view = finder.findRequiredView(source, 2131427444, "field 'backBtn'");
    target.backBtn = finder.castView(view, 2131427444, "field 'backBtn'");
    view = finder.findRequiredView(source, 2131427577, "field 'gpsFuncBtn'");
    target.gpsFuncBtn = finder.castView(view, 2131427577, "field 'gpsFuncBtn'");
    view = finder.findRequiredView(source, 2131427531, "field 'scheduleBtn'");
    target.scheduleBtn = finder.castView(view, 2131427531, "field 'scheduleBtn'");
  }

  @Override public void reset(T target) {
    target.funcLayout = null;
    target.titleText = null;
    target.backBtn = null;
    target.gpsFuncBtn = null;
    target.scheduleBtn = null;
  }
}
