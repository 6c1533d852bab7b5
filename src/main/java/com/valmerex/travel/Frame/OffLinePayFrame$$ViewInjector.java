/*
 * Binds OffLinePayFrame's back button and pay list view by id, failing with the quoted field name
 * when either is absent, and nulls both in reset.
 */
package com.valmerex.travel.Frame;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.valmerex.travel.ui.order.OffLinePayListView;

public class OffLinePayFrame$$ViewInjector<T extends com.valmerex.travel.Frame.OffLinePayFrame> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427444, "field 'backBtn'");
    target.backBtn = finder.castView(view, 2131427444, "field 'backBtn'");
    // The list is a custom view class, so the layout must use that class at this id for the cast
    // to succeed.
    view = finder.findRequiredView(source, 2131427599, "field 'offLinePayListView'");
    target.offLinePayListView = finder.castView(view, 2131427599, "field 'offLinePayListView'");
  }

  @Override public void reset(T target) {
    target.backBtn = null;
    target.offLinePayListView = null;
  }
}
