/*
 * Butter Knife's generated binder for UserCenterFrame: inject sets backBtn from the top bar's back
 * image view, and reset sets it back to null.
 */
package com.valmerex.travel.Frame;

import android.view.View;

import butterknife.ButterKnife;

import com.valmerex.travel.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class UserCenterFrame$$ViewInjector<T extends UserCenterFrame> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent from the layout, instead of returning null.
    view = finder.findRequiredView(source, R.id.frame_topbar_back_imgview, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.frame_topbar_back_imgview, "field 'backBtn'");
  }

  @Override public void reset(T target) {
    // Clears the field so the released view is not kept.
    target.backBtn = null;
  }
}
