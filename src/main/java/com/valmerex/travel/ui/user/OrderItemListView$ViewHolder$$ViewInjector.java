/*
 * Fills an order ViewHolder. inject looks up eight required views by id: the number, date, status,
 * cost and title texts, and the detail, cancel and pay-now buttons. It casts each view to its
 * field's type, and reset sets all eight fields back to null.
 */
package com.valmerex.travel.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class OrderItemListView$ViewHolder$$ViewInjector<T extends OrderItemListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when its id is absent from the source, so a row
    // layout lacking any of these views cannot be bound.
    view = finder.findRequiredView(source, 2131427644, "field 'orderNum'");
    target.orderNum = finder.castView(view, 2131427644, "field 'orderNum'");
    view = finder.findRequiredView(source, 2131427645, "field 'orderDate'");
    target.orderDate = finder.castView(view, 2131427645, "field 'orderDate'");
    view = finder.findRequiredView(source, 2131427646, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, 2131427646, "field 'orderStatus'");
    view = finder.findRequiredView(source, 2131427647, "field 'orderCost'");
    target.orderCost = finder.castView(view, 2131427647, "field 'orderCost'");
    view = finder.findRequiredView(source, 2131427648, "field 'orderTitle'");
    target.orderTitle = finder.castView(view, 2131427648, "field 'orderTitle'");
    view = finder.findRequiredView(source, 2131427649, "field 'detailBtn'");
    target.detailBtn = finder.castView(view, 2131427649, "field 'detailBtn'");
    view = finder.findRequiredView(source, 2131427650, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, 2131427650, "field 'cancelBtn'");
    view = finder.findRequiredView(source, 2131427651, "field 'paynowBtn'");
    target.paynowBtn = finder.castView(view, 2131427651, "field 'paynowBtn'");
  }

  /**
   * Clearing every field leaves the holder with no references to the row's views.
   */
  @Override public void reset(T target) {
    target.orderNum = null;
    target.orderDate = null;
    target.orderStatus = null;
    target.orderCost = null;
    target.orderTitle = null;
    target.detailBtn = null;
    target.cancelBtn = null;
    target.paynowBtn = null;
  }
}
