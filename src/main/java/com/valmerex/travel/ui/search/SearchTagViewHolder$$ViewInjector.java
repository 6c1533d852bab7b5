/*
 * Binds a tag row's name view and its flow layout of labels to SearchTagViewHolder. inject
 * requires both ids to be present in source and casts each view into its field. reset nulls the
 * two fields so the holder drops the views.
 */
package com.valmerex.travel.ui.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.valmerex.travel.R;

public class SearchTagViewHolder$$ViewInjector<T extends SearchTagViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_tag_name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.item_tag_name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.item_category_flowlayout, "field 'labelView'");
    target.labelView = finder.castView(view, R.id.item_category_flowlayout, "field 'labelView'");
  }

  @Override public void reset(T target) {
    target.nameView = null;
    target.labelView = null;
  }
}
