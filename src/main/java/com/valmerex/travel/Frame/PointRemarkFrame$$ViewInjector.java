/*
 * Binds the remark frame's back button, title, remark input and submit button to required views
 * found by numeric id in the given source, casting each one to its field type. reset clears all
 * four fields.
 */
package com.valmerex.travel.Frame;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class PointRemarkFrame$$ViewInjector<T extends com.valmerex.travel.Frame.PointRemarkFrame> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the source has no view with the id, and the quoted field name
    // appears in that failure.
    view = finder.findRequiredView(source, 2131427444, "field 'backBtn'");
    target.backBtn = finder.castView(view, 2131427444, "field 'backBtn'");
    view = finder.findRequiredView(source, 2131427445, "field 'titleText'");
    target.titleText = finder.castView(view, 2131427445, "field 'titleText'");
    view = finder.findRequiredView(source, 2131427680, "field 'remarkEdit'");
    target.remarkEdit = finder.castView(view, 2131427680, "field 'remarkEdit'");
    view = finder.findRequiredView(source, 2131427681, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, 2131427681, "field 'submitBtn'");
  }

  @Override public void reset(T target) {
    target.backBtn = null;
    target.titleText = null;
    target.remarkEdit = null;
    target.submitBtn = null;
  }
}
