/*
 * Binds and clears the three row views of the TuTwo list holder. inject looks each view up by
 * numeric id in the source and casts it to the field's type; reset nulls the fields.
 */
package com.valmerex.travel.ui.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class TuTwoTravelListView$ViewHolder$$ViewInjector<T extends TuTwoTravelListView$ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the row
    // must contain all three views.
    view = finder.findRequiredView(source, 2131427818, "field 'mImageView'");
    target.mImageView = finder.castView(view, 2131427818, "field 'mImageView'");
    view = finder.findRequiredView(source, 2131427820, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, 2131427820, "field 'mTitleTv'");
    view = finder.findRequiredView(source, 2131427819, "field 'mSubTitleTv'");
    target.mSubTitleTv = finder.castView(view, 2131427819, "field 'mSubTitleTv'");
  }

  @Override public void reset(T target) {
    target.mImageView = null;
    target.mTitleTv = null;
    target.mSubTitleTv = null;
  }
}
