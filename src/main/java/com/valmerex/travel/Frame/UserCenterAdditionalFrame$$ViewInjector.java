/*
 * Butter Knife's generated binder for UserCenterAdditionalFrame: inject fills the titleView and
 * backBtn fields from the layout, and reset clears them again.
 */
package com.valmerex.travel.Frame;

import android.view.View;

import butterknife.ButterKnife;

import com.valmerex.travel.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class UserCenterAdditionalFrame$$ViewInjector<T extends UserCenterAdditionalFrame> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.frame_topbar_sub_title_tv, "field 'titleView'");
    // castView converts the found view to the field's declared type.
    target.titleView = finder.castView(view, R.id.frame_topbar_sub_title_tv, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.frame_topbar_back_imgview, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.frame_topbar_back_imgview, "field 'backBtn'");
  }

  @Override public void reset(T target) {
    // Clears the references so the released views are not held.
    target.titleView = null;
    target.backBtn = null;
  }
}
