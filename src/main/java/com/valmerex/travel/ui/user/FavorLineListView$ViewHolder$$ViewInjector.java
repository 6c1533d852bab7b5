/*
 * Fills a favor-line ViewHolder: inject finds each of the three required views in the source by id
 * and casts it to its field's type, and reset clears all three fields.
 */
package com.valmerex.travel.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class FavorLineListView$ViewHolder$$ViewInjector<T extends FavorLineListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // A required lookup fails with the quoted field name when the id is absent, instead of leaving
    // a null field.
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
