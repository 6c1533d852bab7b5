/*
 * Binds and clears the five views of a partner row holder. inject looks up the title, name,
 * id-card type, id-card number and delete views by numeric id in the source and casts each to its
 * field type; reset nulls them.
 */
package com.valmerex.travel.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class OrderParnterListView$ViewHolder$$ViewInjector<T extends OrderParnterListView$ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Lookups run in this order and each is required, so the first missing id stops injection and
    // leaves the remaining fields unset.
    view = finder.findRequiredView(source, 2131427655, "field 'titleText'");
    target.titleText = finder.castView(view, 2131427655, "field 'titleText'");
    view = finder.findRequiredView(source, 2131427656, "field 'nameText'");
    target.nameText = finder.castView(view, 2131427656, "field 'nameText'");
    view = finder.findRequiredView(source, 2131427657, "field 'idcardTypeText'");
    target.idcardTypeText = finder.castView(view, 2131427657, "field 'idcardTypeText'");
    view = finder.findRequiredView(source, 2131427658, "field 'idcardText'");
    target.idcardText = finder.castView(view, 2131427658, "field 'idcardText'");
    view = finder.findRequiredView(source, 2131427654, "field 'deleteBtn'");
    target.deleteBtn = finder.castView(view, 2131427654, "field 'deleteBtn'");
  }

  @Override public void reset(T target) {
    target.titleText = null;
    target.nameText = null;
    target.idcardTypeText = null;
    target.idcardText = null;
    target.deleteBtn = null;
  }
}
