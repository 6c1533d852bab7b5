/*
 * Binds the frame's backBtn field to a required view looked up by numeric id in the given source,
 * and sets that field back to null when reset is called.
 */
package com.valmerex.travel.Frame;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class OrderDetailFrame$$ViewInjector<T extends com.valmerex.travel.Frame.OrderDetailFrame> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427444, "field 'backBtn'");
    target.backBtn = finder.castView(view, 2131427444, "field 'backBtn'");
  }

  @Override public void reset(T target) {
    target.backBtn = null;
  }
}
