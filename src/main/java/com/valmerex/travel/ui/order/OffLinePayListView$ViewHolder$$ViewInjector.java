/*
 * Sets and clears the key and value text fields of the offline-pay row holder, finding each view
 * by numeric id in the source and casting it to the field type.
 */
package com.valmerex.travel.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class OffLinePayListView$ViewHolder$$ViewInjector<T extends OffLinePayListView$ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Both views are required, and a missing id fails the injection.
    view = finder.findRequiredView(source, 2131427600, "field 'keyText'");
    target.keyText = finder.castView(view, 2131427600, "field 'keyText'");
    view = finder.findRequiredView(source, 2131427601, "field 'valueText'");
    target.valueText = finder.castView(view, 2131427601, "field 'valueText'");
  }

  @Override public void reset(T target) {
    target.keyText = null;
    target.valueText = null;
  }
}
