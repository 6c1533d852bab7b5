/*
 * Binds the eleven profile views of a UserInfoFragment. inject looks up each view by id in source
 * through the Butter Knife Finder and casts it to the field's declared type, and reset clears the
 * same fields. A view missing from source makes findRequiredView fail with the quoted field
 * description, so the layout must contain every id.
 */
package com.valmerex.travel.Fragment;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class UserInfoFragment$$ViewInjector<T extends UserInfoFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final Finder finder, final T target, Object source) {
    // castView receives the id and description again, so a view of the wrong type is reported
    // against this field.
    target.nickEdit = finder.castView(finder.findRequiredView(source, 2131427840, "field 'nickEdit'"), 2131427840, "field 'nickEdit'");
    target.emailEdit = finder.castView(finder.findRequiredView(source, 2131427849, "field 'emailEdit'"), 2131427849, "field 'emailEdit'");
    target.nameEdit = finder.castView(finder.findRequiredView(source, 2131427841, "field 'nameEdit'"), 2131427841, "field 'nameEdit'");
    target.ageText = finder.castView(finder.findRequiredView(source, 2131427846, "field 'ageText'"), 2131427846, "field 'ageText'");
    target.addrEdit = finder.castView(finder.findRequiredView(source, 2131427847, "field 'addrEdit'"), 2131427847, "field 'addrEdit'");
    target.phoneEdit = finder.castView(finder.findRequiredView(source, 2131427848, "field 'phoneEdit'"), 2131427848, "field 'phoneEdit'");
    target.saveBtn = finder.castView(finder.findRequiredView(source, 2131427850, "field 'saveBtn'"), 2131427850, "field 'saveBtn'");
    target.maleRadio = finder.castView(finder.findRequiredView(source, 2131427843, "field 'maleRadio'"), 2131427843, "field 'maleRadio'");
    target.femaleRadio = finder.castView(finder.findRequiredView(source, 2131427844, "field 'femaleRadio'"), 2131427844, "field 'femaleRadio'");
    target.sexGroup = finder.castView(finder.findRequiredView(source, 2131427842, "field 'sexGroup'"), 2131427842, "field 'sexGroup'");
    target.ageLayout = finder.castView(finder.findRequiredView(source, 2131427845, "field 'ageLayout'"), 2131427845, "field 'ageLayout'");
  }

  @Override
  public void reset(T target) {
    // Nulling every bound field drops the fragment's references to these views, so they can be
    // collected while the fragment object lives on.
    target.nickEdit = null;
    target.emailEdit = null;
    target.nameEdit = null;
    target.ageText = null;
    target.addrEdit = null;
    target.phoneEdit = null;
    target.saveBtn = null;
    target.maleRadio = null;
    target.femaleRadio = null;
    target.sexGroup = null;
    target.ageLayout = null;
  }
}
