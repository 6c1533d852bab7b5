/*
 * Binds the three views of a search result row to their SearchResultViewHolder fields by id.
 * inject looks each id up in source, where findRequiredView throws if one is absent, and casts the
 * view to the field's type. reset sets the same three fields back to null, so the holder no longer
 * refers to the views.
 */
package com.valmerex.travel.ui.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.valmerex.travel.R;

public class SearchResultViewHolder$$ViewInjector<T extends SearchResultViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.item_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.item_title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.item_title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.item_subtitle_tv, "field 'mSubTitleTv'");
    target.mSubTitleTv = finder.castView(view, R.id.item_subtitle_tv, "field 'mSubTitleTv'");
  }

  @Override public void reset(T target) {
    target.mImageView = null;
    target.mTitleTv = null;
    target.mSubTitleTv = null;
  }
}
