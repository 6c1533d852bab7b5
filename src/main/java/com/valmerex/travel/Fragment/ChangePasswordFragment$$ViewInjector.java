/*
 * Binds ChangePasswordFragment's three EditText fields and its commit Button by resource id,
 * failing through findRequiredView if any of them is absent from the source. reset sets the same
 * four fields back to null so the fragment drops its references to those views.
 */
package com.valmerex.travel.Fragment;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ChangePasswordFragment$$ViewInjector<T extends com.valmerex.travel.Fragment.ChangePasswordFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.oldPwdEdit = finder.castView(finder.findRequiredView(source, 2131427550, "field 'oldPwdEdit'"), 2131427550, "field 'oldPwdEdit'");
    target.newPwdEdit = finder.castView(finder.findRequiredView(source, 2131427490, "field 'newPwdEdit'"), 2131427490, "field 'newPwdEdit'");
    target.checkPwdEdit = finder.castView(finder.findRequiredView(source, 2131427491, "field 'checkPwdEdit'"), 2131427491, "field 'checkPwdEdit'");
    target.commitBtn = finder.castView(finder.findRequiredView(source, 2131427492, "field 'commitBtn'"), 2131427492, "field 'commitBtn'");
  }

  @Override public void reset(T target) {
    target.oldPwdEdit = null;
    target.newPwdEdit = null;
    target.checkPwdEdit = null;
    target.commitBtn = null;
  }
}
