/*
 * Binds the back button, agree button and web view fields of a ProtocalFrame to views found by
 * resource id in the given source, and clears them in reset.
 */
package com.valmerex.travel.Frame;

import android.view.View;

import butterknife.ButterKnife;

public class ProtocalFrame$$ViewInjector<T extends ProtocalFrame> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised if no view with this id exists.
    view = finder.findRequiredView(source, 2131427444, "field 'backBtn'");
    target.backBtn = finder.castView(view, 2131427444, "field 'backBtn'");
    view = finder.findRequiredView(source, 2131427688, "field 'agreeBtn'");
    target.agreeBtn = finder.castView(view, 2131427688, "field 'agreeBtn'");
    view = finder.findRequiredView(source, 2131427687, "field 'mWebView'");
    target.mWebView = finder.castView(view, 2131427687, "field 'mWebView'");
  }

  /**
   * Drops the view references so the target no longer holds them.
   */
  @Override public void reset(T target) {
    target.backBtn = null;
    target.agreeBtn = null;
    target.mWebView = null;
  }
}
