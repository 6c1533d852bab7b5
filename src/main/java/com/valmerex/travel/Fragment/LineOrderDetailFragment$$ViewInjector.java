/*
 * Binds the 34 view fields of a LineOrderDetailFragment to views found in a source and later
 * clears them, through ButterKnife's Injector interface. inject pairs findRequiredView, which
 * throws when a view is absent, with castView, which converts it to the field's declared type and
 * names the field in any error. The lookup order differs from the fragment's field order, with
 * name, mobile and email bound ahead of the pickup fields. Each pair is independent of the others,
 * so the order changes nothing.
 */
package com.valmerex.travel.Fragment;

import android.view.View;

import butterknife.ButterKnife;

public class LineOrderDetailFragment$$ViewInjector<T extends LineOrderDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * Once inject returns without throwing, every field below holds a view of its declared type, so
   * the fragment can dereference them without null checks.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Header group: title, order number, order date, status, cost and start date.
    view = finder.findRequiredView(source, 2131427602, "field 'titleText'");
    target.titleText = finder.castView(view, 2131427602, "field 'titleText'");
    view = finder.findRequiredView(source, 2131427603, "field 'orderNoText'");
    target.orderNoText = finder.castView(view, 2131427603, "field 'orderNoText'");
    view = finder.findRequiredView(source, 2131427604, "field 'orderDateText'");
    target.orderDateText = finder.castView(view, 2131427604, "field 'orderDateText'");
    view = finder.findRequiredView(source, 2131427605, "field 'statusText'");
    target.statusText = finder.castView(view, 2131427605, "field 'statusText'");
    view = finder.findRequiredView(source, 2131427606, "field 'costText'");
    target.costText = finder.castView(view, 2131427606, "field 'costText'");
    view = finder.findRequiredView(source, 2131427607, "field 'startDateText'");
    target.startDateText = finder.castView(view, 2131427607, "field 'startDateText'");
    // Price and count rows for adults and children; the type each castView returns is inferred
    // from the field it is assigned to.
    view = finder.findRequiredView(source, 2131427609, "field 'adultPriceText'");
    target.adultPriceText = finder.castView(view, 2131427609, "field 'adultPriceText'");
    view = finder.findRequiredView(source, 2131427610, "field 'adultNumText'");
    target.adultNumText = finder.castView(view, 2131427610, "field 'adultNumText'");
    view = finder.findRequiredView(source, 2131427612, "field 'childPriceText'");
    target.childPriceText = finder.castView(view, 2131427612, "field 'childPriceText'");
    view = finder.findRequiredView(source, 2131427613, "field 'childNumText'");
    target.childNumText = finder.castView(view, 2131427613, "field 'childNumText'");
    // Room group: room count, spellRoomText and the room difference price, count and total.
    view = finder.findRequiredView(source, 2131427614, "field 'roomNumText'");
    target.roomNumText = finder.castView(view, 2131427614, "field 'roomNumText'");
    view = finder.findRequiredView(source, 2131427616, "field 'spellRoomText'");
    target.spellRoomText = finder.castView(view, 2131427616, "field 'spellRoomText'");
    view = finder.findRequiredView(source, 2131427617, "field 'roomDiffPriceText'");
    target.roomDiffPriceText = finder.castView(view, 2131427617, "field 'roomDiffPriceText'");
    view = finder.findRequiredView(source, 2131427618, "field 'roomDiffNumText'");
    target.roomDiffNumText = finder.castView(view, 2131427618, "field 'roomDiffNumText'");
    view = finder.findRequiredView(source, 2131427619, "field 'roomTotlPriceText'");
    target.roomTotlPriceText = finder.castView(view, 2131427619, "field 'roomTotlPriceText'");
    // Car group: server text, deposit text and carServerDesLayout, which castView returns as the
    // field's LinearLayout type.
    view = finder.findRequiredView(source, 2131427622, "field 'carServerText'");
    target.carServerText = finder.castView(view, 2131427622, "field 'carServerText'");
    view = finder.findRequiredView(source, 2131427623, "field 'carDeposit'");
    target.carDeposit = finder.castView(view, 2131427623, "field 'carDeposit'");
    view = finder.findRequiredView(source, 2131427624, "field 'carServerDesLayout'");
    target.carServerDesLayout = finder.castView(view, 2131427624, "field 'carServerDesLayout'");
    // Rows inside that container: spellCarText, then price, count and total.
    view = finder.findRequiredView(source, 2131427626, "field 'spellCarText'");
    target.spellCarText = finder.castView(view, 2131427626, "field 'spellCarText'");
    view = finder.findRequiredView(source, 2131427627, "field 'carPriceText'");
    target.carPriceText = finder.castView(view, 2131427627, "field 'carPriceText'");
    view = finder.findRequiredView(source, 2131427628, "field 'carNumText'");
    target.carNumText = finder.castView(view, 2131427628, "field 'carNumText'");
    view = finder.findRequiredView(source, 2131427629, "field 'carTotalPriceText'");
    target.carTotalPriceText = finder.castView(view, 2131427629, "field 'carTotalPriceText'");
    // Contact name, mobile and email come next, ahead of the pickup fields.
    view = finder.findRequiredView(source, 2131427637, "field 'nameText'");
    target.nameText = finder.castView(view, 2131427637, "field 'nameText'");
    view = finder.findRequiredView(source, 2131427638, "field 'mobileText'");
    target.mobileText = finder.castView(view, 2131427638, "field 'mobileText'");
    view = finder.findRequiredView(source, 2131427639, "field 'emailText'");
    target.emailText = finder.castView(view, 2131427639, "field 'emailText'");
    // Pickup texts first, then the layouts that wrap them.
    view = finder.findRequiredView(source, 2131427631, "field 'pickupAddressText'");
    target.pickupAddressText = finder.castView(view, 2131427631, "field 'pickupAddressText'");
    view = finder.findRequiredView(source, 2131427633, "field 'pickupDateText'");
    target.pickupDateText = finder.castView(view, 2131427633, "field 'pickupDateText'");
    view = finder.findRequiredView(source, 2131427635, "field 'pickupRemarkText'");
    target.pickupRemarkText = finder.castView(view, 2131427635, "field 'pickupRemarkText'");
    // Each pickup row's layout is bound separately from its text, so the fragment can hide the
    // whole row at once.
    view = finder.findRequiredView(source, 2131427630, "field 'pickupAddressLayout'");
    target.pickupAddressLayout = finder.castView(view, 2131427630, "field 'pickupAddressLayout'");
    view = finder.findRequiredView(source, 2131427632, "field 'pickupDateLayout'");
    target.pickupDateLayout = finder.castView(view, 2131427632, "field 'pickupDateLayout'");
    view = finder.findRequiredView(source, 2131427634, "field 'pickupRemarkLayout'");
    target.pickupRemarkLayout = finder.castView(view, 2131427634, "field 'pickupRemarkLayout'");
    // parnterListView is cast to the OrderParnterListView type declared on the field; a view of
    // another type makes castView throw.
    view = finder.findRequiredView(source, 2131427636, "field 'parnterListView'");
    target.parnterListView = finder.castView(view, 2131427636, "field 'parnterListView'");
    // The insurance container and its text close the list.
    view = finder.findRequiredView(source, 2131427640, "field 'insuranceLayout'");
    target.insuranceLayout = finder.castView(view, 2131427640, "field 'insuranceLayout'");
    view = finder.findRequiredView(source, 2131427641, "field 'insuranceText'");
    target.insuranceText = finder.castView(view, 2131427641, "field 'insuranceText'");
  }

  /**
   * Nulls all 34 fields that inject set, so the fragment stops holding the views; reading any of
   * them after reset gives null.
   */
  @Override public void reset(T target) {
    target.titleText = null;
    target.orderNoText = null;
    target.orderDateText = null;
    target.statusText = null;
    target.costText = null;
    target.startDateText = null;
    target.adultPriceText = null;
    target.adultNumText = null;
    target.childPriceText = null;
    target.childNumText = null;
    target.roomNumText = null;
    target.spellRoomText = null;
    target.roomDiffPriceText = null;
    target.roomDiffNumText = null;
    target.roomTotlPriceText = null;
    target.carServerText = null;
    target.carDeposit = null;
    target.carServerDesLayout = null;
    target.spellCarText = null;
    target.carPriceText = null;
    target.carNumText = null;
    target.carTotalPriceText = null;
    target.nameText = null;
    target.mobileText = null;
    target.emailText = null;
    target.pickupAddressText = null;
    target.pickupDateText = null;
    target.pickupRemarkText = null;
    target.pickupAddressLayout = null;
    target.pickupDateLayout = null;
    target.pickupRemarkLayout = null;
    target.parnterListView = null;
    target.insuranceLayout = null;
    target.insuranceText = null;
  }
}
