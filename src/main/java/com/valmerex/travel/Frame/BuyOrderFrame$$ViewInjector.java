/*
 * Binds six BuyOrderFrame view fields to the views found by resource id in the source: the back
 * and mobile buttons, the pay-amount text and three payment layouts. Each findRequiredView is
 * paired with a castView that uses the same id and field description, and the description names
 * the field in the error raised when a view is missing.
 */
package com.valmerex.travel.Frame;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class BuyOrderFrame$$ViewInjector<T extends com.valmerex.travel.Frame.BuyOrderFrame> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427444, "field 'backBtn'");
    target.backBtn = finder.castView(view, 2131427444, "field 'backBtn'");
    view = finder.findRequiredView(source, 2131427447, "field 'mobileBtn'");
    target.mobileBtn = finder.castView(view, 2131427447, "field 'mobileBtn'");
    view = finder.findRequiredView(source, 2131427448, "field 'payAmountText'");
    target.payAmountText = finder.castView(view, 2131427448, "field 'payAmountText'");
    view = finder.findRequiredView(source, 2131427449, "field 'chinaPayLayout'");
    target.chinaPayLayout = finder.castView(view, 2131427449, "field 'chinaPayLayout'");
    view = finder.findRequiredView(source, 2131427450, "field 'aliPayLayout'");
    target.aliPayLayout = finder.castView(view, 2131427450, "field 'aliPayLayout'");
    view = finder.findRequiredView(source, 2131427451, "field 'offlinePayLayout'");
    target.offlinePayLayout = finder.castView(view, 2131427451, "field 'offlinePayLayout'");
  }

  /**
   * Clears the same six fields that inject sets, so the frame holds no views after reset.
   */
  @Override public void reset(T target) {
    target.backBtn = null;
    target.mobileBtn = null;
    target.payAmountText = null;
    target.chinaPayLayout = null;
    target.aliPayLayout = null;
    target.offlinePayLayout = null;
  }
}
