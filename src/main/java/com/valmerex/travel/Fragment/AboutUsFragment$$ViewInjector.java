/*
 * Binds AboutUsFragment's five TextView fields to views found by resource id in the given source.
 * inject uses findRequiredView, so a missing view fails with the quoted field name in the message
 * instead of leaving a null field, and castView converts each view to the field's type.
 */
package com.valmerex.travel.Fragment;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class AboutUsFragment$$ViewInjector<T extends com.valmerex.travel.Fragment.AboutUsFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.tutwoText = finder.castView(finder.findRequiredView(source, 2131427403, "field 'tutwoText'"), 2131427403, "field 'tutwoText'");
    target.helpText = finder.castView(finder.findRequiredView(source, 2131427404, "field 'helpText'"), 2131427404, "field 'helpText'");
    target.shareText = finder.castView(finder.findRequiredView(source, 2131427405, "field 'shareText'"), 2131427405, "field 'shareText'");
    target.protocalText = finder.castView(finder.findRequiredView(source, 2131427406, "field 'protocalText'"), 2131427406, "field 'protocalText'");
    target.versionText = finder.castView(finder.findRequiredView(source, 2131427402, "field 'versionText'"), 2131427402, "field 'versionText'");
  }

  /**
   * Sets every bound field back to null, so the fragment stops referring to the old views.
   */
  @Override public void reset(T target) {
    target.tutwoText = null;
    target.helpText = null;
    target.shareText = null;
    target.protocalText = null;
    target.versionText = null;
  }
}
