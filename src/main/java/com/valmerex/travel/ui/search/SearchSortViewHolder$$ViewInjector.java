/*
 * Binds a sort option row's icon and title views to SearchSortViewHolder. inject finds each by id
 * in source, and findRequiredView fails when one is missing, then casts it into its field. reset
 * clears both fields to null.
 */
package com.valmerex.travel.ui.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.valmerex.travel.R;

public class SearchSortViewHolder$$ViewInjector<T extends SearchSortViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_sort_iv, "field 'selectIcon'");
    target.selectIcon = finder.castView(view, R.id.item_sort_iv, "field 'selectIcon'");
    view = finder.findRequiredView(source, R.id.item_sort_title_tv, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.item_sort_title_tv, "field 'titleView'");
  }

  @Override public void reset(T target) {
    target.selectIcon = null;
    target.titleView = null;
  }
}
