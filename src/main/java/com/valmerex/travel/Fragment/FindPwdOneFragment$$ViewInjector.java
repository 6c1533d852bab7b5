/*
 * Binds FindPwdOneFragment's account EditText and verification-code Button by resource id, failing
 * through findRequiredView if either is missing. reset sets both fields back to null.
 */
package com.valmerex.travel.Fragment;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class FindPwdOneFragment$$ViewInjector<T extends com.valmerex.travel.Fragment.FindPwdOneFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.accountEdit = finder.castView(finder.findRequiredView(source, 2131427486, "field 'accountEdit'"), 2131427486, "field 'accountEdit'");
    target.verCodeBtn = finder.castView(finder.findRequiredView(source, 2131427487, "field 'verCodeBtn'"), 2131427487, "field 'verCodeBtn'");
  }

  @Override public void reset(T target) {
    target.accountEdit = null;
    target.verCodeBtn = null;
  }
}
