/*
 * Binds the fourteen view fields of the partner edit frame, each to a required view found by
 * numeric id in the given source and cast to the field's type. reset sets all fourteen fields back
 * to null.
 */
package com.valmerex.travel.Frame;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class PartnerModifyFrame$$ViewInjector<T extends com.valmerex.travel.Frame.PartnerModifyFrame> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each view is cast and stored in its field before
    // the next lookup overwrites the local.
    View view;
    // findRequiredView fails when the source has no view with the id, and the quoted field name
    // labels that failure.
    view = finder.findRequiredView(source, 2131427444, "field 'backBtn'");
    target.backBtn = finder.castView(view, 2131427444, "field 'backBtn'");
    view = finder.findRequiredView(source, 2131427445, "field 'titleText'");
    target.titleText = finder.castView(view, 2131427445, "field 'titleText'");
    view = finder.findRequiredView(source, 2131427666, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, 2131427666, "field 'nameEdit'");
    view = finder.findRequiredView(source, 2131427668, "field 'certTypeText'");
    target.certTypeText = finder.castView(view, 2131427668, "field 'certTypeText'");
    view = finder.findRequiredView(source, 2131427669, "field 'certNoEdit'");
    target.certNoEdit = finder.castView(view, 2131427669, "field 'certNoEdit'");
    view = finder.findRequiredView(source, 2131427674, "field 'birthdayText'");
    target.birthdayText = finder.castView(view, 2131427674, "field 'birthdayText'");
    view = finder.findRequiredView(source, 2131427675, "field 'mobileEdit'");
    target.mobileEdit = finder.castView(view, 2131427675, "field 'mobileEdit'");
    view = finder.findRequiredView(source, 2131427676, "field 'emailEdit'");
    target.emailEdit = finder.castView(view, 2131427676, "field 'emailEdit'");
    // The radio group and both of its buttons are bound separately, so the frame can read the
    // checked id from the group and set checks on the individual buttons.
    view = finder.findRequiredView(source, 2131427670, "field 'sexGroup'");
    target.sexGroup = finder.castView(view, 2131427670, "field 'sexGroup'");
    view = finder.findRequiredView(source, 2131427671, "field 'maleRadio'");
    target.maleRadio = finder.castView(view, 2131427671, "field 'maleRadio'");
    view = finder.findRequiredView(source, 2131427672, "field 'femaleRadio'");
    target.femaleRadio = finder.castView(view, 2131427672, "field 'femaleRadio'");
    view = finder.findRequiredView(source, 2131427677, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, 2131427677, "field 'submitBtn'");
    // Both layouts are bound so the frame can attach click listeners to them for the certificate
    // type and birthday pickers.
    view = finder.findRequiredView(source, 2131427667, "field 'certTypeLayout'");
    target.certTypeLayout = finder.castView(view, 2131427667, "field 'certTypeLayout'");
    view = finder.findRequiredView(source, 2131427673, "field 'birthdayLayout'");
    target.birthdayLayout = finder.castView(view, 2131427673, "field 'birthdayLayout'");
  }

  /**
   * Clearing every field drops the frame's references to the views, field for field as inject set
   * them.
   */
  @Override public void reset(T target) {
    target.backBtn = null;
    target.titleText = null;
    target.nameEdit = null;
    target.certTypeText = null;
    target.certNoEdit = null;
    target.birthdayText = null;
    target.mobileEdit = null;
    target.emailEdit = null;
    target.sexGroup = null;
    target.maleRadio = null;
    target.femaleRadio = null;
    target.submitBtn = null;
    target.certTypeLayout = null;
    target.birthdayLayout = null;
  }
}
