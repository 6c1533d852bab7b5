/*
 * Binds the view fields of a TravelPointFragment to views found in a given source, and clears them
 * again. inject looks up each view by a numeric id, casts it to the field's type and stores it on
 * the target. reset sets the same eleven fields back to null, so inject must run before the
 * fragment reads them and reset undoes it.
 */
package com.valmerex.travel.Fragment;

import android.view.View;

import butterknife.ButterKnife;

public class TravelPointFragment$$ViewInjector<T extends TravelPointFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails if no view with that id exists, and its text names the field
   * in the error. castView then converts the found View to the declared type of that field, so a
   * layout whose view has a different class fails here and not later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mPicBanner = finder.castView((View) finder.findRequiredView(source, 2131427798, "field 'mPicBanner'"), 2131427798, "field 'mPicBanner'");
    target.ratingBar = finder.castView((View) finder.findRequiredView(source, 2131427800, "field 'ratingBar'"), 2131427800, "field 'ratingBar'");
    target.remarkBtn = finder.castView((View) finder.findRequiredView(source, 2131427801, "field 'remarkBtn'"), 2131427801, "field 'remarkBtn'");
    target.mSummaryText = finder.castView((View) finder.findRequiredView(source, 2131427802, "field 'mSummaryText'"), 2131427802, "field 'mSummaryText'");
    target.timeText = finder.castView((View) finder.findRequiredView(source, 2131427803, "field 'timeText'"), 2131427803, "field 'timeText'");
    target.mAddressText = finder.castView((View) finder.findRequiredView(source, 2131427804, "field 'mAddressText'"), 2131427804, "field 'mAddressText'");
    target.mTrafficText = finder.castView((View) finder.findRequiredView(source, 2131427805, "field 'mTrafficText'"), 2131427805, "field 'mTrafficText'");
    target.mTipsText = finder.castView((View) finder.findRequiredView(source, 2131427806, "field 'mTipsText'"), 2131427806, "field 'mTipsText'");
    target.nearPlaceLayout = finder.castView((View) finder.findRequiredView(source, 2131427807, "field 'nearPlaceLayout'"), 2131427807, "field 'nearPlaceLayout'");
    target.nearPlaceGridView = finder.castView((View) finder.findRequiredView(source, 2131427808, "field 'nearPlaceGridView'"), 2131427808, "field 'nearPlaceGridView'");
    target.impressLayout = finder.castView((View) finder.findRequiredView(source, 2131427799, "field 'impressLayout'"), 2131427799, "field 'impressLayout'");
  }

  /**
   * Nulls every field that inject set, so the target keeps no references to a view tree that has
   * been discarded.
   */
  @Override public void reset(T target) {
    target.mPicBanner = null;
    target.ratingBar = null;
    target.remarkBtn = null;
    target.mSummaryText = null;
    target.timeText = null;
    target.mAddressText = null;
    target.mTrafficText = null;
    target.mTipsText = null;
    target.nearPlaceLayout = null;
    target.nearPlaceGridView = null;
    target.impressLayout = null;
  }
}
