/*
 * Fills the five view fields of a FindPwdTwoFragment from a source and later clears them, through
 * the inject and reset methods of ButterKnife's Injector interface.
 */
package com.valmerex.travel.Fragment;

import android.view.View;

import butterknife.ButterKnife;

public class FindPwdTwoFragment$$ViewInjector<T extends FindPwdTwoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup calls findRequiredView, which throws when the view is absent, then castView,
    // which converts the view to the field's type; the quoted string names the field in any error.
    view = finder.findRequiredView(source, 2131427490, "field 'newPwdEdit'");
    target.newPwdEdit = finder.castView(view, 2131427490, "field 'newPwdEdit'");
    view = finder.findRequiredView(source, 2131427491, "field 'checkPwdEdit'");
    target.checkPwdEdit = finder.castView(view, 2131427491, "field 'checkPwdEdit'");
    view = finder.findRequiredView(source, 2131427488, "field 'verCodeEdit'");
    target.verCodeEdit = finder.castView(view, 2131427488, "field 'verCodeEdit'");
    view = finder.findRequiredView(source, 2131427489, "field 'verCodeBtn'");
    target.verCodeBtn = finder.castView(view, 2131427489, "field 'verCodeBtn'");
    view = finder.findRequiredView(source, 2131427492, "field 'commitBtn'");
    target.commitBtn = finder.castView(view, 2131427492, "field 'commitBtn'");
  }

  @Override public void reset(T target) {
    // Nulls every field that inject set, so the fragment stops holding the views.
    target.newPwdEdit = null;
    target.checkPwdEdit = null;
    target.verCodeEdit = null;
    target.verCodeBtn = null;
    target.commitBtn = null;
  }
}
