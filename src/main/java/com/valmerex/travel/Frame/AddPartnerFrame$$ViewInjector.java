/*
 * Binds the AddPartnerFrame back-button field to the view with the given resource id found in the
 * source, and clears that field on reset.
 */
package com.valmerex.travel.Frame;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class AddPartnerFrame$$ViewInjector<T extends com.valmerex.travel.Frame.AddPartnerFrame> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427444, "field 'backButton'");
    target.backButton = finder.castView(view, 2131427444, "field 'backButton'");
  }

  @Override public void reset(T target) {
    // After reset the field stays null until inject runs again.
    target.backButton = null;
  }
}
